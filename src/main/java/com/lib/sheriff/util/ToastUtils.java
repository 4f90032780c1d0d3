/*
 * Shows short toasts through the application context stored by initApplication.
 */
package com.lib.sheriff.util;

import android.app.Application;
import android.widget.Toast;

/**
 * 吐司工具
 */
public class ToastUtils {
    private static Application application;

    public static void initApplication(Application app) {
        application = app;
    }

    public static void makeShortToast(String msg) {
        // initApplication has to run first; before it application is null.
        Toast.makeText(application, msg, Toast.LENGTH_SHORT).show();
    }
}
