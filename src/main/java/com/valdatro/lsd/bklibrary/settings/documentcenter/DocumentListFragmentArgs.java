/*
 * Reads and holds the navigation argument for the document list screen: one required, non-null
 * DocumentCategory stored under the key "documentCategory". The private constructor leaves
 * fromBundle as the only way to get an instance, and fromBundle either returns a filled instance
 * or throws. equals, hashCode and toString all derive from that single value.
 */
package com.valdatro.lsd.bklibrary.settings.documentcenter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.valdatro.lsd.bklibrary.model.closed.documentcenter.DocumentCategory;

import java.io.Serializable;
import java.util.HashMap;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class DocumentListFragmentArgs {
    private final HashMap arguments = new HashMap();

    private DocumentListFragmentArgs() {
    }

    @NonNull
    public static DocumentListFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DocumentListFragmentArgs __result = new DocumentListFragmentArgs();
        // Sets the class loader so the bundle can unmarshal a value whose class belongs to this
        // library.
        bundle.setClassLoader(DocumentListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("documentCategory")) {
            // Throws unless DocumentCategory implements Parcelable or Serializable; Java enums are
            // Serializable through java.lang.Enum.
            if (!Parcelable.class.isAssignableFrom(DocumentCategory.class) && !Serializable.class.isAssignableFrom(DocumentCategory.class)) {
                throw new UnsupportedOperationException(DocumentCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // A stored value of a different type fails this cast with ClassCastException.
                DocumentCategory documentCategory = (DocumentCategory) bundle.get("documentCategory");
                if (documentCategory == null) {
                    // A present key mapped to null and a missing key (below) both throw
                    // IllegalArgumentException, but with different messages.
                    throw new IllegalArgumentException("Argument \"documentCategory\" is marked as non-null but was passed a null value.");
                } else {
                    __result.arguments.put("documentCategory", documentCategory);
                    return __result;
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"documentCategory\" is missing and does not have an android:defaultValue");
        }
    }

    @NonNull
    public DocumentCategory getDocumentCategory() {
        return (DocumentCategory) this.arguments.get("documentCategory");
    }

    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && this.getClass() == object.getClass()) {
                DocumentListFragmentArgs that = (DocumentListFragmentArgs) object;
                // Both instances must agree on whether the key is present before their values are
                // compared.
                if (this.arguments.containsKey("documentCategory") != that.arguments.containsKey("documentCategory")) {
                    return false;
                }

                return this.getDocumentCategory() != null ? this.getDocumentCategory().equals(that.getDocumentCategory()) : that.getDocumentCategory() == null;
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        int result = 1;
        // Computed as 31 * 1 plus the category's hash, or 31 when the category is null, which
        // keeps it consistent with equals.
        result = 31 * result + (this.getDocumentCategory() != null ? this.getDocumentCategory().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "DocumentListFragmentArgs{documentCategory=" + this.getDocumentCategory() + "}";
    }
}
