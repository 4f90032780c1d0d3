package com.lib.sheriff.mvp.baseComponent.mvpComponent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 页面的请求管理：记下页面发出的请求，页面销毁时取消它们
 */
public class WorkerManager {
    private final List<Call> calls = new ArrayList<>();
    private boolean destroyed;

    /**
     * Keeps a running request that is cancelled when the page is destroyed.
     */
    public void add(Call call) {
        calls.add(call);
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Cancels every kept request; from now on the page's presenters see no leader.
     */
    public void destroy() {
        // Set first, so presenters see no leader even while the cancels run.
        destroyed = true;
        for (Call call : calls) {
            call.cancel();
        }
        // Cleared so the calls are not held after the page is gone. A second destroy cancels
        // nothing.
        calls.clear();
    }
}
