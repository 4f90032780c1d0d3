/*
 * Fragment base that acts as a network leader, keeping the Context from onAttach and, like the
 * activity base, sending every success and error to an empty onEndEvevt because onInterceptEvent
 * returns true.
 */
package com.lib.sheriff.mvp.netComponet;

import android.content.Context;

import com.lib.sheriff.mvp.baseComponent.mvpComponent.MvpFragment;

/**
 * 网络请求基本 fragment
 */

public class NetFragment extends MvpFragment implements NetLeader {

    public Context context;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for subclasses; it stays null until the fragment is attached.
        this.context = context;
    }

    @Override
    public void onRequestError(NetEvent event, Throwable e) {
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

}
