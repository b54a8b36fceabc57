/*
 * Supplies the navigation action from the schedule-callback screen to its completion screen; the
 * action carries no arguments.
 */
package com.valdatro.lsd.bklibrary.loan.scheduleCallback;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

public class ScheduleCallbackFragmentDirections {
    public static NavDirections actionToScheduleCallbackCompleteFragment() {
        return new ActionOnlyNavDirections(BklibResourceIds.action_scheduleCallbackFragment_to_scheduleCallbackCompleteFragment);
    }
}
