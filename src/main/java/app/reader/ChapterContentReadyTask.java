/*
 * Runs once a chapter's content arrives. It hides the loading view on the ReadAct behind the
 * navigator's listener. If both the reader view and the content exist, it then shows the chapter,
 * sends a read-record request for its id, and refreshes the title, chapter counter and progress
 * text.
 */
package app.reader;

import android.os.Build;

import app.helper.RequestHelper;
import app.net.ApiClient;
import app.net.NovelApi;
import app.search.listener.ReaderScrollListener;

import com.lib.sheriff.mvp.netComponet.ResData;
import com.lib.sheriff.mvp.netComponet.ResMsg;
import com.solvetix.hl.act.ReadAct;
import com.solvetix.hl.bean.reader.ChapterContent;

import retrofit2.Call;

public final class ChapterContentReadyTask implements Runnable {
    public final ChapterNavigator navigator;
    public final ChapterContent chapterContent;

    @Override
    public final void run() {
        // The navigator's listener must be a ReadAct, or this cast throws.
        ReadAct act = (ReadAct) navigator.listener;
        // Loading is hidden even when the content is null, so the spinner does not stay up.
        act.hideLoading();
        if (act.readerView != null && chapterContent != null) {
            // 设置章节内容到阅读器
            act.readerView.setChapterContent(chapterContent);

            Call<ResData<ResMsg>> call = ApiClient.create(NovelApi.class).getReadRecords(chapterContent.getChapterId());
            RequestHelper.send(act.novelPresenter.msgModel, call);

            // 更新阅读进度显示：小说名、章数/总章数、百分比
            act.titleText.setText(chapterContent.getNovelName());
            // For example, chapter 3 of 120 shows 3/120, and progress restarts at 0% for each
            // chapter shown.
            act.numText.setText(String.format("%d/%d", chapterContent.getChapterOrder(), chapterContent.getChapterTotal()));
            act.pageText.setText("0%");

            // 设置滚动监听（Android M+）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // View.setOnScrollChangeListener exists only from API 23 (M); on older devices no
                // scroll listener is set.
                act.readerView.setOnScrollChangeListener(new ReaderScrollListener(act));
            }
        }
    }

    public ChapterContentReadyTask(ChapterNavigator navigator, ChapterContent chapterContent) {
        this.navigator = navigator;
        this.chapterContent = chapterContent;
    }
}
