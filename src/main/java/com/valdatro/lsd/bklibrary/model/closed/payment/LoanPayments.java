package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Model object including a list of loan payments.
 * <p/>
 */
public class LoanPayments {
    /**
     * Null when the response has no LoanActivityPayments key.
     */
    @Expose
    @SerializedName("LoanActivityPayments")
    List<LoanPayment> loanPayments;

    /**
     * A list containing only mortgage payments.
     *
     * @return a new list with the mortgage payments, empty if there are none or no payments are set
     */
    public List<LoanPayment> getLoanOverviewPayments() {
        // A fresh list on each call, so changes to the result do not touch loanPayments. Entries
        // keep their original order.
        List<LoanPayment> loanOverviewPayments = new ArrayList<>();

        if (loanPayments != null) {
            for (LoanPayment loanPayment : loanPayments) {
                if (loanPayment.isMortgagePaymentType()) {
                    loanOverviewPayments.add(loanPayment);
                }
            }
        }

        return loanOverviewPayments;
    }

    /**
     * Return the list of loan payments.
     *
     * @return the list of loan payments, may be null
     */
    public List<LoanPayment> getLoanPayments() {
        // Returns the stored list itself, so changes made by the caller are seen by
        // getLoanOverviewPayments.
        return loanPayments;
    }

    /**
     * Setter for loanPayments.
     *
     * @param loanPayments the list of loan payments for this loan
     */
    public void setLoanPayments(List<LoanPayment> loanPayments) {
        this.loanPayments = loanPayments;
    }
}
