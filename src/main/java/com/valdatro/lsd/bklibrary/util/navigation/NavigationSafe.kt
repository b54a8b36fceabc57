@file:JvmName("NavigationSafe")

package com.valdatro.lsd.bklibrary.util.navigation

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Ensures we don't try to navigate to the same destination twice by checking if we're already
 * at the destination before navigating.
 */
fun NavController.navigateToDestinationSafely(
    @IdRes destinationId: Int) {
    // When there is no current destination, the check is true and navigate is still called.
    val navigateComplete = currentDestination?.id != destinationId
    if (navigateComplete) {
        navigate(destinationId, null)
    }
}

/**
 * Only navigates when the current destination has the action of the given directions.
 */
fun NavController.navigateToDirectionsSafely(directions: NavDirections) {
    val canNavigate = currentDestination
        ?.getAction(directions.actionId) != null
    // With no current destination, or no matching action, the call does nothing and raises no
    // error.
    if (canNavigate) {
        navigate(directions)
    }
}
