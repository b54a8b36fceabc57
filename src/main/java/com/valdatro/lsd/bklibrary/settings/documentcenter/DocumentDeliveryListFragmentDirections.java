/*
 * Builds the navigation request from the delivery list to the delivery update screen, carrying the
 * selected DocumentDeliveryListItem under the key "loanPreferenceDetails". The item is stored in a
 * private map at construction and written into a Bundle only when getArguments runs.
 * DocumentDeliveryUpdateFragmentArgs.fromBundle reads the same key back on the receiving screen.
 * equals and hashCode depend on the item and the action id.
 */
package com.valdatro.lsd.bklibrary.settings.documentcenter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.R;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.DocumentDeliveryListItem;

import java.io.Serializable;
import java.util.HashMap;

public class DocumentDeliveryListFragmentDirections {
  @NonNull
  public static ActionDocumentDeliveryListToDocumentDeliveryUpdate
      actionDocumentDeliveryListToDocumentDeliveryUpdate(
      @NonNull DocumentDeliveryListItem loanPreferenceDetails) {
    // The only way to build the request, since its constructor is private.
    return new ActionDocumentDeliveryListToDocumentDeliveryUpdate(loanPreferenceDetails);
  }

  public static class ActionDocumentDeliveryListToDocumentDeliveryUpdate implements NavDirections {
    /**
     * Holds the single argument by name; only the constructor writes to it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDocumentDeliveryListToDocumentDeliveryUpdate(
        @NonNull DocumentDeliveryListItem loanPreferenceDetails) {
      // Rejecting null here means getLoanPreferenceDetails returns a non-null item for any request
      // built through the factory.
      if (loanPreferenceDetails == null) {
        throw new IllegalArgumentException("Argument \"loanPreferenceDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("loanPreferenceDetails", loanPreferenceDetails);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("loanPreferenceDetails")) {
        DocumentDeliveryListItem loanPreferenceDetails = (DocumentDeliveryListItem) arguments.get("loanPreferenceDetails");
        // The branch follows the declared class of DocumentDeliveryListItem; the null test matters
        // only for a null value, which the constructor already refuses.
        if (Parcelable.class.isAssignableFrom(DocumentDeliveryListItem.class) || loanPreferenceDetails == null) {
          __result.putParcelable("loanPreferenceDetails", (Parcelable) Parcelable.class.cast(loanPreferenceDetails));
        } else if (Serializable.class.isAssignableFrom(DocumentDeliveryListItem.class)) {
          __result.putSerializable("loanPreferenceDetails", (Serializable) Serializable.class.cast(loanPreferenceDetails));
        } else {
          // Thrown only if DocumentDeliveryListItem implements neither interface; since that is
          // fixed by the class, it would fail for every request.
          throw new UnsupportedOperationException(DocumentDeliveryListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_documentDeliveryListFragment_to_documentDeliveryUpdateFragment;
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
      ActionDocumentDeliveryListToDocumentDeliveryUpdate that = (ActionDocumentDeliveryListToDocumentDeliveryUpdate) object;
      // Comparing key presence first keeps an absent argument distinct from one stored as null.
      if (arguments.containsKey("loanPreferenceDetails") != that.arguments.containsKey("loanPreferenceDetails")) {
        return false;
      }
      if (getLoanPreferenceDetails() != null ? !getLoanPreferenceDetails().equals(that.getLoanPreferenceDetails()) : that.getLoanPreferenceDetails() != null) {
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
      // A null item contributes 0 before the action id is folded in, matching what equals
      // compares.
      result = 31 * result + (getLoanPreferenceDetails() != null ? getLoanPreferenceDetails().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDocumentDeliveryListFragmentToDocumentDeliveryUpdateFragment(actionId=" + getActionId() + "){"
          + "loanPreferenceDetails=" + getLoanPreferenceDetails()
          + "}";
    }
  }
}
