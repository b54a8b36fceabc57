/*
 * Holds the arguments for the web view screen as read from a Bundle; fromBundle is the only way to
 * create an instance. The one required argument, contentType, is kept in a map and read back by
 * getContentType. equals, hashCode and toString use only that value.
 */
package com.ralravia.lsd.webview;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class WebViewFragmentArgs {
    private final HashMap values;

    private WebViewFragmentArgs() {
        this.values = new HashMap();
    }

    public static WebViewFragmentArgs fromBundle(Bundle bundle) {
        WebViewFragmentArgs __result = new WebViewFragmentArgs();
        // Lets Parcelable or Serializable values in the bundle be rebuilt with this app's classes.
        bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("contentType")) {
            // ContentType is an enum, and Java enums are Serializable, so this branch is the one
            // taken for it.
            if (Parcelable.class.isAssignableFrom(WebViewModel.ContentType.class) || Serializable.class.isAssignableFrom(WebViewModel.ContentType.class)) {
                // bundle.get returns Object; a value of another type under this key fails the cast
                // with ClassCastException.
                WebViewModel.ContentType contentType = (WebViewModel.ContentType) bundle.get("contentType");
                // A key that is present but null is rejected just like a missing key, both with
                // IllegalArgumentException.
                if (contentType == null) {
                        throw new IllegalArgumentException("Argument \"contentType\" is marked as non-null but was passed a null value.");
                }
                __result.values.put("contentType", contentType);
            } else {
                throw new UnsupportedOperationException(WebViewModel.ContentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"contentType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public WebViewModel.ContentType getContentType() {
        return (WebViewModel.ContentType) values.get("contentType");
    }

    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WebViewFragmentArgs that = (WebViewFragmentArgs) object;
        // Two instances differ if only one of them holds the key, even when both would return
        // null.
        if (values.containsKey("contentType") != that.values.containsKey("contentType")) {
            return false;
        }
        if (getContentType() != null ? !getContentType().equals(that.getContentType()) : that.getContentType() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = 1;
        // Example: a null contentType gives 31 * 1 + 0 = 31; otherwise 31 plus the enum's hash.
        result = 31 * result + (getContentType() != null ? getContentType().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "WebViewFragmentArgs{"
            + "contentType=" + getContentType()
            + "}";
    }
}
