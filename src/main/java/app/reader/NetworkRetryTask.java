/*
 * Retries the last network request by reloading the navigator's current novel and chapter. Unlike
 * ChapterRetryTask, the chapter id comes from the navigator, not from the retry state.
 */
package app.reader;

import android.util.Log;

public final class NetworkRetryTask implements Runnable {
    public final ErrorHandler.RetryCounter retryCounter;

    @Override
    public final void run() {
        ErrorHandler.NetworkRetryCallback callback = this.retryCounter.callback;
        // A null callback reloads nothing; a non-null one must be a NetworkRetryHandler, or the
        // cast throws.
        if (callback != null) {
            NetworkRetryHandler networkCallback = (NetworkRetryHandler) callback;
            Log.d("ChapterNavigator", "Retrying network request");
            ChapterNavigator navigator = networkCallback.navigator;
            ChapterNavigator.reloadChapter(navigator, navigator.novelId, navigator.chapterId);
        }
    }

    public NetworkRetryTask(ErrorHandler.RetryCounter retryCounter) {
        this.retryCounter = retryCounter;
    }
}
