/*
 * Selects the third rank tab by calling RankFragment.selectTab with type code 70000 and the end
 * tab's layout, label and underline.
 */
package app.home;

import android.view.View;

public final class EndTabClickListener implements View.OnClickListener {

    public final RankFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.selectTab(70000, fragment.endTab, fragment.endText, fragment.endLine);
    }

    public EndTabClickListener(RankFragment fragment) {
        this.fragment = fragment;
    }
}
