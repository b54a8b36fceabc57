/*
 * Supplies the argument-free navigation action from the account-in-use page to login, as used by
 * AccountInUseFragment.
 */
package com.ralravia.lsd.register.errors;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.servicemac.servicing.movement.R;

public class AccountInUseFragmentDirections {

    public static NavDirections toLoginFragment() {
        return new ActionOnlyNavDirections(R.id.action_accountInUseFragment_to_loginFragment);
    }
}
