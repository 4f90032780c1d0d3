/*
 * Carries one novel id for a request, set and read through plain accessors.
 */
package com.solvetix.hl.bean.request;

public class BeanDetailReq {
    private int novelId;

    public int getNovelId() {
        return novelId;
    }

    public void setNovelId(int novelId) {
        this.novelId = novelId;
    }
}
