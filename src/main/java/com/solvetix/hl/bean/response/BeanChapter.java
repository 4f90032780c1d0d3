/*
 * Maps one chapter object from JSON through Gson. Each field is bound to the key named in its
 * SerializedName annotation, so renaming a Java field does not change which key fills it.
 * BeanDetail holds one of these for a single chapter, and BeanMlu holds a list of them. Keys
 * missing from the JSON leave their fields at Java defaults: zero for the numbers, false for
 * enable and null for the strings. Callers reading name, volumeName, desc, novelName or content
 * must therefore allow for null. The class extends ResMsg, so ResMsg's members come along with it.
 */
package com.solvetix.hl.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

import com.google.gson.annotations.SerializedName;

public class BeanChapter  extends ResMsg {

    /**
     * id and chapterId come from separate keys, and nothing here ties one to the other, so one
     * cannot be used in place of the other.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("novelId")
    private int novelId;
    @SerializedName("chapterId")
    private int chapterId;
    @SerializedName("volumeName")
    private String volumeName;
    @SerializedName("volumeOrder")
    private int volumeOrder;
    @SerializedName("num")
    private int num;
    @SerializedName("name")
    private String name;
    @SerializedName("words")
    private int words;
    @SerializedName("desc")
    private String desc;
    @SerializedName("zanNum")
    private int zanNum;
    /**
     * Stays false when the key is missing or the JSON value is null, because Gson leaves primitive
     * fields untouched for null.
     */
    @SerializedName("enable")
    private boolean enable;
    @SerializedName("readNum")
    private int readNum;
    /**
     * synTime and updateTime are read as long, unlike the int counters, so values beyond the int
     * range still fit.
     */
    @SerializedName("synTime")
    private long synTime;
    @SerializedName("updateTime")
    private long updateTime;
    @SerializedName("novelName")
    private String novelName;
    @SerializedName("saleprice")
    private int saleprice;
    /**
     * Null when the JSON has no content key or gives null for it.
     */
    @SerializedName("content")
    private String content;

    public int getId() {
        return id;
    }

    public int getNovelId() {
        return novelId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getVolumeName() {
        return volumeName;
    }

    public int getVolumeOrder() {
        return volumeOrder;
    }

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public int getWords() {
        return words;
    }

    public String getDesc() {
        return desc;
    }

    public int getZanNum() {
        return zanNum;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getReadNum() {
        return readNum;
    }

    public long getSynTime() {
        return synTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getNovelName() {
        return novelName;
    }

    public int getSaleprice() {
        return saleprice;
    }

    public String getContent() {
        return content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNovelId(int novelId) {
        this.novelId = novelId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setVolumeName(String volumeName) {
        this.volumeName = volumeName;
    }

    public void setVolumeOrder(int volumeOrder) {
        this.volumeOrder = volumeOrder;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWords(int words) {
        this.words = words;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setZanNum(int zanNum) {
        this.zanNum = zanNum;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public void setSynTime(long synTime) {
        this.synTime = synTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setNovelName(String novelName) {
        this.novelName = novelName;
    }

    public void setSaleprice(int saleprice) {
        this.saleprice = saleprice;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
