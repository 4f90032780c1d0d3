/*
 * Starts SetAct from the host activity of the given MeFragment on each click.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solvetix.hl.act.SetAct;

/**
 * Opens the settings screen.
 */
public final class SettingsClickListener implements View.OnClickListener {

    public final MeFragment fragment;

    @Override
    public final void onClick(View v) {
        // Looked up per click; it is null while the fragment is detached, which makes this method
        // throw a NullPointerException.
        Activity activity = fragment.getActivity();
        Intent intent = new Intent(activity, SetAct.class);
        activity.startActivity(intent);
    }

    public SettingsClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }
}
