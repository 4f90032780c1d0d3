package com.solvetix.hl.bean.request;

/**
 * Feedback body: the user's text and the contact account they left.
 */
public class BeanFeedbackReq {
    /**
     * A field that is never set stays null.
     */
    private String content;
    private String account;

    public void setContent(String content) {
        this.content = content;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
