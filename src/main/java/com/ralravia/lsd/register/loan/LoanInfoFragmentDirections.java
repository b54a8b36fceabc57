/*
 * Holds the argument-free navigation action from the loan info step to the contact-info
 * verification step.
 */
package com.ralravia.lsd.register.loan;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.servicemac.servicing.movement.R;

public class LoanInfoFragmentDirections {

    public static NavDirections toVerifyContactInfoFragment() {
        return new ActionOnlyNavDirections(R.id.action_loanInfoFragment_to_verifyContactInfoFragment);
    }
}
