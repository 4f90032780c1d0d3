/*
 * Base type for a reply's data part, holding an error code and message; getMessage and setMessage
 * read and write errorMsg, which ApiException reads.
 */
package com.lib.sheriff.mvp.netComponet;

import java.io.Serializable;

public class ResMsg implements Serializable {
    private int errorCode;
    private String errorMsg;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return errorMsg;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
