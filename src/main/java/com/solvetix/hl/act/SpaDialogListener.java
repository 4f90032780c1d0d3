package com.solvetix.hl.act;

import app.reader.dialog.SpaCallback;

/**
 * The splash screen behind its privacy dialog's buttons.
 */
public final class SpaDialogListener implements SpaCallback {
    /**
     * The screen itself is held, so the dialog's buttons act on this screen.
     */
    public final SpaAct act;

    public SpaDialogListener(SpaAct act) {
        this.act = act;
    }
}
