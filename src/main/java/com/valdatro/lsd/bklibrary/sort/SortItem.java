/*
 * Common row type for sort titles, sections and options; matches returns a nullable result, and
 * SortSection returns null.
 */
package com.valdatro.lsd.bklibrary.sort;

import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentActivity;

import java.io.Serializable;

public interface SortItem extends Serializable {
	String getTitle();

	Boolean matches(PaymentActivity payment);
}
