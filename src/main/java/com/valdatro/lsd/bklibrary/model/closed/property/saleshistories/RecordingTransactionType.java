/*
 * Lists the kinds of recorded transaction. Gson matches each constant by its @SerializedName text,
 * so "Mortgage" in JSON becomes MORTGAGE.
 */
package com.valdatro.lsd.bklibrary.model.closed.property.saleshistories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The type of a recorded transaction.
 */
public enum RecordingTransactionType {
	/**
	 * Matching is exact, so a text such as "mortgage" deserializes to null.
	 */
	@Expose
    @SerializedName("Mortgage")
	MORTGAGE,
	
    @Expose
    @SerializedName("Transfer")
    TRANSFER,
    
    @Expose
    @SerializedName("Foreclosure")
    FORECLOSURE,
    
    @Expose
    @SerializedName("Assignment")
    ASSIGNMENT,
    
    @Expose
    @SerializedName("Release")
    RELEASE
}
