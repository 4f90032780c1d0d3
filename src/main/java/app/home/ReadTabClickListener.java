/*
 * Selects the second rank tab by calling RankFragment.selectTab with type code 60000 and the read
 * tab's layout, label and underline.
 */
package app.home;

import android.view.View;

public final class ReadTabClickListener implements View.OnClickListener {

    public final RankFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.selectTab(60000, fragment.readTab, fragment.readText, fragment.readLine);
    }

    public ReadTabClickListener(RankFragment fragment) {
        this.fragment = fragment;
    }
}
