/*
 * Maps the response for one chapter view through Gson. It holds the chapter itself, the novel it
 * belongs to under key novelVo, and the ids of the chapters on either side.
 */
package com.solvetix.hl.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

import com.google.gson.annotations.SerializedName;

public class BeanDetail  extends ResMsg {

    /**
     * Stays zero when the key is absent, the same value an int takes by default, so a missing
     * neighbour and an id of zero read alike.
     */
    @SerializedName("nextChapterId")
    private int nextChapterId;
    @SerializedName("prevChapterId")
    private int prevChapterId;
    /**
     * The JSON key novelVo fills the field named beanNovelVo; the annotation, not the field name,
     * picks the key.
     */
    @SerializedName("novelVo")
    private BeanNovelVo beanNovelVo;
    @SerializedName("chapter")
    private BeanChapter chapter;

    public int getNextChapterId() {
        return nextChapterId;
    }

    public int getPrevChapterId() {
        return prevChapterId;
    }

    public BeanNovelVo getBeanNovelVo() {
        return beanNovelVo;
    }

    public BeanChapter getChapter() {
        return chapter;
    }

    public void setNextChapterId(int nextChapterId) {
        this.nextChapterId = nextChapterId;
    }

    public void setPrevChapterId(int prevChapterId) {
        this.prevChapterId = prevChapterId;
    }

    public void setBeanNovelVo(BeanNovelVo beanNovelVo) {
        this.beanNovelVo = beanNovelVo;
    }

    public void setChapter(BeanChapter chapter) {
        this.chapter = chapter;
    }
}
