/*
 * Activity base that acts as a network leader: both request outcomes ask onInterceptEvent, which
 * returns true here, so every success and error ends in onEndEvevt, which does nothing until a
 * subclass overrides it.
 */
package com.lib.sheriff.mvp.netComponet;

import android.os.Bundle;

import com.lib.sheriff.mvp.baseComponent.mvpComponent.MvpActivity;

/**
 * 网络请求 activity
 */
public class NetActivity extends MvpActivity implements NetLeader {
    @Override
    public void onRequestError(NetEvent event, Throwable e) {
        // A subclass that returns false from onInterceptEvent makes both callbacks skip
        // onEndEvevt.
        if (onInterceptEvent(event))
            onEndEvevt(event);
    }

    @Override
    public boolean onInterceptEvent(NetEvent event) {
        return true;
    }

    @Override
    public void onEndEvevt(NetEvent event) {

    }

    @Override
    public void onSuccess(ResData resData, NetEvent event) {
        if (onInterceptEvent(event))
            onEndEvevt(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
