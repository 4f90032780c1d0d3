/*
 * Maps one ranked novel through Gson, covering mostly the same keys as BeanNovelVo. It is the
 * element type of the rankList lists in BeanHome and BeanKeyWord. readChapterId and
 * lastChapterUpdateTime are typed Object, so Gson picks their runtime type from the JSON token:
 * null stays null, a string becomes a String and an object becomes a map. With Gson's default
 * settings a number becomes a Double, so a JSON value 12 in readChapterId comes back as 12.0 of
 * type Double, not an Integer. Callers must check the type before casting.
 */
package com.solvetix.hl.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

import com.google.gson.annotations.SerializedName;

public class BeanRank extends ResMsg {

    @SerializedName("novelId")
    private int novelId;
    /**
     * A JSON null leaves this field null, whereas the int readChapterNum below stays at zero for a
     * null or missing key.
     */
    @SerializedName("readChapterId")
    private Object readChapterId;
    @SerializedName("readNum")
    private int readNum;
    @SerializedName("novelName")
    private String novelName;
    @SerializedName("author")
    private String author;
    @SerializedName("coverImg")
    private String coverImg;
    @SerializedName("remark")
    private String remark;
    /**
     * Typed int here while readChapterId above is Object, so the two read-progress keys need
     * different null handling.
     */
    @SerializedName("readChapterNum")
    private int readChapterNum;
    @SerializedName("score")
    private int score;
    @SerializedName("channel")
    private String channel;
    @SerializedName("status")
    private int status;
    @SerializedName("tagName")
    private String tagName;
    @SerializedName("bksize")
    private int bksize;
    @SerializedName("lastChapterId")
    private int lastChapterId;
    @SerializedName("enableNum")
    private int enableNum;
    @SerializedName("lastChapterName")
    private String lastChapterName;
    /**
     * Object rather than the String used in BeanNovelVo, so a numeric timestamp arrives as a
     * Double and a text one as a String.
     */
    @SerializedName("lastChapterUpdateTime")
    private Object lastChapterUpdateTime;

    public int getNovelId() {
        return novelId;
    }

    /**
     * Returns the raw value Gson produced; check it with instanceof before casting.
     */
    public Object getReadChapterId() {
        return readChapterId;
    }

    public int getReadNum() {
        return readNum;
    }

    public String getNovelName() {
        return novelName;
    }

    public String getAuthor() {
        return author;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getRemark() {
        return remark;
    }

    public int getReadChapterNum() {
        return readChapterNum;
    }

    public int getScore() {
        return score;
    }

    public String getChannel() {
        return channel;
    }

    public int getStatus() {
        return status;
    }

    public String getTagName() {
        return tagName;
    }

    public int getBksize() {
        return bksize;
    }

    public int getLastChapterId() {
        return lastChapterId;
    }

    public int getEnableNum() {
        return enableNum;
    }

    public String getLastChapterName() {
        return lastChapterName;
    }

    /**
     * Returns whatever Gson built for this key, which may be null, a String or a Double, so check
     * its type before casting.
     */
    public Object getLastChapterUpdateTime() {
        return lastChapterUpdateTime;
    }

    public void setNovelId(int novelId) {
        this.novelId = novelId;
    }

    public void setReadChapterId(Object readChapterId) {
        this.readChapterId = readChapterId;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public void setNovelName(String novelName) {
        this.novelName = novelName;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReadChapterNum(int readChapterNum) {
        this.readChapterNum = readChapterNum;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setBksize(int bksize) {
        this.bksize = bksize;
    }

    public void setLastChapterId(int lastChapterId) {
        this.lastChapterId = lastChapterId;
    }

    public void setEnableNum(int enableNum) {
        this.enableNum = enableNum;
    }

    public void setLastChapterName(String lastChapterName) {
        this.lastChapterName = lastChapterName;
    }

    public void setLastChapterUpdateTime(Object lastChapterUpdateTime) {
        this.lastChapterUpdateTime = lastChapterUpdateTime;
    }
}
