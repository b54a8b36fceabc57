/*
 * Shows the splash layout with the toolbar hidden. It waits for SplashViewModel to publish a
 * destination, then waits a configured delay and navigates there. Every navigation goes through
 * NavigationSafe using navController.
 */
package com.ralravia.lsd.splash;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;
import com.ralravia.lsd.main.BaseFragment;
import com.ralravia.lsd.main.ToolbarConfig;
import com.ralravia.lsd.onboarding.OnboardingNavigation;
import com.ralravia.lsd.splash.SplashViewModel.SplashDestination;
import com.servicemac.servicing.movement.R;

public class SplashFragment extends BaseFragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    setToolbarConfig(ToolbarConfig.invisible());
    return inflater.inflate(R.layout.fragment_splash, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Scoped to this fragment, so the ViewModel constructor, and with it the choice of
    // destination, runs once for as long as that instance is kept.
    SplashViewModel viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
    viewModel.destination.observe(getViewLifecycleOwner(), this::navigateDelayed);
  }

  private void navigateDelayed(SplashDestination destination) {
    // The delay comes from an integer resource, so it can differ between resource configurations
    // without any code change.
    int delayMs = getResources().getInteger(R.integer.splash_screen_delay_ms);
    // The Handler is created on the thread that runs onViewCreated, so navigation runs later on
    // that same thread.
    new Handler().postDelayed(() -> navigateTo(destination), delayMs);
  }

  private void navigateTo(SplashDestination destination) {
    switch (destination) {
      case ENVIRONMENT:
        NavigationSafe.navigateToDirectionsSafely(navController, SplashFragmentDirections.environmentPickerAction());
        break;
      case ONBOARDING:
        NavigationSafe.navigateToDirectionsSafely(navController, SplashFragmentDirections.onboardingAction());
        break;
      // Login is reached in two steps: first the onboarding action from splash, then the
      // onboarding-to-login action. This leaves onboarding below login in the navigation back
      // stack.
      case LOGIN:
        NavigationSafe.navigateToDirectionsSafely(navController, SplashFragmentDirections.onboardingAction());
        NavigationSafe.navigateToDirectionsSafely(navController, OnboardingNavigation.toLoginAction());
        break;
    }
  }
}
