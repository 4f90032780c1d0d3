package app.novel.core.listener;

import android.view.View;

import com.solvetix.hl.act.ListAct;

/**
 * Shows the page popup under the page label, once the chapters have come.
 */
public final class PageClickListener implements View.OnClickListener {
    public final ListAct activity;

    @Override
    public final void onClick(View v) {
        // popupWindow stays null until the chapters arrive, so a tap before then does nothing.
        if (activity.popupWindow != null) {
            activity.popupWindow.showAsDropDown(activity.pageView);
        }
    }

    public PageClickListener(ListAct activity) {
        this.activity = activity;
    }
}
