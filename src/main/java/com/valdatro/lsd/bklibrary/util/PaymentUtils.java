/*
 * Helpers over a list of PaymentFee entries: a check on waived fees, a lookup of the first fee of
 * a given type, and sums of payable amounts. A null list counts as empty in every method, giving
 * true, null or 0.
 */
package com.valdatro.lsd.bklibrary.util;

import com.valdatro.lsd.bklibrary.pay.cards.fees.FeeType;
import com.valdatro.lsd.bklibrary.pay.model.PaymentFee;

import java.util.List;

public class PaymentUtils {

    public static boolean allRequiredPaid(List<PaymentFee> fees) {
        boolean allRequiredPaid = true;
        if(fees != null) {
            for (PaymentFee paymentFee : fees) {
                // Stops at the first fee that is waived and not within the original; an empty list
                // gives true.
                if (paymentFee.isWaived() && !paymentFee.isWithinOriginal()) {
                    allRequiredPaid = false;
                    break;
                }
            }
        }
        return allRequiredPaid;
    }

    private static PaymentFee findPaymentForFee(List<PaymentFee> fees, FeeType feeType) {
        PaymentFee foundFee = null;
        if(fees != null) {
            for (PaymentFee paymentFee : fees) {
                if (paymentFee.getFeeType() == feeType) {
                    foundFee = paymentFee;
                    break;
                }
            }
        }
        return foundFee;
    }

    public static double sumAmountForFee(List<PaymentFee> fees, FeeType feeType) {
        double amount = 0;
        // Only the first fee of that type is found, so duplicates of the type are not added
        // together.
        PaymentFee paymentFee = findPaymentForFee(fees, feeType);
        if(paymentFee != null) {
            amount = paymentFee.getPayableAmount();
        }
        return amount;
    }

    public static double sumAllAmounts(List<PaymentFee> fees) {
        double amount = 0;
        if(fees != null) {
            for (PaymentFee paymentFee : fees) {
                // Adds the payable amount of every fee whatever its type or waived state.
                amount += paymentFee.getPayableAmount();
            }
        }
        return amount;
    }

}
