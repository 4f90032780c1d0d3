/*
 * Handles child clicks in HomeFragment's bestseller grid by passing the tapped book's novel id to
 * DetailAct.start.
 */
package app.home;

import android.view.View;

import com.solvetix.hl.act.DetailAct;
import com.solvetix.hl.bean.response.BeanNovelVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Opens the detail page for a book in bestsellerAdapter, which holds the "畅销佳作" section.
 */
public class HomeBestsellerClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final HomeFragment fragment;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from fragment.bestsellerAdapter rather than the adapter argument; HomeFragment
        // registers this listener on that adapter, so position indexes the same list.
        BeanNovelVo bean = fragment.bestsellerAdapter.getData().get(position);
        DetailAct.start(fragment.getActivity(), bean.getNovelId());
    }

    public HomeBestsellerClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
