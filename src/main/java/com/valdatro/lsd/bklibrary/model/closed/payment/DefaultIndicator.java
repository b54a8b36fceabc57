/*
 * Wraps one boolean under the JSON key "DefaultIndicator". Unlike DefaultFund, the starting value
 * is given at construction, and it can still be changed through the setter.
 */
package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefaultIndicator {
    @Expose
    @SerializedName("DefaultIndicator")
    boolean defaultIndicator;

    public DefaultIndicator(boolean defaultIndicator) {
        this.defaultIndicator = defaultIndicator;
    }

    public boolean isDefaultIndicator() {
        return defaultIndicator;
    }

    public void setDefaultIndicator(boolean defaultIndicator) {
        this.defaultIndicator = defaultIndicator;
    }
}
