/*
 * Builds navigation actions that leave the loan screen: static factories wrap their arguments in
 * NavDirections objects, each pairing a resource action id with a Bundle of arguments. Each action
 * class keeps its arguments in a private HashMap keyed by argument name, fills it once in a
 * private constructor, and converts it to a new Bundle on every getArguments call. Loan-id actions
 * reject a null id at construction, while the taxes-and-insurance action stores its four objects
 * as given and picks Parcelable or Serializable per declared type when bundling. equals and
 * hashCode combine the stored arguments with the action id.
 */
package com.valdatro.lsd.bklibrary.loan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.NavigationDirections;
import com.valdatro.lsd.bklibrary.R;
import com.valdatro.lsd.bklibrary.model.closed.loan.EscrowInsurancePayment;
import com.valdatro.lsd.bklibrary.model.closed.loan.InsurancePayeeDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.TaxDetail;
import com.valdatro.lsd.bklibrary.model.closed.loan.TaxPayeeDetails;

import java.io.Serializable;
import java.util.HashMap;

public class LoanFragmentDirections {
    /**
     * Delegates to the global action in NavigationDirections, so the returned object has that
     * class's type rather than one declared here, and categoryName is passed through unchanged.
     */
    public static NavigationDirections.ActionGlobalLearningCenterDetailFragment actionToLoanDetailsFragment(String categoryName) {
        return NavigationDirections.actionLearningCenterDetail(categoryName);
    }

    public static ActionLoanFragmentToHomeEquityLineOfCreditFragment actionToHomeEquityLineOfCreditFragment(
            @NonNull String loanId) {
        return new ActionLoanFragmentToHomeEquityLineOfCreditFragment(loanId);
    }

    public static ActionLoanFragmentToHomeEquityOptionalCoverageFragment actionToHomeEquityOptionalCoverageFragment(
            @NonNull String loanId) {
        return new ActionLoanFragmentToHomeEquityOptionalCoverageFragment(loanId);
    }

    /**
     * The returned action has only loanId in its map, so its startOnScheduled flag reads as false
     * both from the getter and in the bundle.
     */
    public static ActionLoanFragmentToLoanAllPaymentsFragment actionToLoanAllPaymentsFragment(@NonNull String loanId) {
        return new ActionLoanFragmentToLoanAllPaymentsFragment(loanId);
    }

    public static ActionLoanFragmentToRequestRemovePmiFragment actionToRequestRemovePmiFragment(@NonNull String loanId) {
        return new ActionLoanFragmentToRequestRemovePmiFragment(loanId);
    }

    public static ActionLoanFragmentToOptionalCoverageMortgageFragment actionToOptionalCoverageMortgageFragment(
            @NonNull String loanId) {
        return new ActionLoanFragmentToOptionalCoverageMortgageFragment(loanId);
    }

    /**
     * This parameter carries no annotation, yet a null id still throws IllegalArgumentException
     * from the constructor, as in the other loan-id factories.
     */
    public static ActionLoanFragmentToAmortizationDetailsFragment actionToAmortizationDetailsFragment(String loanId) {
        return new ActionLoanFragmentToAmortizationDetailsFragment(loanId);
    }

    /**
     * Passes all four objects through in the same order. Neither this method nor the constructor
     * checks for null, so a null is stored and later bundled as null.
     */
    public static ActionLoanFragmentToTaxesAndInsuranceDetailsFragment actionToTaxesAndInsuranceDetailsFragment(
            TaxDetail taxPayment, EscrowInsurancePayment insPayment, TaxPayeeDetails taxPayeeDetailsList,
            InsurancePayeeDetails insPayeeDetails) {
        return new ActionLoanFragmentToTaxesAndInsuranceDetailsFragment(taxPayment, insPayment, taxPayeeDetailsList,
                insPayeeDetails);
    }

    /**
     * Holds a single loanId for the action named by getActionId. The map is written only in the
     * constructor, so an instance does not change after it is built.
     */
    public static class ActionLoanFragmentToRequestRemovePmiFragment implements NavDirections {
        /**
         * Raw map keyed by argument name. Each getter casts its value back, so a key must always
         * hold the type its getter expects.
         */
        private final HashMap arguments = new HashMap();

        /**
         * The null check runs before the put, so a rejected call leaves no half-built instance
         * behind.
         */
        private ActionLoanFragmentToRequestRemovePmiFragment(@NonNull String loanId) {
            if (loanId == null) {
                throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("loanId", loanId);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always stores loanId, so in practice the bundle always contains it.
            // The presence check mirrors the map rather than assuming the key.
            if (this.arguments.containsKey("loanId")) {
                __result.putString("loanId", (String) this.arguments.get("loanId"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of this navigation action. equals and hashCode both fold it in next to
            // the arguments.
            return R.id.action_loanFragment_to_requestRemovePmiFragment;
        }

        @SuppressWarnings({"unchecked", "GetterOnBuilder"})
        @Nullable
        public String getLoanId() {
            return (String) this.arguments.get("loanId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionLoanFragmentToRequestRemovePmiFragment that = (ActionLoanFragmentToRequestRemovePmiFragment) object;
            // Key presence is compared before the values, so an absent key and a key mapped to
            // null would count as different.
            if (this.arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
                return false;
            }
            if (getLoanId() != null) {
                if (!getLoanId().equals(that.getLoanId())) {
                    return false;
                }
            } else if (that.getLoanId() != null) {
                return false;
            }
            // Every instance of this class returns the same action id, but it is still compared so
            // that equals stays consistent with hashCode.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses a 31-based combination. For example, a loanId hash of 5 gives (31 + 5) * 31 =
            // 1116, then the action id is added; int arithmetic wraps on overflow.
            return (((1 * 31) + (getLoanId() != null ? getLoanId().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            // The positional specifiers print the action id first and loanId second.
            return String.format(
                    "ActionLoanFragmentToRequestRemovePmiFragment(actionId=%1$s){loanId=%2$s}", getActionId(),
                    getLoanId());
        }
    }

    /**
     * Same shape as the other loan-id actions: one non-null loanId plus a fixed action id, which
     * sets it apart from them.
     */
    public static class ActionLoanFragmentToHomeEquityLineOfCreditFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null before storing, so getLoanId never returns null for an instance made by the
         * factory.
         */
        private ActionLoanFragmentToHomeEquityLineOfCreditFragment(@NonNull String loanId) {
            if (loanId == null) {
                throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("loanId", loanId);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // getArguments builds a fresh Bundle on each call, so changing the returned bundle
            // does not affect this object.
            if (this.arguments.containsKey("loanId")) {
                __result.putString("loanId", (String) this.arguments.get("loanId"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Only this id tells this action apart from the others that carry just a loanId.
            return R.id.action_loanFragment_to_homeEquityLineOfCreditFragment;
        }

        @SuppressWarnings({"GetterOnBuilder", "squid:UnusedPrivateMethod"})
        @Nullable
        public String getLoanId() {
            return (String) this.arguments.get("loanId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionLoanFragmentToHomeEquityLineOfCreditFragment that = (ActionLoanFragmentToHomeEquityLineOfCreditFragment) object;
            // The map is never empty after construction, so in practice both sides contain loanId
            // and the String values decide the result.
            if (this.arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
                return false;
            }
            if (getLoanId() != null) {
                if (!getLoanId().equals(that.getLoanId())) {
                    return false;
                }
            } else if (that.getLoanId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Equal loanIds with the same action id give equal hashes, matching equals. For
            // example, a loanId hash of 0 gives 31 * 31 = 961 plus the action id.
            return (((1 * 31) + (getLoanId() != null ? getLoanId().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            // Prints the class name, the numeric action id and the loanId for logging or
            // debugging.
            return String.format(
                    "ActionLoanFragmentToHomeEquityLineOfCreditFragment(actionId=%1$s){loanId=%2$s}",
                    getActionId(), getLoanId());
        }
    }

    /**
     * Carries a non-null loanId to the destination named by its own action id; otherwise it
     * behaves like the other loan-id actions.
     */
    public static class ActionLoanFragmentToHomeEquityOptionalCoverageFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Throws IllegalArgumentException on null, which the public factory passes straight
         * through to its caller.
         */
        private ActionLoanFragmentToHomeEquityOptionalCoverageFragment(@NonNull String loanId) {
            if (loanId == null) {
                throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("loanId", loanId);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Only loanId is written, under the same key the receiving side reads with getString.
            if (this.arguments.containsKey("loanId")) {
                __result.putString("loanId", (String) this.arguments.get("loanId"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_loanFragment_to_homeEquityOptionalCoverageFragment;
        }

        @SuppressWarnings({"GetterOnBuilder", "squid:UnusedPrivateMethod"})
        @Nullable
        public String getLoanId() {
            return (String) this.arguments.get("loanId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // The earlier getClass comparison guarantees that this cast cannot fail.
            ActionLoanFragmentToHomeEquityOptionalCoverageFragment that =
                    (ActionLoanFragmentToHomeEquityOptionalCoverageFragment) object;
            if (this.arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
                return false;
            }
            if (getLoanId() != null) {
                if (!getLoanId().equals(that.getLoanId())) {
                    return false;
                }
            } else if (that.getLoanId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines loanId's hash and the action id in the same order as equals compares them.
            return (((1 * 31) + (getLoanId() != null ? getLoanId().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return String.format(
                    "ActionLoanFragmentToHomeEquityOptionalCoverageFragment(actionId=%1$s){loanId=%2$s}",
                    getActionId(), getLoanId());
        }
    }

    /**
     * The only loan-id action with a second argument, a boolean startOnScheduled. Its constructor
     * stores just loanId, so the flag depends on whether an entry ever exists in the map.
     */
    public static class ActionLoanFragmentToLoanAllPaymentsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Stores only loanId. Leaving startOnScheduled out of the map is what makes both
         * getArguments and the getter fall back to false.
         */
        private ActionLoanFragmentToLoanAllPaymentsFragment(@NonNull String loanId) {
            if (loanId == null) {
                throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("loanId", loanId);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("loanId")) {
                __result.putString("loanId", (String) this.arguments.get("loanId"));
            }
            // When the flag entry exists, its Boolean is unboxed into the bundle; a stored null
            // would fail at that unboxing.
            if (this.arguments.containsKey("startOnScheduled")) {
                __result.putBoolean("startOnScheduled", (Boolean) this.arguments.get("startOnScheduled"));
            } else {
                // The default is written explicitly, so the bundle always holds startOnScheduled,
                // even when the map has no entry.
                __result.putBoolean("startOnScheduled", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_loanFragment_to_loanAllPaymentsFragment;
        }

        @SuppressWarnings({"GetterOnBuilder", "squid:UnusedPrivateMethod"})
        @Nullable
        public String getLoanId() {
            return (String) this.arguments.get("loanId");
        }

        @SuppressWarnings({"GetterOnBuilder", "squid:UnusedPrivateMethod"})
        public boolean getStartOnScheduled() {
            // Falls back to the same default that getArguments() uses when the flag was never set
            Boolean startOnScheduled = (Boolean) this.arguments.get("startOnScheduled");
            // A missing entry reads as null and returns false; an entry holding TRUE unboxes to
            // true.
            return startOnScheduled != null && startOnScheduled;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionLoanFragmentToLoanAllPaymentsFragment that = (ActionLoanFragmentToLoanAllPaymentsFragment) object;
            if (this.arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
                return false;
            }
            // Compares loanIds with null treated as equal only to null, written as one conditional
            // instead of nested ifs.
            if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
                return false;
            }

            // Key presence, the effective flag value and the action id must all match; presence
            // alone is compared first, so an absent flag differs from an explicit false.
            return (this.arguments.containsKey("startOnScheduled")
                            == that.arguments.containsKey("startOnScheduled")) &&
                    getStartOnScheduled() == that.getStartOnScheduled() &&
                    getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Folds in loanId, then the flag as 1 or 0, then the action id. For example, a loanId
            // hash of 5 with the flag true gives ((31 + 5) * 31 + 1) * 31 = 34627, plus the action
            // id.
            return (((((1 * 31) + (getLoanId() != null ? getLoanId().hashCode() : 0)) * 31)
                    + (getStartOnScheduled() ? 1 : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            // Reports startOnScheduled through the getter, so an unset flag prints as false.
            return String.format(
                    "ActionLoanFragmentToLoanAllPaymentsFragment(actionId=%1$s){loanId=%2$s, startOnScheduled=%3$s}",
                    getActionId(), getLoanId(), getStartOnScheduled());
        }
    }

    /**
     * A loan-id action whose public factory parameter has no annotation; the constructor still
     * enforces non-null.
     */
    public static class ActionLoanFragmentToAmortizationDetailsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The only guard against null for this action, because the factory forwards its argument
         * unchecked.
         */
        private ActionLoanFragmentToAmortizationDetailsFragment(@NonNull String loanId) {
            if (loanId == null) {
                throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("loanId", loanId);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("loanId")) {
                __result.putString("loanId", (String) this.arguments.get("loanId"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_loanFragment_to_amortizationDetailsFragment;
        }

        @SuppressWarnings({"GetterOnBuilder", "squid:UnusedPrivateMethod"})
        @Nullable
        public String getLoanId() {
            return (String) this.arguments.get("loanId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionLoanFragmentToAmortizationDetailsFragment that =
                    (ActionLoanFragmentToAmortizationDetailsFragment) object;
            if (this.arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
                return false;
            }
            // Both sides hold a non-null loanId after construction, so this comes down to
            // String.equals.
            if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
                return false;
            }
            // The final result depends only on the action id once the loanId test passes.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Same formula as the other loan-id actions. Two different action classes with the
            // same loanId can still collide if their action ids match, but equals separates them
            // by class.
            return (((1 * 31) + (getLoanId() != null ? getLoanId().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return String.format(
                    "ActionLoanFragmentToAmortizationDetailsFragment(actionId=%1$s){loanId=%2$s}",
                    getActionId(), getLoanId());
        }
    }

    /**
     * A loan-id action for its own destination, built through
     * actionToOptionalCoverageMortgageFragment.
     */
    public static class ActionLoanFragmentToOptionalCoverageMortgageFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Validates before storing, so the map never holds a null loanId.
         */
        private ActionLoanFragmentToOptionalCoverageMortgageFragment(@NonNull String loanId) {
            if (loanId == null) {
                throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("loanId", loanId);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("loanId")) {
                __result.putString("loanId", (String) this.arguments.get("loanId"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_loanFragment_to_optionalCoverageMortgageFragment;
        }

        @SuppressWarnings({"GetterOnBuilder", "squid:UnusedPrivateMethod"})
        @Nullable
        public String getLoanId() {
            return (String) this.arguments.get("loanId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionLoanFragmentToOptionalCoverageMortgageFragment that =
                    (ActionLoanFragmentToOptionalCoverageMortgageFragment) object;
            if (this.arguments.containsKey("loanId") != that.arguments.containsKey("loanId")) {
                return false;
            }
            // With loanId non-null on both sides, the null branches here never decide the outcome
            // for instances made by the factory.
            if (getLoanId() != null ? !getLoanId().equals(that.getLoanId()) : that.getLoanId() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Consistent with equals: it uses loanId and the action id in the same order.
            return (((1 * 31) + (getLoanId() != null ? getLoanId().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return String.format(
                    "ActionLoanFragmentToOptionalCoverageMortgageFragment(actionId=%1$s){loanId=%2$s}",
                    getActionId(), getLoanId());
        }
    }

    /**
     * Carries four model objects to the taxes-and-insurance destination. Unlike the loan-id
     * actions, none of its arguments is checked at construction, and the serialization choice is
     * made only when the bundle is built.
     */
    public static class ActionLoanFragmentToTaxesAndInsuranceDetailsFragment implements NavDirections {
        /**
         * All four keys are put in the constructor, so every key is present even when its value is
         * null.
         */
        private final HashMap arguments = new HashMap();

        /**
         * The nullability annotations are not enforced here; any of the four may arrive as null
         * and is stored as given.
         */
        private ActionLoanFragmentToTaxesAndInsuranceDetailsFragment(@NonNull TaxDetail taxPayment,
                @NonNull EscrowInsurancePayment insPayment, @Nullable TaxPayeeDetails taxPayeeDetails,
                @NonNull InsurancePayeeDetails insPayeeDetails) {
            // The four entries are written under fixed names that getArguments and the getters
            // read back, so a key renamed here must also be renamed in both places.
            this.arguments.put("taxPayment", taxPayment);
            this.arguments.put("insPayment", insPayment);
            this.arguments.put("taxPayeeDetails", taxPayeeDetails);
            this.arguments.put("insPayeeDetails", insPayeeDetails);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The key is always present after construction, so this branch always runs and the
            // value alone decides how it is stored.
            if (this.arguments.containsKey("taxPayment")) {
                TaxDetail taxPayment = (TaxDetail) this.arguments.get("taxPayment");
                // The test is on the declared class, not the value, so every non-null value of a
                // Parcelable type goes through putParcelable. A null value also takes this branch
                // whatever the type, because casting null always succeeds.
                if (Parcelable.class.isAssignableFrom(TaxDetail.class) || taxPayment == null) {
                    __result.putParcelable("taxPayment", (Parcelable) Parcelable.class.cast(taxPayment));
                } else if (Serializable.class.isAssignableFrom(TaxDetail.class)) {
                    __result.putSerializable("taxPayment", (Serializable) Serializable.class.cast(taxPayment));
                } else {
                    // A declared type that is neither fails here, at bundling time rather than at
                    // construction, and only when the value is non-null.
                    throw new UnsupportedOperationException(
                            TaxDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("insPayment")) {
                EscrowInsurancePayment insPayment = (EscrowInsurancePayment) this.arguments.get("insPayment");
                if (Parcelable.class.isAssignableFrom(EscrowInsurancePayment.class) || insPayment == null) {
                    __result.putParcelable("insPayment", (Parcelable) Parcelable.class.cast(insPayment));
                } else if (Serializable.class.isAssignableFrom(EscrowInsurancePayment.class)) {
                    __result.putSerializable("insPayment", (Serializable) Serializable.class.cast(insPayment));
                } else {
                    throw new UnsupportedOperationException(
                            EscrowInsurancePayment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // taxPayeeDetails is the argument annotated @Nullable. A null value is stored through
            // putParcelable as null rather than skipped, so the key still exists in the bundle.
            if (this.arguments.containsKey("taxPayeeDetails")) {
                TaxPayeeDetails taxPayeeDetails = (TaxPayeeDetails) this.arguments.get("taxPayeeDetails");
                if (Parcelable.class.isAssignableFrom(TaxPayeeDetails.class) || taxPayeeDetails == null) {
                    __result.putParcelable("taxPayeeDetails", (Parcelable) Parcelable.class.cast(taxPayeeDetails));
                } else if (Serializable.class.isAssignableFrom(TaxPayeeDetails.class)) {
                    __result.putSerializable("taxPayeeDetails", (Serializable) Serializable.class.cast(taxPayeeDetails));
                } else {
                    throw new UnsupportedOperationException(
                            TaxPayeeDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("insPayeeDetails")) {
                InsurancePayeeDetails insPayeeDetails = (InsurancePayeeDetails) this.arguments.get("insPayeeDetails");
                // Same rule as the three arguments above: the declared type decides the method,
                // and a null value always goes through putParcelable.
                if (Parcelable.class.isAssignableFrom(InsurancePayeeDetails.class) || insPayeeDetails == null) {
                    __result.putParcelable("insPayeeDetails", (Parcelable) Parcelable.class.cast(insPayeeDetails));
                } else if (Serializable.class.isAssignableFrom(InsurancePayeeDetails.class)) {
                    __result.putSerializable("insPayeeDetails", (Serializable) Serializable.class.cast(insPayeeDetails));
                } else {
                    throw new UnsupportedOperationException(
                            InsurancePayeeDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of this action, which equals and hashCode fold in after the four
            // arguments.
            return R.id.action_loanFragment_to_taxesAndInsuranceDetailsFragment;
        }

        @SuppressWarnings("squid:UnusedPrivateMethod")
        @NonNull
        public TaxDetail getTaxPayment() {
            // The @NonNull annotation is not checked anywhere in this class, so a null passed to
            // the factory comes back as null.
            return (TaxDetail) this.arguments.get("taxPayment");
        }

        @SuppressWarnings("squid:UnusedPrivateMethod")
        @NonNull
        public EscrowInsurancePayment getInsPayment() {
            return (EscrowInsurancePayment) this.arguments.get("insPayment");
        }

        @SuppressWarnings("squid:UnusedPrivateMethod")
        @Nullable
        public TaxPayeeDetails getTaxPayeeDetails() {
            // Returns null when the factory was given null for this argument.
            return (TaxPayeeDetails) this.arguments.get("taxPayeeDetails");
        }

        @SuppressWarnings("squid:UnusedPrivateMethod")
        @NonNull
        public InsurancePayeeDetails getInsPayeeDetails() {
            return (InsurancePayeeDetails) this.arguments.get("insPayeeDetails");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionLoanFragmentToTaxesAndInsuranceDetailsFragment that =
                    (ActionLoanFragmentToTaxesAndInsuranceDetailsFragment) object;
            // Every instance has all four keys, so these presence checks always agree; the value
            // comparisons that follow each one decide equality through the model types' own
            // equals.
            if (this.arguments.containsKey("taxPayment") != that.arguments.containsKey("taxPayment")) {
                return false;
            }
            if (getTaxPayment() != null ? !getTaxPayment().equals(that.getTaxPayment()) : that.getTaxPayment() != null) {
                return false;
            }
            if (this.arguments.containsKey("insPayment") != that.arguments.containsKey("insPayment")) {
                return false;
            }
            if (getInsPayment() != null ? !getInsPayment().equals(that.getInsPayment()) : that.getInsPayment() != null) {
                return false;
            }
            if (this.arguments.containsKey("taxPayeeDetails")
                    != that.arguments.containsKey("taxPayeeDetails")) {
                return false;
            }
            // Null is treated as equal only to null, matching the @Nullable contract of this
            // argument.
            if (getTaxPayeeDetails() != null ? !getTaxPayeeDetails().equals(that.getTaxPayeeDetails())
                    : that.getTaxPayeeDetails() != null) {
                return false;
            }
            if (this.arguments.containsKey("insPayeeDetails")
                    != that.arguments.containsKey("insPayeeDetails")) {
                return false;
            }
            if (getInsPayeeDetails() != null ? !getInsPayeeDetails().equals(that.getInsPayeeDetails())
                    : that.getInsPayeeDetails() != null) {
                return false;
            }
            // The action id is compared last, after all four arguments match.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Folds in the four argument hashes in constructor order, then the action id. If all
            // four are null the value is 31^5 = 28629151 plus the action id; int arithmetic wraps
            // on overflow.
            return (((((((((1 * 31) + (getTaxPayment() != null ? getTaxPayment().hashCode() : 0)) * 31) +
                    (getInsPayment() != null ? getInsPayment().hashCode() : 0)) * 31) +
                    (getTaxPayeeDetails() != null ? getTaxPayeeDetails().hashCode() : 0)) * 31) +
                    (getInsPayeeDetails() != null ? getInsPayeeDetails().hashCode() : 0)) * 31) +
                    getActionId();
        }

        @Override
        public String toString() {
            // Formats each argument with its own toString, so the output depends on how the model
            // types print themselves.
            return String.format(
                    "ActionLoanFragmentToTaxesAndInsuranceDetailsFragment(actionId=%1$s){taxPayment=%2$s, insPayment=%3$s, taxPayeeDetails=%4$s, insPayeeDetails=%5$s}",
                    getActionId(), getTaxPayment(), getInsPayment(), getTaxPayeeDetails(), getInsPayeeDetails());
        }
    }
}
