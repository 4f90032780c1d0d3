/*
 * Handles a tap on a child view in MaleFragment's boutique grid: the tapped position indexes
 * boutiqueAdapter's data, and that novel's id is passed to DetailAct.start with the fragment's
 * activity.
 */
package app.home;

import android.view.View;

import androidx.annotation.NonNull;

import com.solvetix.hl.act.DetailAct;
import com.solvetix.hl.bean.response.BeanNovelVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class BoutiqueItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final MaleFragment fragment;

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The item is read from the fragment's field, not the adapter argument, so the position
        // must belong to boutiqueAdapter.
        BeanNovelVo novelVo = fragment.boutiqueAdapter.getData().get(position);
        DetailAct.start(fragment.getActivity(), novelVo.getNovelId());
    }

    public BoutiqueItemClickListener(MaleFragment fragment) {
        this.fragment = fragment;
    }
}
