package com.lib.sheriff.mvp.netComponet;

import com.lib.sheriff.mvp.baseComponent.basicRelation.Leader;

/**
 * 网络请求父端
 */

public interface NetLeader <D extends ResMsg> extends Leader,NetCallBack<D> {
}
