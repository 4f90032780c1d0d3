package app.reader;

import android.view.ViewTreeObserver;

/**
 * 滚动监听器
 * 监听滚动事件并记录性能指标
 */
public class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    /**
     * Shared with the guard's handler and idle task. This listener only writes timing state into
     * it.
     */
    public final ScrollGuard scrollMonitor;

    public ScrollListener(ScrollGuard monitor) {
        this.scrollMonitor = monitor;
    }

    @Override
    public void onScrollChanged() {
        ScrollGuard monitor = this.scrollMonitor;
        long currentTimeMillis = System.currentTimeMillis();
        // Marks the most recent scroll for the idle check.
        monitor.lastScrollTime.set(currentTimeMillis);
        ScrollGuard.ScrollSampleWindow tracker = monitor.sampler;
        tracker.lastSampleTime = System.nanoTime();
        tracker.filled = true;
        // 滚动停止 100ms 后触发空闲回调
        monitor.handler.removeCallbacks(monitor.scrollEndTask);
        monitor.handler.postDelayed(monitor.scrollEndTask, 100L);
        ScrollGuard.ScrollSampleWindow currentTracker = monitor.sampler;
        if (currentTracker.filled) {
            // Measured right after the start mark is set in this same call, so the value is nearly
            // always 0 ms.
            long elapsedMillis = (System.nanoTime() - currentTracker.lastSampleTime) / 1000000L;
            long[] frameTimes = currentTracker.samples;
            int index = currentTracker.index;
            frameTimes[index] = elapsedMillis;
            // 环形缓冲区，保留最近 30 次耗时
            currentTracker.index = (index + 1) % 30;
            currentTracker.filled = false;
        }
    }
}
