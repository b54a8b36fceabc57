package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

/**
 * Three outcomes for when a payment arrived relative to its due date and grace days.
 */
public enum GraceDaysPaidDescription {

	@a_2
	@c_2("ByDueDate")
	BY_DUE_DATE,

	@a_2
	@c_2("WithinGraceDays")
	WITHIN_GRACE_DAYS,
	
	@a_2
	@c_2("AfterExpiredGraceDays")
	AFTER_EXPIRED_GRACE_DAYS
}
