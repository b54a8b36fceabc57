/*
 * Holds one token string that Gson maps to the JSON key "Token"; the value is set only through the
 * constructor, because there is no setter.
 */
package com.valdatro.lsd.bklibrary.model.closed.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Container for a device token
 *
 */
public class DeviceToken {

    @SerializedName("Token")
    @Expose
    private String token;

    public DeviceToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
