package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

/**
 * Fourteen independent flags, each with a getter and a setter. All are primitive booleans, so none
 * can be null, and any flag never set reads as false.
 */
public class PaymentIndicators {

    /**
     * Defaults to false, so isEligibleForPaymentIndicator returns false on a fresh instance until
     * this flag is set.
     */
    @a_2
    @c_2("EligibleForPaymentIndicator")
    boolean eligibleForPaymentIndicator;

    @a_2
    @c_2("EscrowPaymentAllowedIndicator")
    boolean escrowPaymentAllowedIndicator;

    @a_2
    @c_2("LateFeeAllowedIndicator")
    boolean lateFeeAllowedIndicator;

    /**
     * The NonMortgage Require flags are separate from the Allowed flag for the same fee. Nothing
     * here ties them together, so one can be true while the other is false.
     */
    @a_2
    @c_2("NonMortgageLateFeeRequireIndicator")
    boolean nonMortgageLateFeeRequireIndicator;

    @a_2
    @c_2("NonMortgageNSFFeeRequireIndicator")
    boolean nonMortgageNSFFeeRequireIndicator;

    @a_2
    @c_2("NonMortgageOtherFeeRequireIndicator")
    boolean nonMortgageOtherFeeRequireIndicator;

    @a_2
    @c_2("NSFFeeAllowedIndicator")
    boolean nsfFeeAllowedIndicator;

    @a_2
    @c_2("OtherFeeAllowedIndicator")
    boolean otherFeeAllowedIndicator;

    @a_2
    @c_2("PaymentAmountRequiredIndicator")
    boolean paymentAmountRequiredIndicator;

    @a_2
    @c_2("PrincipalPaymentAllowedIndicator")
    boolean principalPaymentAllowedIndicator;

    @a_2
    @c_2("RequestLateFeeWaiverIndicator")
    boolean requestLateFeeWaiverIndicator;

    /**
     * The RequireFullAmount flags are likewise never checked against the matching Allowed or
     * NonMortgage flags.
     */
    @a_2
    @c_2("RequireLateFeeFullAmountIndicator")
    boolean requireLateFeeFullAmountIndicator;

    @a_2
    @c_2("RequireNSFFeeFullAmountIndicator")
    boolean requireNSFFeeFullAmountIndicator;

    @a_2
    @c_2("RequireOtherFeeFullAmountIndicator")
    boolean requireOtherFeeFullAmountIndicator;

    public boolean isEligibleForPaymentIndicator() {
        return eligibleForPaymentIndicator;
    }

    public boolean isEscrowPaymentAllowedIndicator() {
        return escrowPaymentAllowedIndicator;
    }

    public boolean isLateFeeAllowedIndicator() {
        return lateFeeAllowedIndicator;
    }

    public boolean isNonMortgageLateFeeRequireIndicator() {
        return nonMortgageLateFeeRequireIndicator;
    }

    public boolean isNonMortgageNSFFeeRequireIndicator() {
        return nonMortgageNSFFeeRequireIndicator;
    }

    public boolean isNonMortgageOtherFeeRequireIndicator() {
        return nonMortgageOtherFeeRequireIndicator;
    }

    public boolean isNsfFeeAllowedIndicator() {
        return nsfFeeAllowedIndicator;
    }

    public boolean isOtherFeeAllowedIndicator() {
        return otherFeeAllowedIndicator;
    }

    public boolean isPaymentAmountRequiredIndicator() {
        return paymentAmountRequiredIndicator;
    }

    public boolean isPrincipalPaymentAllowedIndicator() {
        return principalPaymentAllowedIndicator;
    }

    public boolean isRequestLateFeeWaiverIndicator() {
        return requestLateFeeWaiverIndicator;
    }

    public boolean isRequireLateFeeFullAmountIndicator() {
        return requireLateFeeFullAmountIndicator;
    }

    public boolean isRequireNSFFeeFullAmountIndicator() {
        return requireNSFFeeFullAmountIndicator;
    }

    public boolean isRequireOtherFeeFullAmountIndicator() {
        return requireOtherFeeFullAmountIndicator;
    }

    /**
     * Setters change this instance in place. PaymentEligibility.getPaymentIndicators returns its
     * stored object directly, so a change made through a setter is seen by every holder of that
     * reference.
     */
    public void setEligibleForPaymentIndicator(boolean eligibleForPaymentIndicator) {
        this.eligibleForPaymentIndicator = eligibleForPaymentIndicator;
    }

    public void setEscrowPaymentAllowedIndicator(boolean escrowPaymentAllowedIndicator) {
        this.escrowPaymentAllowedIndicator = escrowPaymentAllowedIndicator;
    }

    public void setLateFeeAllowedIndicator(boolean lateFeeAllowedIndicator) {
        this.lateFeeAllowedIndicator = lateFeeAllowedIndicator;
    }

    public void setNonMortgageLateFeeRequireIndicator(boolean nonMortgageLateFeeRequireIndicator) {
        this.nonMortgageLateFeeRequireIndicator = nonMortgageLateFeeRequireIndicator;
    }

    public void setNonMortgageNSFFeeRequireIndicator(boolean nonMortgageNSFFeeRequireIndicator) {
        this.nonMortgageNSFFeeRequireIndicator = nonMortgageNSFFeeRequireIndicator;
    }

    public void setNonMortgageOtherFeeRequireIndicator(boolean nonMortgageOtherFeeRequireIndicator) {
        this.nonMortgageOtherFeeRequireIndicator = nonMortgageOtherFeeRequireIndicator;
    }

    public void setNsfFeeAllowedIndicator(boolean nsfFeeAllowedIndicator) {
        this.nsfFeeAllowedIndicator = nsfFeeAllowedIndicator;
    }

    public void setOtherFeeAllowedIndicator(boolean otherFeeAllowedIndicator) {
        this.otherFeeAllowedIndicator = otherFeeAllowedIndicator;
    }

    public void setPaymentAmountRequiredIndicator(boolean paymentAmountRequiredIndicator) {
        this.paymentAmountRequiredIndicator = paymentAmountRequiredIndicator;
    }

    public void setPrincipalPaymentAllowedIndicator(boolean principalPaymentAllowedIndicator) {
        this.principalPaymentAllowedIndicator = principalPaymentAllowedIndicator;
    }

    public void setRequestLateFeeWaiverIndicator(boolean requestLateFeeWaiverIndicator) {
        this.requestLateFeeWaiverIndicator = requestLateFeeWaiverIndicator;
    }

    public void setRequireLateFeeFullAmountIndicator(boolean requireLateFeeFullAmountIndicator) {
        this.requireLateFeeFullAmountIndicator = requireLateFeeFullAmountIndicator;
    }

    public void setRequireNSFFeeFullAmountIndicator(boolean requireNSFFeeFullAmountIndicator) {
        this.requireNSFFeeFullAmountIndicator = requireNSFFeeFullAmountIndicator;
    }

    public void setRequireOtherFeeFullAmountIndicator(boolean requireOtherFeeFullAmountIndicator) {
        this.requireOtherFeeFullAmountIndicator = requireOtherFeeFullAmountIndicator;
    }

}
