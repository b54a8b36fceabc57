/*
 * Builds argument-free navigation directions from the verify-another screen to either the email or
 * the phone verification screen, each identified only by its action id.
 */
package com.valdatro.lsd.bklibrary.verify;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

public class VerifyAnotherFragmentDirections {

  public static NavDirections toVerifyEmailFragment() {
    return new ActionOnlyNavDirections(BklibResourceIds.action_verifyAnotherFragment_to_verifyEmailFragment);
  }

  public static NavDirections toVerifyPhoneFragment() {
    return new ActionOnlyNavDirections(BklibResourceIds.action_verifyAnotherFragment_to_verifyPhoneFragment);
  }
}
