/*
 * Starts SearchAct from the host activity of the given HomeTabsFragment on each click.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solvetix.hl.act.SearchAct;

/**
 * Opens the search screen.
 */
public final class SearchClickListener implements View.OnClickListener {

    public final HomeTabsFragment fragment;

    @Override
    public final void onClick(View v) {
        // Looked up per click; it is null while the fragment is detached, which makes this method
        // throw a NullPointerException.
        Activity activity = fragment.getActivity();
        Intent intent = new Intent(activity, SearchAct.class);
        activity.startActivity(intent);
    }

    public SearchClickListener(HomeTabsFragment fragment) {
        this.fragment = fragment;
    }
}
