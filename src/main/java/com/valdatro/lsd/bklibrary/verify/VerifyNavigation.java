package com.valdatro.lsd.bklibrary.verify;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

/**
 * Helper class provides a logical routing for navigation actions
 * between VerifyTypeFragment, VerifyEmailFragment, VerifyPhoneFragment.
 */
public class VerifyNavigation {

  /**
   * Used to route to a VerifyEmailFragment.
   */
  public static NavDirections toVerifyEmail() {
    // Both actions start at the verify type fragment; NavController resolves an action id against
    // the current destination, so navigate from there.
    return new ActionOnlyNavDirections(BklibResourceIds.action_verifyTypeFragment_to_verifyEmailFragment);
  }

  /**
   * Used to route to a VerifyPhoneFragment.
   */
  public static NavDirections toVerifyPhone() {
    return new ActionOnlyNavDirections(BklibResourceIds.action_verifyTypeFragment_to_verifyPhoneFragment);
  }
}
