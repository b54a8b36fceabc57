/*
 * Maps a response body with "Loans" and "Properties" arrays into two lists. Either list is null
 * when its key is absent, so callers must check before they iterate.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.valdatro.lsd.bklibrary.model.closed.property.Property;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoansResponse {

    @SerializedName("Loans")
    List<Loan> loans;

    @SerializedName("Properties")
    List<Property> properties;

    public LoansResponse() {

    }

    public List<Loan> getLoans() {
        return loans;
    }

    public List<Property> getProperties() {
        return properties;
    }

    public void setLoans(List<Loan> loans) {
        this.loans = loans;
    }

    public void setProperties(List<Property> properties) {
        this.properties = properties;
    }
}
