/*
 * Maps a home response through Gson into two lists: ranked novels under rankList and home modules
 * under the key list.
 */
package com.solvetix.hl.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BeanHome extends ResMsg {

    @SerializedName("rankList")
    private List<BeanRank> rankList;
    /**
     * The key list fills the field lists; either list stays null if its key is missing from the
     * JSON.
     */
    @SerializedName("list")
    private List<BeanHomeList> lists;

    public List<BeanRank> getRankList() {
        return rankList;
    }

    public List<BeanHomeList> getLists() {
        return lists;
    }

    public void setRankList(List<BeanRank> rankList) {
        this.rankList = rankList;
    }

    public void setLists(List<BeanHomeList> lists) {
        this.lists = lists;
    }
}
