/*
 * Response body whose list field holds the items, on top of ResMsg's fields.
 */
package com.lib.sheriff.mvp.netComponet;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 列表数据
 */
public class ListBean<T> extends ResMsg {
    @SerializedName("list")
    private List<T> list;

    /**
     * Null when the answer has no list field.
     */
    public List<T> getList() {
        return list;
    }
}
