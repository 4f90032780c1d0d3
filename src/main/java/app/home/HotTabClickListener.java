/*
 * Selects the first rank tab, passing RankFragment.DEFAULT_TYPE and the hot tab's views; selectTab
 * ignores the call when that type is already selected.
 */
package app.home;

import android.view.View;

public final class HotTabClickListener implements View.OnClickListener {

    public final RankFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.selectTab(RankFragment.DEFAULT_TYPE, fragment.hotTab, fragment.hotText, fragment.hotLine);
    }

    public HotTabClickListener(RankFragment fragment) {
        this.fragment = fragment;
    }
}
