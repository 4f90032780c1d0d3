/*
 * Dispatches child clicks in the record grid by view id: the item root opens the reader, and the
 * delete icon asks for confirmation before removal.
 */
package app.home;

import android.annotation.SuppressLint;
import android.view.View;

import com.solvetix.hl.act.ReadAct;
import com.youdu.ge.R;

import app.common.util.ui.UiUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class RecordItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final RecordFragment fragment;

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any other child id falls through and is ignored.
        switch (view.getId()) {
            case R.id.ly_item_root:
                // Opens ReadAct at the record's novel id and saved chapter id.
                ReadAct.start(fragment.getActivity(), fragment.recordAdapter.getData().get(position).getNovelId(), fragment.recordAdapter.getData().get(position).getChapterId());
                break;
            case R.id.iv_item_delete:
                // The position is captured now and used by RecordRemover only after the user
                // confirms.
                UiUtils.showConfirmDialog(fragment.getActivity(), "确定删除选中书籍？", new RecordRemover(this, position));
                break;
        }
    }


    public RecordItemClickListener(RecordFragment fragment) {
        this.fragment = fragment;
    }

}
