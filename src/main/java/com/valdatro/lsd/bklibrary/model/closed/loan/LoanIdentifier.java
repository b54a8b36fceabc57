/*
 * Wraps a single loan id string that Gson fills from the JSON key given in its @SerializedName
 * annotation.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoanIdentifier {
    @SerializedName("LoanIdentifer") @Expose
    String loanIdentifier;

    public String getLoanIdentifier() {
        return loanIdentifier;
    }

    public void setLoanIdentifier(String loanIdentifier) {
        this.loanIdentifier = loanIdentifier;
    }
}
