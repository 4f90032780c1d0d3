package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh for one rank channel.
 */
public class RankRefreshListener implements SwipeRefreshLayout.h_2 {

    public final RankFragment fragment;

    @Override
    public void a() {
        // Type 0 means no tab has been chosen yet, so the spinner is stopped rather than loading
        // with an unset type.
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
