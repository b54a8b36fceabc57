/*
 * Supplies the navigation actions that lead from the market screen to the comparables, schools and
 * transaction history screens; each method wraps one action id in a NavDirections that carries no
 * arguments.
 */
package com.valdatro.lsd.bklibrary.market;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

public class MarketFragmentDirections {
    public static NavDirections toComparablesFragment() {
        return new ActionOnlyNavDirections(BklibResourceIds.action_marketFragment_to_comparablesFragment);
    }

    public static NavDirections toSchoolsFragment() {
        return new ActionOnlyNavDirections(BklibResourceIds.action_marketFragment_to_schoolsFragment);
    }

    public static NavDirections toTransactionHistoryFragment() {
        return new ActionOnlyNavDirections(BklibResourceIds.action_marketFragment_to_transactionHistoryFragment);
    }
}
