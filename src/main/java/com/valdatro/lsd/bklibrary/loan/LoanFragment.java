/*
 * Shows one loan's screen. onCreateView inflates the layout, finds each section view and the pay
 * card, and wires the toolbar and back handling. onActivityCreated then reads the loan id from the
 * arguments, hands it to every section view, and subscribes to the view model's flags, progress
 * and error signals on the view lifecycle. onResume passes the loan id to the view model each time
 * the screen returns. Each flag toggles one section between visible and gone. The pay card appears
 * only when two signals both hold true, and a scroll listener is then attached once and removed in
 * onDestroyView.
 */
package com.valdatro.lsd.bklibrary.loan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.IntegerResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.NavigationDirections;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.dashboard.ScrollButtonListener;
import com.valdatro.lsd.bklibrary.dashboard.cards.NewsCardEnabledModel;
import com.valdatro.lsd.bklibrary.dashboard.cards.PayView;
import com.valdatro.lsd.bklibrary.home.HomeNavDirections;
import com.valdatro.lsd.bklibrary.loan.amortization.AmortizationView;
import com.valdatro.lsd.bklibrary.loan.optionalcoverage.HomeEquityLineOfCreditView;
import com.valdatro.lsd.bklibrary.loan.overview.LoanOverviewView;
import com.valdatro.lsd.bklibrary.loan.paymentactivity.PaymentActivityView;
import com.valdatro.lsd.bklibrary.loan.pmi.PmiView;
import com.valdatro.lsd.bklibrary.loan.taxesandinsurance.TaxesAndInsuranceView;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.main.NewsCardType;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;
import com.valdatro.lsd.bklibrary.viewmodel.LoanData;
import com.valdatro.lsd.bklibrary.views.NewsCardLauncher;

import java.util.Map;

public class LoanFragment extends BaseNavFragment
    implements NewsCardLauncher.NewsCardLauncherListener {

  private LoanViewModel viewModel;
  private ScrollView scrollView;
  private ProgressBar progressBar;
  private Toolbar toolbar;
  private LoanOverviewView loanOverviewView;
  private TaxesAndInsuranceView taxesAndInsuranceView;
  private PaymentActivityView paymentActivityView;
  private AmortizationView amortizationView;
  private PmiView pmiView;
  private HomeEquityLineOfCreditView homeEquityLineOfCreditView;
  private PayView payCardView;
  private NewsCardLauncher newsCardLauncher;
  /**
   * Null until the pay card is first shown. updatePayCardVisibility uses that null to attach
   * scrolling only once, and onDestroyView resets it.
   */
  private ScrollButtonListener scrollListener;

  /**
   * Read from the navigation arguments in onActivityCreated. Without arguments it stays null, and
   * that null is passed to every section view and to setLoanId.
   */
  private String loanId;

  @Override
  public void onDestroyView() {
    // Detaches the listener from this view's tree before the view goes away, and clears it so a
    // recreated view attaches a fresh one.
    removeScrollListener();
    super.onDestroyView();
  }

  /**
   * A true value slides the card up by its own height, and anything else, null included, slides it
   * down by the same amount. A 120-pixel card moves to -120 or +120 from its layout position.
   */
  private void animatePayCard(Boolean isEligible) {
    final int duration = getResources().getInteger(IntegerResourceIds.bklib_pay_button_animation_duration);
    if (isEligible != null && isEligible) {
      payCardView.animate().translationY(-payCardView.getHeight()).setDuration(duration);
    } else {
      payCardView.animate().translationY(payCardView.getHeight()).setDuration(duration);
    }
  }

  /**
   * Every observer is bound to the view lifecycle, so all of them stop with the view and don't
   * pile up when the view is recreated.
   */
  private void observeFeatureFlags() {
    LoanData loanData = viewModel.getLoanData();
    loanData.getLoanDetails().observe(getViewLifecycleOwner(), this::onLoanDetailsLoaded);
    viewModel.paymentActivityEnabled.observe(getViewLifecycleOwner(), this::onPaymentActivityVisibilityChanged);
    viewModel.elocVisibility.observe(getViewLifecycleOwner(), this::onHomeEquityVisibilityChanged);
    viewModel.loanOverviewVisible.observe(getViewLifecycleOwner(), this::onLoanOverviewVisibilityChanged);
    viewModel.pmiVisibility.observe(getViewLifecycleOwner(), this::setPmiVisibility);
    viewModel.taxesVisibility.observe(getViewLifecycleOwner(), this::setTaxesVisibility);
    viewModel.amortizationEnabled.observe(getViewLifecycleOwner(), this::setAmortizationVisibility);
    viewModel.paymentEligibility.observe(getViewLifecycleOwner(), this::onPayEligibilityChanged);
    // Both eligibility signals lead to updatePayCardVisibility, which reads both current values
    // itself, so the order in which they arrive doesn't matter.
    viewModel.refreshTrigger.observe(getViewLifecycleOwner(), this::onPayoffAllowedChanged);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    // Runs after onCreateView, so every view field is already set. loanId is read before the
    // setups because each setup passes it to its view.
    super.onActivityCreated(savedInstanceState);

    if (getArguments() != null) {
      loanId = LoanFragmentArgs.fromBundle(getArguments()).getLoanId();
    }

    observeLoan();
    setupHomeEquityView();
    setupPaymentActivityView();
    setupTaxesAndInsuranceView();
    setupAmortizationView();
    setupLoanOverviewView();
    setupPmiView();
    observeFeatureFlags();
    observeProgressVisibility();
    observeApiError();
  }

  private void onPayEligibilityChanged(Boolean isEligible) {
    updatePayCardVisibility();
  }

  @Override
  public void onNewsItemSelected(Integer index, NewsCardType type) {
    NavigationSafe.navigateToDirectionsSafely(navController,
        NavigationDirections.actionNewsCardDetail(index, type));
  }

  @Override
  public void onNewsTypeClicked(NewsCardType type) {
    NavigationSafe.navigateToDirectionsSafely(navController,
        NavigationDirections.actionNewsCardList(type));
  }

  private void onPayoffAllowedChanged(Boolean ignore) {
    updatePayCardVisibility();
  }

  private void onLoanOverviewVisibilityChanged(Boolean isVisible) {
    setVisibleOrGone(loanOverviewView, isVisible);
  }

  private void onHomeEquityVisibilityChanged(Boolean isVisible) {
    setVisibleOrGone(homeEquityLineOfCreditView, isVisible);
  }

  private void onPaymentActivityVisibilityChanged(Boolean isVisible) {
    setVisibleOrGone(paymentActivityView, isVisible);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so setLoanId can be called several times with the same id during one
    // view's life.
    viewModel.setLoanId(loanId);
  }

  private void onLoanDetailsLoaded(LoanDetails loanDetails) {
    // Only hides the progress bar; the details themselves aren't used here, and detailsMissing can
    // show the bar again.
    progressBar.setVisibility(View.GONE);
  }

  private void removeScrollListener() {
    scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    scrollListener = null;
  }

  private void setupAmortizationView() {
    amortizationView.setLifecycleOwner(this);
    amortizationView.setLoanId(loanId);
  }

  private void setupPaymentActivityView() {
    paymentActivityView.setLifecycleOwner(this);
    paymentActivityView.setLoanId(loanId);
  }

  private void setupTaxesAndInsuranceView() {
    taxesAndInsuranceView.setLifecycleOwner(this);
    taxesAndInsuranceView.setLoanId(loanId);
  }

  private void setupHomeEquityView() {
    homeEquityLineOfCreditView.setLifecycleOwner(this);
    homeEquityLineOfCreditView.setLoanId(loanId);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                       Bundle savedInstanceState) {
    View view = inflater.inflate(LayoutIds.bklib_fragment_loan, container, false);

    // Scoped to this fragment, so the view model outlives view recreation while the views are
    // looked up again below.
    viewModel = new ViewModelProvider(this).get(LoanViewModel.class);
    toolbar = view.findViewById(BklibResourceIds.bklib_toolbar);
    paymentActivityView = view.findViewById(BklibResourceIds.bklib_loan_payments);
    loanOverviewView = view.findViewById(BklibResourceIds.bklib_loan_overview);
    taxesAndInsuranceView = view.findViewById(BklibResourceIds.bklib_loan_taxes);
    amortizationView = view.findViewById(BklibResourceIds.bklib_loan_amortization);
    pmiView = view.findViewById(BklibResourceIds.bklib_loan_pmi);
    homeEquityLineOfCreditView = view.findViewById(BklibResourceIds.bklib_loan_home_equity);
    progressBar = view.findViewById(BklibResourceIds.bklib_loan_progress);
    scrollView = view.findViewById(BklibResourceIds.bklib_loan_scrollview);
    payCardView = view.findViewById(BklibResourceIds.bklib_pay_card);
    newsCardLauncher = view.findViewById(BklibResourceIds.bklib_loan_news_card_launcher);

    setupNewsCardLauncher();


    toolbar.setNavigationOnClickListener(this::onNavigateUpClicked);
    // Registered on the view lifecycle, so it is active only while this view exists. System back
    // removes the last session message before navigating up, while the toolbar's up button
    // navigates without removing it.
    OnBackPressedCallback ecaCallback = new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {

        session.removeLastMessage();
        navController.navigateUp();

      }
    };
    requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), ecaCallback);

    // The pay card starts hidden until both eligibility signals are true.
    setVisibleOrGone(payCardView, false);
    return view;
  }

  private void observeApiError() {
    viewModel.getErrorSignal().observe(getViewLifecycleOwner(), this::showApiError);
  }

  private void observeProgressVisibility() {
    viewModel.detailsMissing.observe(getViewLifecycleOwner(), this::setProgressVisibility);
  }

  private void setupNewsCardLauncher() {
    newsCardLauncher.setLifecycleOwner(this);
    newsCardLauncher.setViewModel(new NewsCardEnabledModel(NewsCardType.MY_LOAN));
    newsCardLauncher.setNewsCardLauncherListener(this);
  }

  private void setupLoanOverviewView() {
    loanOverviewView.setLifecycleOwner(this);
    loanOverviewView.setLoanId(loanId);
  }

  private void onNavigateUpClicked(View v) {
    navController.navigateUp();
  }

  private void setupPayCardScrolling() {
    // The listener gets the eligibility state and the overview's pay button. The eligibility
    // observer added below animates the card from then on. Callers run this only while
    // scrollListener is null, so it happens once per view.
    scrollListener =
        new ScrollButtonListener(scrollView, viewModel.getEligibilityState(),
            loanOverviewView.getPayButton());
    scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    payCardView.setLifecycleOwner(this);
    viewModel.getEligibilityState().observe(getViewLifecycleOwner(), this::animatePayCard);
  }

  private void observeLoan() {
    viewModel.getLoanData().getLoan().observe(getViewLifecycleOwner(), this::updateTitle);
  }

  private void setupPmiView() {
    pmiView.setLifecycleOwner(this);
    pmiView.setLoanId(loanId);
    pmiView.setPmiCalculatorOnClickListener(this::onPmiCalculatorClicked);
    pmiView.setRemovePmiRequestOnClickListener(this::onRemovePmiClicked);
    // Each contact-number map the view model emits is handed back to it through setContactInfo.
    viewModel.getContactNumbers().observe(getViewLifecycleOwner(), this::onPaymentMapChanged);
  }

  private void requestPmiRemoval() {
    // Records the learn-more click in the view model before navigating to the removal request with
    // this loan's id.
    viewModel.onLearnMoreClicked();
    NavigationSafe.navigateToDirectionsSafely(navController,
        LoanFragmentDirections.actionToRequestRemovePmiFragment(loanId));
  }

  private void onPmiCalculatorClicked(View view) {
    NavigationSafe.navigateToDirectionsSafely(navController,
        HomeNavDirections.toLoanPayment(null));
  }

  private void onRemovePmiClicked(View view) {
    requestPmiRemoval();
  }

  private void onPaymentMapChanged(Map map) {
    viewModel.setContactInfo(map);
  }

  private void updateTitle(Loan loan) {
    // A null loan leaves the toolbar title unchanged; otherwise the title is formatted with the
    // loan's last four digits.
    if (loan != null) {
      toolbar.setTitle(getString(StringResources.bklib_home_loan_card_payments_title,
          loan.getLoanIdLastFour()));
    }
  }

  private void updatePayCardVisibility() {
    Boolean eligible = viewModel.paymentEligibility.getValue();
    Boolean eligibilityFetched = viewModel.refreshTrigger.getValue();
    // Both values must be Boolean.TRUE. A null from either signal, as before it first emits,
    // counts as false and hides the card; for example, eligible true with fetched still null keeps
    // the card hidden.
    if (Boolean.TRUE.equals(eligible) && Boolean.TRUE.equals(eligibilityFetched)) {
      setVisibleOrGone(payCardView, eligibilityFetched);
      if (scrollListener == null) {
        setupPayCardScrolling();
      }
    } else {
      setVisibleOrGone(payCardView, Boolean.FALSE);
    }
  }

  private void showApiError(ApiErrorInfo apiErrorInfo) {
    // A null error value shows nothing.
    if (apiErrorInfo != null) {
      showError(apiErrorInfo);
    }
  }

  private void setProgressVisibility(Boolean visible) {
    setVisibleOrGone(progressBar, visible);
  }

  private void setPmiVisibility(Boolean visible) {
    setVisibleOrGone(pmiView, visible);
  }

  private void setTaxesVisibility(Boolean visible) {
    setVisibleOrGone(taxesAndInsuranceView, visible);
  }

  private void setAmortizationVisibility(Boolean visible) {
    setVisibleOrGone(amortizationView, visible);
  }
}
