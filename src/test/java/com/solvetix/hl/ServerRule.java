package com.solvetix.hl;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lib.sheriff.constant.ApiConstant;

import app.reader.ErrorHandler;
import app.reader.JsonCache;
import app.reader.PrefsManager;
import app.reader.ReaderPreferences;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import novelserver.NovelServer;

/**
 * Starts the stand-in novel server for a test and points the app at it, and drops the app's
 * singletons, which would keep the previous test's application and preferences; helpers to wait
 * for the server's answers and to read what a screen shows.
 */
public class ServerRule extends ExternalResource {
    public NovelServer server;

    @Override
    protected void before() throws Throwable {
        // A device answers its Android id, which the app reads through Settings.System and sends
        // with each request; Robolectric's device has none.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        PrefsManager.instance = null;
        JsonCache.instance = null;
        ReaderPreferences.instance = null;
        ErrorHandler.instance = null;
        server = NovelServer.start();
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
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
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

    private static void collect(View view, StringBuilder text) {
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
