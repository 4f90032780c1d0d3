/*
 * Restores a chapter's saved reading position on the reader view when run. It scrolls to the saved
 * offset, or to the top when nothing is saved or the lookup fails.
 */
package app.reader.ui;

import android.util.Log;

import com.solvetix.hl.bean.reader.ChapterContent;
import com.solvetix.hl.view.NovelReaderView;

public final class ContentApplier implements Runnable {

    public final NovelReaderView view;
    public final ChapterContent chapter;

    public ContentApplier(final NovelReaderView view, final ChapterContent chapter) {
        this.view = view;
        this.chapter = chapter;
    }

    @Override
    public void run() {
        try {
            // Restore reading position if saved
            int savedPosition = this.view.preferences.loadReadingPosition(this.chapter.getChapterId());
            // Zero or a negative value counts as no saved position.
            if (savedPosition > 0) {
                // Use optimized smooth scrolling when available
                if (this.view.scrollOptimizer != null) {
                    this.view.scrollOptimizer.smoothScrollTo(savedPosition);
                } else {
                    this.view.setScrollY(savedPosition);
                }
            } else {
                // Start from beginning if no saved position
                this.view.scrollTo(0, 0);
            }
        } catch (Exception e) {
            // Any exception from the lookup or the scroll ends up here, so the view still lands at
            // the top.
            Log.e("NovelReaderView", "Error restoring reading position", e);
            // Default to top
            this.view.scrollTo(0, 0);
        }
    }
}
