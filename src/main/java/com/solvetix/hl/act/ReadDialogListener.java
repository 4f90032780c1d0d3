package com.solvetix.hl.act;

import app.reader.dialog.ReaderSettingsDialog;

/**
 * The reading screen behind its settings dialog's buttons.
 */
public final class ReadDialogListener implements ReaderSettingsDialog.ReaderDialogListener {
    /**
     * The screen itself is held, so the dialog's buttons act on this screen.
     */
    public final ReadAct act;

    public ReadDialogListener(ReadAct act) {
        this.act = act;
    }
}
