/*
 * On a swipe refresh, reloads home data for channel "女频"; the spinner is stopped later by showHome
 * or showHomeError.
 */
package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final HomeFragment fragment;

    @Override
    public void onRefresh() {
        fragment.presenter.loadHome("女频");
    }

    public HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
