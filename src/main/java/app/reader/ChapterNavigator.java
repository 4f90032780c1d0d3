/*
 * Loads one chapter at a time through NovelDetailPresenter and also serves as that presenter's
 * view. The view callbacks turn the returned detail into a ChapterContent, save a reading record
 * and post the result or a failure to the listener on the main thread. loadChapter validates the
 * ids, stores them and starts the request; the presenter then answers through showDetail,
 * showError or onRequestError. Failures pass through handleChapterLoadError or the network branch,
 * where the shared isLoading flag decides between scheduling a delayed retry and posting an error
 * straight away. Listener tasks go through mainHandler, which destroy clears.
 */
package app.reader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.net.presenter.NovelDetailPresenter;
import app.net.presenter.RecordStore;
import app.net.view.NovelDetailView;

import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.ResData;
import com.solvetix.hl.bean.reader.ChapterContent;
import com.solvetix.hl.bean.response.BeanChapter;
import com.solvetix.hl.bean.response.BeanDetail;
import com.solvetix.hl.bean.response.BeanRecord;
import com.solvetix.hl.bean.response.BeanRecordList;

/**
 * 章节导航器
 * 处理章节切换逻辑，管理章节内容加载
 */
public class ChapterNavigator implements NovelDetailView {
    
    /**
     * Declares no methods; in this class the listener is only checked for null before a task is
     * posted.
     */
    public interface ChapterListener {}
    
    public ChapterListener listener;
    /**
     * Set to true only when handleChapterLoadError enters its retry path, and cleared by
     * showDetail, by showError's direct branch and by a failed reloadChapter; while it is true,
     * further failures skip the retry paths and are posted directly.
     */
    public boolean isLoading = false;
    public NovelDetailPresenter chapterLoader;
    public Handler mainHandler;
    public ErrorHandler errorHandler;
    public RecordStore readerStore;
    
    /**
     * All four ids start at 0, meaning none is set yet; prevChapterId and nextChapterId are copied
     * from the most recent detail in showDetail.
     */
    public int novelId;
    public int chapterId;
    public int prevChapterId;
    public int nextChapterId;
    
    /**
     * 重新加载章节，失败时回调错误
     */
    public static void reloadChapter(ChapterNavigator navigator, int novelId, int chapterId) {
        // Only an exception thrown synchronously by loadDetail is caught here; it clears isLoading
        // and posts code -9, while failures reported later arrive through the view callbacks
        // below.
        try {
            navigator.chapterLoader.loadDetail(novelId, chapterId);
        } catch (Exception e) {
            Log.e("ChapterNavigator", "Error in internal chapter load", e);
            navigator.isLoading = false;
            navigator.postError(-9, "重试失败: " + e.getMessage());
        }
    }
    
    public void setListener(ChapterListener listener) {
        this.listener = listener;
    }

    public void setNovelId(int novelId, int chapterId) {
        // Only records the ids; nothing is loaded until loadChapter is called.
        this.novelId = novelId;
        this.chapterId = chapterId;
    }

    /**
     * Drops the posts still pending for the listener, and the listener.
     */
    public void destroy() {
        // A null token removes every pending callback and message whose target is this handler,
        // delayed ones included; retries posted through the separate Handler instances created in
        // the error paths are not targeted by this handler.
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
    }

    public ChapterNavigator(Context context, WorkerManager workerManager) {
        // Passing this as the view routes the presenter's results back into showDetail, showError
        // and onRequestError; errorHandler is the process-wide singleton.
        this.chapterLoader = new NovelDetailPresenter(workerManager, this);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.errorHandler = ErrorHandler.getInstance(context);
        this.readerStore = new RecordStore();
        
        this.novelId = 0;
        this.chapterId = 0;
        this.prevChapterId = 0;
        this.nextChapterId = 0;
        this.isLoading = false;
    }
    
    /**
     * 加载指定章节
     */
    public void loadChapter(int novelId, int chapterId) {
        // Zero or negative ids are rejected with code -1 before any field changes, so novelId and
        // chapterId keep their previous values.
        if (novelId <= 0 || chapterId <= 0) {
            postError(-1, "无效的章节参数");
            return;
        }
        
        try {
            if (listener != null) {
                // The refresh task is posted before the request starts and is skipped entirely
                // when no listener is set.
                mainHandler.post(new ReaderRefreshTask(this, chapterId));
            }
            
            // Stored before the request so that showError can hand the current chapterId to the
            // retry logic.
            this.novelId = novelId;
            this.chapterId = chapterId;
            
            chapterLoader.loadDetail(novelId, chapterId);
        } catch (Exception e) {
            Log.e("ChapterNavigator", "Error loading chapter: " + chapterId, e);
            // A synchronous failure goes to the retry logic rather than straight to the listener.
            handleChapterLoadError(chapterId, e);
        }
    }
    
    // NovelDetailView implementation
    @Override
    public void showDetail(BeanDetail beanDetail) {
        try {
            // Cleared on every outcome, so a later failure can enter a retry path again.
            isLoading = false;
            if (beanDetail == null) {
                postError(-4, "章节数据为空");
                return;
            }
            
            // The neighbouring ids are updated even when the chapter itself turns out to be null
            // just below.
            this.prevChapterId = beanDetail.getPrevChapterId();
            this.nextChapterId = beanDetail.getNextChapterId();
            
            if (beanDetail.getChapter() == null) {
                postError(-5, "章节内容为空");
                return;
            }
            
            // buildChapterContent reads the detail's novel info without a null check; if it
            // throws, the catch below posts code -10.
            ChapterContent chapterContent = buildChapterContent(
                beanDetail.getChapter(), 
                beanDetail
            );
            
            // The record is saved before the content task is posted, and it is saved even when no
            // listener is set.
            saveReadRecord(beanDetail);
            
            if (listener != null) {
                mainHandler.post(new ChapterContentReadyTask(this, chapterContent));
            }
            
        } catch (Exception e) {
            Log.e("ChapterNavigator", "Error processing chapter success", e);
            postError(-10, "处理章节数据失败: " + e.getMessage());
        }
    }
    
    @Override
    public void showError(int code, String msg) {
        // A null or empty message is replaced for the listener, while the log line below still
        // shows the raw msg.
        String resolvedMessage = TextUtils.isEmpty(msg) ? "章节加载失败" : msg;
        Log.e("ChapterNavigator", "Chapter detail failed: status=" + code + ", msg=" + msg);
        
        // The retry path is taken only when an errorHandler exists, no retry is already running
        // and the code is not -100, the code this class uses for network failures; otherwise the
        // code and message are forwarded unchanged.
        if (errorHandler != null && !isLoading && code != -100) {
            handleChapterLoadError(chapterId, new Exception("Detail failed: " + resolvedMessage));
        } else {
            isLoading = false;
            
            if (listener != null) {
                mainHandler.post(new ChapterLoadFailedTask(this, code, resolvedMessage));
            }
        }
    }
    
    @Override
    public void onSuccess(ResData data, NetEvent event) {}
    
    @Override
    public void onEndEvevt(NetEvent event) {}
    
    @Override
    public void onRequestError(NetEvent event, Throwable throwable) {
        // A null throwable yields a fixed message, and the log call below receives the null
        // throwable as it is.
        String errorMsg = throwable != null ? throwable.getMessage() : "网络请求失败";
        Log.e("ChapterNavigator", "Network request error", throwable);
        
        // Same gate as showError, but without the check on the code.
        if (errorHandler != null && !isLoading) {
            Exception e = new Exception(errorMsg, throwable);
            ErrorHandler.NetworkRetryCallback callback = new NetworkRetryHandler(this);
            
            Log.e("ErrorHandler", "Network error occurred", e);
            
            int MAX_RETRY_ATTEMPTS = 3;
            // A new counter is built on each call and its attempts field starts at 0, so the check
            // below is false, attempts becomes 1 and NetworkRetryTask is posted after 1 × 1000 =
            // 1000 ms.
            ErrorHandler.RetryCounter retryCounter = new ErrorHandler.RetryCounter(callback);
            
            if (retryCounter.attempts >= MAX_RETRY_ATTEMPTS) {
                isLoading = false;
                
                if (listener != null) {
                    mainHandler.post(new ChapterLoadFailedTask(this, -100, "网络连接失败，请检查网络设置"));
                }
            } else {
                retryCounter.attempts++;
                Log.d("ErrorHandler", "Retrying network request, attempt: " + retryCounter.attempts);
                
                Handler handler = new Handler(Looper.getMainLooper());
                // The delay grows with the count: n attempts means n × 1000 ms.
                handler.postDelayed(new NetworkRetryTask(retryCounter), retryCounter.attempts * 1000L);
            }
            
            // Logged under code 1005 in both branches of the attempt check.
            errorHandler.logError(1005, "Network error: " + e.getMessage());
        } else {
            // Reached while a chapter retry is running or when there is no errorHandler; the
            // listener gets code -100 directly.
            postError(-100, errorMsg);
        }
    }
    
    @Override
    public boolean onInterceptEvent(NetEvent event) {
        return false;
    }
    
    /**
     * 保存阅读记录
     */
    public final void saveReadRecord(BeanDetail beanDetail) {
        // Nothing is saved unless the detail has both novel info and a chapter.
        if (beanDetail.getBeanNovelVo() != null && beanDetail.getChapter() != null) {
            BeanRecord record = new BeanRecord();
            record.setAuth(beanDetail.getBeanNovelVo().getAuthor());
            record.setCoverImg(beanDetail.getBeanNovelVo().getCoverImg());
            record.setReadNum(beanDetail.getChapter().getNum());
            record.setChapterId(beanDetail.getChapter().getId());
            record.setNovelId(beanDetail.getBeanNovelVo().getNovelId());
            record.setTitle(beanDetail.getBeanNovelVo().getNovelName());
            
            // The history lives in JsonCache under the key "record" as a list with the most recent
            // novel first.
            BeanRecordList recordList = JsonCache.getInstance().get("record", BeanRecordList.class);
            
            // A missing or empty list is replaced by a new one, so the loop that looks for an
            // existing entry runs only on a non-empty list.
            if (recordList == null || recordList.getBeanRecords().isEmpty()) {
                recordList = new BeanRecordList();
                recordList.setBeanRecords(new java.util.ArrayList<>());
            } else {
                // Entries are matched by novel id, and the loop stops at the first match, so each
                // novel keeps at most one entry that moves to the front.
                for (int i = 0; i < recordList.getBeanRecords().size(); i++) {
                    if (record.getNovelId() == recordList.getBeanRecords().get(i).getNovelId()) {
                        BeanRecord old = recordList.getBeanRecords().get(i);
                        // The new chapter's values are copied onto the existing entry, so its other
                        // fields stay the same.
                        int newNum = record.getReadNum();
                        int newChapterId = record.getChapterId();
                        record = old;
                        // The matched entry is removed here so that the add below puts it back at
                        // index 0 rather than leaving a duplicate.
                        recordList.getBeanRecords().remove(old);
                        record.setReadNum(newNum);
                        record.setChapterId(newChapterId);
                        break;
                    }
                }
            }
            
            // Example: with [novel 5, novel 7] and a new record for novel 7 at chapter 42, the
            // novel 7 entry is removed, updated to chapter 42 and reinserted, giving [novel 7,
            // novel 5].
            recordList.getBeanRecords().add(0, record);
            JsonCache.getInstance().put("record", recordList);
        }
    }
    
    /**
     * 构建章节内容
     */
    public final ChapterContent buildChapterContent(BeanChapter apiContent, BeanDetail beanDetail) {
        ChapterContent chapterContent = new ChapterContent();
        
        // Chapter id, title, text, word count and order come from the chapter; the total is the
        // novel's enable count.
        chapterContent.setChapterId(apiContent.getId());
        chapterContent.setTitle(apiContent.getName());
        chapterContent.setContent(apiContent.getContent());
        chapterContent.setWordCount(apiContent.getWords());
        chapterContent.setNovelId(apiContent.getNovelId());
        chapterContent.setNovelName(apiContent.getNovelName());
        chapterContent.setChapterOrder(apiContent.getNum());
        chapterContent.setChapterTotal(beanDetail.getBeanNovelVo().getEnableNum());
        // This overwrites the name set from the chapter a few lines above, so the novel info's
        // name is the one kept.
        chapterContent.setNovelName(beanDetail.getBeanNovelVo().getNovelName());
        
        chapterContent.setLoaded(true);
        chapterContent.updateReadTime();
        
        // The position is read per chapter id from ReaderPreferences and is 0 when nothing is
        // stored or the id is not positive.
        int savedPosition = ReaderPreferences.getInstance().loadReadingPosition(apiContent.getId());
        chapterContent.setReadingPosition(savedPosition);
        
        return chapterContent;
    }
    
    /**
     * 处理章节加载错误
     */
    public final void handleChapterLoadError(int targetChapterId, Exception e) {
        // isLoading is set before the retry is scheduled, so any failure reported while it is
        // pending falls to the else branch and is posted with code -8.
        if (errorHandler != null && !isLoading) {
            isLoading = true;
            ErrorHandler.ChapterRetryCallback callback = new ChapterLoadRetryHandler(this);
            
            Log.e("ErrorHandler", "Chapter load failed for chapter: " + targetChapterId, e);
            
            int MAX_RETRY_ATTEMPTS = 3;
            // A fresh state starts at 0 attempts, so the first pass through here schedules
            // ChapterRetryTask after 1 × 1000 = 1000 ms.
            ErrorHandler.ChapterRetryState retryState = new ErrorHandler.ChapterRetryState(targetChapterId, callback);
            
            if (retryState.attempts >= MAX_RETRY_ATTEMPTS) {
                isLoading = false;
                
                if (listener != null) {
                    mainHandler.post(new ChapterLoadFailedTask(this, -7, "重试次数已达上限"));
                }
            } else {
                retryState.attempts++;
                Log.d("ErrorHandler", "Retrying chapter load, attempt: " + retryState.attempts);
                
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new ChapterRetryTask(retryState), retryState.attempts * 1000L);
            }
            
            // Logged under code 1003 whether or not a retry was scheduled.
            errorHandler.logError(1003, "Chapter load failed: " + e.getMessage());
        } else {
            postError(-8, "章节加载失败: " + e.getMessage());
        }
    }
    
    /**
     * 发送错误回调
     */
    public final void postError(int code, String msg) {
        // Every error report in this class ends here, and it is dropped silently when no listener
        // is set.
        if (listener != null) {
            mainHandler.post(new ChapterLoadFailedTask(this, code, msg));
        }
    }
}
