package app.home;

import android.view.View;

import androidx.annotation.NonNull;

import com.solvetix.hl.act.DetailAct;
import com.solvetix.hl.bean.response.BeanNovelVo;

public class BoutiqueItemClickListener implements e.c.a.a.a.d_2.a {
    public final MaleFragment fragment;

    @Override
    public void a(@NonNull e.c.a.a.a.d_2 adapter, @NonNull View view, int position) {
        // The position indexes the boutique adapter's own list, so this click listener must only
        // be attached to that adapter.
        BeanNovelVo novelVo = fragment.boutiqueAdapter.r.get(position);
        DetailAct.start(fragment.getActivity(), novelVo.getNovelId());
    }

    public BoutiqueItemClickListener(MaleFragment fragment) {
        this.fragment = fragment;
    }
}
