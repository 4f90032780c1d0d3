package com.lib.sheriff.mvp.netComponet;

/**
 * 网络请求回调
 */

public interface NetCallBack<D extends ResMsg> {
    /**
     * 请求失败
     */
    void onRequestError(NetEvent event, Throwable e);

    /**
     * 拦截请求
     */
    boolean onInterceptEvent(NetEvent event);

    /**
     * 结束请求
     */
    void onEndEvevt(NetEvent event);

    /**
     * 请求成功
     */
    void onSuccess(ResData<D> resData, NetEvent event);
}
