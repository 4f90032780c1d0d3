package app.novel.core.listener;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A bottom or top tab: shows its page; the pager's page listener then marks the tab.
 */
public final class PageTabListener implements View.OnClickListener {
    public final ViewPager viewPager;
    public final int page;

    @Override
    public final void onClick(View v) {
        // Only the page changes here. The tab's look is left to the pager's page listener, so
        // swipes mark tabs the same way.
        viewPager.setCurrentItem(page);
    }

    public PageTabListener(ViewPager viewPager, int page) {
        this.viewPager = viewPager;
        this.page = page;
    }
}
