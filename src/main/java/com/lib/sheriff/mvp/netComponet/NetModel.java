/*
 * Receives Retrofit results for requests, records the reply body and hands the outcome to the
 * leader. onFailure and onResponse look up the event for the call, set its state, then route to
 * onRequestError or onSuccess; those drop the result when mLeader() gives null and otherwise
 * forward it to the leader, unless onInterceptEvent, false here, is overridden to divert to
 * onEndEvevt. The latest reply and a per-call copy are both kept.
 */
package com.lib.sheriff.mvp.netComponet;

import android.util.Log;

import com.lib.sheriff.mvp.baseComponent.models.base.RetrofitModel;
import com.lib.sheriff.mvp.baseComponent.mvpComponent.WorkerManager;

import java.util.WeakHashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 网络请求模块
 */

public class NetModel<ContentData extends ResMsg> extends RetrofitModel<ResData<ContentData>, NetLeader<ContentData>>
    implements NetCallBack<ContentData> {

    /**
     * Holds the most recent stored reply from any request; a later reply with a null body does not
     * replace it.
     */
    private ResData<ContentData> mResponseData;

    /**
     * Weak keys let an entry vanish once nothing else holds its Call, so getResponseData(call) may
     * return null for an old request.
     */
    private WeakHashMap<Call,ResData<ContentData>> mDatas = new WeakHashMap<>();

    public NetModel(WorkerManager workerManager, NetLeader<ContentData> leader) {
        super(workerManager, leader);
    }

    /**
     * 获取请求服务器端返回的数据
     * @return ResData
     */
    public ResData<ContentData> getResponseData() {
        return mResponseData;
    }

    /**
     * 获取相同Call返回的数据
     * @param call    call
     * @return   ResData
     */
    public ResData<ContentData> getResponseData(Call call) {
        return mDatas.get(call);
    }

    @Override
    public void onRequestError(NetEvent event, Throwable e) {
        NetLeader<ContentData> leader = mLeader();
        if (leader == null) {
            return;
        }
        if (onInterceptEvent(event)) {
            onEndEvevt(event);
        } else {
            leader.onRequestError(event,e);
        }
    }

    @Override
    public boolean onInterceptEvent(NetEvent event) {
        return false;
    }

    @Override
    public void onEndEvevt(NetEvent event) {
    }

    @Override
    public void onFailure(Call<ResData<ContentData>> call, Throwable t) {
        NetEvent<Call> event = getEvent(call);
        event.setState(NetEvent.STATE_RESPONSE_ERROR);
        onRequestError(event,t);
        Log.e("NetModel", "onFailure: "+ t.getMessage());
    }

    @Override
    public void onResponse(Call<ResData<ContentData>> call, Response<ResData<ContentData>> response) {
        NetEvent<Call> event = getEvent(call);


        // 网络请求失败，回调
        if (!response.isSuccessful()) {
            event.setState(NetEvent.STATE_RESPONSE_ERROR);
            ResData<ContentData> errorData = new ResData<>();
            // A non-2xx answer has no parsed body here, so the HTTP status, such as 404, goes into
            // sign for the leader to read; the throwable passed on is null.
            errorData.setSign(response.code());
            mResponseData = errorData;
            mDatas.put(call, errorData);
            this.onRequestError(event, null);
            Log.e("NetModel", "onResponse: 返回失败了：code="+response.code() );
            Log.e("NetModel", "onResponse: 返回失败了：message="+response.message() );
            return;
        }
        ResData<ContentData> resData = response.body();

        // A successful status with an empty body is still reported as an error, and nothing is
        // stored.
        if (resData == null) {
            event.setState(NetEvent.STATE_RESPONSE_ERROR);
            this.onRequestError(getEvent(call), null);
            return;
        }

        mResponseData = resData;
        mDatas.put(call, resData);
        event.setState(NetEvent.STATE_RESPONSE_SUSSEED);
        onSuccess(resData, event);
    }

    @Override
    public void onSuccess(ResData<ContentData> data, NetEvent event) {
        NetLeader<ContentData> leader = mLeader();
        if (leader == null) {
            return;
        }
        if (onInterceptEvent(event)) {
            onEndEvevt(event);
        } else {
            leader.onSuccess(data,event);
        }
    }

}
