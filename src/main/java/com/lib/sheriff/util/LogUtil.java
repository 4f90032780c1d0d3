/*
 * Static log wrapper that drops every message until initLog turns logging on; the one-argument
 * methods log under a fixed tag.
 */
package com.lib.sheriff.util;

import android.util.Log;

/**
 * 日志工具：initLog 之后才输出
 */
public class LogUtil {
    private static final String TAG = "LogUtil";
    /**
     * False by default, so nothing is logged before initLog.
     */
    private static boolean enabled;

    public static void initLog() {
        enabled = true;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (enabled) Log.d(tag, msg);
    }

    public static void i(String msg) {
        if (enabled) Log.i(TAG, msg);
    }

    public static void e(String msg) {
        if (enabled) Log.e(TAG, msg);
    }
}
