/*
 * Holds one record of a novel: title, cover image, auth, read count, and the chapter and novel
 * ids. Its fields carry no SerializedName, so under Gson's default naming the JSON keys match the
 * field names exactly, and renaming a field changes its key.
 */
package com.solvetix.hl.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

public class BeanRecord extends ResMsg {

    private String title;
    private String coverImg;
    private String auth;
    /**
     * readNum, chapterId and novelId stay at zero until set or filled from their keys.
     */
    private int readNum;
    private int chapterId;
    private int novelId;

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getAuth() {
        return auth;
    }

    public int getReadNum() {
        return readNum;
    }

    public int getChapterId() {
        return chapterId;
    }

    public int getNovelId() {
        return novelId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setNovelId(int novelId) {
        this.novelId = novelId;
    }
}
