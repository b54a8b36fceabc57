/*
 * Lets a type report its late, Nsf and other fee amounts as doubles.
 */
package com.valdatro.lsd.bklibrary.model.closed.payment;

public interface CommonFees {

	double getLateFeeAmount();
	double getNsfFeeAmount();
	double getOtherFeeAmount();
}
