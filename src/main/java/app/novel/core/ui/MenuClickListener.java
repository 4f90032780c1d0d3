/*
 * Click handler for the reader's menu button that shows the settings dialog held by the reading
 * screen.
 */
package app.novel.core.ui;

import android.view.View;

import com.solvetix.hl.act.ReadAct;

/**
 * Opens the reader's settings dialog.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final ReadAct activity;

    @Override
    public final void onClick(View v) {
        activity.settingsDialog.show();
    }

    public MenuClickListener(ReadAct activity) {
        this.activity = activity;
    }
}
