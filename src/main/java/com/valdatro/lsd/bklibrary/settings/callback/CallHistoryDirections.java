/*
 * Builds the navigation directions from the call history screen to the call setup screen; the
 * action carries no arguments.
 */
package com.valdatro.lsd.bklibrary.settings.callback;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

public class CallHistoryDirections {

    public static NavDirections toCallSetupFragment() {
        return new ActionOnlyNavDirections(BklibResourceIds.action_callHistoryFragment_to_callSetupFragment);
    }
}
