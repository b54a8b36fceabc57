/*
 * Builds the navigation requests for four global actions that can be started from anywhere in the
 * navigation graph. Two of them carry only an action id. The other two go through nested classes
 * whose constructors are private, so the factory methods are the only way to create them. Each
 * nested class stores its one required argument in a map by name, turns it into a Bundle when
 * `getArguments` is called, and bases equality and hashing on that argument plus the action id.
 */
package com.ralravia.lsd;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ralravia.lsd.register.verify.VerifyType;
import com.ralravia.lsd.webview.WebViewModel.ContentType;
import com.servicemac.servicing.movement.R;

import java.io.Serializable;
import java.util.HashMap;

public class AppNavDirections {
  /**
   * Carries no arguments, so the destination receives only the action id.
   */
  public static NavDirections toAccountSetupFragment() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_global_accountSetupFragment);
  }

  public static NavDirections toBorrowerInfoFragment() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_global_borrowerInfoFragment);
  }

  /**
   * A null `verifyType` is rejected here with IllegalArgumentException, because the factory passes
   * it straight to the constructor.
   */
  public static ActionGlobalVerifyRequestFragment toVerifyRequestFragment(
      VerifyType verifyType) {
    return new ActionGlobalVerifyRequestFragment(verifyType);
  }

  public static ActionGlobalWebViewFragment toWebViewFragment(
      ContentType contentType) {
    return new ActionGlobalWebViewFragment(contentType);
  }

  /**
   * Navigation request for the verify-request action; it holds one non-null VerifyType under the
   * key "verifyType".
   */
  public static class ActionGlobalVerifyRequestFragment implements NavDirections {
    /**
     * Raw map from argument name to value. Only the constructor writes to it, so after
     * construction it always holds exactly the "verifyType" entry.
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalVerifyRequestFragment(VerifyType verifyType) {
      // The argument is required, so the check happens at construction and no request exists
      // without it.
      if (verifyType == null) {
        throw new IllegalArgumentException("Argument \"verifyType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("verifyType", verifyType);
    }

    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call, so callers can change the returned Bundle without
      // affecting this object.
      Bundle __result = new Bundle();
      if (arguments.containsKey("verifyType")) {
        VerifyType verifyType = (VerifyType) arguments.get("verifyType");
        // Chooses how to store the value by the declared type. It uses putParcelable if VerifyType
        // implements Parcelable, otherwise putSerializable if it is Serializable (every Java enum
        // is), and otherwise throws.
        if (Parcelable.class.isAssignableFrom(VerifyType.class) || verifyType == null) {
          __result.putParcelable("verifyType", Parcelable.class.cast(verifyType));
        } else if (Serializable.class.isAssignableFrom(VerifyType.class)) {
          __result.putSerializable("verifyType", Serializable.class.cast(verifyType));
        } else {
          throw new UnsupportedOperationException(VerifyType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The fixed id that tells the navigation graph which global action to run.
      return R.id.action_global_verifyRequestFragment;
    }

    @SuppressWarnings("unchecked")
    public VerifyType getVerifyType() {
      return (VerifyType) arguments.get("verifyType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalVerifyRequestFragment that = (ActionGlobalVerifyRequestFragment) object;
      // Two requests are equal only if they agree on whether the key is present, on the argument
      // by `equals`, and on the action id.
      if (arguments.containsKey("verifyType") != that.arguments.containsKey("verifyType")) {
        return false;
      }
      if (getVerifyType() != null ? !getVerifyType().equals(that.getVerifyType()) : that.getVerifyType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the argument hash and the action id with multiplier 31. For a null argument, the
      // result is 31*(31*1+0)+actionId, which is 961+actionId.
      result = 31 * result + (getVerifyType() != null ? getVerifyType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints as "ActionGlobalVerifyRequestFragment(actionId=<id>){verifyType=<value>}".
      return "ActionGlobalVerifyRequestFragment(actionId=" + getActionId() + "){"
          + "verifyType=" + getVerifyType()
          + "}";
    }
  }

  /**
   * Navigation request for the web-view action. It follows the same pattern as the verify request,
   * with one non-null ContentType stored under "contentType".
   */
  public static class ActionGlobalWebViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The factory passes the ContentType through unchanged, so a null value fails here with
     * IllegalArgumentException.
     */
    private ActionGlobalWebViewFragment(ContentType contentType) {
      if (contentType == null) {
        throw new IllegalArgumentException("Argument \"contentType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentType", contentType);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("contentType")) {
        ContentType contentType = (ContentType) arguments.get("contentType");
        // Uses the same type choice as the verify request: Parcelable first, then Serializable
        // (which covers enums), else UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(ContentType.class) || contentType == null) {
          __result.putParcelable("contentType", Parcelable.class.cast(contentType));
        } else if (Serializable.class.isAssignableFrom(ContentType.class)) {
          __result.putSerializable("contentType", Serializable.class.cast(contentType));
        } else {
          throw new UnsupportedOperationException(ContentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_webViewFragment;
    }

    @SuppressWarnings("unchecked")
    public ContentType getContentType() {
      return (ContentType) arguments.get("contentType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalWebViewFragment that = (ActionGlobalWebViewFragment) object;
      // Equality depends on key presence, the ContentType by `equals`, and the action id.
      // `hashCode` below uses the same fields, so equal objects hash alike.
      if (arguments.containsKey("contentType") != that.arguments.containsKey("contentType")) {
        return false;
      }
      if (getContentType() != null ? !getContentType().equals(that.getContentType()) : that.getContentType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getContentType() != null ? getContentType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints as "ActionGlobalWebViewFragment(actionId=<id>){contentType=<value>}".
      return "ActionGlobalWebViewFragment(actionId=" + getActionId() + "){"
          + "contentType=" + getContentType()
          + "}";
    }
  }
}
