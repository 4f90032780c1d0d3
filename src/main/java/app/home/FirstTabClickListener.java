package app.home;

import android.view.View;

/**
 * Moves the pager to page 0, with smooth scrolling.
 */
public final class FirstTabClickListener implements View.OnClickListener {

    public final HomeFragment2 fragment;

    @Override
    public final void onClick(View v) {
        fragment.viewPager.w(0, true);
    }

    public FirstTabClickListener(HomeFragment2 fragment) {
        this.fragment = fragment;
    }
}
