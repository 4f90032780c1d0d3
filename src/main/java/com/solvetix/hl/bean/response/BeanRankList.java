/*
 * Maps a ranking response through Gson into two lists of BeanNovelVo, one under key nanList and
 * one under nvList.
 */
package com.solvetix.hl.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BeanRankList  extends ResMsg {

    /**
     * Each list is null when its key is absent and empty when the JSON array is empty, so callers
     * must handle both cases.
     */
    @SerializedName("nanList")
    private List<BeanNovelVo> nanList;
    @SerializedName("nvList")
    private List<BeanNovelVo> nvList;

    public List<BeanNovelVo> getNanList() {
        return nanList;
    }

    public List<BeanNovelVo> getNvList() {
        return nvList;
    }

    public void setNanList(List<BeanNovelVo> nanList) {
        this.nanList = nanList;
    }

    public void setNvList(List<BeanNovelVo> nvList) {
        this.nvList = nvList;
    }
}
