/*
 * Handles a tap on a child view in MaleFragment's editor-pick grid: the tapped position indexes
 * editorPickAdapter's data, and that novel's id is passed to DetailAct.start with the fragment's
 * activity.
 */
package app.home;

import android.view.View;

import androidx.annotation.NonNull;

import com.solvetix.hl.act.DetailAct;
import com.solvetix.hl.bean.response.BeanNovelVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class EditorPickItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final MaleFragment fragment;

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The position is only valid for editorPickAdapter, the adapter MaleFragment attaches this
        // listener to.
        BeanNovelVo novelVo = fragment.editorPickAdapter.getData().get(position);
        DetailAct.start(fragment.getActivity(), novelVo.getNovelId());
    }

    public EditorPickItemClickListener(MaleFragment fragment) {
        this.fragment = fragment;
    }
}
