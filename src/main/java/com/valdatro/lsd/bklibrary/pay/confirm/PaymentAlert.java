/*
 * Holds the title and message shown in an alert, each read from string resources when one of the
 * two factory methods builds the instance. The constructor is private and there are no setters, so
 * every instance carries one of two fixed text pairs.
 */
package com.valdatro.lsd.bklibrary.pay.confirm;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;

/**
 * A wrapper for a title and message shown in an alert.
 */
public final class PaymentAlert {
	
	private String title;
	private String message;
	
	private PaymentAlert(String title, String message) {
		this.title = title;
		this.message = message;
	}
	
	/**
	 * Pairs the amount-error title with its matching message; both strings are resolved each time
	 * this is called.
	 */
	public static PaymentAlert amountErrorAlert() {
		String title = ResourceAccessor.getString(StringResources.bklib_payment_error_amount_alert_title);
		String message = ResourceAccessor.getString(StringResources.bklib_payment_error_amount_alert_message);
		return new PaymentAlert(title, message);
	}
	
	public static PaymentAlert ineligibleAlert() {
		String title = ResourceAccessor.getString(StringResources.bklib_payment_status_ineligible_header);
		String message = ResourceAccessor.getString(StringResources.bklib_payment_status_ineligible_message);
		return new PaymentAlert(title, message);
	}
	
	public String getMessage() {
		return this.message;
	}
	
	public String getTitle() {
		return this.title;
	}
}
