/*
 * Keeps the tab header in step with HomeTabsFragment's pager. On each page selection it first
 * resets both labels to the unselected color and hides both underlines, then highlights the label
 * and underline of the new page.
 */
package app.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.youdu.ge.R;

public class MainTabPageListener implements ViewPager.OnPageChangeListener {
    public final HomeTabsFragment fragment;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        fragment.manTab.setTextColor(fragment.getResources().getColor(R.color.main_tab_un));
        fragment.womanTab.setTextColor(fragment.getResources().getColor(R.color.main_tab_un));
        fragment.womanLine.setVisibility(View.INVISIBLE);
        fragment.manLine.setVisibility(View.INVISIBLE);
        // Position 0 is the first page added in HomeTabsFragment and 1 is the second; any other
        // position leaves both tabs unselected.
        switch (position) {
            case 0:
                fragment.manTab.setTextColor(fragment.getResources().getColor(R.color.main_tab));
                fragment.manLine.setVisibility(View.VISIBLE);
                break;
            case 1:
                fragment.womanTab.setTextColor(fragment.getResources().getColor(R.color.main_tab));
                fragment.womanLine.setVisibility(View.VISIBLE);
                break;
        }
    }

    public MainTabPageListener(HomeTabsFragment fragment) {
        this.fragment = fragment;
    }
}
