/*
 * Describes one request as a chainable object: callers attach the call and tag values, then
 * execute hands the event to the model given at construction. The model and callbacks later read
 * the tags to tell requests apart and set the state to mark the outcome.
 */
package com.lib.sheriff.mvp.netComponet;

/**
 * 请求工厂
 */

public class NetEvent<Call> {

    public static final int STATE_RESPONSE_SUSSEED   = -1; //   请求成功
    public static final int STATE_RESPONSE_ERROR     = 0;   //   请求失败

    private final NetEventModel<Call> mNetEventModel;

    /**
     * Starts at 0, which equals STATE_RESPONSE_ERROR, so an event reads as failed until something
     * sets it to STATE_RESPONSE_SUSSEED.
     */
    private int state;

    public Call   mCall;
    public Object flagObj    = "";
    public String flagString = "";
    public int    flagInt;
    public boolean flagBoolean;
    /**
     * Defaults to true; flagObj and flagString start as empty strings, flagInt at 0 and
     * flagBoolean at false.
     */
    public boolean isAutoCancel = true;

    public NetEvent(NetEventModel<Call> netEventModel) {
        mNetEventModel = netEventModel;
    }

    /**
     * 添加一个请求对象
     */
    public NetEvent<Call> call(Call call) {
        // Each setter stores its value and returns this, so calls chain, as in
        // event.call(c).flagInt(2).execute().
        this.mCall = call;
        return this;
    }

    /**
     *  设置请求标识
     * @param flag flag
     * @return NetEvent
     */
    public NetEvent<Call> flagObj(Object flag) {
        this.flagObj = flag;
        return this;
    }

    /**
     * 设置请求标识
     * @param flag flag
     * @return NetEvent
     */
    public NetEvent<Call> flagString(String flag) {
        this.flagString = flag;
        return this;
    }

    /**
     * 设置请求标识
     * @param flag flag
     * @return NetEvent
     */
    public NetEvent<Call> flagInt(int flag) {
        this.flagInt = flag;
        return this;
    }

    /**
     * 设置请求标识
     * @param flag flag
     * @return NetEvent
     */
    public NetEvent<Call> flagBoolean(boolean flag) {
        this.flagBoolean = flag;
        return this;
    }

    /**
     * 设置请求是否页面销毁自动停止请求
     * @param autoCancel autoCancel
     * @return NetEvent
     */
    public NetEvent<Call> isAutoCancel(boolean autoCancel) {
        this.isAutoCancel = autoCancel;
        return this;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }



    /**
     * 启动请求
     */
    public void  execute() {
        mNetEventModel.execute(this);
    }


}
