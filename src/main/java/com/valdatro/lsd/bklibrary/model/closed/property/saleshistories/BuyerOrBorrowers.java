package com.valdatro.lsd.bklibrary.model.closed.property.saleshistories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class represents a buyer or borrower of a sale.
 */
public class BuyerOrBorrowers {

	/**The first name and any middle names of a buyer or borrower.*/
    public String getFirstAndMiddleName() {
        // SalesHistory.getStringForBuyerBorrowerNames reads both fields directly and calls isEmpty
        // on them, so neither may be null when that method runs; use an empty string instead.
        return firstAndMiddleName;
    }

    /**The Last Name or Corporate Name of a buyer or borrower.*/
    public String getLastOrCorporateName() {
        return lastOrCorporateName;
    }

    public void setFirstAndMiddleName(String firstAndMiddleName) {
        this.firstAndMiddleName = firstAndMiddleName;
    }

    public void setLastOrCorporateName(String lastOrCorporateName) {
        this.lastOrCorporateName = lastOrCorporateName;
    }

    @Expose
    @SerializedName("FirstAndMiddleName")
    String firstAndMiddleName;

    @Expose
    @SerializedName("LastOrCorporateName")
    String lastOrCorporateName;
}
