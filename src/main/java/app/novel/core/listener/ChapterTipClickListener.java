/*
 * Click handler that opens the reader at the last chapter of the novel held by the detail screen.
 */
package app.novel.core.listener;

import android.view.View;

import com.solvetix.hl.act.DetailAct;
import com.solvetix.hl.act.ReadAct;

/**
 * Reads the novel's latest chapter.
 */
public final class ChapterTipClickListener implements View.OnClickListener {
    public final DetailAct activity;

    @Override
    public final void onClick(View v) {
        // activity.novel is read at click time, so it has to be set before the first click.
        ReadAct.start(activity, activity.novelId, activity.novel.getLastChapterId());
    }

    public ChapterTipClickListener(DetailAct activity) {
        this.activity = activity;
    }
}
