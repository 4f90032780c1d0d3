/*
 * Applies a background color to a reader view and one text color to a title and body view in a
 * single pass. It times the change against a 200 ms target and logs when the target is exceeded.
 * The view setters run inline, so the method needs the main thread. The in-progress flag is held
 * on the single shared instance and cleared in finally, so an exception does not block later
 * calls.
 */
package app.reader;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 阅读器性能优化器
 * 负责优化阅读器的主题切换性能
 */
public class PerformanceOptimizer {
    
    /**
     * Created lazily with double-checked locking; volatile so the unlocked check never sees a
     * partly built instance.
     */
    public static volatile PerformanceOptimizer instance;
    /**
     * Guards against re-entrant calls. A call made while a change is in progress is dropped, not
     * queued, and its onComplete is not run.
     */
    public AtomicBoolean themeInProgress = new AtomicBoolean(false);
    public Handler handler = new Handler(Looper.getMainLooper());
    
    public static PerformanceOptimizer getInstance() {
        if (instance == null) {
            synchronized (PerformanceOptimizer.class) {
                if (instance == null) {
                    instance = new PerformanceOptimizer();
                }
            }
        }
        return instance;
    }
    
    /**
     * 优化主题切换性能
     * 要求：主题切换操作在200ms内完成
     */
    public void applyTheme(View view, TextView titleView, TextView textView, 
                          int backgroundColor, int textColor, Runnable onComplete) {
        
        if (themeInProgress.get()) {
            Log.d("PerformanceOptimizer", "Theme optimization already in progress, skipping");
            return;
        }
        
        long startTime = System.currentTimeMillis();
        themeInProgress.set(true);
        
        try {
            // Each target is optional, and a null view is simply skipped.
            if (view != null) {
                view.setBackgroundColor(backgroundColor);
            }
            
            if (titleView != null) {
                titleView.setTextColor(textColor);
            }
            
            if (textView != null) {
                textView.setTextColor(textColor);
            }
            
            if (view != null) {
                // invalidate only schedules a redraw, so the measured time covers the setters and
                // not the drawing.
                view.invalidate();
            }
            
            // Example: a start at 1,000 ms and an end at 1,250 ms give 250 ms, which triggers the
            // warning below.
            long elapsedTime = System.currentTimeMillis() - startTime;
            Log.d("PerformanceOptimizer", "Theme change completed in " + elapsedTime + "ms");
            
            if (elapsedTime > 200) {
                Log.w("PerformanceOptimizer", "Theme change took longer than target: " + elapsedTime + "ms > 200ms");
            }

            if (onComplete != null) {
                // onComplete runs before the flag is cleared, so a nested applyTheme call made
                // from it is dropped; an exception it throws is caught and logged below.
                onComplete.run();
            }
            
        } catch (Exception e) {
            Log.e("PerformanceOptimizer", "Error during theme optimization", e);
        } finally {
            // Cleared on every path, including exceptions, so the next call is not skipped.
            themeInProgress.set(false);
        }
    }
}
