/*
 * Retries one chapter load. If the retry state still holds a callback, that callback must be a
 * ChapterLoadRetryHandler; its navigator then reloads the stored chapter id for the navigator's
 * current novel id.
 */
package app.reader;

import android.util.Log;

public final class ChapterRetryTask implements Runnable {
    public final ErrorHandler.ChapterRetryState retryState;

    @Override
    public final void run() {
        ErrorHandler.ChapterRetryCallback callback = retryState.callback;
        // With a null callback the run does nothing.
        if (callback != null) {
            int chapterId = retryState.chapterId;
            ChapterLoadRetryHandler retryCallback = (ChapterLoadRetryHandler) callback;
            Log.d("ChapterNavigator", "Retrying chapter load: " + chapterId);
            ChapterNavigator navigator = retryCallback.navigator;
            ChapterNavigator.reloadChapter(navigator, navigator.novelId, chapterId);
        }
    }

    public ChapterRetryTask(ErrorHandler.ChapterRetryState retryState) {
        this.retryState = retryState;
    }
}
