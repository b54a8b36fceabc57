/*
 * Reads the required "contentUrl" string from a navigation Bundle into a map and exposes it. The
 * constructor is private, so instances come only from fromBundle. fromBundle throws
 * IllegalArgumentException when the key is missing or its value is null, so every instance it
 * returns holds a non-null URL. equals, hashCode and toString all work from that one value.
 */
package com.valdatro.lsd.bklibrary.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class WebViewFragmentArgs {

    @SuppressWarnings("WeakerAccess")
    private final HashMap values;

    private WebViewFragmentArgs() {
        this.values = new HashMap();
    }

    @NonNull
    public static WebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WebViewFragmentArgs navArgs = new WebViewFragmentArgs();
        // Sets this class's loader on the bundle before any value is read out of it.
        bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("contentUrl")) {
            String contentUrl = bundle.getString("contentUrl");
            // A key that is present but holds null is rejected, just like a missing key.
            if (contentUrl == null) {
                throw new IllegalArgumentException("Argument \"contentUrl\" is marked as non-null but was passed a null value.");
            }
            navArgs.values.put("contentUrl", contentUrl);
        } else {
            throw new IllegalArgumentException("Required argument \"contentUrl\" is missing and does not have an android:defaultValue");
        }
        return navArgs;
    }

    @NonNull
    @SuppressLint({"SyntheticAccessor", "UnknownNullness"})
    public String getContentUrl() {
        return (String) values.get("contentUrl");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WebViewFragmentArgs that = (WebViewFragmentArgs) object;
        // Key presence is compared first, then the URL strings with a null-safe check.
        if (values.containsKey("contentUrl") != that.values.containsKey("contentUrl")) {
            return false;
        }
        return getContentUrl() == null ? that.getContentUrl() == null : getContentUrl().equals(that.getContentUrl());
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds in the URL's hash with multiplier 31, so a URL hashing to h gives
        // 31 + h; equal URLs give equal hashes, matching equals.
        int result = 1;
        result = 31 * result + (getContentUrl() != null ? getContentUrl().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BklibWebViewFragmentArgs{"
                + "contentUrl=" + getContentUrl()
                + "}";
    }
}
