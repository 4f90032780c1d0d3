/*
 * Records the time of each scroll change on the shared ScrollGuard and re-posts the guard's
 * scroll-end task so that it runs 100 ms after the last scroll. It also writes one timing sample
 * into the guard's 30-slot ring buffer. All state lives on the guard, so this listener holds no
 * state of its own.
 */
package app.reader;

import android.view.ViewTreeObserver;

/**
 * 滚动监听器
 * 监听滚动事件并记录性能指标
 */
public class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ScrollGuard guard;

    public ScrollListener(ScrollGuard guard) {
        this.guard = guard;
    }

    @Override
    public void onScrollChanged() {
        // lastScrollTime uses wall-clock milliseconds, while the sampler uses System.nanoTime,
        // which is only meaningful for measuring intervals.
        guard.lastScrollTime.set(System.currentTimeMillis());
        ScrollGuard.ScrollSampleWindow sampler = guard.sampler;
        sampler.lastSampleTime = System.nanoTime();
        sampler.filled = true;
        // 滚动停止 100ms 后触发空闲回调
        guard.handler.removeCallbacks(guard.scrollEndTask);
        guard.handler.postDelayed(guard.scrollEndTask, 100L);
        if (sampler.filled) {
            // Nanoseconds are converted to whole milliseconds by dividing by 1,000,000, so
            // anything under one millisecond stores 0; after slot 29 the index wraps to 0.
            long elapsedMillis = (System.nanoTime() - sampler.lastSampleTime) / 1000000L;
            int index = sampler.index;
            sampler.samples[index] = elapsedMillis;
            // 环形缓冲区，保留最近 30 次耗时
            sampler.index = (index + 1) % 30;
            sampler.filled = false;
        }
    }
}
