package com.solvetix.hl.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

import e.d.b.c0.b;

/**
 * Summary of a novel shared by detail, home and ranking replies.
 */
public class BeanNovelVo extends ResMsg {

    @b("novelId")
    private int novelId;
    @b("novelName")
    private String novelName;
    @b("coverImg")
    private String coverImg;
    @b("author")
    private String author;
    @b("score")
    private int score;
    @b("remark")
    private String remark;
    @b("status")
    private int status;
    @b("tagName")
    private String tagName;
    /**
     * Plain int with no range checks here; an absent key gives 0.
     */
    @b("bksize")
    private int bksize;
    @b("channel")
    private String channel;
    @b("enableNum")
    private int enableNum;
    @b("lastChapterId")
    private int lastChapterId;
    @b("lastChapterName")
    private String lastChapterName;
    /**
     * Kept as a String, unlike the long times in BeanChapter, so it cannot be compared numerically
     * without parsing.
     */
    @b("lastChapterUpdateTime")
    private String lastChapterUpdateTime;
    @b("readNum")
    private int readNum;
    /**
     * 0 when absent, so a caller cannot tell "no reading progress" from an id of 0.
     */
    @b("readChapterId")
    private int readChapterId;
    @b("readChapterNum")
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
