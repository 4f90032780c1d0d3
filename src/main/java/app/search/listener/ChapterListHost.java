package app.search.listener;

import com.solvetix.hl.act.ListAct;

import app.reader.dialog.ChapterPickHost;

/**
 * The chapter list screen as the host of its page popup.
 */
public final class ChapterListHost implements ChapterPickHost {
    /**
     * Holds the screen itself, so the host always sees the screen's current state.
     */
    public final ListAct act;

    public ChapterListHost(ListAct act) {
        this.act = act;
    }
}
