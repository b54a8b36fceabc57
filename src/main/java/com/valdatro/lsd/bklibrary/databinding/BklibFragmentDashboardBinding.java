/*
 * Gives typed references to the twelve views of the dashboard fragment layout named by
 * LayoutIds.bklib_fragment_dashboard: the scroll view and content column, a loading overlay,
 * banner, alert pager, loan list, and several card and launcher views. The short bind and inflate
 * forms pass the data binding default component to the deprecated forms. Those ask ViewDataBinding
 * to bind or inflate that layout and cast the result to this type. The constructor only stores
 * views that a subclass supplies, so fragment code gets instances through bind or inflate.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.dashboard.NonSwipeableViewPager;
import com.valdatro.lsd.bklibrary.dashboard.cards.HomeCardView;
import com.valdatro.lsd.bklibrary.dashboard.cards.LossMitCardView;
import com.valdatro.lsd.bklibrary.dashboard.cards.MarketCardView;
import com.valdatro.lsd.bklibrary.dashboard.cards.PayView;
import com.valdatro.lsd.bklibrary.dashboard.loanlist.LoanListView;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;
import com.valdatro.lsd.bklibrary.views.DashboardBanner;
import com.valdatro.lsd.bklibrary.views.DisasterCardLauncher;
import com.valdatro.lsd.bklibrary.views.NewsCardLauncher;

/**
 * Abstract with a protected constructor, so only a subclass that has already found the twelve
 * views can build an instance.
 */
public abstract class BklibFragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final NonSwipeableViewPager bklibAlertViewPager;

  @NonNull
  public final LinearLayout bklibContent;

  @NonNull
  public final DashboardBanner bklibDashboardBanner;

  @NonNull
  public final DisasterCardLauncher bklibDashboardDisasterCardLauncher;

  @NonNull
  public final NewsCardLauncher bklibDashboardNewsCardLauncher;

  @NonNull
  public final NestedScrollView bklibDashboardScrollview;

  @NonNull
  public final HomeCardView bklibHomeCard;

  @NonNull
  public final BklibLoadingOverlay bklibLoading;

  @NonNull
  public final LoanListView bklibLoans;

  @NonNull
  public final LossMitCardView bklibLossmitCardView;

  @NonNull
  public final MarketCardView bklibMarketCard;

  @NonNull
  public final PayView bklibPayCard;

  /**
   * ViewDataBinding is set up with the component, root and local field count before the view
   * fields are assigned. Each argument goes into the field of the same name, so the argument order
   * must match the order a subclass passes.
   */
  protected BklibFragmentDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NonSwipeableViewPager bklibAlertViewPager, LinearLayout bklibContent,
      DashboardBanner bklibDashboardBanner, DisasterCardLauncher bklibDashboardDisasterCardLauncher,
      NewsCardLauncher bklibDashboardNewsCardLauncher, NestedScrollView bklibDashboardScrollview,
      HomeCardView bklibHomeCard, BklibLoadingOverlay bklibLoading, LoanListView bklibLoans,
      LossMitCardView bklibLossmitCardView, MarketCardView bklibMarketCard, PayView bklibPayCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibAlertViewPager = bklibAlertViewPager;
    this.bklibContent = bklibContent;
    this.bklibDashboardBanner = bklibDashboardBanner;
    this.bklibDashboardDisasterCardLauncher = bklibDashboardDisasterCardLauncher;
    this.bklibDashboardNewsCardLauncher = bklibDashboardNewsCardLauncher;
    this.bklibDashboardScrollview = bklibDashboardScrollview;
    this.bklibHomeCard = bklibHomeCard;
    this.bklibLoading = bklibLoading;
    this.bklibLoans = bklibLoans;
    this.bklibLossmitCardView = bklibLossmitCardView;
    this.bklibMarketCard = bklibMarketCard;
    this.bklibPayCard = bklibPayCard;
  }

  /**
   * Binds a view tree already inflated from this layout, using the default component from
   * DataBindingUtil.
   */
  @NonNull
  public static BklibFragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the two-argument form, which inflates with a null root and no attach.
   */
  @NonNull
  public static BklibFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pass the fragment's container with attachToRoot false so layout params resolve while the
   * fragment manager adds the view; true attaches it to root immediately.
   */
  @NonNull
  public static BklibFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibFragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the concrete binding, and the result is cast to this
    // type.
    return (BklibFragmentDashboardBinding)ViewDataBinding.bind(component, view, LayoutIds.bklib_fragment_dashboard);
  }

  @Deprecated
  public static BklibFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding over the new view tree; component may be null
    // and is kept by the binding as given.
    return (BklibFragmentDashboardBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_dashboard, root, attachToRoot, component);
  }

  @Deprecated
  public static BklibFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach, so the returned root view is
    // detached.
    return (BklibFragmentDashboardBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_dashboard, null, false, component);
  }
}
