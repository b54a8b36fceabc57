package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

public class CashOutOpportunity {

	/**
	 * A primitive double, so an unset amount reads as 0.0.
	 */
	@a_2
	@c_2( "CashOutAmount" )
	double cashOutAmount;

	public double getCashOutAmount(){
		return cashOutAmount;
	}

	public void setCashOutAmount(double cashOutAmount){
		this.cashOutAmount = cashOutAmount;
	}

}
