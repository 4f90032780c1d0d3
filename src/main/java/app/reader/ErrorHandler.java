/*
 * Recovers from failures in reader data. It resets stored reader preferences after corrupt data or
 * a failed settings load and falls back to and saves the default theme when a switch fails. It
 * also logs numbered errors and shows short toasts. Each recovery method catches its own
 * exceptions and still returns a usable value. The two nested holders carry retry state that
 * ChapterNavigator creates for chapter and network retries, together with the callback to use.
 */
package app.reader;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.solvetix.hl.bean.reader.ReaderSettings;
import com.solvetix.hl.bean.reader.ReaderTheme;

/**
 * 错误处理器
 * 提供优雅的错误恢复功能，处理各种异常情况
 */
public class ErrorHandler {
    
    public interface ChapterRetryCallback {
    }
    
    public interface NetworkRetryCallback {
    }
    
    /**
     * Volatile so the unlocked check in getInstance never sees a partly built instance.
     */
    public static volatile ErrorHandler instance;
    
    public Context appContext;
    
    public ErrorHandler(Context context) {
        // Only the application context is kept, so the long-lived singleton does not hold on to an
        // Activity.
        this.appContext = context.getApplicationContext();
    }
    
    /**
     * The first caller's context builds the instance; the context passed on any later call is
     * ignored.
     */
    public static ErrorHandler getInstance(Context context) {
        if (instance == null) {
            synchronized (ErrorHandler.class) {
                if (instance == null) {
                    instance = new ErrorHandler(context);
                }
            }
        }
        return instance;
    }
    
    /**
     * 数据损坏处理
     */
    public void handleDataCorruption(Exception error) {
        Log.e("ErrorHandler", "Data corruption detected", error);
        
        try {
            // The reset runs first; if it throws, the toast and numbered log are skipped and only
            // the failure is logged.
            ReaderPreferences.getInstance().resetToDefaults();
            showToast("数据异常，已重置为默认设置");
            logError(1006, "Data corruption: " + error.getMessage());
        } catch (Exception e) {
            Log.e("ErrorHandler", "Failed to handle data corruption", e);
        }
    }
    
    /**
     * 阅读设置加载失败时的恢复机制
     */
    public ReaderSettings recoverSettings(Exception error) {
        Log.e("ErrorHandler", "Settings load failed, using default values", error);
        
        try {
            ReaderPreferences.getInstance().resetToDefaults();
            // If anything above throws, the catch builds settings from explicit values (18,
            // default theme, 8 and 16 spacing, both flags off) that match those written by
            // ReaderPreferences.resetToDefaults.
            ReaderSettings defaultSettings = new ReaderSettings();
            
            logError(1001, "Settings load failed: " + error.getMessage());
            
            return defaultSettings;
        } catch (Exception e) {
            Log.e("ErrorHandler", "Failed to reset settings to default", e);
            return new ReaderSettings(18.0f, ReaderTheme.DEFAULT, false, 
                    8, 16, false);
        }
    }
    
    /**
     * 主题切换失败的回滚机制
     */
    public ReaderTheme recoverTheme(ReaderTheme failedTheme, Exception error) {
        Log.e("ErrorHandler", "Theme switch failed for theme: " + failedTheme, error);
        
        try {
            ReaderTheme fallbackTheme = ReaderTheme.DEFAULT;
            
            // Saving the fallback makes the next loadTheme return the default as well.
            ReaderPreferences.getInstance().saveTheme(fallbackTheme);
            
            showToast("主题切换失败，已恢复默认主题");
            
            logError(1002, "Theme switch failed: " + error.getMessage());
            
            return fallbackTheme;
        } catch (Exception e) {
            Log.e("ErrorHandler", "Failed to fallback to default theme", e);
            // The default theme is returned even when saving it fails.
            return ReaderTheme.DEFAULT;
        }
    }
    
    /**
     * 记录错误日志
     */
    public final void logError(int errorCode, String message) {
        // Example: logError(1003, "Chapter load failed: timeout") logs "Error [1003]: Chapter load
        // failed: timeout".
        Log.e("ErrorHandler", String.format("Error [%d]: %s", errorCode, message));
    }
    
    /**
     * 显示错误提示
     */
    public final void showToast(String message) {
        // Skipped when no context is set; a Toast failure, such as a call from a thread without a
        // Looper, is logged instead of thrown.
        if (appContext != null) {
            try {
                Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Log.e("ErrorHandler", "Failed to show error toast", e);
            }
        }
    }
    
    /**
     * 重试状态管理类 - 章节
     */
    public static class ChapterRetryState {
        public int chapterId;
        public ErrorHandler.ChapterRetryCallback callback;
        /**
         * Starts at 0; ChapterNavigator increments it before scheduling, and the retry delay is
         * attempts × 1000 ms.
         */
        public int attempts = 0;
        
        public ChapterRetryState(int chapterId, ErrorHandler.ChapterRetryCallback callback) {
            this.chapterId = chapterId;
            this.callback = callback;
        }
    }
    
    /**
     * 重试计数器类 - 网络
     */
    public static class RetryCounter {
        public ErrorHandler.NetworkRetryCallback callback;
        /**
         * Same counting rule as ChapterRetryState, used on the network retry path.
         */
        public int attempts = 0;

        public RetryCounter(ErrorHandler.NetworkRetryCallback callback) {
            this.callback = callback;
        }
    }
    
}
