/*
 * Starts RankAct from the HomeFragment's activity when the tv_frgw_sort view is clicked;
 * RankOpenListener does the same for MaleFragment.
 */
package app.home;

import android.view.View;

import com.solvetix.hl.act.RankAct;

public final class HomeRankOpenListener implements View.OnClickListener {

    public final HomeFragment fragment;

    @Override
    public final void onClick(View v) {
        RankAct.start(fragment.getActivity());
    }

    public HomeRankOpenListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
