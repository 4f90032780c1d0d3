package app.reader;

public final class ScrollBarResetTask implements Runnable {
    public final ScrollGuard holder;

    @Override
    public final void run() {
        this.holder.scrollView.setVerticalScrollBarEnabled(true);
        // The scroll bar is shown again before the suppressed flag is cleared.
        this.holder.optimizing.set(false);
    }

    public ScrollBarResetTask(ScrollGuard holder) {
        this.holder = holder;
    }
}
