package app.home;

import android.view.View;

/**
 * Moves the pager to page 1, with smooth scrolling.
 */
public final class SecondTabClickListener implements View.OnClickListener {

    public final HomeFragment2 fragment;

    @Override
    public final void onClick(View v) {
        fragment.viewPager.w(1, true);
    }

    public SecondTabClickListener(HomeFragment2 fragment) {
        this.fragment = fragment;
    }
}
