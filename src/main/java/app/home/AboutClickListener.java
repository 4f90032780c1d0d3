/*
 * Starts AboutAct from the host activity of the given MeFragment on each click.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solvetix.hl.act.AboutAct;

/**
 * Opens the about screen.
 */
public final class AboutClickListener implements View.OnClickListener {

    public final MeFragment fragment;

    @Override
    public final void onClick(View v) {
        // Looked up per click; it is null while the fragment is detached, which makes this method
        // throw a NullPointerException.
        Activity activity = fragment.getActivity();
        Intent intent = new Intent(activity, AboutAct.class);
        activity.startActivity(intent);
    }

    public AboutClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }
}
