/*
 * Reloads the currently selected rank type on a swipe refresh.
 */
package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RankRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final RankFragment fragment;

    @Override
    public void onRefresh() {
        // selectedType 0 means no tab has been selected yet, so there is nothing to reload; the
        // spinner is stopped at once instead.
        if (fragment.selectedType == 0) {
            fragment.refreshLayout.setRefreshing(false);
            return;
        }
        fragment.presenter.loadRank(fragment.selectedType);
    }

    public RankRefreshListener(RankFragment fragment) {
        this.fragment = fragment;
    }
}
