/*
 * Handles child clicks in RankFragment's list: reads the BeanNovelVo at the clicked position from
 * rankAdapter and passes its novel id to DetailAct.start with the fragment's activity.
 */
package app.home;

import android.view.View;

import com.solvetix.hl.act.DetailAct;
import com.solvetix.hl.bean.response.BeanNovelVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class RankItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final RankFragment fragment;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BeanNovelVo bean = fragment.rankAdapter.getData().get(position);
        DetailAct.start(fragment.getActivity(), bean.getNovelId());
    }

    public RankItemClickListener(RankFragment fragment) {
        this.fragment = fragment;
    }
}
