/*
 * Holds a promise-to-pay record with its agreement date, the promised amount, due details and
 * status. The two-argument constructor fills only the promise fields, and isValid checks those
 * two.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromisePayment {

    @SerializedName("AmountDue")
    double amountDue;

    @Expose
    @SerializedName("DueDate")
    String dueDate;

    @Expose
    @SerializedName("Status")
    String status;

    @Expose
    @SerializedName("PromiseToPayAgreementDate")
    String promiseToPayAgreementDate;

    @Expose
    @SerializedName("PromiseToPayDueAmount")
    double promiseToPayDueAmount;

    public PromisePayment() {
    }

    /**
     * Leaves dueDate and status null and amountDue 0.0. Callers set the first two later through
     * setters.
     */
    public PromisePayment(String date, double amount) {
        promiseToPayAgreementDate = date;
        promiseToPayDueAmount = amount;
    }

    /**
     * Boxes the primitive, so the result is never null and an unset value reads as 0.0.
     */
    public Double getAmountDue() {
        return amountDue;
    }

    public String getDueDate() {
        return dueDate;
    }

    public Double getPromiseToPayDueAmount() {
        return promiseToPayDueAmount;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Accepts a zero amount but rejects a negative one. NaN also fails, because any comparison
     * with NaN is false. An object from the no-argument constructor is invalid until a date is
     * set, and since this class has no setter for the date, that happens only through Gson or the
     * two-argument constructor.
     */
    public boolean isValid() {
        return promiseToPayAgreementDate != null && promiseToPayDueAmount >= 0.0;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
