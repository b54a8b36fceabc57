/*
 * Builds argument-free navigation actions from the verify-confirm screen: one to account setup and
 * one to login.
 */
package com.ralravia.lsd.register.verify;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.servicemac.servicing.movement.R;

public class VerifyConfirmDirections {
    public static NavDirections toAccountSetup() {
        return new ActionOnlyNavDirections(R.id.action_verifyConfirmFragment_to_accountSetupFragment);
    }

    public static NavDirections toLogin() {
        return new ActionOnlyNavDirections(R.id.action_verifyConfirmFragment_to_loginFragment);
    }
}
