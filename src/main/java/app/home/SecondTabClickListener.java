/*
 * Moves the HomeTabsFragment's view pager to page 1 with an animated scroll when clicked;
 * FirstTabClickListener handles page 0.
 */
package app.home;

import android.view.View;

public final class SecondTabClickListener implements View.OnClickListener {

    public final HomeTabsFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.viewPager.setCurrentItem(1, true);
    }

    public SecondTabClickListener(HomeTabsFragment fragment) {
        this.fragment = fragment;
    }
}
