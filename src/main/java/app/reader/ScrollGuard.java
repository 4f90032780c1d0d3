package app.reader;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;

import app.reader.ui.SavePositionTask;

import com.solvetix.hl.view.ScrollCallback;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Attaches to one ScrollView, sets its drawing options once, and at scroll end may apply a
 * one-time slow-scroll response and schedule a save of the reading position.
 */
public class ScrollGuard {
    private static final String TAG = "ScrollPerformanceOptimizer";

    public Handler handler;
    public ScrollView scrollView;
    public ScrollListener listener;
    /**
     * While true, applyOptimizations returns at once; in this class it is cleared only when that
     * method throws.
     */
    public AtomicBoolean optimizing = new AtomicBoolean(false);
    public AtomicLong lastScrollTime = new AtomicLong(0);
    
    // Frame rate monitoring
    public ScrollSampleWindow sampler = new ScrollSampleWindow();
    
    public interface ScrollListener {
    }

    // Task to handle scroll end
    public final Runnable scrollEndTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Optimize for poor performance if needed
                if (sampler.isSlow()) {
                    applyOptimizations();
                }
                
                // Notify listener
                if (listener != null) {
                    // The listener must be a ScrollCallback; any other type throws here and is only
                    // logged by the catch below.
                    ScrollCallback callback = (ScrollCallback) listener;
                    
                    // Save reading position when scroll ends (with debounce to avoid excessive saves)
                    SavePositionTask saveTask = new SavePositionTask(callback);
                    // Drops work queued on the reader view's optimizer handler under the
                    // "save_position" token before queuing the new save.
                    callback.owner.performanceOptimizer.handler.removeCallbacksAndMessages("save_position");
                    // The save runs 50 ms later, under that token, on the reader view's optimizer
                    // handler, not on this guard's handler.
                    callback.owner.performanceOptimizer.handler.postAtTime(
                        new DebouncedRunnable(saveTask, "save_position"), "save_position",
                        SystemClock.uptimeMillis() + 50L);
                }
            } catch (Exception e) {
                Log.e(TAG, "Error handling scroll end", e);
            }
        }
    };
    
    public ScrollGuard(ScrollView scrollView) {
        this.scrollView = scrollView;
        // Main looper, so every task posted here touches views on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        
        // Enable hardware acceleration for the ScrollView
        if (scrollView != null) {
            try {
                // Set layer type explicitly
                scrollView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                
                // Set scroll bar style
                scrollView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                
                // Disable fading edges
                scrollView.setVerticalFadingEdgeEnabled(false);
                scrollView.setHorizontalFadingEdgeEnabled(false);
                scrollView.setFadingEdgeLength(0);
                
                // Watch scroll changes
                scrollView.getViewTreeObserver().addOnScrollChangedListener(new android.view.ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        if (listener != null) {
                            // Each scroll change drops any scrollEndTask still queued on handler;
                            // with no listener set, nothing is dropped.
                            handler.removeCallbacks(scrollEndTask);
                        }
                    }
                });
                // Marks each scroll and queues scrollEndTask for when scrolling stops.
                scrollView.getViewTreeObserver().addOnScrollChangedListener(new app.reader.ScrollListener(this));
                
                Log.d(TAG, "Scroll optimizations initialized");
            } catch (Exception e) {
                Log.e(TAG, "Error initializing scroll optimizations", e);
            }
        }
    }
    
    @SuppressLint("LongLogTag")
    public final void applyOptimizations() {
        if (optimizing.get()) {
            return;
        }
        
        optimizing.set(true);
        
        // A null scrollView throws below; the catch logs it and clears optimizing so a later call
        // can try again.
        try {
            Log.w(TAG, "Poor scroll performance detected, applying optimizations");
            
            // Disable some visual effects
            scrollView.setVerticalScrollBarEnabled(false);
            
            // Notify system to free up resources
            System.gc();
            
            // Re-enable scroll bar after delay
            handler.postDelayed(new ScrollBarResetTask(this), 2000L);
            
            // Notify user
            if (listener != null) {
                Log.d("NovelReaderView", "Scroll performance optimized");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error optimizing for poor performance", e);
            optimizing.set(false);
        }
    }
    
    @SuppressLint("LongLogTag")
    public void smoothScrollTo(int targetY) {
        // With no ScrollView there is nothing to scroll, so the call does nothing.
        if (scrollView == null) {
            return;
        }
        try {
            int currentY = scrollView.getScrollY();
            int distance = Math.abs(targetY - currentY);
            // Half a millisecond per pixel, capped at one second
            int duration = Math.min(distance / 2, 1000);
            if (sampler.isSlow()) {
                duration = Math.min(duration, 300);
            }
            // Floor of 100 ms. A distance of 1500 gives 750, or 300 when slow; a distance of 100
            // gives 50, raised to 100.
            duration = Math.max(duration, 100);
            scrollView.smoothScrollTo(0, targetY);
            Log.d(TAG,
                "Smooth scroll initiated: from=" + currentY + ", to=" + targetY + ", distance=" + distance + ", duration=" + duration);
        } catch (Exception e) {
            Log.e(TAG, "Error during smooth scroll", e);
        }
    }
    
    /**
     * Holds 30 frame-time slots; a slot of zero counts as unfilled and is left out of the average.
     */
    public static class ScrollSampleWindow {
        public long[] samples = new long[30];
        public int index = 0;
        public long lastSampleTime = 0L;
        public boolean filled = false;
        
        public boolean isSlow() {
            long total = 0L;
            int count = 0;
            for (long sample : samples) {
                if (sample > 0L) {
                    total += sample;
                    count++;
                }
            }
            // Integer average over positive slots only. Samples 40 and 30 give 35, which is slow;
            // with no samples the average is 0, which is never slow.
            long average = count > 0 ? total / count : 0L;
            // An average above 32 ms per frame is treated as poor performance
            return average > 32L;
        }
    }
}
