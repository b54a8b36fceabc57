package com.ralravia.lsd.environment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.servicemac.servicing.movement.R;

/**
 * Defines the navigation directions for the Environment Picker fragment.
 *
 * <p>This class provides methods to create a {@link NavDirections} object for navigating
 * from the environment picker screen to the onboarding screen.</p>
 */
public class EnvironmentPickerDirections {

    /**
     * The action id must belong to the navigation graph used from the environment picker screen.
     * Otherwise navigation fails at runtime.
     */
    public static NavDirections actionToOnboarding() {
        return new ActionOnlyNavDirections(R.id.action_environmentPickerFragment_to_onboardingFragment);
    }
}
