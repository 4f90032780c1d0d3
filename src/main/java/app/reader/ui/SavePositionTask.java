package app.reader.ui;

import com.solvetix.hl.view.ScrollCallback;

/**
 * Saves the reading position of the owner's view when run; owner must be non-null.
 */
public final class SavePositionTask implements Runnable {

    public final ScrollCallback owner;

    public SavePositionTask(final ScrollCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.saveReadingPosition();
    }
}
