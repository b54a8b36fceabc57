/*
 * Reads the update screen's required ContactType back from the navigation Bundle. fromBundle is
 * the only way to create an instance. It throws if the key is missing or its value is null, so any
 * instance it returns holds a non-null type.
 */
package com.valdatro.lsd.bklibrary.settings.contact;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class ContactInfoUpdateFragmentArgs {
  private final HashMap arguments = new HashMap();

  /**
   * The constructor is private so that instances come only from fromBundle.
   */
  private ContactInfoUpdateFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static ContactInfoUpdateFragmentArgs fromBundle(Bundle bundle) {
    ContactInfoUpdateFragmentArgs __result = new ContactInfoUpdateFragmentArgs();
    // Setting this class's loader lets the bundle rebuild a Parcelable or Serializable ContactType
    // from the app's own classes.
    bundle.setClassLoader(ContactInfoUpdateFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ContactType")) {
      // Uses the same type check as the directions class, so a type that cannot go into a Bundle
      // fails here too.
      if (!Parcelable.class.isAssignableFrom(ContactType.class) && !Serializable.class.isAssignableFrom(ContactType.class)) {
        throw new UnsupportedOperationException(ContactType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      ContactType ContactType;
      ContactType = (ContactType) bundle.get("ContactType");
      if (ContactType == null) {
        throw new IllegalArgumentException("Argument \"ContactType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ContactType", ContactType);
    } else {
      // There is no default for this argument, so any route to this screen must put ContactType in
      // the bundle.
      throw new IllegalArgumentException("Required argument \"ContactType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public ContactType getContactType() {
    return (ContactType) arguments.get("ContactType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ContactInfoUpdateFragmentArgs that = (ContactInfoUpdateFragmentArgs) object;
    if (arguments.containsKey("ContactType") != that.arguments.containsKey("ContactType")) {
      return false;
    }
    if (getContactType() != null ? !getContactType().equals(that.getContactType()) : that.getContactType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the same 31-based hash as the directions class, but without an action id.
    result = 31 * result + (getContactType() != null ? getContactType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ContactInfoUpdateFragmentArgs{"
        + "ContactType=" + getContactType()
        + "}";
  }
}
