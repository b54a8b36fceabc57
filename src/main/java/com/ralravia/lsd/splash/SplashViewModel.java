package com.ralravia.lsd.splash;

import androidx.lifecycle.s;
import androidx.lifecycle.z;

import com.ralravia.lsd.environment.Environments;
import com.ralravia.lsd.util.AppPreferences;

public class SplashViewModel extends z {

    enum SplashDestination {
        ENVIRONMENT,
        ONBOARDING,
        LOGIN
    }

    final s<SplashDestination> destination = new s<>();

    public SplashViewModel() {
        // The mock environment check comes first, so it wins over a saved login.
        if (Environments.isMockEnabled()) {
            destination.n(SplashDestination.ENVIRONMENT);
        } else if (AppPreferences.isLoggedIn()) {
            destination.n(SplashDestination.LOGIN);
        } else {
            destination.n(SplashDestination.ONBOARDING);
        }
        // Runs on every creation whatever the destination, so the invalid login count starts at 0.
        AppPreferences.setLoginInvalidAttemptCount(0);
    }
}
