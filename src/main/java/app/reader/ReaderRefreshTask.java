/*
 * Reruns initData on the ReadAct held as the navigator's listener; the listener must be a ReadAct,
 * or the cast throws.
 */
package app.reader;

import com.solvetix.hl.act.ReadAct;

public final class ReaderRefreshTask implements Runnable {
    public final ChapterNavigator navigator;
    public final int chapterId;

    @Override
    public final void run() {
        ((ReadAct) this.navigator.listener).initData();
    }

    public ReaderRefreshTask(ChapterNavigator navigator, int chapterId) {
        this.navigator = navigator;
        this.chapterId = chapterId;
    }
}
