/*
 * Application subclass that stores itself in a static field when created, then initialises the
 * toast and log helpers with it.
 */
package com.solvetix.hl;

import android.app.Application;

import com.lib.sheriff.util.LogUtil;
import com.lib.sheriff.util.ToastUtils;

public class MyApp extends Application {
    /**
     * 上下文
     */
    public static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        ToastUtils.initApplication(this);
        LogUtil.initLog();
    }

}
