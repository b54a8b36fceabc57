package com.valdatro.lsd.bklibrary.model.closed.notification;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

/**
 * Container for a device token
 *
 */
public class DeviceToken {

    @c_2("Token")
    @a_2
    private String token;

    /**
     * Stores the value as given, null included; there is no setter, so the token can only be set
     * here.
     */
    public DeviceToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
