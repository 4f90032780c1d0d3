/*
 * Handles child clicks in HomeFragment's two-column rank grid: reads the BeanRank at the clicked
 * position from rankAdapter and passes its novel id to DetailAct.start with the fragment's
 * activity.
 */
package app.home;

import android.view.View;

import com.solvetix.hl.act.DetailAct;
import com.solvetix.hl.bean.response.BeanRank;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class HomeRankClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final HomeFragment fragment;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BeanRank bean = fragment.rankAdapter.getData().get(position);
        DetailAct.start(fragment.getActivity(), bean.getNovelId());
    }

    public HomeRankClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
