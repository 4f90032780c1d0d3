/*
 * Runs when the delete dialog is confirmed: removes the record at position from the persisted
 * "record" list in JsonCache and from the adapter, then updates the grid.
 */
package app.home;

import com.solvetix.hl.bean.response.BeanRecord;
import com.solvetix.hl.bean.response.BeanRecordList;

import app.reader.JsonCache;
import app.reader.dialog.DialogAction;

/**
 * 确认删除后移除阅读记录
 */
public final class RecordRemover implements DialogAction {

    public final RecordItemClickListener clickListener;
    public final int position;

    @Override
    public final void perform() {
        BeanRecord bean = clickListener.fragment.recordAdapter.getData().get(position);
        // The cache is rewritten only when a non-empty list exists, and only the first entry with
        // the same novel id is removed from it.
        BeanRecordList list = JsonCache.getInstance().get("record", BeanRecordList.class);
        if (list != null && !list.getBeanRecords().isEmpty()) {
            for (int i = 0; i < list.getBeanRecords().size(); i++) {
                if (bean.getNovelId() == list.getBeanRecords().get(i).getNovelId()) {
                    list.getBeanRecords().remove(i);
                    break;
                }
            }
            JsonCache.getInstance().put("record", list);
        }
        // The adapter row is removed even when no cache entry matched.
        clickListener.fragment.recordAdapter.getData().remove(position);
        clickListener.fragment.recordAdapter.notifyItemRemoved(position);
        int count = clickListener.fragment.recordAdapter.getData() == null ? 0 : clickListener.fragment.recordAdapter.getData().size();
        // A list that is now empty also gets a full refresh.
        if (count == 0) {
            clickListener.fragment.recordAdapter.notifyDataSetChanged();
        }
        // Rebinds the rows that shifted up; e.g. with 5 items, removing position 1 leaves 4 and
        // rebinds positions 1 to 3.
        clickListener.fragment.recordAdapter.notifyItemRangeChanged(position, clickListener.fragment.recordAdapter.getData().size() - position);
    }

    public RecordRemover(RecordItemClickListener clickListener, int position) {
        this.clickListener = clickListener;
        this.position = position;
    }
}
