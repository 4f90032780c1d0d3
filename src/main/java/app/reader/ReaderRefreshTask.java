package app.reader;

import com.solvetix.hl.act.ReadAct;

public final class ReaderRefreshTask implements Runnable {
    public final ChapterNavigator controller;
    public final int position;

    @Override
    public final void run() {
        ((ReadAct) this.controller.listener).initData();
    }

    public ReaderRefreshTask(ChapterNavigator controller, int position) {
        this.controller = controller;
        this.position = position;
    }
}
