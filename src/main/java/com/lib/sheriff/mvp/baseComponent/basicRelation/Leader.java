package com.lib.sheriff.mvp.baseComponent.basicRelation;

/**
 * 页面端标记：presenter 把结果交给它
 */
public interface Leader {
}
