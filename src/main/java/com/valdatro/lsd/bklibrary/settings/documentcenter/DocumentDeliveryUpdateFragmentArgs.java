/*
 * Reads the delivery update screen's required argument back from a navigation Bundle under the key
 * "loanPreferenceDetails", the key the delivery list's direction writes. fromBundle is the only
 * way to build an instance. It throws unless the key is present with a non-null value, so every
 * returned object holds an item. equals and hashCode compare only that item.
 */
package com.valdatro.lsd.bklibrary.settings.documentcenter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.valdatro.lsd.bklibrary.model.closed.documentcenter.DocumentDeliveryListItem;

import java.io.Serializable;
import java.util.HashMap;

public class DocumentDeliveryUpdateFragmentArgs {
  private final HashMap arguments = new HashMap();

  private DocumentDeliveryUpdateFragmentArgs() {
  }

  @NonNull
  public static DocumentDeliveryUpdateFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DocumentDeliveryUpdateFragmentArgs __result = new DocumentDeliveryUpdateFragmentArgs();
    // The class loader is set before reading so a stored Parcelable item can be recreated from
    // this package's classes.
    bundle.setClassLoader(DocumentDeliveryUpdateFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("loanPreferenceDetails")) {
      // The type check is on the class, not the value; bundle.get returns whichever form was
      // stored, and the cast restores the item.
      if (Parcelable.class.isAssignableFrom(DocumentDeliveryListItem.class) || Serializable.class.isAssignableFrom(DocumentDeliveryListItem.class)) {
        DocumentDeliveryListItem loanPreferenceDetails = (DocumentDeliveryListItem) bundle.get("loanPreferenceDetails");
        if (loanPreferenceDetails == null) {
          throw new IllegalArgumentException("Argument \"loanPreferenceDetails\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("loanPreferenceDetails", loanPreferenceDetails);
      } else {
        throw new UnsupportedOperationException(DocumentDeliveryListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key is an error because this argument has no default value.
      throw new IllegalArgumentException("Required argument \"loanPreferenceDetails\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public DocumentDeliveryListItem getLoanPreferenceDetails() {
    return (DocumentDeliveryListItem) arguments.get("loanPreferenceDetails");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DocumentDeliveryUpdateFragmentArgs that = (DocumentDeliveryUpdateFragmentArgs) object;
    if (arguments.containsKey("loanPreferenceDetails") != that.arguments.containsKey("loanPreferenceDetails")) {
      return false;
    }
    if (getLoanPreferenceDetails() != null ? !getLoanPreferenceDetails().equals(that.getLoanPreferenceDetails()) : that.getLoanPreferenceDetails() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the item feeds the hash, matching equals, which has no action id to compare here.
    result = 31 * result + (getLoanPreferenceDetails() != null ? getLoanPreferenceDetails().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DocumentDeliveryUpdateFragmentArgs{"
        + "loanPreferenceDetails=" + getLoanPreferenceDetails()
        + "}";
  }
}
