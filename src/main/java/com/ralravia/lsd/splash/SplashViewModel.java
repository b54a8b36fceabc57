/*
 * Chooses the screen the splash moves to. The choice is made once, in the constructor, and
 * published through destination.
 */
package com.ralravia.lsd.splash;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralravia.lsd.environment.Environments;
import com.ralravia.lsd.util.AppPreferences;

public class SplashViewModel extends ViewModel {

    enum SplashDestination {
        ENVIRONMENT,
        ONBOARDING,
        LOGIN
    }

    final MutableLiveData<SplashDestination> destination = new MutableLiveData<>();

    /**
     * Mock mode is checked before login state. For example, mock enabled and logged in still gives
     * ENVIRONMENT.
     */
    public SplashViewModel() {
        if (Environments.isMockEnabled()) {
            destination.setValue(SplashDestination.ENVIRONMENT);
        } else if (AppPreferences.isLoggedIn()) {
            destination.setValue(SplashDestination.LOGIN);
        } else {
            destination.setValue(SplashDestination.ONBOARDING);
        }
        // Resets the stored count of invalid login attempts each time this ViewModel is created.
        AppPreferences.setLoginInvalidAttemptCount(0);
    }
}
