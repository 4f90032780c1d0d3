/*
 * Models a reply envelope parsed by Gson: JSON "data" fills data and "code" fills sign, while
 * content, msg and success match by field name. NetModel also builds one by hand for a failed HTTP
 * status, setting only sign.
 */
package com.lib.sheriff.mvp.netComponet;

import com.google.gson.annotations.SerializedName;

/**
 * 返回结果集合
 */
public class ResData<DATA extends ResMsg> {
    // 自建意义功能标识
    public static final int SUCCESS_CODE = 0; // 成功
    /**
     * 请求成功返回的数据(以根据实际需求修改)
     */
    @SerializedName("data")
    private DATA data;

    // 标志标识 一般为状态码
    @SerializedName("code")
    private int sign;

    private String content;

    private String msg;

    /**
     * Stays false when the JSON has no success field.
     */
    private boolean success;

    public String getContent() {
        return content;
    }

    public DATA getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getSign() {
        return sign;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setData(DATA data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // Leaves out msg and success, so a logged reply shows only data, sign and content.
        return "ResData{" +
                "data=" + data +
                ", sign=" + sign +
                ", content='" + content + '\'' +
                '}';
    }
}
