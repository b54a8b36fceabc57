/*
 * Reads and holds the three required navigation arguments of the pre-auth screen in an untyped map
 * keyed by argument name. fromBundle is the only way to build an instance, because the constructor
 * is private. fromBundle checks username, then isRememberUsernameChecked, then
 * isTermsAcceptedChecked, and throws IllegalArgumentException for the first key that is missing.
 * Getters cast the stored values back, and equals, hashCode and toString work on those values.
 */
package com.ralravia.lsd.changepassword;

import android.os.Bundle;

import java.util.HashMap;

public class ChangePasswordPreAuthFragmentArgs {
  private final HashMap arguments = new HashMap();

  private ChangePasswordPreAuthFragmentArgs() {}

  @SuppressWarnings("unchecked")
  public static ChangePasswordPreAuthFragmentArgs fromBundle(Bundle bundle) {
    ChangePasswordPreAuthFragmentArgs __result = new ChangePasswordPreAuthFragmentArgs();
    // Set before reading so any custom classes in the bundle unparcel with the app's class loader.
    bundle.setClassLoader(ChangePasswordPreAuthFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("username")) {
      String username;
      // A key that is present may still map to null. getUsername then returns null, which equals
      // and hashCode handle.
      username = bundle.getString("username");
      __result.arguments.put("username", username);
    } else {
      throw new IllegalArgumentException(
          "Required argument \"username\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isRememberUsernameChecked")) {
      boolean isRememberUsernameChecked;
      // Bundle.getBoolean returns false when the stored value is not a boolean.
      isRememberUsernameChecked = bundle.getBoolean("isRememberUsernameChecked");
      __result.arguments.put("isRememberUsernameChecked", isRememberUsernameChecked);
    } else {
      throw new IllegalArgumentException(
          "Required argument \"isRememberUsernameChecked\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isTermsAcceptedChecked")) {
      boolean isTermsAcceptedChecked;
      isTermsAcceptedChecked = bundle.getBoolean("isTermsAcceptedChecked");
      __result.arguments.put("isTermsAcceptedChecked", isTermsAcceptedChecked);
    } else {
      throw new IllegalArgumentException(
          "Required argument \"isTermsAcceptedChecked\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean isRememberUsernameChecked() {
    // The unboxing cast cannot meet null, because fromBundle always stores both booleans.
    return (boolean) arguments.get("isRememberUsernameChecked");
  }

  @SuppressWarnings("unchecked")
  public boolean isTermsAcceptedChecked() {
    return (boolean) arguments.get("isTermsAcceptedChecked");
  }

  @SuppressWarnings("unchecked")
  public String getUsername() {
    return (String) arguments.get("username");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ChangePasswordPreAuthFragmentArgs that = (ChangePasswordPreAuthFragmentArgs) object;
    // For instances built by fromBundle all keys are present, so these containsKey checks compare
    // equal.
    if (arguments.containsKey("username") != that.arguments.containsKey("username")) {
      return false;
    }
    if (getUsername() != null ? !getUsername().equals(that.getUsername()) : that.getUsername() != null) {
      return false;
    }
    if (arguments.containsKey("isRememberUsernameChecked") != that.arguments.containsKey("isRememberUsernameChecked")) {
      return false;
    }
    if (isRememberUsernameChecked() != that.isRememberUsernameChecked()) {
      return false;
    }
    if (arguments.containsKey("isTermsAcceptedChecked") != that.arguments.containsKey("isTermsAcceptedChecked")) {
      return false;
    }
    if (isTermsAcceptedChecked() != that.isTermsAcceptedChecked()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a null username with true then false gives ((1*31+0)*31+1)*31+0 = 29822.
    result = 31 * result + (getUsername() != null ? getUsername().hashCode() : 0);
    result = 31 * result + (isRememberUsernameChecked() ? 1 : 0);
    result = 31 * result + (isTermsAcceptedChecked() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChangePasswordPreAuthFragmentArgs{"
        + "username=" + getUsername()
        + ", isRememberUsernameChecked=" + isRememberUsernameChecked()
        + ", isTermsAcceptedChecked=" + isTermsAcceptedChecked()
        + "}";
  }
}
