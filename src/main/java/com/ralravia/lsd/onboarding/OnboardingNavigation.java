/*
 * Wraps the onboarding-to-login action id in NavDirections without arguments for a NavController
 * to navigate with.
 */
package com.ralravia.lsd.onboarding;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.servicemac.servicing.movement.R;

/**
 * The action from onboarding to login. Callers first make onboarding the current destination.
 */
public class OnboardingNavigation {
    public static NavDirections toLoginAction() {
        // A new instance is returned on every call.
        return new ActionOnlyNavDirections(R.id.action_onboardingFragment_to_loginFragment);
    }
}
