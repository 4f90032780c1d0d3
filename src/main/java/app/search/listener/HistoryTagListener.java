/*
 * Handles taps on search-history tags by copying the tapped entry into the activity's search box.
 */
package app.search.listener;

import android.view.View;

import com.solvetix.hl.act.SearchAct;
import app.widget.flow.FlowLayout;
import app.widget.flow.TagFlowLayout;

public final class HistoryTagListener implements TagFlowLayout.OnTagClickListener {
  public final SearchAct activity;

  public HistoryTagListener(SearchAct activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTagClick(View view, int position, FlowLayout parent) {
    String search = activity.searchHistory.get(position);
    // The empty-history placeholder is ignored, so tapping it leaves the search box unchanged.
    if (!"暂无搜索历史".equals(search)) {
      activity.searchEdit.setText(search);
    }
    return true;
  }
}
