/*
 * Three constants that Gson maps from "ByDueDate", "WithinGraceDays" and "AfterExpiredGraceDays".
 */
package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public enum GraceDaysPaidDescription {

	@Expose
	@SerializedName("ByDueDate")
	BY_DUE_DATE,

	@Expose
	@SerializedName("WithinGraceDays")
	WITHIN_GRACE_DAYS,
	
	@Expose
	@SerializedName("AfterExpiredGraceDays")
	AFTER_EXPIRED_GRACE_DAYS
}
