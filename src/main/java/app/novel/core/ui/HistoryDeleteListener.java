/*
 * Click handler that empties the search screen's history list and redraws its tag layout.
 */
package app.novel.core.ui;

import android.view.View;

import com.solvetix.hl.act.SearchAct;

/**
 * Deletes the search history: only the placeholder tag stays.
 */
public final class HistoryDeleteListener implements View.OnClickListener {
    public final SearchAct activity;

    @Override
    public final void onClick(View v) {
        activity.searchHistory.clear();
        // The placeholder keeps the list from being empty, so exactly one tag shows after
        // deleting.
        activity.searchHistory.add("暂无搜索历史");
        activity.searchHistoryTags.rebuild();
    }

    public HistoryDeleteListener(SearchAct activity) {
        this.activity = activity;
    }
}
