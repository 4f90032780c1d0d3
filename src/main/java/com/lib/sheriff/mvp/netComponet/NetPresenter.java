/*
 * Presenter base that sits between a model and its leader: each success first runs the subclass's
 * success hook, then goes to the leader or, when intercepted, ends locally. Errors skip the hook
 * and go straight to the leader unless intercepted.
 */
package com.lib.sheriff.mvp.netComponet;

import com.lib.sheriff.mvp.baseComponent.mvpComponent.MvpPresenter;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;

/**
 * 在线请求提交者
 * @param <L> leader  只关联NetLeader
 */

public  abstract class NetPresenter<L extends NetLeader> extends MvpPresenter<L> implements NetLeader {
    public boolean mIntercept = false;
    public NetPresenter(WorkerManager workerManager, L leader) {
        super(workerManager, leader);
    }

    @Override
    public void onRequestError(NetEvent event, Throwable e) {
        NetLeader leader = mLeader();
        if (leader == null) {
            return;
        }
        if (onInterceptEvent(event)) {
            onEndEvevt(event);
        } else {
            leader.onRequestError(event, e);
        }
    }

    @Override
    public boolean onInterceptEvent(NetEvent event) {
        // Only events marked succeeded can be intercepted, so with mIntercept true a success ends
        // at onEndEvevt while an event in error state still reaches the leader.
        if (event.getState() != NetEvent.STATE_RESPONSE_SUSSEED) {
            return false;
        }
        return mIntercept;
    }

    @Override
    public void onEndEvevt(NetEvent event) {

    }

    @Override
    public void onSuccess(ResData data, NetEvent event) {
        NetLeader leader = mLeader();
        if (leader == null) {
            return;
        }
        success((L)leader ,data,event);
        if (onInterceptEvent(event)) {
            onEndEvevt(event);
        } else {
            leader.onSuccess(data,event);
        }
    }

    public abstract void success(L leader , ResData data, NetEvent event);
}
