/*
 * Robolectric tests for the launch screen SpaAct with its privacy dialog, MainAct's tabs, and the
 * "me" page with the settings, about, feedback and web pages it opens. Activities are built with
 * buildActivity(...).setup(). The intent each one starts is taken from
 * shadowOf(...).getNextStartedActivity() and either checked or used to build the next activity,
 * which is what follow does. The policy addresses are shared constants, so the dialog links and
 * the about page are checked against the same values.
 */
package com.solvetix.hl.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.solvetix.hl.ServerRule;
import com.youdu.ge.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import app.reader.PrefsManager;
import novelserver.NovelServer.Feedback;

@RunWith(RobolectricTestRunner.class)
public class StartAndMeTest {
    private static final String PRIVACY_URL = "https://api.reader-service.example/policy/privacy.html";
    private static final String AGREEMENT_URL = "https://api.reader-service.example/policy/user.html"
            + "?app_name=悦读小说&company_name=悦读文化科技有限公司&tel_num=contact@reader-service.example";

    @Rule
    public ServerRule serverRule = new ServerRule();

    /**
     * The dialog text must equal the asset file, read relative to the working directory, with both
     * sides trimmed. Each link opens WebAct with a title and address, and agreeing starts MainAct
     * and finishes SpaAct.
     */
    @Test
    public void firstLaunchShowsPrivacyDialogWithLinksAndAgreeOpensMainOnce() throws Exception {
        SpaAct spa = Robolectric.buildActivity(SpaAct.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.dialog_tv_content);
        assertEquals(Files.readString(Path.of("src/main/assets/pricey.txt")).trim(), content.getText().toString().trim());

        dialog.findViewById(R.id.tv_tipp).performClick();
        assertWebPage(shadowOf(spa).getNextStartedActivity(), "隐私政策", PRIVACY_URL);
        dialog.findViewById(R.id.tv_tipu).performClick();
        assertWebPage(shadowOf(spa).getNextStartedActivity(), "用户协议", AGREEMENT_URL);

        dialog.findViewById(R.id.dialog_tv_sure).performClick();
        Intent main = shadowOf(spa).getNextStartedActivity();
        assertEquals(MainAct.class.getName(), main.getComponent().getClassName());
        assertTrue(spa.isFinishing());
        Robolectric.buildActivity(MainAct.class, main).setup();

        // On a second launch the dialog must not show again. The shown-dialog count stays at one
        // from the first launch, and SpaAct goes straight to MainAct and finishes.
        SpaAct again = Robolectric.buildActivity(SpaAct.class).setup().get();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(MainAct.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    /**
     * Refusing finishes SpaAct and starts no activity at all.
     */
    @Test
    public void refusingThePrivacyDialogClosesTheAppWithoutMain() {
        SpaAct spa = Robolectric.buildActivity(SpaAct.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_cancel).performClick();
        assertTrue(spa.isFinishing());
        assertNull(shadowOf(spa).getNextStartedActivity());
    }

    /**
     * MainAct opens on page 1. The tab views move to pages 2 and 0, and setCurrentItem stands in
     * for a swipe that must also move the highlight.
     */
    @Test
    public void mainOpensOnStoreTabAndTabsOrSwipesMoveTheHighlight() {
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        assertTab(main, 1);
        main.findViewById(R.id.ly_main_mine).performClick();
        assertTab(main, 2);
        main.findViewById(R.id.ly_main_current).performClick();
        assertTab(main, 0);
        main.viewPager.setCurrentItem(1);
        assertTab(main, 1);
    }

    /**
     * With no saved name the page shows "ID:" followed by the device id. After "name" is committed
     * through PrefsManager's editor, a new MainAct shows the name instead.
     */
    @Test
    public void meShowsTheSavedNameElseTheDeviceId() {
        MainAct first = Robolectric.buildActivity(MainAct.class).setup().get();
        assertEquals("ID:a1b2c3d4e5f60718", first.mineFragment.nameView.getText().toString());

        PrefsManager.getInstance().editor.putString("name", "书虫").commit();
        MainAct named = Robolectric.buildActivity(MainAct.class).setup().get();
        assertEquals("书虫", named.mineFragment.nameView.getText().toString());
    }

    /**
     * The settings page shows the version in tv_act_set. The about page's two rows open the same
     * web pages as the privacy dialog's links.
     */
    @Test
    public void meOpensSettingsWithVersionAndAboutWithItsPages() {
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        main.findViewById(R.id.ly_me_set).performClick();
        SetAct set = follow(main, SetAct.class);
        assertEquals("1.0.0", ((TextView) set.findViewById(R.id.tv_act_set)).getText().toString());

        main.findViewById(R.id.ly_me_about).performClick();
        AboutAct about = follow(main, AboutAct.class);
        about.findViewById(R.id.ly_about_user).performClick();
        assertWebPage(shadowOf(about).getNextStartedActivity(), "用户协议", AGREEMENT_URL);
        about.findViewById(R.id.ly_about_pricy).performClick();
        assertWebPage(shadowOf(about).getNextStartedActivity(), "隐私政策", PRIVACY_URL);
    }

    /**
     * The first submit, with both fields empty, must send nothing and raise no toast. That is why
     * the server holds exactly one feedback and exactly one toast was shown. waitFor is needed
     * because the activity finishes only after the server answers.
     */
    @Test
    public void feedbackSendsTextAndContactThenToastsAndCloses() {
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        main.findViewById(R.id.ly_me_feedback).performClick();
        FeedBackAct feedback = follow(main, FeedBackAct.class);

        feedback.findViewById(R.id.tv_feed_submit).performClick();
        feedback.contentEdit.setText("章节加载慢");
        feedback.accountEdit.setText("qq123");
        feedback.findViewById(R.id.tv_feed_submit).performClick();
        ServerRule.waitFor(feedback::isFinishing);

        assertEquals(List.of(new Feedback("章节加载慢", "qq123")), serverRule.server.feedback());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * WebAct takes its title and address from the "title" and "url" extras. The shadow WebView
     * records the last address loaded.
     */
    @Test
    public void webShowsTitleLoadsAddressAndBackCloses() {
        Intent intent = new Intent().putExtra("title", "隐私政策").putExtra("url", PRIVACY_URL);
        WebAct web = Robolectric.buildActivity(WebAct.class, intent).setup().get();
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_web_title)).getText().toString());
        assertEquals(PRIVACY_URL, shadowOf(web.webView).getLastLoadedUrl());
        web.findViewById(R.id.iv_web_back).performClick();
        assertTrue(web.isFinishing());
    }

    private static void assertWebPage(Intent intent, String title, String url) {
        assertEquals(WebAct.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("url"));
    }

    /**
     * Labels are listed in page order. Only the current page's label may have the main_tab colour,
     * and every other label must have main_tab_un.
     */
    private static void assertTab(MainAct main, int page) {
        assertEquals(page, main.viewPager.getCurrentItem());
        TextView[] labels = {main.currentLabel, main.listLabel, main.mineLabel};
        for (int i = 0; i < labels.length; i++) {
            int colour = main.getColor(i == page ? R.color.main_tab : R.color.main_tab_un);
            assertEquals("tab " + i, colour, labels[i].getCurrentTextColor());
        }
    }

    /**
     * Builds the next activity from the very intent that was started, so it receives the same
     * extras.
     */
    private static <A extends Activity> A follow(Activity from, Class<A> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }
}
