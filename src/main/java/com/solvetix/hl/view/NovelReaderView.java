/*
 * Shows one chapter's title and text in a scrolling view and applies font size, theme and spacing
 * from reader settings loaded at construction. The constructor loads preferences, gets the
 * optimizers and error handler, inflates the layout, binds views and then applies settings, in
 * that order, because each later step reads fields the earlier ones set. Setting a chapter stores
 * it as currentChapter, fills the text views and posts a position restore. Scrolling debounces a
 * save that writes scrollY to preferences under a key for each chapter. Most methods check the
 * optional helpers for null and fall back to direct TextView calls or log errors instead of
 * throwing.
 */
package com.solvetix.hl.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solvetix.hl.bean.reader.ChapterContent;
import com.solvetix.hl.bean.reader.ReaderSettings;
import com.solvetix.hl.bean.reader.ReaderTheme;
import com.youdu.ge.R;

import app.reader.DebouncedRunnable;
import app.reader.ErrorHandler;
import app.reader.MemoryOptimizer;
import app.reader.PerformanceOptimizer;
import app.reader.ReaderPreferences;
import app.reader.ScrollGuard;
import app.reader.ui.ContentApplier;
import app.reader.ui.ReadingPositionSetter;

/**
 * 小说阅读视图
 */
public class NovelReaderView extends ScrollView {


    // UI组件
    public TextView chapterTitleView;
    /**
     * Receives the chapter text and the base font size; the title is sized two sp above it.
     */
    public TextView chapterContentView;
    /**
     * Target of the background colour; when it is null, applyTheme colours this ScrollView
     * instead.
     */
    public RelativeLayout rootLayout;

    // 数据和状态
    public ChapterContent currentChapter;
    /**
     * Last settings passed to applySettings, or the recovered settings when applying failed;
     * getReaderSettings and getCurrentSettings both return this same object, not a copy.
     */
    public ReaderSettings settings;
    /**
     * Source of the loaded settings and the store that saveReadingPosition writes scroll offsets
     * into.
     */
    public ReaderPreferences preferences;

    // 性能优化器
    public PerformanceOptimizer performanceOptimizer;
    /**
     * Null when initOptimizers failed or has not run yet; every use below checks it for null
     * first.
     */
    public ErrorHandler errorHandler;
    public MemoryOptimizer memoryOptimizer;
    /**
     * Created in bindViews with a ScrollCallback; onDetachedFromWindow clears its handler, resets
     * its samples and drops its references.
     */
    public ScrollGuard scrollOptimizer;

    /**
     * Kept as one final instance so removeCallbacks can cancel an earlier posting of it before
     * each reschedule; exceptions are logged so a failed save does not escape the message loop.
     */
    public final Runnable savePositionRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                saveReadingPosition();
            } catch (Exception e) {
                Log.e("NovelReaderView", "Error saving reading position", e);
            }
        }
    };

    public NovelReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every step sits in one try, so a failure skips the remaining steps and leaves the view
        // partly set up rather than failing to inflate.
        try {
            // 初始化阅读设置和首选项
            preferences = ReaderPreferences.getInstance();
            settings = preferences.loadSettings();

            // 初始化性能优化器
            initOptimizers(context);

            // 加载布局
            LayoutInflater.from(context).inflate(R.layout.layout_novel_reader, this, true);

            // 初始化视图
            bindViews();

            // 应用设置
            applySettings(settings);

        } catch (Exception e) {
            Log.e("NovelReaderView", "Error during NovelReaderView initialization", e);
            // errorHandler is still null if the failure came before initOptimizers, and then the
            // error is only logged.
            if (errorHandler != null) {
                errorHandler.handleDataCorruption(e);
            }
        }
    }

    /**
     * 优化的内容设置方法
     */
    private void setChapterContentOptimized(String content) {
        // Without the memory optimizer the raw text is shown; without the content view nothing is
        // shown at all.
        if (chapterContentView == null || memoryOptimizer == null) {
            if (chapterContentView != null) {
                chapterContentView.setText(content);
            }
            return;
        }
        
        // If optimizeText throws, the catch shows the raw content instead, so the chapter still
        // appears.
        try {
            // 使用内存优化器处理大文本
            MemoryOptimizer.OptimizedText optimizedText = memoryOptimizer.optimizeText(content);
            
            // 设置优化后的文本
            chapterContentView.setText(optimizedText.text);
            
            // 记录优化信息
            if (optimizedText.truncated) {
                // The chunk count is only reported when truncated is set; the text shown is
                // optimizedText.text either way.
                Log.d("NovelReaderView", "Chapter content optimized for memory: chunks=" + 
                      optimizedText.chunks.size());
            }
            
        } catch (Exception e) {
            Log.e("NovelReaderView", "Error setting optimized content", e);
            chapterContentView.setText(content);
        }
    }
    
    /**
     * 优化的字体大小设置方法
     */
    public final void setFontSize(float fontSize) {
        // themeInProgress works as a busy flag: while it is set, this call changes nothing and the
        // requested size is dropped, not queued for later.
        if (performanceOptimizer != null) {
            // 使用性能优化器优化字体大小变更，正在进行时跳过
            if (performanceOptimizer.themeInProgress.get()) {
                Log.d("PerformanceOptimizer", "Font size optimization already in progress, skipping");
            } else {
                long startTime = System.currentTimeMillis();
                performanceOptimizer.themeInProgress.set(true);
                try {
                    if (chapterTitleView != null) {
                        // The title is two sp larger than the body, e.g. fontSize 18 gives a 20 sp
                        // title and 18 sp body.
                        float titleSize = fontSize + 2;
                        chapterTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
                    }
                    if (chapterContentView != null) {
                        chapterContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
                    }
                    if (chapterTitleView != null) {
                        chapterTitleView.requestLayout();
                    }
                    if (chapterContentView != null) {
                        chapterContentView.requestLayout();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    Log.d("PerformanceOptimizer", "Font size change completed in " + elapsed + "ms");
                    // Past 100 ms only a warning is logged; the new size is kept regardless.
                    if (elapsed > 100L) {
                        Log.w("PerformanceOptimizer", "Font size change took longer than target: " + elapsed + "ms > 100ms");
                    }
                } catch (Exception e) {
                    Log.e("PerformanceOptimizer", "Error during font size optimization", e);
                } finally {
                    // Cleared in finally so an exception cannot leave the flag set and make later
                    // font changes skip.
                    performanceOptimizer.themeInProgress.set(false);
                }
            }
        } else {
            // 回退方法
            if (chapterTitleView != null) {
                // Without the optimizer, sizes are set directly with no busy flag and no timing.
                float titleSize = fontSize + 2;
                chapterTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
            }

            if (chapterContentView != null) {
                chapterContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            }
        }
    }

    /**
     * 应用阅读设置
     */
    public final void applySettings(ReaderSettings settings) {
        // A null argument is replaced by recovered settings only when an error handler exists;
        // otherwise the view keeps its current settings untouched.
        if (settings == null) {
            if (errorHandler != null) {
                settings = errorHandler.recoverSettings(new IllegalArgumentException("Settings is null"));
            } else {
                return;
            }
        }

        try {
            // Stored before anything is applied, so it holds the requested settings unless the
            // catch below swaps in fallback settings.
            this.settings = settings;

            // 应用字体大小
            setFontSize(settings.getFontSize());

            // 应用主题
            applyThemeOptimized(settings.getTheme(), settings.isNightMode());

            // 应用间距
            applyLayoutSpacing(settings.getLineSpacing(), settings.getParagraphSpacing());

        } catch (Exception e) {
            Log.e("NovelReaderView", "Error applying reader settings", e);
            if (errorHandler != null) {
                // The fallback path sets text sizes directly and calls plain applyTheme, so it
                // bypasses setFontSize, applyThemeOptimized and the optimizer's busy flag.
                ReaderSettings fallbackSettings = errorHandler.recoverSettings(e);
                // 尝试应用安全的默认设置
                try {
                    this.settings = fallbackSettings;
                    // 直接应用，避免递归调用
                    float fontSize = fallbackSettings.getFontSize();
                    if (chapterTitleView != null) {
                        float titleSize = fontSize + 2;
                        chapterTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
                    }
                    if (chapterContentView != null) {
                        chapterContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
                    }
                    applyTheme(fallbackSettings.getTheme(), fallbackSettings.isNightMode());
                    applyLayoutSpacing(fallbackSettings.getLineSpacing(), fallbackSettings.getParagraphSpacing());
                } catch (Exception fallbackError) {
                    Log.e("NovelReaderView", "Error applying fallback settings", fallbackError);
                }
            }
        }
    }

    /**
     * 初始化性能优化器
     */
    public final void initOptimizers(Context context) {
        // A failure here leaves any field not yet assigned as null; the rest of the class treats
        // each one as optional.
        try {
            performanceOptimizer = PerformanceOptimizer.getInstance();
            errorHandler = ErrorHandler.getInstance(context);
            // 懒加载内存优化器单例
            if (MemoryOptimizer.instance == null) {
                synchronized (MemoryOptimizer.class) {
                    if (MemoryOptimizer.instance == null) {
                        MemoryOptimizer.instance = new MemoryOptimizer();
                    }
                }
            }
            // The field refers to the class-level instance, so other views reuse the same object
            // while it stays set.
            memoryOptimizer = MemoryOptimizer.instance;
        } catch (Exception e) {
            Log.e("NovelReaderView", "Error initializing performance optimizers", e);
        }
    }

    /**
     * 绑定视图
     */
    public final void bindViews() {
        // 获取根布局 - 支持两种类型的布局
        rootLayout = findViewById(R.id.root_layout);
        // Used when the inflated layout has no root_layout but the ScrollView's first child is a
        // RelativeLayout.
        if (rootLayout == null && getChildCount() > 0 && getChildAt(0) instanceof RelativeLayout) {
            // 如果root_layout为null，但是布局的第一个子视图是RelativeLayout，则使用它
            rootLayout = (RelativeLayout) getChildAt(0);
        }

        // 获取文本视图
        chapterTitleView = findViewById(R.id.tv_chapter_title);
        chapterContentView = findViewById(R.id.tv_chapter_content);

        // 设置滚动条样式并禁用边缘渐变
        setScrollBarStyle(ScrollView.SCROLLBARS_OUTSIDE_OVERLAY);
        // Fading edges are turned off so the first and last visible lines are not drawn faded.
        setFadingEdgeLength(0);
        setVerticalFadingEdgeEnabled(false);
        setHorizontalFadingEdgeEnabled(false);

        // 初始化滚动优化器
        try {
            // ScrollGuard gets this view and a ScrollCallback that points back to it;
            // onDetachedFromWindow breaks both links.
            scrollOptimizer = new ScrollGuard(this);
            scrollOptimizer.listener = new ScrollCallback(this);
        } catch (Exception e) {
            Log.e("NovelReaderView", "Error initializing scroll optimizer", e);
        }
    }

    /**
     * 保存当前阅读位置
     */
    public void saveReadingPosition() {
        // Nothing is saved without a chapter that has a valid id, so clearing the chapter in
        // setChapterContent also stops saves.
        if (currentChapter == null || !currentChapter.hasValidId()) {
            return;
        }

        // 获取当前滚动位置
        int scrollPosition = getCurrentReadingPosition();

        // 使用ReaderPreferences管理进度存储
        int chapterId = currentChapter.getChapterId();

        // 添加参数检查，避免传递无效的章节ID
        if (preferences.isPreferencesReady() && chapterId > 0) {
            try {
                // The stored value is clamped at 0 and keyed per chapter, e.g. chapter 12 scrolled
                // to 340 px writes reading_position_12 = 340.
                int position = Math.max(0, scrollPosition);
                String key = "reading_position_" + chapterId;
                // apply() writes the edit to disk in the background without blocking the UI
                // thread.
                preferences.preferences.edit().putInt(key, position).apply();
                Log.d("ReaderPreferences", "Reading position saved for chapter " + chapterId + ": " + position);
            } catch (Exception e) {
                Log.e("ReaderPreferences", "Error saving reading position for chapter " + chapterId, e);
            }
        }

        // 更新章节对象的阅读位置（仅用于内存中的记录）
        currentChapter.setReadingPosition(scrollPosition);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The pending fallback save is cancelled and a final save runs at once, so the last scroll
        // position is written before the view goes away.
        try {
            // 移除保存位置的Runnable
            removeCallbacks(savePositionRunnable);

            // 保存最终阅读位置
            saveReadingPosition();

            // 清理性能优化器资源
            if (performanceOptimizer != null) {
                Handler handler = performanceOptimizer.handler;
                if (handler != null) {
                    // Removes every callback and message on the optimizer's handler, including the
                    // debounced saves posted from onScrollChanged.
                    handler.removeCallbacksAndMessages(null);
                }
                // Reset so a font change cut short by detachment cannot leave later setFontSize
                // calls being skipped.
                performanceOptimizer.themeInProgress.set(false);
            }

            if (scrollOptimizer != null) {
                Handler handler = scrollOptimizer.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                ScrollGuard.ScrollSampleWindow sampler = scrollOptimizer.sampler;
                if (sampler != null) {
                    // The sampler restarts with 30 empty slots and no fill, as if no scroll had
                    // been sampled yet.
                    sampler.samples = new long[30];
                    sampler.index = 0;
                    sampler.lastSampleTime = 0L;
                    sampler.filled = false;
                }
                scrollOptimizer.listener = null;
                // Dropping both references detaches the guard from this view once it leaves the
                // window.
                scrollOptimizer.scrollView = null;
            }

            if (memoryOptimizer != null) {
                try {
                    // textCache is a static field, so this clears it for the whole class, not only
                    // for this view's text.
                    MemoryOptimizer.textCache.clear();
                    Log.d("MemoryOptimizer", "Text cache cleared");
                } catch (Exception e) {
                    Log.e("MemoryOptimizer", "Error clearing cache", e);
                }
            }
        } catch (Exception e) {
            Log.e("NovelReaderView", "Error during cleanup", e);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // 延迟保存阅读位置，避免频繁保存
        if (performanceOptimizer != null) {
            // 使用性能优化器的防抖功能
            performanceOptimizer.handler.removeCallbacksAndMessages("save_position");
            // Each scroll cancels the pending save and posts a new one 50 ms ahead, so the save
            // runs once scrolling pauses; e.g. events at 0, 20 and 40 ms give one save near 90 ms.
            // The token matches because equal string literals are the same interned object.
            performanceOptimizer.handler.postAtTime(new DebouncedRunnable(savePositionRunnable, "save_position"),
                    "save_position", SystemClock.uptimeMillis() + 50L);
        } else {
            // 降级到原有实现
            removeCallbacks(savePositionRunnable);
            // The fallback debounce uses this view's own queue and waits 1000 ms instead of 50 ms.
            postDelayed(savePositionRunnable, 1000); // 1秒后保存
        }
    }

    /**
     * 设置章节内容
     */
    public void setChapterContent(ChapterContent chapterContent) {
        if (chapterContent == null) {
            if (chapterTitleView != null) {
                chapterTitleView.setText("");
            }
            if (chapterContentView != null) {
                chapterContentView.setText("");
            }
            currentChapter = null;
            // Scrolls to the top and clears currentChapter, which also turns saveReadingPosition
            // into a no-op until a new chapter is set.
            scrollTo(0, 0);
            return;
        }

        // The position restore is posted rather than run here, so it runs on a later pass of the
        // message queue, after the new text has been set.
        try {
            // 保存当前章节
            currentChapter = chapterContent;

            // 设置标题
            if (chapterTitleView != null) {
                chapterTitleView.setText(chapterContent.getTitle());
            }

            // 设置内容 - 使用内存优化
            setChapterContentOptimized(chapterContent.getContent());

            // 应用优化后的滚动位置
            post(new ContentApplier(this, chapterContent));

            // 更新阅读时间
            chapterContent.updateReadTime();

        } catch (OutOfMemoryError e) {
            // 处理内存不足错误
            Log.e("NovelReaderView", "OutOfMemoryError setting chapter content", e);
            // Recovery calls System.gc twice, removes all pending work on the optimizer's handler,
            // shows a toast and logs error code 1004; the fallback display runs whether or not an
            // error handler exists.
            if (errorHandler != null) {
                Log.e("ErrorHandler", "Out of memory error occurred", e);
                try {
                    PerformanceOptimizer optimizer = PerformanceOptimizer.getInstance();
                    try {
                        System.gc();
                        Handler handler = optimizer.handler;
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        Log.d("PerformanceOptimizer", "Memory optimization completed");
                    } catch (Exception optimizeError) {
                        Log.e("PerformanceOptimizer", "Error during memory optimization", optimizeError);
                    }
                    System.gc();
                    errorHandler.showToast("内存不足，已自动清理");
                    errorHandler.logError(1004, "Out of memory: " + e.getMessage());
                } catch (Exception handleError) {
                    Log.e("ErrorHandler", "Failed to handle memory error", handleError);
                }
            }
            // 使用降级方案
            setFallbackContent(chapterContent);
        } catch (Exception e) {
            // 处理其他错误
            Log.e("NovelReaderView", "Error setting chapter content", e);
            if (errorHandler != null) {
                errorHandler.handleDataCorruption(e);
            }
        }

    }

    /**
     * 获取当前Activity
     */
    private Activity getActivity() {
        Context context = getContext();
        // Unwraps base contexts until an Activity appears; returns null once the chain reaches a
        // context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    /**
     * 设置当前阅读位置
     */
    public void setReadingPosition(int scrollPosition) {
        // 确保滚动位置不为负值
        if (scrollPosition < 0) scrollPosition = 0;

        // 设置滚动位置
        post(new ReadingPositionSetter(this, scrollPosition));
    }

    /**
     * 获取当前阅读位置
     */
    public int getCurrentReadingPosition() {
        // The position is the raw vertical scroll offset in pixels, so its meaning depends on the
        // font size and spacing in effect when it was saved.
        return getScrollY();
    }

    /**
     * 获取当前阅读进度百分比
     */
    public int getReadingProgress() {
        if (currentChapter == null) {
            return 0;
        }

        int scrollPosition = getCurrentReadingPosition();
        int totalHeight = getTotalScrollableHeight();
        // The chapter turns scrollY and the scrollable height below into the percentage.
        return currentChapter.getReadingProgress(scrollPosition, totalHeight);
    }

    /**
     * 获取总可滚动高度
     */
    private int getTotalScrollableHeight() {
        View child = getChildAt(0);
        if (child != null) {
            // Scrollable height is content height minus viewport height, e.g. 5000 - 1800 = 3200
            // px; content shorter than the viewport gives 0.
            return Math.max(0, child.getHeight() - getHeight());
        }
        return 0;
    }

    /**
     * 设置降级内容显示
     */
    private void setFallbackContent(ChapterContent chapterContent) {
        try {
            // 显示标题
            if (chapterTitleView != null) {
                chapterTitleView.setText(chapterContent.getTitle());
            }
            
            // 显示简化内容或提示
            if (chapterContentView != null) {
                String content = chapterContent.getContent();
                // Only the first 5000 characters are kept plus a notice, e.g. a 12000-character
                // chapter shows 5000; null content throws inside the try and is only logged.
                if (content.length() > 5000) { // 限制内容长度
                    content = content.substring(0, 5000) + "\n\n[内容过长，已自动截断以节省内存]";
                }
                chapterContentView.setText(content);
            }
            
        } catch (Exception e) {
            Log.e("NovelReaderView", "Error setting fallback content", e);
        }
    }

    /**
     * 应用布局间距
     */
    public final void applyLayoutSpacing(int lineSpacing, int paragraphSpacing) {
        // A multiplier of 1.0 keeps the font's own line height, so only the added spacing changes
        // the gap.
        float spacingMultiplier = 1.0f;

        // 添加null检查
        if (chapterTitleView != null) {
            // 应用行间距到标题
            float titleSpacing = lineSpacing * getContext().getResources().getDisplayMetrics().density;
            // lineSpacing is treated as dp and scaled by screen density, e.g. 4 at density 2.75
            // gives 11 px.
            chapterTitleView.setLineSpacing(titleSpacing, spacingMultiplier);
        }

        if (chapterContentView != null) {
            // 应用行间距到内容
            float contentSpacing = lineSpacing * getContext().getResources().getDisplayMetrics().density;
            chapterContentView.setLineSpacing(contentSpacing, spacingMultiplier);

            // 应用段落间距
            float paragraphSpacingPx = paragraphSpacing * getContext().getResources().getDisplayMetrics().density;
            // Paragraph spacing is applied as the content view's bottom padding in pixels, cut to
            // an int; the left, top and right padding are kept.
            chapterContentView.setPadding(chapterContentView.getPaddingLeft(),
                                       chapterContentView.getPaddingTop(),
                                       chapterContentView.getPaddingRight(),
                                       (int)paragraphSpacingPx);
        }
    }

    /**
     * 应用主题
     */
    public final void applyTheme(ReaderTheme theme, boolean isNightMode) {
        // A null theme means DEFAULT, and night mode replaces any theme with NIGHT.
        if (theme == null) theme = ReaderTheme.DEFAULT;

        // 如果是夜间模式，强制使用夜间主题
        if (isNightMode) {
            theme = ReaderTheme.NIGHT;
        }

        try {
            // Both colours are parsed before any view changes, so a malformed colour string throws
            // to the catch with nothing applied.
            int backgroundColor = Color.parseColor(theme.getBackgroundColor());
            int textColor = Color.parseColor(theme.getTextColor());

            // 设置背景颜色
            if (rootLayout != null) {
                rootLayout.setBackgroundColor(backgroundColor);
            } else {
                // 如果rootLayout为null，尝试直接设置当前视图的背景颜色
                setBackgroundColor(backgroundColor);
            }

            // 设置文字颜色
            if (chapterTitleView != null) {
                chapterTitleView.setTextColor(textColor);
            }

            if (chapterContentView != null) {
                chapterContentView.setTextColor(textColor);
            }
        } catch (Exception e) {
            Log.e("NovelReaderView", "Error applying theme: " + theme, e);
            if (errorHandler != null) {
                ReaderTheme fallbackTheme = errorHandler.recoverTheme(theme, e);
                // Recovery reapplies only when the handler returns a different theme, with night
                // mode off so NIGHT does not override the recovered theme.
                if (fallbackTheme != theme) {
                    applyTheme(fallbackTheme, false);
                }
            }
        }
    }
    
    /**
     * 优化的主题应用方法
     */
    public final void applyThemeOptimized(ReaderTheme theme, boolean isNightMode) {
        if (theme == null) theme = ReaderTheme.DEFAULT;

        // 如果是夜间模式，强制使用夜间主题
        if (isNightMode) {
            theme = ReaderTheme.NIGHT;
        }

        try {
            int backgroundColor = Color.parseColor(theme.getBackgroundColor());
            int textColor = Color.parseColor(theme.getTextColor());

            // Colours are parsed here in both branches; without the optimizer, applyTheme parses
            // them again from the same arguments.
            if (performanceOptimizer != null) {
                // 使用性能优化器优化主题应用
                performanceOptimizer.applyTheme(
                    rootLayout != null ? rootLayout : this,
                    chapterTitleView,
                    chapterContentView,
                    backgroundColor,
                    textColor,
                    null  // 无回调
                );
            } else {
                // 回退到原有方法
                applyTheme(theme, isNightMode);
            }
        } catch (Exception e) {
            Log.e("NovelReaderView", "Error applying optimized theme: " + theme, e);
            if (errorHandler != null) {
                ReaderTheme fallbackTheme = errorHandler.recoverTheme(theme, e);
                if (fallbackTheme != theme) {
                    applyTheme(fallbackTheme, false);
                }
            }
        }
    }

    /**
     * 获取当前阅读设置
     */
    public ReaderSettings getReaderSettings() {
        // Returns the same live object as getCurrentSettings; changes a caller makes to it affect
        // this view's stored settings.
        return settings;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Passes every touch straight to ScrollView, so scrolling behaves as the platform default.
        return super.onTouchEvent(ev);
    }

    /**
     * 获取当前设置
     */
    public ReaderSettings getCurrentSettings() {
        return settings;
    }

    /**
     * 获取当前章节
     */
    public ChapterContent getCurrentChapter() {
        return currentChapter;
    }
}
