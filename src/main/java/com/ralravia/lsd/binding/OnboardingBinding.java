/*
 * Holds the onboarding screen's views for data binding: a concrete subclass passes every view of
 * the layout into the constructor, which hands the binding component, root view and local field
 * count to ViewDataBinding and keeps six of the views as public final fields for callers to use
 * directly.
 */
package com.ralravia.lsd.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;
import com.ralravia.lsd.onboarding.WrappingViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class OnboardingBinding extends ViewDataBinding {
  @NonNull
  public final TextView contactInfo;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TabLayout onboardingTablayout;

  @NonNull
  public final WrappingViewPager onboardingViewpager;

  @NonNull
  public final BklibLoadingOverlay overlay;

  @NonNull
  public final Button registerButton;

  /**
   * Parameters come in alphabetical order of their names; innerLayout and logo are taken but not
   * stored, so they are reachable only through the root view.
   */
  protected OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contactInfo, ConstraintLayout innerLayout, TextView loginButton, ImageView logo,
      TabLayout onboardingTablayout, WrappingViewPager onboardingViewpager,
      BklibLoadingOverlay overlay, Button registerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactInfo = contactInfo;
    this.loginButton = loginButton;
    this.onboardingTablayout = onboardingTablayout;
    this.onboardingViewpager = onboardingViewpager;
    this.overlay = overlay;
    this.registerButton = registerButton;
  }
}
