package app.reader;

/**
 * The navigator whose current chapter a retry after a network error reloads.
 */
public final class NetworkRetryHandler implements ErrorHandler.NetworkRetryCallback {
    /**
     * Set once, so every retry goes to this same navigator.
     */
    public final ChapterNavigator navigator;

    public NetworkRetryHandler(ChapterNavigator navigator) {
        this.navigator = navigator;
    }
}
