/*
 * Base for network models that run a NetEvent's Retrofit call and receive its answer as the call's
 * Callback. execute records which event sent the call, registers the call with the page's
 * WorkerManager when the event asks to be auto-cancelled, then enqueues it with this model as
 * callback; getEvent lets the callback find the event again.
 */
package com.lib.sheriff.mvp.baseComponent.models.base;

import com.lib.sheriff.mvp.baseComponent.basicRelation.Leader;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.MvpPresenter;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;
import com.lib.sheriff.mvp.netComponet.NetEvent;
import com.lib.sheriff.mvp.netComponet.NetEventModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * retrofit 请求模块：执行 NetEvent 的请求，并以自身作为回调
 */
public abstract class RetrofitModel<T, L extends Leader> extends MvpPresenter<L>
        implements NetEventModel<Call>, Callback<T> {
    private final Map<Call, NetEvent<Call>> events = new HashMap<>();

    public RetrofitModel(WorkerManager workerManager, L leader) {
        super(workerManager, leader);
    }

    /**
     * The event that sent this call.
     */
    public NetEvent<Call> getEvent(Call call) {
        return events.get(call);
    }

    @Override
    public void execute(NetEvent<Call> netEvent) {
        Call<T> call = netEvent.mCall;
        // The mapping is stored before enqueue, so it exists whenever the callback runs.
        events.put(call, netEvent);
        // Only auto-cancel events are cancelled when the page is destroyed; the others run to
        // their end.
        if (netEvent.isAutoCancel) {
            getWorkerManager().add(call);
        }
        call.enqueue(this);
    }
}
