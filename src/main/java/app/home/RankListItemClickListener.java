package app.home;

import android.view.View;

import androidx.annotation.NonNull;

import com.solvetix.hl.act.DetailAct;
import com.solvetix.hl.bean.response.BeanRank;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class RankListItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final MaleFragment fragment;

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Rank rows are BeanRank rather than BeanNovelVo, but they give a novel id in the same
        // way.
        BeanRank rank = fragment.rankAdapter.getData().get(position);
        DetailAct.start(fragment.getActivity(), rank.getNovelId());
    }

    public RankListItemClickListener(MaleFragment fragment) {
        this.fragment = fragment;
    }
}
