/*
 * Reports a failed chapter load on the ReadAct behind the navigator's listener by hiding the
 * loading view and showing a short toast: a fixed prefix followed by the given message.
 */
package app.reader;

import android.widget.Toast;

import com.solvetix.hl.act.ReadAct;

public final class ChapterLoadFailedTask implements Runnable {
    public final ChapterNavigator navigator;
    public final int code;
    public final String message;

    @Override
    public final void run() {
        ReadAct act = (ReadAct) navigator.listener;
        act.hideLoading();
        Toast.makeText(act, "章节加载失败: " + message, Toast.LENGTH_SHORT).show();
    }

    public ChapterLoadFailedTask(ChapterNavigator navigator, int code, String message) {
        this.navigator = navigator;
        this.code = code;
        this.message = message;
    }
}
