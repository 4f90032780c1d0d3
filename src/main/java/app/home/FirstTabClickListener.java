/*
 * Moves the HomeTabsFragment's view pager to page 0 with an animated scroll when clicked;
 * SecondTabClickListener does the same for page 1.
 */
package app.home;

import android.view.View;

public final class FirstTabClickListener implements View.OnClickListener {

    public final HomeTabsFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.viewPager.setCurrentItem(0, true);
    }

    public FirstTabClickListener(HomeTabsFragment fragment) {
        this.fragment = fragment;
    }
}
