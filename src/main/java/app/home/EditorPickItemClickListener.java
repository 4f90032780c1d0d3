package app.home;

import android.view.View;

import androidx.annotation.NonNull;

import com.solvetix.hl.act.DetailAct;
import com.solvetix.hl.bean.response.BeanNovelVo;

public class EditorPickItemClickListener implements e.c.a.a.a.d_2.a {
    public final MaleFragment fragment;

    @Override
    public void a(@NonNull e.c.a.a.a.d_2 adapter, @NonNull View view, int position) {
        // The position indexes the editor-pick adapter's list, so this listener only fits that
        // adapter.
        BeanNovelVo novelVo = fragment.editorPickAdapter.r.get(position);
        DetailAct.start(fragment.getActivity(), novelVo.getNovelId());
    }

    public EditorPickItemClickListener(MaleFragment fragment) {
        this.fragment = fragment;
    }
}
