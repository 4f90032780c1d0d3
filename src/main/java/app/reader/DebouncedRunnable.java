/*
 * Wraps an action so that any Exception it throws is logged under the tag and swallowed, instead
 * of reaching whatever runs this task.
 */
package app.reader;

import android.util.Log;

public final class DebouncedRunnable implements Runnable {
    public final Runnable action;
    public final String tag;

    @Override
    public final void run() {
        try {
            action.run();
        } catch (Exception e) {
            Log.e("PerformanceOptimizer", "Error during debounced action: " + tag, e);
        }
    }

    public DebouncedRunnable(Runnable action, String tag) {
        this.action = action;
        this.tag = tag;
    }
}
