package app.home;

import android.view.View;

import com.solvetix.hl.act.DetailAct;
import com.solvetix.hl.bean.response.BeanNovelVo;

/**
 * Opens the detail page for a tapped rank entry, where the index is a position in the rank
 * adapter's data list.
 */
public class RankItemClickListener implements e.c.a.a.a.d_2.a {
    public final RankFragment fragment;

    @Override
    public void a(e.c.a.a.a.d_2 baseQuickAdapter, View view, int i) {
        BeanNovelVo bean = fragment.rankAdapter.r.get(i);
        DetailAct.start(fragment.getActivity(), bean.getNovelId());
    }

    public RankItemClickListener(RankFragment fragment) {
        this.fragment = fragment;
    }
}
