/*
 * Builds a two-amount request body in code through its only constructor; the package-private
 * fields have no accessors and are reached only by Gson reflection or same-package code.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitiateLineOfCredit {

    @SerializedName("AVMValueAmount")
    @Expose
     double aVMValueAmount;
    @SerializedName("CashOutAmount")
    @Expose
     double cashOutAmount;

 public InitiateLineOfCredit(double aVMValueAmount, double cashOutAmount) {
        this.aVMValueAmount = aVMValueAmount;
        this.cashOutAmount = cashOutAmount;
    }

}
