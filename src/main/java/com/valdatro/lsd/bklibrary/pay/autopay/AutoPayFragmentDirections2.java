/*
 * Builds a navigation action to the auto-pay enroll screen that carries a loan id, a required
 * draft type and optional extra auto-pay arguments. The static factory creates the action, and the
 * values are held in a raw map keyed by argument name. getArguments copies them into a Bundle,
 * choosing Parcelable or Serializable storage from each argument's declared class. An optional
 * inclusivePopUpTo integer can be set by chaining and reads as 0 when unset. equals and hashCode
 * cover every argument plus the action id.
 */
package com.valdatro.lsd.bklibrary.pay.autopay;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

import java.io.Serializable;
import java.util.HashMap;

public class AutoPayFragmentDirections2 {
  @NonNull
  public static ActionAutoPayFragmentToAutoPayEnrollFragment actionAutoPayFragmentToAutoPayEnrollFragment(
      String loanId, @NonNull AutoPayDraftType draftType,
      AdditionalAutoPayArgs additionalAutoPayInfo) {
    // Delegates to the private constructor, so a null draftType throws IllegalArgumentException
    // here.
    return new ActionAutoPayFragmentToAutoPayEnrollFragment(loanId, draftType, additionalAutoPayInfo);
  }

  @SuppressWarnings("unchecked")
  public static class ActionAutoPayFragmentToAutoPayEnrollFragment implements NavDirections {
    /**
     * The constructor always puts loanId, draftType and additionalAutoPayInfo, even when a value
     * is null, so containsKey is true for those three; only inclusivePopUpTo can be absent.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAutoPayFragmentToAutoPayEnrollFragment(String loanId,
        @NonNull AutoPayDraftType draftType, AdditionalAutoPayArgs additionalAutoPayInfo) {
      this.arguments.put("loanId", loanId);
      // @NonNull is only an annotation, so this explicit check is what rejects null; it runs
      // before anything else is stored for the draft type.
      if (draftType == null) {
				throw new IllegalArgumentException("Argument \"draftType\" is marked as non-null but was passed a null value.");
			}
      this.arguments.put("draftType", draftType);
      this.arguments.put("additionalAutoPayInfo", additionalAutoPayInfo);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAutoPayFragmentToAutoPayEnrollFragment setInclusivePopUpTo(int inclusivePopUpTo) {
      // Boxed into the map; returning this lets calls chain, e.g.
      // factory(...).setInclusivePopUpTo(5).
      this.arguments.put("inclusivePopUpTo", Integer.valueOf(inclusivePopUpTo));
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // putString accepts a null value, so a null loan id is still written under its key.
      if (arguments.containsKey("loanId")) {
        String loanId = (String) arguments.get("loanId");
        __outBundle.putString("loanId", loanId);
      }
      if (arguments.containsKey("draftType")) {
        AutoPayDraftType draftType = (AutoPayDraftType) arguments.get("draftType");
        // The test is on the declared class, not the instance. A Parcelable type, or a null value,
        // goes through putParcelable. Otherwise a Serializable type uses putSerializable, and
        // enums are Serializable, so an enum type takes that branch. Any other type throws.
        if (Parcelable.class.isAssignableFrom(AutoPayDraftType.class) || draftType == null) {
          __outBundle.putParcelable("draftType", (Parcelable) Parcelable.class.cast(draftType));
        } else if (Serializable.class.isAssignableFrom(AutoPayDraftType.class)) {
          __outBundle.putSerializable("draftType", (Serializable) Serializable.class.cast(draftType));
        } else {
          throw new UnsupportedOperationException(AutoPayDraftType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("additionalAutoPayInfo")) {
        AdditionalAutoPayArgs additionalAutoPayInfo = (AdditionalAutoPayArgs) arguments.get("additionalAutoPayInfo");
        // Same storage choice as draftType; a null value is written as a null Parcelable.
        if (Parcelable.class.isAssignableFrom(AdditionalAutoPayArgs.class) || additionalAutoPayInfo == null) {
          __outBundle.putParcelable("additionalAutoPayInfo", (Parcelable) Parcelable.class.cast(additionalAutoPayInfo));
        } else if (Serializable.class.isAssignableFrom(AdditionalAutoPayArgs.class)) {
          __outBundle.putSerializable("additionalAutoPayInfo", (Serializable) Serializable.class.cast(additionalAutoPayInfo));
        } else {
          throw new UnsupportedOperationException(AdditionalAutoPayArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("inclusivePopUpTo")) {
        int inclusivePopUpTo = (Integer) arguments.get("inclusivePopUpTo");
        __outBundle.putInt("inclusivePopUpTo", inclusivePopUpTo);
      } else {
        // The Bundle always carries inclusivePopUpTo, with 0 when it was never set.
        __outBundle.putInt("inclusivePopUpTo", 0);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
      // The navigation action resource id; it also takes part in equals and hashCode.
      return BklibResourceIds.action_autoPayFragment_to_autoPayEnrollFragment;
    }

    @SuppressWarnings("unchecked")
    public String getLoanId() {
      return (String) arguments.get("loanId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AutoPayDraftType getDraftType() {
      return (AutoPayDraftType) arguments.get("draftType");
    }

    @SuppressWarnings("unchecked")
    public AdditionalAutoPayArgs getAdditionalAutoPayInfo() {
      return (AdditionalAutoPayArgs) arguments.get("additionalAutoPayInfo");
    }

    @SuppressWarnings("unchecked")
    public int getInclusivePopUpTo() {
      // Defaults to 0 when unset, matching what getArguments writes.
      return arguments.containsKey("inclusivePopUpTo") ? (Integer) arguments.get("inclusivePopUpTo") : 0;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAutoPayFragmentToAutoPayEnrollFragment that = (ActionAutoPayFragmentToAutoPayEnrollFragment) object;
      // Comparing key presence first separates an unset key from one stored with a null value.
      if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
        return false;
      }
      if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
        return false;
      }
      if (arguments.containsKey("draftType") != that.arguments.containsKey("draftType")) {
        return false;
      }
      if (getDraftType() != null ? !getDraftType().equals(that.getDraftType()) : that.getDraftType() != null) {
        return false;
      }
      if (arguments.containsKey("additionalAutoPayInfo") != that.arguments.containsKey("additionalAutoPayInfo")) {
        return false;
      }
      if (getAdditionalAutoPayInfo() != null ? !getAdditionalAutoPayInfo().equals(that.getAdditionalAutoPayInfo()) : that.getAdditionalAutoPayInfo() != null) {
        return false;
      }
      // Needed because getInclusivePopUpTo returns 0 for an unset key. Without this check, an
      // unset value and an explicit 0 would compare equal.
      if (arguments.containsKey("inclusivePopUpTo") != that.arguments.containsKey("inclusivePopUpTo")) {
        return false;
      }
      if (getInclusivePopUpTo() != that.getInclusivePopUpTo()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Standard 31-multiplier combination where a null object adds 0, and int overflow simply
      // wraps. With loanId and extra info null, draft hash h, pop-up 0 and action id A, the result
      // is 28629151 + 29791h + A. An unset pop-up and 0 hash the same, which is consistent with
      // equals.
      int result = 1;
      result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
      result = 31 * result + (getDraftType() != null ? getDraftType().hashCode() : 0);
      result = 31 * result + (getAdditionalAutoPayInfo() != null ? getAdditionalAutoPayInfo().hashCode() : 0);
      result = 31 * result + getInclusivePopUpTo();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads through the getters, so an unset inclusivePopUpTo prints as 0.
      return "ActionAutoPayFragmentToAutoPayEnrollFragment(actionId=" + getActionId() + "){"
          + "loanId=" + getLoanId()
          + ", draftType=" + getDraftType()
          + ", additionalAutoPayInfo=" + getAdditionalAutoPayInfo()
          + ", inclusivePopUpTo=" + getInclusivePopUpTo()
          + "}";
    }
  }
}
