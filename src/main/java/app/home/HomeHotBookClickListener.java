package app.home;

import android.view.View;

import com.solvetix.hl.act.DetailAct;
import com.solvetix.hl.bean.response.BeanNovelVo;

/**
 * Opens the detail page for a book in girlsAdapter, which holds the "畅销佳作" section despite this
 * class's name.
 */
public class HomeHotBookClickListener implements e.c.a.a.a.d_2.a {
    public final HomeFragment fragment;

    @Override
    public void a(e.c.a.a.a.d_2 baseQuickAdapter, View view, int i) {
        BeanNovelVo bean = fragment.girlsAdapter.r.get(i);
        DetailAct.start(fragment.getActivity(), bean.getNovelId());
    }

    public HomeHotBookClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
