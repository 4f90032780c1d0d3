/*
 * On a swipe refresh, asks RecordFragment's RecordStore to load the records again via showRecords,
 * the same call made on creation and resume.
 */
package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RecordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final RecordFragment fragment;

    @Override
    public void onRefresh() {
        fragment.presenter.showRecords(fragment);
    }

    public RecordRefreshListener(RecordFragment fragment) {
        this.fragment = fragment;
    }
}
