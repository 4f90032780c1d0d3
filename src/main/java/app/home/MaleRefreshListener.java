/*
 * Pull-to-refresh on MaleFragment asks its presenter for the home data again; showHome or
 * showHomeError then stops the spinner.
 */
package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MaleRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MaleFragment fragment;

    @Override
    public void onRefresh() {
        fragment.presenter.loadHome("男频");
    }

    public MaleRefreshListener(MaleFragment fragment) {
        this.fragment = fragment;
    }
}
