/*
 * Builds navigation actions from the splash screen that carry no arguments, one to the environment
 * picker and one to onboarding, each wrapping its action id.
 */
package com.ralravia.lsd.splash;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.servicemac.servicing.movement.R;

public class SplashFragmentDirections {
    public static NavDirections environmentPickerAction() {
        return new ActionOnlyNavDirections(R.id.action_splashFragment_to_environmentPickerFragment);
    }

    public static NavDirections onboardingAction() {
        return new ActionOnlyNavDirections(R.id.action_splashFragment_to_onboardingFragment);
    }
}
