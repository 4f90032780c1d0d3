package app.home;

import android.view.View;

import androidx.annotation.NonNull;

import com.solvetix.hl.act.DetailAct;
import com.solvetix.hl.bean.response.BeanRank;

public class RankListItemClickListener implements e.c.a.a.a.d_2.a {
    public final MaleFragment fragment;

    @Override
    public void a(@NonNull e.c.a.a.a.d_2 adapter, @NonNull View view, int position) {
        // Rank rows are BeanRank rather than BeanNovelVo, but they give a novel id in the same
        // way.
        BeanRank rank = fragment.rankAdapter.r.get(position);
        DetailAct.start(fragment.getActivity(), rank.getNovelId());
    }

    public RankListItemClickListener(MaleFragment fragment) {
        this.fragment = fragment;
    }
}
