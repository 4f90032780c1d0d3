package com.solvetix.hl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.sheriff.constant.ApiConstant;
import com.solvetix.hl.act.DetailAct;
import com.solvetix.hl.bean.response.BeanNovelVo;
import com.solvetix.hl.bean.response.BeanRank;

import app.reader.ErrorHandler;
import app.reader.JsonCache;
import app.reader.PrefsManager;
import app.reader.ReaderPreferences;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import novelserver.NovelServer;

/**
 * Starts the stand-in novel server for a test and points the app at it, and drops the app's
 * singletons, which would keep the previous test's application and preferences; helpers to wait
 * for the server's answers, to read what a screen shows and to follow its taps.
 */
public class ServerRule extends ExternalResource {
    public NovelServer server;

    @Override
    protected void before() throws Throwable {
        // A device answers its Android id, which the app reads through Settings.System and sends
        // with each request; Robolectric's device has none.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // Nulled so each getInstance builds anew for this test's application.
        PrefsManager.instance = null;
        JsonCache.instance = null;
        ReaderPreferences.instance = null;
        ErrorHandler.instance = null;
        server = NovelServer.start();
        // Set after start, because the server's URL is known only once it runs.
        ApiConstant.baseUrl = server.url();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds: the answers come on it from OkHttp's threads.
     */
    public static void waitFor(BooleanSupplier condition) {
        // A 10 second deadline for the whole wait.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs what OkHttp's threads have posted so far; the sleep gives them time to post
            // more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the condition holds, so work posted along with the answer also runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The texts of the shown text views under the view, in layout order, one per line.
     */
    public static String shownText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * The novel ids of a list's rows.
     */
    public static List<Integer> ids(BaseQuickAdapter<?, ?> adapter) {
        // Any row that is not a BeanRank is cast to BeanNovelVo, so another row type throws
        // ClassCastException.
        return adapter.getData().stream().map(o -> o instanceof BeanRank ? ((BeanRank) o).getNovelId()
                : ((BeanNovelVo) o).getNovelId()).collect(Collectors.toList());
    }

    /**
     * Taps the row's child view and checks that DetailAct opens on the novel.
     */
    public static void tapOpens(Activity from, RecyclerView list, int position, int id, int novelId) {
        // The row must already be laid out, or the holder is null and this throws.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        assertOpened(from, DetailAct.class, novelId);
    }

    /**
     * A pull to refresh: the refresh layout shows it and tells its listener.
     */
    public static void pull(SwipeRefreshLayout layout) throws Exception {
        // The listener is a private field. setRefreshing(true) only shows the spinner and does not
        // call it, so it is called here directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    public static void assertOpened(Activity from, Class<?> screen, int novelId) {
        // Reading the next started activity consumes it, so each start can be checked only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // A missing extra reads as 0, so asserting 0 also passes when no id was sent.
        assertEquals(novelId, next.getIntExtra("novelId", 0));
    }

    private static void collect(View view, StringBuilder text) {
        // A hidden view skips its whole subtree; empty texts add no line.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
