/*
 * Request body for a complaint, carrying only the reason text under the JSON key content.
 */
package com.cytevan.health.library.forum.data;

import com.google.gson.annotations.SerializedName;

public class ReportArg {
    @SerializedName("content")
    public String content;

    public ReportArg(String content) {
        this.content = content;
    }
}
