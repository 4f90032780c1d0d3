package app.novel.core.listener;

import android.view.View;

import com.solvetix.hl.act.DetailAct;
import com.solvetix.hl.act.ReadAct;
import com.solvetix.hl.bean.response.BeanRecord;

/**
 * Reads on from the chapter of the reading record, or from the chapter shown when there is none.
 */
public final class ReadClickListener implements View.OnClickListener {
    public final DetailAct activity;

    @Override
    public final void onClick(View v) {
        // The record is looked up on every tap, so reading done since the screen opened counts.
        BeanRecord record = activity.repository.findRecord(activity.novelId);
        // With no record, chapter must already be set before the tap.
        ReadAct.start(activity, activity.novelId, record != null ? record.getChapterId() : activity.chapter.getId());
    }

    public ReadClickListener(DetailAct activity) {
        this.activity = activity;
    }
}
