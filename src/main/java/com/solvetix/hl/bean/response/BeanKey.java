/*
 * Gson bean that reads one keyword from the word field of an answer.
 */
package com.solvetix.hl.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * One hot search keyword.
 */
public class BeanKey {

    @SerializedName("word")
    private String word;

    public String getWord() {
        return word;
    }
}
