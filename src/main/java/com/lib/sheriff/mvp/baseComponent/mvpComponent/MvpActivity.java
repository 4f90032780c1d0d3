/*
 * Base activity that owns one WorkerManager for its requests and destroys it when the activity is
 * destroyed.
 */
package com.lib.sheriff.mvp.baseComponent.mvpComponent;

import androidx.fragment.app.FragmentActivity;

/**
 * activity 基类：页面销毁时取消它的请求
 */
public class MvpActivity extends FragmentActivity {
    private final WorkerManager workerManager = new WorkerManager();

    public WorkerManager getWorkerManager() {
        return workerManager;
    }

    @Override
    public void onDestroy() {
        // Runs before the base teardown, so requests are cancelled and presenters lose their
        // leader first.
        workerManager.destroy();
        super.onDestroy();
    }
}
