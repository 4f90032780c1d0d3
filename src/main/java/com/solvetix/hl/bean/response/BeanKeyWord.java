/*
 * Maps a keyword response through Gson into a list of BeanKey entries under keyword and a list of
 * BeanRank entries under rankList.
 */
package com.solvetix.hl.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BeanKeyWord  extends ResMsg {

    /**
     * Either list stays null when its key is absent, so callers check before iterating.
     */
    @SerializedName("keyword")
    private List<BeanKey> keyword;
    @SerializedName("rankList")
    private List<BeanRank> rankList;

    public List<BeanKey> getKeyword() {
        return keyword;
    }

    public List<BeanRank> getRankList() {
        return rankList;
    }

    public void setKeyword(List<BeanKey> keyword) {
        this.keyword = keyword;
    }

    public void setRankList(List<BeanRank> rankList) {
        this.rankList = rankList;
    }
}
