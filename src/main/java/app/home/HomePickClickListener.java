package app.home;

import android.view.View;

import com.solvetix.hl.act.DetailAct;
import com.solvetix.hl.bean.response.BeanNovelVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Opens the detail page for a book in pickAdapter, which holds the "好书优选" section.
 */
public class HomePickClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final HomeFragment fragment;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BeanNovelVo bean = fragment.pickAdapter.getData().get(position);
        DetailAct.start(fragment.getActivity(), bean.getNovelId());
    }

    public HomePickClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
