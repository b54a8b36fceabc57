/*
 * Single click callback shared by both payment adapters. The tax adapter fills only the tax pair
 * and the insurance adapter fills only the insurance pair, passing null for the other two
 * arguments.
 */
package com.valdatro.lsd.bklibrary.loan.taxesandinsurance.payments;

import com.valdatro.lsd.bklibrary.model.closed.loan.EscrowInsurancePayment;
import com.valdatro.lsd.bklibrary.model.closed.loan.InsurancePayeeDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.TaxDetail;
import com.valdatro.lsd.bklibrary.model.closed.loan.TaxPayeeDetails;

public interface OnPaymentClickListener {

    void onPaymentClick(TaxDetail taxDetail, EscrowInsurancePayment payment,
                        TaxPayeeDetails taxPayeeDetails, InsurancePayeeDetails insurancePayeeDetails);
}
