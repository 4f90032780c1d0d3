/*
 * Maps a novel's chapter list through Gson: the novel itself under novelVo and its chapters as
 * BeanChapter entries under chapters.
 */
package com.solvetix.hl.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BeanMlu  extends ResMsg {

    @SerializedName("novelVo")
    private BeanNovelVo novelVo;
    /**
     * Gson keeps the JSON array order, so index zero here is the first chapter object in the
     * response.
     */
    @SerializedName("chapters")
    private List<BeanChapter> chapters;

    public BeanNovelVo getNovelVo() {
        return novelVo;
    }

    public List<BeanChapter> getChapters() {
        return chapters;
    }

    public void setNovelVo(BeanNovelVo novelVo) {
        this.novelVo = novelVo;
    }

    public void setChapters(List<BeanChapter> chapters) {
        this.chapters = chapters;
    }
}
