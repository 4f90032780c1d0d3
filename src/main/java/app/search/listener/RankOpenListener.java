/*
 * Opens the ranking screen when the bound view is clicked, using the search activity as the launch
 * context.
 */
package app.search.listener;

import android.view.View;

import com.solvetix.hl.act.RankAct;
import com.solvetix.hl.act.SearchAct;

public final class RankOpenListener implements View.OnClickListener {
  public final SearchAct activity;

  public RankOpenListener(SearchAct activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    RankAct.start(activity);
  }
}
