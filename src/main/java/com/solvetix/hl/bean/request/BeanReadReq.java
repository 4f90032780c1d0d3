/*
 * Carries a chapter id and a novel id together for a request; both stay at zero until their
 * setters run.
 */
package com.solvetix.hl.bean.request;

public class BeanReadReq {
    private int chapterId,novelId;

    public int getChapterId() {
        return chapterId;
    }

    public int getNovelId() {
        return novelId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setNovelId(int novelId) {
        this.novelId = novelId;
    }
}
