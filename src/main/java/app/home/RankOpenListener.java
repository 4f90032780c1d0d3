/*
 * Starts RankAct from the MaleFragment's activity on each click, the same action
 * HomeRankOpenListener performs for HomeFragment.
 */
package app.home;

import android.view.View;

import com.solvetix.hl.act.RankAct;

public final class RankOpenListener implements View.OnClickListener {

    public final MaleFragment fragment;

    @Override
    public final void onClick(View v) {
        RankAct.start(fragment.getActivity());
    }

    public RankOpenListener(MaleFragment fragment) {
        this.fragment = fragment;
    }
}
