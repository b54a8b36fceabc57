/*
 * Maps one escrow transaction from JSON: an applied amount, an applied date, a payee identifier
 * and type text. With no accessors, only reflection such as Gson's field binding reads or writes
 * these fields.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EscrowTransactionDetails {

    @SerializedName("TransactionAppliedAmount")
    @Expose
 private double transactionAppliedAmount;
    @SerializedName("TransactionAppliedDate")
    @Expose
 private String transactionAppliedDate;
    @SerializedName("TransactionPayeeIdentifier")
    @Expose
 private String TransactionPayeeIdentifier;
    @SerializedName("TransactionTypeText")
    @Expose
 private String transactionTypeText;

}
