package app.home;

import android.view.View;

import com.solvetix.hl.act.DetailAct;
import com.solvetix.hl.bean.response.BeanNovelVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Opens the detail page for a book in classicAdapter, which holds the "经典红文" section.
 */
public class HomeClassicClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final HomeFragment fragment;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BeanNovelVo bean = fragment.classicAdapter.getData().get(position);
        DetailAct.start(fragment.getActivity(), bean.getNovelId());
    }

    public HomeClassicClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
