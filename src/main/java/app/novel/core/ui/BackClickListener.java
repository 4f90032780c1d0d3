/*
 * Click handler that finishes the given activity, so the screen below it comes back.
 */
package app.novel.core.ui;

import android.app.Activity;
import android.view.View;

/**
 * A screen's back button: closes the screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    @Override
    public final void onClick(View v) {
        // finish only closes this screen; the activity is not started again here.
        activity.finish();
    }

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }
}
