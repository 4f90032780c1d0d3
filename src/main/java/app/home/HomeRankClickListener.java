package app.home;

import android.view.View;

import com.solvetix.hl.act.DetailAct;
import com.solvetix.hl.bean.response.BeanRank;

/**
 * Opens the detail page for a tapped entry in the two-column rank grid on the home page.
 */
public class HomeRankClickListener implements e.c.a.a.a.d_2.a {
    public final HomeFragment fragment;

    @Override
    public void a(e.c.a.a.a.d_2 baseQuickAdapter, View view, int i) {
        BeanRank bean = fragment.rankAdapter.r.get(i);
        DetailAct.start(fragment.getActivity(), bean.getNovelId());
    }

    public HomeRankClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
