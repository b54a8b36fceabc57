/*
 * Shows the extra-principal payment screen by placing a SavePayMonthlyFragment, built from this
 * fragment's navigation arguments, into a child container. onCreate reads the loan id and amount
 * first, and onActivityCreated later passes them to the child. When the child reports a principal
 * through its payment listener, returnPrincipal wraps the value in a Bundle and passes it to
 * setupNavHost. The toolbar's back arrow leaves the screen through the NavController.
 */
package com.valdatro.lsd.bklibrary.pay.calculate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.homevalue.save.paymonthly.SavePayMonthlyFragment;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;

public final class ExtraPrincipalFragment extends BaseNavFragment
// ============================================================================================
{
  /**
   * Written only by onCreate, which runs before onActivityCreated hands both values to the child
   * fragment.
   */
  private String loanId;
  private String extraPrincipalAmount;

  /**
   * Callback for the child fragment. The value is stored under the key "resultPrincipal", so any
   * code reading this result must use that exact key.
   */
  private void returnPrincipal(double principal)
  // ------------------------------------------------------------------------------------------
  {
    Bundle result = new Bundle();
    result.putDouble("resultPrincipal", principal);
    setupNavHost(result);
  }

  /**
   * The clicked view is ignored; every toolbar navigation click just goes up one destination.
   */
  private void onBackClicked(View view)
  // ------------------------------------------------------------------------------------------
  {
    navigateUp();
  }

  private void navigateUp()
  {
    // Uses the NavController that owns this fragment, so it pops back to whatever destination
    // opened this screen.
    NavHostFragment.findNavController(this).navigateUp();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  // ------------------------------------------------------------------------------------------
  {
    super.onActivityCreated(savedInstanceState);

    // loanId and extraPrincipalAmount are set only in onCreate when arguments are present, so they can
    // reach newInstance as null.
    SavePayMonthlyFragment extraPrincipalFragment = SavePayMonthlyFragment.newInstance(loanId, extraPrincipalAmount);
    // The listener is attached before the transaction is committed, so the child is already wired
    // to returnPrincipal when it appears.
    extraPrincipalFragment.setPaymentListener(this::returnPrincipal);
    // Runs on every onActivityCreated, so a recreated fragment logs this action again.
    AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_ADDITIONAL_PRINCIPAL);

    // setup child fragment container
    FragmentTransaction childFragmentTransaction = getChildFragmentManager().beginTransaction();
    // replace rather than add: if onActivityCreated runs again, the new child takes the
    // container's place instead of stacking on top of an earlier one.
    childFragmentTransaction.replace(BklibResourceIds.child_fragment_container, extraPrincipalFragment);
    childFragmentTransaction.commit();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  // ------------------------------------------------------------------------------------------
  {
    super.onCreate(savedInstanceState);
    // Opts this fragment into options menu callbacks from its host.
    setHasOptionsMenu(true);

    // read the navigation arguments
    if (getArguments() != null)
    {
      ExtraPrincipalFragmentArgs args = ExtraPrincipalFragmentArgs.fromBundle(getArguments());
      loanId = args.getLoanId();
      extraPrincipalAmount = args.getExtraPrincipalAmount();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  // ------------------------------------------------------------------------------------------
  {
    // attachToRoot is false because the fragment framework attaches the returned view to container
    // itself.
    View result = inflater.inflate(LayoutIds.bklib_fragment_pay_extra_principal, container, false /* attach to root */);

    // wire up toolbar
    Toolbar toolbar = result.findViewById(BklibResourceIds.bklib_toolbar);
    // The navigation icon's click goes to onBackClicked and then up through the NavController.
    toolbar.setNavigationOnClickListener((l) -> onBackClicked(l));

    return result;
  }
}
