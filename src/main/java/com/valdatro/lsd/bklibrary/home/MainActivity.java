/*
 * Hosts the navigation graph and a banner with mini, mid and full views, shown only once the tabs
 * view model reports the feature as enabled. onCreate binds the views, registers this activity as
 * their click listener and observes mspEnabled. bindMirandaState then fills the title and decides
 * whether the button group may appear. onClick switches between the banner views, and back on the
 * main destination closes the task affinity instead of popping.
 */
package com.valdatro.lsd.bklibrary.home;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.DrawableResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.main.BaseActivity;
import com.valdatro.lsd.bklibrary.util.LoginPreferences;

public class MainActivity extends BaseActivity implements View.OnClickListener {

  private NavController navController;

  View fullMspView;
  View miniMspView;
  View midMspView;
  View groupView;
  View dismissView;
  TextView titleView;
  View learnView;
  View buttonGroupView;

  /**
   * Cleared by bindMirandaState when learn-more is switched off; onClick reads it so the button
   * group stays hidden when the full view is tapped.
   */
  boolean buttonGroupEnabled = true;

  /**
   * Title and body are read with getValue at click time, so they are whatever the view model holds
   * then, possibly null.
   */
  private void showMirandaDialog(HomeViewModel homeViewModel, View unused) {
    AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(this);
    builder.setHeading(homeViewModel.learnMoreTitle.getValue());
    builder.setMessage(homeViewModel.learnMoreSection.getValue());
    builder.setType(AlertDialogFragment.DialogType.CONFIRM);
    builder.setIconResOverride(DrawableResourceIds.ic_ico_hardhat_lrg);
    builder.addPrimaryButton(getString(StringResources.bklib_ok), null);
    AlertDialogFragment dialog = builder.build();
    dialog.show(getSupportFragmentManager(), dialog.toString());
  }

  private void bindMirandaState(HomeTabsViewModel homeTabsViewModel, Boolean isEnabled) {
    if (isEnabled) {
      HomeViewModel homeViewModel = homeTabsViewModel.getMspConfig();
      Boolean learnMoreEnabled = homeViewModel.learnMoreEnabled.getValue();
      // A null learn-more flag counts as enabled; only an explicit false skips the listener.
      if (learnMoreEnabled == null || learnMoreEnabled) {
        learnView.setOnClickListener(view -> showMirandaDialog(homeViewModel, view));
      } else {
        buttonGroupEnabled = false;
      }
      titleView.setText(homeViewModel.bannerTitle.getValue());
      // The group starts GONE in onCreate and is made visible only here, so a false value leaves
      // it hidden.
      groupView.setVisibility(View.VISIBLE);
    }
  }

  @Override public void onBackPressed() {
    NavDestination navBackStackEntry = navController.getCurrentDestination();
    // A null destination falls through to the default back handling.
    if (navBackStackEntry != null && navBackStackEntry.getId() == BklibResourceIds.mainFragment) {
      finishAffinity();
    } else {
      super.onBackPressed();
    }
  }

  @Override public void onClick(View view) {
    // Tapping the full view shows mid and hides full; a later tap on the mini view shows full and
    // hides mid again; dismiss only hides the button group.
    if (view == fullMspView) {
      buttonGroupView.setVisibility(
          buttonGroupEnabled ? View.VISIBLE : View.GONE
      );
      midMspView.setVisibility(View.VISIBLE);
      fullMspView.setVisibility(View.GONE);
    } else if (view == dismissView) {
      buttonGroupView.setVisibility(View.GONE);
    } else if (view == miniMspView) {
      fullMspView.setVisibility(View.VISIBLE);
      midMspView.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.bklib_activity_main);
    navController = Navigation.findNavController(findViewById(BklibResourceIds.nav_host_fragment));
    //Make sure that each time the app launches, Miranda dialogue is displayed if due
    LoginPreferences.setMirandaDismissed(false);

    fullMspView = findViewById(BklibResourceIds.bklib_msp_full);
    miniMspView = findViewById(BklibResourceIds.bklib_msp_mini);
    midMspView = findViewById(BklibResourceIds.bklib_msp_mid);
    groupView = findViewById(BklibResourceIds.bklib_msp_group);
    dismissView = findViewById(BklibResourceIds.bklib_dismiss);
    titleView = findViewById(BklibResourceIds.bklib_title);
    learnView = findViewById(BklibResourceIds.bklib_learn);
    buttonGroupView = findViewById(BklibResourceIds.bklib_button_group);

    dismissView.setOnClickListener(this);
    miniMspView.setOnClickListener(this);
    fullMspView.setOnClickListener(this);
    buttonGroupView.setOnClickListener(this);

    groupView.setVisibility(View.GONE);

    // Scoped to the activity, so this is a separate instance from the HomeTabsViewModel that
    // MainFragment gets from its own provider.
    HomeTabsViewModel homeTabsViewModel = new ViewModelProvider(this).get(HomeTabsViewModel.class);
    homeTabsViewModel.mspEnabled.observe(this, isEnabled -> bindMirandaState(homeTabsViewModel, isEnabled));

    // FLAG_SECURE keeps the window content out of screenshots and non-secure displays.
    if (BkLibrary.isSecureWindowEnabled()) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
          WindowManager.LayoutParams.FLAG_SECURE);
    }
  }
}
