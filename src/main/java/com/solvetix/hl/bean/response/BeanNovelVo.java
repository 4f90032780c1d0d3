/*
 * Maps one novel summary through Gson, with each field filled from the JSON key in its annotation.
 * It is the shared novel record: BeanDetail and BeanMlu each hold one, and BeanHomeList and
 * BeanRankList hold lists of them. Many of its keys also appear in BeanRank, but the types differ.
 * Here readChapterId is an int and lastChapterUpdateTime is a String, while BeanRank keeps both as
 * Object. Code that moves values between the two classes must convert those fields rather than
 * assign them directly.
 */
package com.solvetix.hl.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

import com.google.gson.annotations.SerializedName;

public class BeanNovelVo extends ResMsg {

    /**
     * A missing or null novelId leaves zero, because Gson skips null for primitive fields.
     */
    @SerializedName("novelId")
    private int novelId;
    @SerializedName("novelName")
    private String novelName;
    @SerializedName("coverImg")
    private String coverImg;
    @SerializedName("author")
    private String author;
    /**
     * score and status are plain ints; a fractional JSON number in either key does not fit an int
     * field.
     */
    @SerializedName("score")
    private int score;
    @SerializedName("remark")
    private String remark;
    @SerializedName("status")
    private int status;
    @SerializedName("tagName")
    private String tagName;
    @SerializedName("bksize")
    private int bksize;
    @SerializedName("channel")
    private String channel;
    /**
     * Read as a separate count from readNum; nothing in this class relates the two values.
     */
    @SerializedName("enableNum")
    private int enableNum;
    @SerializedName("lastChapterId")
    private int lastChapterId;
    @SerializedName("lastChapterName")
    private String lastChapterName;
    /**
     * A String field, so Gson's string adapter also accepts a bare JSON number here and keeps its
     * digits as text. For example, 1700 arrives as "1700".
     */
    @SerializedName("lastChapterUpdateTime")
    private String lastChapterUpdateTime;
    @SerializedName("readNum")
    private int readNum;
    /**
     * An int here, so a JSON null or a missing key leaves it at zero. BeanRank instead keeps this
     * key as Object and would hold null.
     */
    @SerializedName("readChapterId")
    private int readChapterId;
    /**
     * Like the other ints, this stays zero when the key is missing, so zero cannot be told apart
     * from an absent value.
     */
    @SerializedName("readChapterNum")
    private int readChapterNum;

    public int getNovelId() {
        return novelId;
    }

    public String getNovelName() {
        return novelName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getAuthor() {
        return author;
    }

    public int getScore() {
        return score;
    }

    public String getRemark() {
        return remark;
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

    public String getChannel() {
        return channel;
    }

    public int getEnableNum() {
        return enableNum;
    }

    public int getLastChapterId() {
        return lastChapterId;
    }

    public String getLastChapterName() {
        return lastChapterName;
    }

    public String getLastChapterUpdateTime() {
        return lastChapterUpdateTime;
    }

    public int getReadNum() {
        return readNum;
    }

    public int getReadChapterId() {
        return readChapterId;
    }

    public int getReadChapterNum() {
        return readChapterNum;
    }

    public void setNovelId(int novelId) {
        this.novelId = novelId;
    }

    public void setNovelName(String novelName) {
        this.novelName = novelName;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setEnableNum(int enableNum) {
        this.enableNum = enableNum;
    }

    public void setLastChapterId(int lastChapterId) {
        this.lastChapterId = lastChapterId;
    }

    public void setLastChapterName(String lastChapterName) {
        this.lastChapterName = lastChapterName;
    }

    public void setLastChapterUpdateTime(String lastChapterUpdateTime) {
        this.lastChapterUpdateTime = lastChapterUpdateTime;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public void setReadChapterId(int readChapterId) {
        this.readChapterId = readChapterId;
    }

    public void setReadChapterNum(int readChapterNum) {
        this.readChapterNum = readChapterNum;
    }
}
