package com.lib.sheriff.mvp.baseComponent.mvpComponent;

import com.lib.sheriff.mvp.baseComponent.basicRelation.Leader;

/**
 * presenter 基类：持有页面端和页面的请求管理
 */
public class MvpPresenter<L extends Leader> {
    private final WorkerManager workerManager;
    private final L leader;

    public MvpPresenter(WorkerManager workerManager, L leader) {
        this.workerManager = workerManager;
        this.leader = leader;
    }

    /**
     * The page side, or null once the page is destroyed, so late results are dropped.
     */
    public L mLeader() {
        // Checked on every call. Callers must test for null each time rather than keep the leader.
        return workerManager.isDestroyed() ? null : leader;
    }

    public WorkerManager getWorkerManager() {
        return workerManager;
    }
}
