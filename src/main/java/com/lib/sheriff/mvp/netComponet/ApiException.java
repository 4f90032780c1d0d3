/*
 * Wraps an API reply in an unchecked exception, taking its message and, in the one-argument form,
 * its error code from the reply's data.
 */
package com.lib.sheriff.mvp.netComponet;

import android.text.TextUtils;

/**
 * 错误消息捕获
 */
public class ApiException extends RuntimeException {
    private int errorCode = 0;
    private ResData response;
    private String msg;

    /**
     * Keeps the default text unless response, its data and a non-empty data message are all
     * present.
     */
    private static String getMessage(ResData response) {
        String msg = "api请求错误";
        if (response != null && response.getData() != null &&
                !TextUtils.isEmpty(response.getData().getMessage())) {
            msg = response.getData().getMessage();
        }
        return msg;
    }

    public ApiException(ResData response) {
        super(getMessage(response));
        this.response = response;
        // Only a positive code is copied, so a code of 0 or -3 leaves errorCode at 0.
        if (response != null && response.getData() != null && response.getData().getErrorCode() > 0) {
            errorCode = response.getData().getErrorCode();
        }
    }

    public ApiException(ResData response, int errorCode) {
        super(getMessage(response));
        this.response = response;
        // Stored as given, even when 0 or negative.
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public ResData getResponse() {
        return response;
    }

    public void setOwnerMsg(String msg) {
        this.msg = msg;
    }
}
