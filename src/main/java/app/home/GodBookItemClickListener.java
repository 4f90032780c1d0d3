package app.home;

import android.view.View;

import androidx.annotation.NonNull;

import com.solvetix.hl.act.DetailAct;
import com.solvetix.hl.bean.response.BeanNovelVo;

public class GodBookItemClickListener implements e.c.a.a.a.d_2.a {
    public final MaleFragment fragment;

    @Override
    public void a(@NonNull e.c.a.a.a.d_2 adapter, @NonNull View view, int position) {
        // The position indexes the god-book adapter's list, so this listener only fits that
        // adapter.
        BeanNovelVo novelVo = fragment.godBookAdapter.r.get(position);
        DetailAct.start(fragment.getActivity(), novelVo.getNovelId());
    }

    public GodBookItemClickListener(MaleFragment fragment) {
        this.fragment = fragment;
    }
}
