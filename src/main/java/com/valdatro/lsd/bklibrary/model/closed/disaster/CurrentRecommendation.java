/*
 * Gson model with one field, read from the Status key; @Expose counts only when the Gson instance
 * excludes fields that lack that annotation.
 */
package com.valdatro.lsd.bklibrary.model.closed.disaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The case's current recommendation; its status is raw server text, e.g. "Committed".
 */
public class CurrentRecommendation {

    @Expose
    @SerializedName("Status")
    String status;

    public String getStatus() {
        return status;
    }
}
