package com.ralravia.lsd.splash;

import androidx.navigation.a_2;
import androidx.navigation.m;

import com.servicemac.servicing.movement.R;

/**
 * Actions carry no arguments; they differ only by action id.
 */
public class SplashFragmentDirections {
    public static m environmentPickerAction() {
        return new a_2(R.id.action_splashFragment_to_environmentPickerFragment);
    }

    public static m onboardingAction() {
        return new a_2(R.id.action_splashFragment_to_onboardingFragment);
    }
}
