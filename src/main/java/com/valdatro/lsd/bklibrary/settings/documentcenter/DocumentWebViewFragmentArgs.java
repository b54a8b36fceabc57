/*
 * Reads and holds the navigation argument for the document web-view screen: one required, non-null
 * String stored under the key "targetUrl". fromBundle is the only way to build an instance and
 * throws when the argument is missing or null. equals, hashCode and toString derive from that
 * single value.
 */
package com.valdatro.lsd.bklibrary.settings.documentcenter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.HashMap;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class DocumentWebViewFragmentArgs {
    private final HashMap arguments = new HashMap();

    private DocumentWebViewFragmentArgs() {
    }

    @NonNull
    public static DocumentWebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DocumentWebViewFragmentArgs __result = new DocumentWebViewFragmentArgs();
        bundle.setClassLoader(DocumentWebViewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("targetUrl")) {
            // Bundle.getString returns null both for a null value and for a value that is not a
            // String, so either case reaches the null-value exception.
            String targetUrl = bundle.getString("targetUrl");
            if (targetUrl == null) {
                throw new IllegalArgumentException("Argument \"targetUrl\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("targetUrl", targetUrl);
                return __result;
            }
        } else {
            // A missing key throws here, separately from the null-value case above.
            throw new IllegalArgumentException("Required argument \"targetUrl\" is missing and does not have an android:defaultValue");
        }
    }

    @NonNull
    public String getTargetUrl() {
        return (String) this.arguments.get("targetUrl");
    }

    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && this.getClass() == object.getClass()) {
                DocumentWebViewFragmentArgs that = (DocumentWebViewFragmentArgs) object;
                // Both instances must agree on key presence before their URLs are compared.
                if (this.arguments.containsKey("targetUrl") != that.arguments.containsKey("targetUrl")) {
                    return false;
                }

                return this.getTargetUrl() != null ? this.getTargetUrl().equals(that.getTargetUrl()) : that.getTargetUrl() == null;
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        int result = 1;
        // Computed as 31 * 1 plus the URL's hash, or 31 when the URL is null, which matches
        // equals.
        result = 31 * result + (this.getTargetUrl() != null ? this.getTargetUrl().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "DocumentWebViewFragmentArgs{targetUrl=" + this.getTargetUrl() + "}";
    }
}
