package app.home;

import android.view.View;

import com.solvetix.hl.act.DetailAct;
import com.solvetix.hl.bean.response.BeanNovelVo;

/**
 * Opens the detail page for a book in homeAdapter, which holds the "好书优选" section.
 */
public class HomeClassicClickListener implements e.c.a.a.a.d_2.a {
    public final HomeFragment fragment;

    @Override
    public void a(e.c.a.a.a.d_2 baseQuickAdapter, View view, int i) {
        BeanNovelVo bean = fragment.homeAdapter.r.get(i);
        DetailAct.start(fragment.getActivity(), bean.getNovelId());
    }

    public HomeClassicClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
