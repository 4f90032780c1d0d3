package com.lib.sheriff.mvp.netComponet;

/**
 * 请求工厂
 */

public interface NetEventModel<Call> {
    /**
     * 启动请求
     *
     */
    void execute(NetEvent<Call> netEvent);


}
