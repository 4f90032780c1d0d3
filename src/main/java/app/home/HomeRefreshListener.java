package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh always reloads the home data for the fixed channel "女频".
 */
public class HomeRefreshListener implements SwipeRefreshLayout.h_2 {

    public final HomeFragment fragment;

    @Override
    public void a() {
        fragment.presenter.loadHome("女频");
    }

    public HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
