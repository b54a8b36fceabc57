/*
 * Builds the navigation action from the contact info screen to the update screen, carrying a
 * required ContactType. The action keeps the value in a map and writes it into a Bundle when
 * navigation asks for the arguments. ContactInfoUpdateFragmentArgs reads it back under the same
 * "ContactType" key.
 */
package com.valdatro.lsd.bklibrary.settings.contact;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

import java.io.Serializable;
import java.util.HashMap;

public class ContactInfoFragmentDirections {
  public static ActionContactInfoFragmentToContactInfoUpdateFragment actionToUpdate(
      ContactType ContactType) {
    // The constructor rejects a null type with IllegalArgumentException, so the action can only
    // carry a real type.
    return new ActionContactInfoFragmentToContactInfoUpdateFragment(ContactType);
  }

  @SuppressWarnings("unchecked")
  public static class ActionContactInfoFragmentToContactInfoUpdateFragment implements NavDirections {
    /**
     * Holds the single argument under the key "ContactType", which must match the key that
     * ContactInfoUpdateFragmentArgs.fromBundle reads.
     */
    private final HashMap arguments = new HashMap();

    private ActionContactInfoFragmentToContactInfoUpdateFragment(ContactType ContactType) {
      if (ContactType == null) {
        throw new IllegalArgumentException("Argument \"ContactType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ContactType", ContactType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("ContactType")) {
        ContactType ContactType = (ContactType) arguments.get("ContactType");
        // The class checks depend only on the type, so every call takes the same branch:
        // Parcelable if ContactType implements it, else Serializable, else an exception at
        // navigation time.
        if (Parcelable.class.isAssignableFrom(ContactType.class) || ContactType == null) {
          __result.putParcelable("ContactType", Parcelable.class.cast(ContactType));
        } else if (Serializable.class.isAssignableFrom(ContactType.class)) {
          __result.putSerializable("ContactType", Serializable.class.cast(ContactType));
        } else {
          throw new UnsupportedOperationException(ContactType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This is the resource id of the navigation action, and equals and hashCode include it along
      // with the contact type.
      return BklibResourceIds.action_contactInfoFragment_to_contactInfoUpdateFragment;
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
      ActionContactInfoFragmentToContactInfoUpdateFragment that = (ActionContactInfoFragmentToContactInfoUpdateFragment) object;
      if (arguments.containsKey("ContactType") != that.arguments.containsKey("ContactType")) {
        return false;
      }
      // Two actions are equal when both hold the same ContactType, or both hold null, and they
      // share the action id.
      if (getContactType() != null ? !getContactType().equals(that.getContactType()) : that.getContactType() != null) {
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
      // Combines the fields with the usual 31 multiplier, starting from 1, and a null type
      // contributes 0.
      result = 31 * result + (getContactType() != null ? getContactType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionContactInfoFragmentToContactInfoUpdateFragment(actionId=" + getActionId() + "){"
          + "ContactType=" + getContactType()
          + "}";
    }
  }
}
