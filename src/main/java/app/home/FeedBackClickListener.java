/*
 * Starts FeedBackAct from the host activity of the given MeFragment on each click.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solvetix.hl.act.FeedBackAct;

/**
 * Opens the feedback screen.
 */
public final class FeedBackClickListener implements View.OnClickListener {

    public final MeFragment fragment;

    @Override
    public final void onClick(View v) {
        // Looked up per click; it is null while the fragment is detached, which makes this method
        // throw a NullPointerException.
        Activity activity = fragment.getActivity();
        Intent intent = new Intent(activity, FeedBackAct.class);
        activity.startActivity(intent);
    }

    public FeedBackClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }
}
