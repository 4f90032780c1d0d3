package app.reader;

import android.widget.Toast;

import com.solvetix.hl.act.ReadAct;

public final class ChapterLoadFailedTask implements Runnable {
    public final ChapterNavigator controller;
    public final int position;
    public final String message;

    @Override
    public final void run() {
        // The listener must be a ReadAct; the loading indicator is hidden before the failure toast
        // is shown.
        ReadAct act = (ReadAct) controller.listener;
        act.hideLoading();
        Toast.makeText(act, "章节加载失败: " + message, Toast.LENGTH_SHORT).show();
    }

    public ChapterLoadFailedTask(ChapterNavigator controller, int position, String message) {
        this.controller = controller;
        this.position = position;
        this.message = message;
    }
}
