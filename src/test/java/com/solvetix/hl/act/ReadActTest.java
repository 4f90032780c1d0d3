/*
 * Robolectric tests that start ReadAct with a novel id and a chapter id in the intent, let it load
 * the chapter from the server that ServerRule provides, and check both what the reader shows and
 * what it stores. The areas covered are the title, counter and text; scroll progress and the kept
 * position; themes and font sizes from the settings dialog; moving between chapters; the failure
 * toast and its single retry; and the read records in JsonCache. ReaderPreferences and JsonCache
 * are read back through their singletons, so a second activity started in the same test sees what
 * the first one saved. Chapter ids here follow the server's novelId * 1000 + chapter number, so
 * 1001 is chapter 1 of novel 1.
 */
package com.solvetix.hl.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.solvetix.hl.ServerRule;
import com.solvetix.hl.bean.reader.ReaderSettings;
import com.solvetix.hl.bean.reader.ReaderTheme;
import com.solvetix.hl.bean.response.BeanRecord;
import com.solvetix.hl.bean.response.BeanRecordList;
import com.youdu.ge.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;

import app.reader.JsonCache;
import app.reader.ReaderPreferences;

@RunWith(RobolectricTestRunner.class)
public class ReadActTest {
    /**
     * Gives each test serverRule.server, which novelReads queries over HTTP to see the reads the
     * activity reported.
     */
    @Rule
    public ServerRule serverRule = new ServerRule();

    /**
     * The counter reads "current/total" chapters, 1/126 for novel 1. The read count is polled with
     * waitFor because it changes only once the activity's report reaches the server.
     */
    @Test
    public void readerShowsTheChapterAndReportsTheRead() {
        ReadAct act = read(1, 1001);
        assertEquals("星河剑主 1/126", act.titleText.getText() + " " + act.numText.getText());
        assertEquals("第1章 断剑少年", act.readerView.chapterTitleView.getText().toString());
        assertTrue(act.readerView.chapterContentView.getText().toString().contains("《星河剑主》第1章，断剑少年。"));
        ServerRule.waitFor(() -> novelReads() == 58201);

        act.findViewById(R.id.iv_read_back).performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void readerShowsScrollProgressAndKeepsThePosition() {
        ReadAct act = read(1, 1001);
        layout(act);
        // The largest scrollY is the content height minus the viewport height. The test needs more
        // than 100 px of it so that the end is clearly distinct from the top.
        int max = act.readerView.getChildAt(0).getHeight() - act.readerView.getHeight();
        assertTrue("scrollable", max > 100);
        act.readerView.scrollTo(0, max);
        assertEquals("100%", act.pageText.getText().toString());
        // The position is read back only after one second of looper time, so the activity has run
        // its main-thread work before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(max, ReaderPreferences.getInstance().loadReadingPosition(1001));

        // A second activity on the same chapter must restore the saved scrollY after layout, not
        // open at the top.
        ReadAct again = read(1, 1001);
        layout(again);
        assertEquals(max, again.readerView.getScrollY());
    }

    @Test
    public void settingsDialogThemesAndFontSizesApplyAndAreKept() {
        ReadAct act = read(1, 1001);
        act.findViewById(R.id.tv_read_menu).performClick();
        assertTrue(act.settingsDialog.isShowing());
        int[] buttons = {R.id.tv_dialog_them1, R.id.tv_dialog_them2, R.id.tv_dialog_them3, R.id.tv_dialog_them4, R.id.tv_dialog_them};
        ReaderTheme[] themes = {ReaderTheme.YELLOW, ReaderTheme.DEFAULT, ReaderTheme.GREEN, ReaderTheme.PINK, ReaderTheme.NIGHT};
        // buttons and themes are paired by index. Each click must save its theme and paint both
        // the activity root and the reader root with that theme's background colour.
        for (int i = 0; i < buttons.length; i++) {
            act.settingsDialog.findViewById(buttons[i]).performClick();
            assertEquals(themes[i], ReaderPreferences.getInstance().loadTheme());
            int colour = Color.parseColor(themes[i].getBackgroundColor()); // the bars' colour too
            assertEquals(colour, background(act.rootLayout));
            assertEquals(colour, background(act.readerView.rootLayout));
        }

        // One click on the smaller-font button gives 16. Five more stop at 14, the lower limit.
        // Nine on the larger-font button stop at 26, the upper limit.
        clickTimes(act, R.id.tv_dialog_lefta, 1);
        assertFontSize(act, 16);
        clickTimes(act, R.id.tv_dialog_lefta, 5);
        assertFontSize(act, 14);
        clickTimes(act, R.id.tv_dialog_righta, 9);
        assertFontSize(act, 26);

        // NIGHT is the last theme clicked in the loop, so a fresh activity must open with #1E1E1E
        // and the last size, 26.
        ReadAct again = read(1, 1001);
        assertEquals(Color.parseColor("#1E1E1E"), background(again.rootLayout));
        assertEquals(Color.parseColor("#1E1E1E"), background(again.readerView.rootLayout));
        assertFontSize(again, 26);
    }

    /**
     * On chapter 1 the previous button only toasts. Next loads 2/126 and previous returns to
     * 1/126. The chapter button starts ListAct with the same novelId, and 8003 is expected to be
     * novel 8's last chapter, so next there only toasts.
     */
    @Test
    public void settingsDialogMovesBetweenChaptersAndOpensTheList() {
        ReadAct act = read(1, 1001);
        act.settingsDialog.findViewById(R.id.tv_dialog_pre).performClick();
        assertEquals("已经是第一章了", ShadowToast.getTextOfLatestToast());
        act.settingsDialog.findViewById(R.id.tv_dialog_next).performClick();
        ServerRule.waitFor(() -> act.numText.getText().toString().equals("2/126"));
        assertEquals("第2章 初入宗门", act.readerView.chapterTitleView.getText().toString());
        act.settingsDialog.findViewById(R.id.tv_dialog_pre).performClick();
        ServerRule.waitFor(() -> act.numText.getText().toString().equals("1/126"));

        act.settingsDialog.findViewById(R.id.tv_dialog_chapter).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(ListAct.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("novelId", 0));

        ReadAct last = read(8, 8003);
        last.settingsDialog.findViewById(R.id.tv_dialog_next).performClick();
        assertEquals("已经是最后一章了", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Ids 0 and 0 fail without a server round trip. A chapter the server answers with code 404
     * first leaves navigator.isLoading set while a retry waits, with no toast yet. After two
     * seconds of looper time the retry also fails, exactly one toast shows, and loading is
     * cleared.
     */
    @Test
    public void invalidIdsFailAtOnceAndAFailedLoadRetriesOnceThenToastsOnce() {
        start(0, 0);
        ServerRule.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("章节加载失败: 无效的章节参数", ShadowToast.getTextOfLatestToast());
        // Clears the count so the single toast checked below comes only from the 404 load.
        ShadowToast.reset();
        ReadAct act = start(1, 1999); // the server answers code 404
        ServerRule.waitFor(() -> act.navigator.isLoading); // the first load failed: a retry waits
        assertEquals(0, ShadowToast.shownToastCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ServerRule.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("章节加载失败"));
        assertFalse(act.navigator.isLoading);
    }

    /**
     * Three reads across two novels leave two records. Reading novel 1 again replaces its entry,
     * now chapter 1005, and moves it ahead of novel 2's.
     */
    @Test
    public void readRecordsKeepTheNewestFirstAndOneEntryPerNovel() {
        read(1, 1001);
        read(2, 2003);
        read(1, 1005);
        List<BeanRecord> records = JsonCache.getInstance().get("record", BeanRecordList.class).getBeanRecords();
        assertEquals(2, records.size());
        assertEquals(1005, records.get(0).getChapterId());
        assertEquals(5, records.get(0).getReadNum());
        assertEquals(2003, records.get(1).getChapterId());
    }

    /**
     * Values written straight into the shared preferences skip the clamping in saveFontSize. A
     * stored 40 is then read back as the default 18, not clamped to 26, and theme ordinal 9 is
     * read as DEFAULT. The ReaderSettings constructor clamps its font size to 26, turns a null
     * theme into DEFAULT and raises a line spacing of -3 to 0.
     */
    @Test
    public void settingsKeepTheirLimitsAndFallBackToDefaults() {
        ReaderPreferences prefs = ReaderPreferences.getInstance();
        prefs.saveFontSize(30);
        assertEquals(26f, prefs.preferences.getFloat("font_size", 0), 0);
        prefs.preferences.edit().putFloat("font_size", 40).putInt("theme", 9).commit();
        assertEquals(18f, prefs.loadFontSize(), 0);
        assertEquals(ReaderTheme.DEFAULT, prefs.loadTheme());
        assertEquals(ReaderTheme.DEFAULT, ReaderTheme.fromOrdinal(-1));
        assertEquals(ReaderTheme.NIGHT, ReaderTheme.fromName("夜间"));
        assertEquals(ReaderTheme.DEFAULT, ReaderTheme.fromName(null));
        ReaderSettings settings = new ReaderSettings(30, null, false, -3, 16, false);
        assertEquals(26f, settings.getFontSize(), 0);
        assertEquals(ReaderTheme.DEFAULT, settings.getTheme());
        assertEquals(0, settings.getLineSpacing());
        settings.setFontSize(2);
        assertEquals(14f, settings.getFontSize(), 0);
    }

    /**
     * Runs the activity through setup and returns without waiting, so failure tests can watch the
     * load from its start.
     */
    private static ReadAct start(int novelId, int chapterId) {
        return Robolectric.buildActivity(ReadAct.class,
                new Intent().putExtra("novelId", novelId).putExtra("chapterId", chapterId)).setup().get();
    }

    /**
     * The counter is filled only when a chapter has loaded, so non-empty text is taken as the sign
     * that loading finished.
     */
    private static ReadAct read(int novelId, int chapterId) {
        ReadAct act = start(novelId, chapterId);
        ServerRule.waitFor(() -> act.numText.getText().length() > 0);
        return act;
    }

    /**
     * Runs the looper's frames, so the views are laid out and a smooth scroll has ended; Robolectric
     * doesn't draw, so the scroll's last step (computeScroll, called by draw) is taken here.
     */
    private static void layout(ReadAct act) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        act.readerView.computeScroll();
    }

    /**
     * Assumes the view's background is a ColorDrawable; any other drawable fails the cast with
     * ClassCastException.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static void clickTimes(ReadAct act, int id, int times) {
        for (int i = 0; i < times; i++) {
            act.settingsDialog.findViewById(id).performClick();
        }
    }

    /**
     * Checks three places: the saved size, the dialog's label as a whole number, and the content
     * text size in pixels. The sp value is converted with the activity's display metrics, and the
     * 0.01 tolerance absorbs float rounding.
     */
    private static void assertFontSize(ReadAct act, int sp) {
        assertEquals(sp, ReaderPreferences.getInstance().loadFontSize(), 0);
        assertEquals(String.valueOf(sp), ((TextView) act.settingsDialog.findViewById(R.id.tv_dialog_size)).getText().toString());
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, act.getResources().getDisplayMetrics());
        assertEquals(px, act.readerView.chapterContentView.getTextSize(), 0.01);
    }

    /** Novel 1's read count as the server gives it (its first readNum). */
    private int novelReads() {
        // Page 1 of size 1 keeps the answer small.
        try (Scanner in = new Scanner(new URL(serverRule.server.url()
                + "/api/novel/chapters?novelId=1&page=1&pageSize=1").openStream(), "UTF-8")) {
            // Horizon 0 searches the whole stream. When nothing matches, match() throws
            // IllegalStateException and the test errors.
            in.findWithinHorizon("\"readNum\":(\\d+)", 0);
            return Integer.parseInt(in.match().group(1));
        } catch (IOException e) {
            // Wrapping the IOException lets novelReads run inside the waitFor lambda without a
            // checked exception.
            throw new AssertionError(e);
        }
    }
}
