package app.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solvetix.hl.act.SetAct;

/**
 * Opens the settings screen. The DEFAULT_INDEX local is read but never passed to the intent.
 */
public final class SettingsClickListener implements View.OnClickListener {

    public final MeFragment fragment;

    @Override
    public final void onClick(View v) {
        Activity activity = fragment.getActivity();
        Intent intent = new Intent(activity, SetAct.class);
        final int defaultIndex = SetAct.DEFAULT_INDEX;
        // If the fragment is detached, getActivity is null and this call throws.
        activity.startActivity(intent);
    }

    public SettingsClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }
}
