package app.search.listener;

import android.view.View;

import com.solvetix.hl.act.SearchAct;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public final class TagTextListener implements TagFlowLayout.c_2 {
  public final SearchAct activity;
  public final List items;

  public TagTextListener(SearchAct activity, List items) {
    this.activity = activity;
    this.items = items;
  }

  @Override
  public final boolean a(View view, int position, e.f.a.a.a parent) {
    // The position indexes straight into the list given at construction, so that list must match
    // the tags shown.
    String text = (String) items.get(position);
    activity.searchEdit.setText(text);
    return true;
  }
}
