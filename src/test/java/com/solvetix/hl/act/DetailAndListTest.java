/*
 * Tests the detail and chapter-list screens against the server started by ServerRule, plus the
 * chapter presenter on its own. detail() and list() build the activity with a novelId extra and
 * return only after its data has arrived, so the assertions see loaded screens. saveRecord writes
 * a reading record into JsonCache before a screen opens, which changes the chapter that screen
 * marks and opens. Every expected chapter id follows novelId * 1000 + chapter number, the same
 * rule saveRecord uses: novel 1, chapter 126 gives 1126.
 */
package com.solvetix.hl.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.ResData;
import com.solvetix.hl.ServerRule;
import com.solvetix.hl.bean.response.BeanMlu;
import com.solvetix.hl.bean.response.BeanRecord;
import com.solvetix.hl.bean.response.BeanRecordList;
import com.youdu.ge.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.net.presenter.ChapterListPresenter;
import app.net.view.ChapterListView;
import app.reader.JsonCache;

@RunWith(RobolectricTestRunner.class)
public class DetailAndListTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void detailShowsTheNovelAndTheChapterReadAndOpensReaderAndList() {
        DetailAct act = detail(1);
        // The word count after the dot is replaced by N, so the check does not depend on that
        // figure, and startsWith leaves the rest of the page unchecked.
        String shown = ServerRule.shownText(act.getWindow().getDecorView()).replaceFirst("·[0-9.]+万字", "·N万字");
        assertTrue(shown, shown.startsWith("书籍详情\n星河剑主\n墨北辰 玄幻\n连载中·N万字\n92\n"
                + "少年携一柄断剑踏入星河宗，一路问剑诸天。\n最新章节 第126章 秘境寻宝·21\n2024-05-18 20:30:00\n"
                + "第1章 断剑少年\n\u3000\u3000少年携一柄断剑"));
        // With no record saved, read starts at chapter 1 (1001), and the latest-chapter tip opens
        // chapter 126 (1126).
        assertOpens(act, R.id.tv_detail_read, ReadAct.class, 1, 1001);
        assertOpens(act, R.id.rl_detail_chapter_tip, ReadAct.class, 1, 1126);
        // -1 is the getIntExtra default, so the list intent carries no chapterId.
        assertOpens(act, R.id.tv_detail_chapter_list, ListAct.class, 1, -1);
        act.findViewById(R.id.iv_detail_back).performClick();
        assertTrue(act.isFinishing());

        // A fresh DetailAct reads the new record, so both its title and its read button move to
        // chapter 5 (1005).
        saveRecord(1, 5);
        DetailAct again = detail(1);
        assertEquals("第5章 论剑峰巅", text(again, R.id.tv_detail_chapter_title));
        assertOpens(again, R.id.tv_detail_read, ReadAct.class, 1, 1005);
    }

    @Test
    public void listPagesChaptersPicksAPageLoadsMoreAndOpensReader() {
        ListAct act = list(1);
        assertEquals("共126章 连载中", text(act, R.id.tv_list_title));
        assertChapters(act, 1, 100);

        // Row 99 is the last row of the first page; reaching it loads chapters 101–126, giving 126
        // rows.
        act.recyclerView.scrollToPosition(99);
        ServerRule.waitFor(() -> act.adapter.getData().size() == 126);
        assertChapters(act, 1, 126);

        act.findViewById(R.id.tv_list_page).performClick();
        assertTrue(act.popupWindow.isShowing());
        RecyclerView pages = act.popupWindow.getContentView().findViewById(R.id.rv_pop);
        // 126 chapters at 100 per page give two page entries: 1–100 and 101–200.
        assertEquals(2, pages.getAdapter().getItemCount());
        row(pages, 1).findViewById(R.id.ly_mlu).performClick();
        // Picking the second page replaces the rows, so the wait ends when row 0 is chapter 101.
        ServerRule.waitFor(() -> act.adapter.getData().get(0).getNum() == 101);
        assertChapters(act, 101, 126);
        assertEquals("第101-200章", text(act, R.id.tv_list_page));

        act.recyclerView.scrollToPosition(0);
        row(act.recyclerView, 0).findViewById(R.id.ly_mlu).performClick();
        // Row 0 is now chapter 101, which is id 1101.
        assertStarted(act, ReadAct.class, 1, 1101);
        assertOpens(act, R.id.tv_list_read, ReadAct.class, 1, 1101);
        act.findViewById(R.id.iv_list_back).performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void listMarksTheChapterReadAndReadsOnFromIt() {
        saveRecord(1, 3);
        ListAct act = list(1);
        // Row index 2 holds chapter 3, the one recorded, so only it has the main_tab color and its
        // neighbors have item_tip.
        for (int i = 2; i < 5; i++) { // the list scrolled to the chapter read
            TextView row = row(act.recyclerView, i).findViewById(R.id.tv_time_mlu);
            assertEquals("row " + i, act.getColor(i == 2 ? R.color.main_tab : R.color.item_tip), row.getCurrentTextColor());
        }
        assertOpens(act, R.id.tv_list_read, ReadAct.class, 1, 1003);
    }

    @Test
    public void listOpensOnThePageOfTheChapterRead() {
        // Chapter 150 lies in 101–200, so the list opens on the second page.
        saveRecord(1, 150);
        ListAct second = list(1);
        assertEquals("第101-200章", text(second, R.id.tv_list_page));
        assertEquals(101, second.adapter.getData().get(0).getNum());

        // Chapter 100 is the last one on the first page, which checks the page boundary.
        saveRecord(1, 100);
        ListAct first = list(1);
        assertEquals("第1-100章", text(first, R.id.tv_list_page));
        assertEquals(1, first.adapter.getData().get(0).getNum());
    }

    @Test
    public void aPageAskedBeforeTheLastOneAnsweredKeepsItsOwnAppendFlag() {
        List<String> shown = new ArrayList<>();
        // The presenter runs without an activity; each answer is recorded as its first chapter
        // number followed by its loadMore flag.
        ChapterListPresenter presenter = new ChapterListPresenter(new WorkerManager(), new ChapterListView() {
            public void showChapters(BeanMlu chapters, boolean loadMore) {
                shown.add(chapters.getChapters().get(0).getNum() + " " + loadMore);
            }
            public void showChaptersError(int code, String message) { shown.add(code + " " + message); }
            public void onRequestError(NetEvent event, Throwable e) { }
            public boolean onInterceptEvent(NetEvent event) { return false; }
            public void onEndEvevt(NetEvent event) { }
            public void onSuccess(ResData data, NetEvent event) { }
        });
        // Both requests are sent before either answers, so each answer must keep the flag of its
        // own request: page 1 false, page 2 true.
        presenter.loadChapters(1, 1);
        presenter.loadMoreChapters(1, 2);
        ServerRule.waitFor(() -> shown.size() == 2);
        // The answers can arrive in either order; sorting makes the comparison fixed ("1 false"
        // sorts before "101 true" because a space is less than '0').
        Collections.sort(shown);
        assertEquals(List.of("1 false", "101 true"), shown);
    }

    private DetailAct detail(int novelId) {
        DetailAct act = Robolectric.buildActivity(DetailAct.class,
                new Intent().putExtra("novelId", novelId)).setup().get();
        // Novel and chapter come from separate requests, so the wait needs both.
        ServerRule.waitFor(() -> act.novel != null && act.chapter != null);
        return act;
    }

    private ListAct list(int novelId) {
        ListAct act = Robolectric.buildActivity(ListAct.class,
                new Intent().putExtra("novelId", novelId)).setup().get();
        ServerRule.waitFor(() -> !act.adapter.getData().isEmpty());
        return act;
    }

    /** The row's view once the list has laid it out (layout runs on the looper's frames). */
    private static View row(RecyclerView list, int position) {
        ServerRule.waitFor(() -> {
            // Each pass moves the looper clock 20 ms so pending frame callbacks run; the holder is
            // null until the row has been laid out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static void assertChapters(ListAct act, int first, int last) {
        // Checks the size and the first and last numbers: (1, 126) expects 126 rows, with row 0
        // being chapter 1 and row 125 being chapter 126.
        assertEquals(last - first + 1, act.adapter.getData().size());
        assertEquals(first, act.adapter.getData().get(0).getNum());
        assertEquals(last, act.adapter.getData().get(last - first).getNum());
    }

    private static void assertOpens(Activity act, int id, Class<?> cls, int novelId, int chapterId) {
        act.findViewById(id).performClick();
        assertStarted(act, cls, novelId, chapterId);
    }

    private static void assertStarted(Activity act, Class<?> cls, int novelId, int chapterId) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started screen
        // is checked once, in the order of the taps.
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        assertEquals(novelId, next.getIntExtra("novelId", -1));
        assertEquals(chapterId, next.getIntExtra("chapterId", -1));
    }

    /** A reading record as ChapterNavigator keeps it: the novel's entry at chapter num. */
    private static void saveRecord(int novelId, int num) {
        BeanRecord record = new BeanRecord();
        record.setNovelId(novelId);
        // For example, (1, 5) gives chapter id 1005 and readNum 5.
        record.setChapterId(novelId * 1000 + num);
        record.setReadNum(num);
        BeanRecordList list = new BeanRecordList();
        // The stored list holds only this one record.
        list.setBeanRecords(new ArrayList<>(List.of(record)));
        JsonCache.getInstance().put("record", list);
    }
}
