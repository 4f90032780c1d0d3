/*
 * Copies a tapped tag's text into the search box, taking the text from items, which must be
 * indexed like the tags on screen.
 */
package app.search.listener;

import android.view.View;

import com.solvetix.hl.act.SearchAct;
import app.widget.flow.FlowLayout;
import app.widget.flow.TagFlowLayout;

import java.util.List;

public final class TagTextListener implements TagFlowLayout.OnTagClickListener {
  public final SearchAct activity;
  public final List<String> items;

  public TagTextListener(SearchAct activity, List<String> items) {
    this.activity = activity;
    this.items = items;
  }

  @Override
  public final boolean onTagClick(View view, int position, FlowLayout parent) {
    activity.searchEdit.setText(items.get(position));
    return true;
  }
}
