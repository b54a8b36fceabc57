/*
 * Holds a promise-to-pay repayment-plan response that Gson fills from JSON: the dates a borrower
 * may choose, whether a plan already exists, how many promises are allowed, the promise payments
 * themselves and a plan status text. Each field is read and written only through its plain getter
 * and setter, with no checks between them.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A JSON key missing from the payload leaves the field at its Java default: the lists and the
 * description stay null, the indicator false and the count 0.
 */
public class PromiseToPay {
    /**
     * The dates stay as the raw strings from JSON; they are not parsed, so any ordering or
     * validation is left to the caller.
     */
    @Expose
    @SerializedName("AvailablePromiseToPayAgreementDates")
    List<String> availablePromiseToPayAgreementDates;

    @SerializedName("ExistingRepaymentPlanIndicator")
    @Expose
    boolean existingRepaymentPlanIndicator;

    /**
     * A count of 0 can mean either that no promises are allowed or that the key was absent,
     * because the int default is also 0.
     */
    @SerializedName("MaximumNumberPromisesPayAllowedCount")
    @Expose
    int maximumNumberPromisesPayAllowedCount;

    @SerializedName("PromisePayments")
    @Expose
    List<PromisePayment> promisePayments;

    @SerializedName("RepaymentPlanStatusDescription")
    @Expose
    String repaymentPlanStatusDescription;

    public List<String> getAvailablePromiseToPayAgreementDates() {
        return availablePromiseToPayAgreementDates;
    }

    public boolean getExistingRepaymentPlanIndicator() {
        return existingRepaymentPlanIndicator;
    }

    public int getMaximumNumberPromisesPayAllowedCount() {
        return maximumNumberPromisesPayAllowedCount;
    }

    /**
     * Returns the list Gson created or the one last set, not a copy, so changes to it are seen by
     * every holder of this object.
     */
    public List<PromisePayment> getPromisePayments() {
        return promisePayments;
    }

    public String getRepaymentPlanStatusDescription() {
        return repaymentPlanStatusDescription;
    }

    public void setAvailablePromiseToPayAgreementDates(List<String> availablePromiseToPayAgreementDates) {
        this.availablePromiseToPayAgreementDates = availablePromiseToPayAgreementDates;
    }

    public void setExistingRepaymentPlanIndicator(boolean existingRepaymentPlanIndicator) {
        this.existingRepaymentPlanIndicator = existingRepaymentPlanIndicator;
    }

    public void setMaximumNumberPromisesPayAllowedCount(int maximumNumberPromisesPayAllowedCount) {
        this.maximumNumberPromisesPayAllowedCount = maximumNumberPromisesPayAllowedCount;
    }

    public void setPromisePayments(List<PromisePayment> promisePayments) {
        this.promisePayments = promisePayments;
    }

    public void setRepaymentPlanStatusDescription(String repaymentPlanStatusDescription) {
        this.repaymentPlanStatusDescription = repaymentPlanStatusDescription;
    }
}
