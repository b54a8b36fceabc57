/*
 * Factory methods for the landing screen's three navigation targets.
 */
package com.valdatro.lsd.bklibrary.homevalue.landing;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.NavigationDirections;
import com.valdatro.lsd.bklibrary.pay.AdditionalPaymentArgs;

public class LandingNavActions {

    /**
     * Passes all three arguments unchanged to the global pay action; the landing fragment passes
     * null for each.
     */
    public static NavigationDirections.ActionGlobalPayFragment toPayment(String paymentUrl, AdditionalPaymentArgs args, String loanId) {
        return NavigationDirections.actionPay(paymentUrl, args, loanId);
    }

    public static NavDirections toQuickStart() {
        // ActionOnlyNavDirections carries just the action id and no arguments.
        return new ActionOnlyNavDirections(BklibResourceIds.action_homeLandingFragment_to_homeQuickStartFragment);
    }

    public static NavDirections toHomeValue() {
        return new ActionOnlyNavDirections(BklibResourceIds.action_homeLandingFragment_to_homeValueFragment);
    }
}
