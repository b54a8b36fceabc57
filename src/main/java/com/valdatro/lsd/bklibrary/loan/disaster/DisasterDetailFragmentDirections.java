/*
 * Builds the navigation action from the disaster detail screen to the extension
 * cancellation-reasons screen, carrying the loan id. actionToCancellationReasons is the only way
 * to create the action, since its constructor is private. Through NavDirections it hands over the
 * action id from BklibResourceIds and a Bundle with "loanId", the same key
 * DisasterExtCancellationReasonsFragmentArgs.fromBundle requires.
 */
package com.valdatro.lsd.bklibrary.loan.disaster;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

import java.util.HashMap;

public class DisasterDetailFragmentDirections {

  @NonNull
  public static ActionToCancellationReasons actionToCancellationReasons(@NonNull String loanId) {
    return new ActionToCancellationReasons(loanId);
  }

  public static class ActionToCancellationReasons implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToCancellationReasons(@NonNull String loanId) {
      // Always stored, even when null, so getArguments always writes the key.
      this.arguments.put("loanId", loanId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLoanId() {
      return (String) arguments.get("loanId");
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The constructor always puts "loanId", so this branch always runs; a null id is written as
      // a null string.
      if (arguments.containsKey("loanId")) {
        String loanId = (String) arguments.get("loanId");
        __outBundle.putString("loanId", loanId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return BklibResourceIds.action_disasterDetailFragment_to_disasterExtCancellationReasonsFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToCancellationReasons that = (ActionToCancellationReasons) object;
      if (arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
        return false;
      }
      if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
        return false;
      }
      // The action id is part of both equality and hashCode, alongside the loan id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLoanId() != null ? getLoanId().hashCode() : 0);
      // Example: for a null loan id the hash is 31 * (31 * 1 + 0) + actionId, which is 961 +
      // actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDisasterDetailFragmentToDisasterExtCancellationReasonsFragment(actionId=" + getActionId() + "){"
          + "loanId=" + getLoanId()
          + "}";
    }
  }
}
