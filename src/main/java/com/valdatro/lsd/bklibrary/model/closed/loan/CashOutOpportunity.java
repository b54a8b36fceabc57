/*
 * Gson model holding one cash-out amount as a double, which reads as 0.0 when the key is absent.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashOutOpportunity {

	@Expose
	@SerializedName( "CashOutAmount" )
	double cashOutAmount;

	public double getCashOutAmount(){
		return cashOutAmount;
	}

	public void setCashOutAmount(double cashOutAmount){
		this.cashOutAmount = cashOutAmount;
	}

}
