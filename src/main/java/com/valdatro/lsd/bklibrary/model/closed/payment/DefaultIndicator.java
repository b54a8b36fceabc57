package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

/**
 * Holds the same single flag as DefaultFund, but it is set through the constructor; there is no
 * no-argument constructor.
 */
public class DefaultIndicator {
    @a_2
    @c_2("DefaultIndicator")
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
