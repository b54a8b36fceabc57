/*
 * Describes the navigation step from the payoff quote screen to the generate-quote screen,
 * carrying one required PayoffQuote. The static factory builds an
 * ActionPayoffQuoteFragmentToPayoffGenerateQuoteFragment. Its getArguments writes the quote into a
 * Bundle under "PayoffQuote", the same key that PayoffGenerateQuoteFragmentArgs.fromBundle reads
 * back. Its getActionId names the navigation action to follow.
 */
package com.valdatro.lsd.bklibrary.loan.payoffquote;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.model.closed.loan.PayoffQuote;

import java.io.Serializable;
import java.util.HashMap;

public class PayoffQuoteFragmentDirections {
    @NonNull
    public static ActionPayoffQuoteFragmentToPayoffGenerateQuoteFragment actionPayoffQuoteFragmentToPayoffGenerateQuoteFragment(
            @NonNull PayoffQuote PayoffQuote) {
        // Passing null throws IllegalArgumentException from the constructor, because the NonNull
        // annotation is not enforced at run time.
        return new ActionPayoffQuoteFragmentToPayoffGenerateQuoteFragment(PayoffQuote);
    }

    /**
     * The arguments map is only written in the constructor, so an instance never changes. Two
     * instances are equal when both the quote and the action id match.
     */
    public static class ActionPayoffQuoteFragmentToPayoffGenerateQuoteFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionPayoffQuoteFragmentToPayoffGenerateQuoteFragment(
                @NonNull PayoffQuote PayoffQuote) {
            // Rejecting null here means getArguments always finds a non-null quote under its key.
            if (PayoffQuote == null) {
                throw new IllegalArgumentException("Argument \"PayoffQuote\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("PayoffQuote", PayoffQuote);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("PayoffQuote")) {
                PayoffQuote PayoffQuote = (PayoffQuote) arguments.get("PayoffQuote");
                // The choice depends on the declared PayoffQuote type. A Parcelable type is stored
                // with putParcelable; otherwise a Serializable type is stored with
                // putSerializable, and a type that is neither throws
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(PayoffQuote.class) || PayoffQuote == null) {
                    __result.putParcelable("PayoffQuote", (Parcelable) Parcelable.class.cast(PayoffQuote));
                } else if (Serializable.class.isAssignableFrom(PayoffQuote.class)) {
                    __result.putSerializable("PayoffQuote", (Serializable) Serializable.class.cast(PayoffQuote));
                } else {
                    throw new UnsupportedOperationException(PayoffQuote.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The navigation controller follows this resource id, and the id also takes part in
            // equals and hashCode.
            return BklibResourceIds.action_payoffQuoteFragment_to_payoffGenerateQuoteFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public PayoffQuote getPayoffQuote() {
            return (PayoffQuote) arguments.get("PayoffQuote");
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPayoffQuoteFragmentToPayoffGenerateQuoteFragment that = (ActionPayoffQuoteFragmentToPayoffGenerateQuoteFragment) object;
            if (arguments.containsKey("PayoffQuote") != that.arguments.containsKey("PayoffQuote")) {
                return false;
            }
            if (getPayoffQuote() != null ? !getPayoffQuote().equals(that.getPayoffQuote()) : that.getPayoffQuote() != null) {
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
            result = 31 * result + (getPayoffQuote() != null ? getPayoffQuote().hashCode() : 0);
            // With quote hash h and action id a, the result is 31 * (31 + h) + a; for example, h =
            // 0 gives 961 + a.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionPayoffQuoteFragmentToPayoffGenerateQuoteFragment(actionId=" + getActionId() + "){"
                    + "PayoffQuote=" + getPayoffQuote()
                    + "}";
        }
    }
}
