/*
 * Runnable that jumps the reader view straight to a fixed vertical offset, with horizontal scroll
 * at 0.
 */
package app.reader.ui;

import com.solvetix.hl.view.NovelReaderView;

public final class ReadingPositionSetter implements Runnable {

    public final NovelReaderView view;
    public final int scrollY;

    public ReadingPositionSetter(final NovelReaderView view, final int scrollY) {
        this.view = view;
        this.scrollY = scrollY;
    }

    @Override
    public void run() {
        this.view.scrollTo(0, this.scrollY);
    }
}
