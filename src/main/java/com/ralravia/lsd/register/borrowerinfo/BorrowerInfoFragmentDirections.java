/*
 * Builds the argument-free navigation actions out of the borrower info screen, one to loan info
 * and one to verify contact info.
 */
package com.ralravia.lsd.register.borrowerinfo;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.servicemac.servicing.movement.R;

public class BorrowerInfoFragmentDirections {

    public static NavDirections toLoanInfoFragment() {
        return new ActionOnlyNavDirections(R.id.action_borrowerInfoFragment_to_loanInfoFragment);
    }

    public static NavDirections toVerifyContactInfoFragment() {
        return new ActionOnlyNavDirections(R.id.action_borrowerInfoFragment_to_verifyContactInfoFragment);
    }
}
