/*
 * Supplies a navigation request with no arguments: an ActionOnlyNavDirections holding the action
 * id that leads from the LossMitContact fragment to the schedule-callback fragment.
 */
package com.valdatro.lsd.bklibrary.loan.lossmit;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valdatro.lsd.bklibrary.BklibResourceIds;

public class LossMitContactDirections {
  @NonNull
  public static NavDirections toScheduleCallback() {
    return new ActionOnlyNavDirections(BklibResourceIds.action_lossMitContactFragment_to_scheduleCallbackFragment);
  }
}
