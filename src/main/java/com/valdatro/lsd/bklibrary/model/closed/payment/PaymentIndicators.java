/*
 * Carries the yes/no payment flags for a loan, read from JSON by Gson and held by
 * PaymentEligibility. Each of the fourteen boolean fields has a getter and a setter. Unlike the
 * other payment models here, the flags can therefore change after parsing, and every holder of the
 * same instance sees the change. All fields are primitive, so a key missing from the JSON leaves
 * its flag false rather than null.
 */
package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson and callers use the default one, and a new instance starts
 * with every flag false.
 */
public class PaymentIndicators {

    @Expose
    @SerializedName("EligibleForPaymentIndicator")
    boolean eligibleForPaymentIndicator;

    @Expose
    @SerializedName("EscrowPaymentAllowedIndicator")
    boolean escrowPaymentAllowedIndicator;

    /**
     * The late, NSF and other fee flags form three parallel sets: allowed, non-mortgage require,
     * and require full amount. Each set has one field per fee kind, so adding a fee kind means
     * three new fields plus their getters and setters.
     */
    @Expose
    @SerializedName("LateFeeAllowedIndicator")
    boolean lateFeeAllowedIndicator;

    /**
     * Nothing in this class ties these flags to the allowed flags, so any combination can be
     * stored, including a require flag set while the matching allowed flag is false.
     */
    @Expose
    @SerializedName("NonMortgageLateFeeRequireIndicator")
    boolean nonMortgageLateFeeRequireIndicator;

    @Expose
    @SerializedName("NonMortgageNSFFeeRequireIndicator")
    boolean nonMortgageNSFFeeRequireIndicator;

    @Expose
    @SerializedName("NonMortgageOtherFeeRequireIndicator")
    boolean nonMortgageOtherFeeRequireIndicator;

    @Expose
    @SerializedName("NSFFeeAllowedIndicator")
    boolean nsfFeeAllowedIndicator;

    @Expose
    @SerializedName("OtherFeeAllowedIndicator")
    boolean otherFeeAllowedIndicator;

    /**
     * Like every flag here, this has no default other than false, and only the JSON or a setter
     * can turn it on.
     */
    @Expose
    @SerializedName("PaymentAmountRequiredIndicator")
    boolean paymentAmountRequiredIndicator;

    @Expose
    @SerializedName("PrincipalPaymentAllowedIndicator")
    boolean principalPaymentAllowedIndicator;

    /**
     * Stands alone; it belongs to none of the three fee sets.
     */
    @Expose
    @SerializedName("RequestLateFeeWaiverIndicator")
    boolean requestLateFeeWaiverIndicator;

    @Expose
    @SerializedName("RequireLateFeeFullAmountIndicator")
    boolean requireLateFeeFullAmountIndicator;

    @Expose
    @SerializedName("RequireNSFFeeFullAmountIndicator")
    boolean requireNSFFeeFullAmountIndicator;

    @Expose
    @SerializedName("RequireOtherFeeFullAmountIndicator")
    boolean requireOtherFeeFullAmountIndicator;

    /**
     * Getters use the "is" prefix for primitive booleans, following the JavaBeans naming
     * convention.
     */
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
     * Setters check nothing and change only their own field, so callers must keep any needed
     * consistency between flags themselves. A change here is visible through every
     * PaymentEligibility that holds this instance.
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

    /**
     * The last setter; the same instance-sharing note applies to all fourteen.
     */
    public void setRequireOtherFeeFullAmountIndicator(boolean requireOtherFeeFullAmountIndicator) {
        this.requireOtherFeeFullAmountIndicator = requireOtherFeeFullAmountIndicator;
    }

}
