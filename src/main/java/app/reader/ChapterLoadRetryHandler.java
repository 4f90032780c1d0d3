package app.reader;

/**
 * The navigator whose chapter a retry reloads.
 */
public final class ChapterLoadRetryHandler implements ErrorHandler.ChapterRetryCallback {
    /**
     * Set once, so every retry goes to this same navigator.
     */
    public final ChapterNavigator navigator;

    public ChapterLoadRetryHandler(ChapterNavigator navigator) {
        this.navigator = navigator;
    }
}
