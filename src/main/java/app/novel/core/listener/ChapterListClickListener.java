/*
 * Click handler that starts the chapter list screen for the detail screen's novel, passing its id
 * as the novelId extra.
 */
package app.novel.core.listener;

import android.content.Intent;
import android.view.View;

import com.solvetix.hl.act.DetailAct;
import com.solvetix.hl.act.ListAct;

/**
 * Opens the chapter list of the novel shown.
 */
public final class ChapterListClickListener implements View.OnClickListener {
    /**
     * The detail screen is both the intent's context and where novelId is read, at click time.
     */
    public final DetailAct activity;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, ListAct.class);
        intent.putExtra("novelId", activity.novelId);
        activity.startActivity(intent);
    }

    public ChapterListClickListener(DetailAct activity) {
        this.activity = activity;
    }
}
