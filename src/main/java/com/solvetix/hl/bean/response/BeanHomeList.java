/*
 * Maps one home module through Gson: its id, name and display settings, plus the novels it carries
 * in novelVos. BeanHome holds a list of these under key list. The numeric settings row, position,
 * direction and rank are read as plain ints with no checks here, so any range rule lives with
 * whoever reads them.
 */
package com.solvetix.hl.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BeanHomeList extends ResMsg {

    @SerializedName("moduleId")
    private int moduleId;
    @SerializedName("name")
    private String name;
    @SerializedName("row")
    private int row;
    /**
     * Stays false when the key is missing or its value is null.
     */
    @SerializedName("enable")
    private boolean enable;
    @SerializedName("position")
    private int position;
    @SerializedName("channel")
    private String channel;
    @SerializedName("direction")
    private int direction;
    @SerializedName("rank")
    private int rank;
    /**
     * Elements are typed BeanNovelVo, so Gson builds full novel objects for each entry in the
     * array; the field is null if the key is absent.
     */
    @SerializedName("novelVos")
    private List<BeanNovelVo> novelVos;
    /**
     * Declared as List<?>, so Gson fills it with its own generic values, such as maps, lists,
     * strings and doubles, instead of typed beans. Callers must check and cast each element
     * themselves.
     */
    @SerializedName("albumList")
    private List<?> albumList;

    public int getModuleId() {
        return moduleId;
    }

    public String getName() {
        return name;
    }

    public int getRow() {
        return row;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getPosition() {
        return position;
    }

    public String getChannel() {
        return channel;
    }

    public int getDirection() {
        return direction;
    }

    public int getRank() {
        return rank;
    }

    public List<BeanNovelVo> getNovelVos() {
        return novelVos;
    }

    public List<?> getAlbumList() {
        return albumList;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setNovelVos(List<BeanNovelVo> novelVos) {
        this.novelVos = novelVos;
    }

    public void setAlbumList(List<?> albumList) {
        this.albumList = albumList;
    }
}
