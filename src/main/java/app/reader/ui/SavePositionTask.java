package app.reader.ui;

import com.solvetix.hl.view.ScrollCallback;

/**
 * Saves the reading position of the callback's view when run; callback must be non-null.
 */
public final class SavePositionTask implements Runnable {

    public final ScrollCallback callback;

    public SavePositionTask(final ScrollCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.owner.saveReadingPosition();
    }
}
