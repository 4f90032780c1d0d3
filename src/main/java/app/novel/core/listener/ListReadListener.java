package app.novel.core.listener;

import android.view.View;

import com.solvetix.hl.act.ListAct;
import com.solvetix.hl.act.ReadAct;

/**
 * Reads on from the chapter of the reading record, or from the first chapter listed.
 */
public final class ListReadListener implements View.OnClickListener {
    public final ListAct activity;

    @Override
    public final void onClick(View v) {
        // With no record, the first listed chapter is used, so the adapter must hold at least one
        // chapter before a tap.
        int chapterId = activity.record != null ? activity.record.getChapterId() : activity.adapter.getData().get(0).getId();
        ReadAct.start(activity, activity.novelId, chapterId);
    }

    public ListReadListener(ListAct activity) {
        this.activity = activity;
    }
}
