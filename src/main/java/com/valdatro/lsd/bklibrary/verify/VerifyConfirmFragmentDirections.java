/*
 * Builds argument-free navigation directions from the verify-confirm screen to the verify-another
 * screen, identified only by its action id.
 */
package com.valdatro.lsd.bklibrary.verify;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

public class VerifyConfirmFragmentDirections {

  public static NavDirections toVerifyAnotherFragment() {
    return new ActionOnlyNavDirections(BklibResourceIds.action_verifyConfirmFragment_to_verifyAnotherFragment);
  }
}
