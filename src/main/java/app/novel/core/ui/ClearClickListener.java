/*
 * Click handler that sets the search screen's edit box to an empty string.
 */
package app.novel.core.ui;

import android.view.View;

import com.solvetix.hl.act.SearchAct;

/**
 * Empties the search box.
 */
public final class ClearClickListener implements View.OnClickListener {
    public final SearchAct activity;

    @Override
    public final void onClick(View v) {
        // Setting the text fires the box's text watchers like any edit.
        activity.searchEdit.setText("");
    }

    public ClearClickListener(SearchAct activity) {
        this.activity = activity;
    }
}
