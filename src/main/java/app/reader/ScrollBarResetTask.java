/*
 * Ends a ScrollGuard optimizing phase: it turns the scroll view's vertical scrollbar back on, then
 * clears the guard's optimizing flag.
 */
package app.reader;

public final class ScrollBarResetTask implements Runnable {
    public final ScrollGuard guard;

    @Override
    public final void run() {
        this.guard.scrollView.setVerticalScrollBarEnabled(true);
        this.guard.optimizing.set(false);
    }

    public ScrollBarResetTask(ScrollGuard guard) {
        this.guard = guard;
    }
}
