/*
 * Holds five menu resource ids, 0x7f0d0000 through 0x7f0d0004, one per field in declaration order.
 * Three are blank finals set in the static block, so only the manage and select payment-method ids
 * are compile-time constants.
 */
package com.valdatro.lsd.bklibrary;

public final class MenuResourceIds
{
	public static final int bklib_menu_loan_all_payments;
	public static final int bklib_menu_manage_payment_method = 0x7f0d0001; // menu/bklib_menu_manage_payment_method
	public static final int bklib_menu_message_center;
	public static final int bklib_menu_new_message;
	public static final int bklib_menu_select_payment_method = 0x7f0d0004; // menu/bklib_menu_select_payment_method

	static
	{
		bklib_menu_loan_all_payments = 0x7f0d0000; // menu/bklib_menu_loan_all_payments
		bklib_menu_message_center = 0x7f0d0002; // menu/bklib_menu_message_center
		bklib_menu_new_message = 0x7f0d0003; // menu/bklib_menu_new_message
	}
}
