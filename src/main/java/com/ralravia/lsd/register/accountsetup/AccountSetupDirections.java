/*
 * Supplies the argument-free navigation action that takes the user from account setup to the main
 * activity.
 */
package com.ralravia.lsd.register.accountsetup;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.servicemac.servicing.movement.R;

/**
 * Navigation actions leaving the account setup screen.
 */
public class AccountSetupDirections {
    public static NavDirections getOnboardingAction() {
        // A new action-only direction is built on each call; it carries no arguments.
        return new ActionOnlyNavDirections(R.id.action_accountSetupFragment_to_mainActivity);
    }
}
