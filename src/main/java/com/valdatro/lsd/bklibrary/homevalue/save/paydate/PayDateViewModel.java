/*
 * Computes the extra monthly payment and the lump sum needed to pay a loan off by a chosen month.
 * Calculator readiness, loan details, the home equity loan and the picked target date all feed one
 * mediator, whose sources just call recalculate. A switchMap then runs the calculator on each
 * request, and mapped LiveData format the results. The fragment fills its month picker from
 * paymentDates and defaultPosition, calls setTargetDate on selection, and calls the emit methods
 * on button clicks.
 */
package com.valdatro.lsd.bklibrary.homevalue.save.paydate;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.homevalue.save.BaseSaveViewModel;
import com.valdatro.lsd.bklibrary.homevalue.save.SaveFeatureViewModel;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.calculator.save.PayDateInfo;
import com.valdatro.lsd.bklibrary.model.closed.calculator.save.PayDateResult;
import com.valdatro.lsd.bklibrary.model.closed.loan.HomeEquityLoan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.valdatro.lsd.bklibrary.util.CalculatorUtils;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Pay Date View Model extending {@link BaseSaveViewModel}.
 *
 * <p>Wraps the {@link CalculatorUtils} and handles results and errors.</p>
 */
public class PayDateViewModel extends BaseSaveViewModel {
  /**
   * Amounts are wrapped in Event so the fragment, reading them with getContentIfNotHandled,
   * navigates once per click and not again when it re-observes.
   */
  final MutableLiveData<Event<Double>> monthlyPaymentEvent = new MutableLiveData<>();
  final MutableLiveData<Event<Double>> lumpSumEvent = new MutableLiveData<>();

  /**
   * Its value is set only in recalculate; the added sources never store values themselves.
   */
  private final MediatorLiveData<PayDateInfo> payDateInfo = new MediatorLiveData<>();
  private final MutableLiveData<Long> targetDate = new MutableLiveData<>();

  /**
   * Auto draft indicator of the current loan.
   */
  final LiveData<Boolean> showLoanPicker;

  /**
   * Original value label text, or the no-value text if there are no loan details.
   */
  final LiveData<String> originalValueText;

  /**
   * Projected additional monthly required.
   */
  private final LiveData<Double> projectedMonthlyPayment;

  /**
   * Projected lump sum required
   */
  private final LiveData<Double> projectedLumpSum;

  /**
   * Projected additional monthly amount as string.
   */
  final LiveData<String> monthlyPaymentText;

  /**
   * Projected lump sum as string.
   */
  final LiveData<String> lumpSumText;

  /**
   * Selectable target months as epoch times.
   */
  final LiveData<List<Long>> paymentDates;

  final LiveData<Integer> defaultPosition;
  /**
   * Is autopay available
   */
  final LiveData<Boolean> isAutoPayAvailable;

  public PayDateViewModel() {
    homeEquityMode = lossMitigationMode = Boolean.TRUE;
    this.featureId = FeatureId.POFFDTCALC;
    BaseConfigViewModel viewModel = new SaveFeatureViewModel(getRepository().getLoanDetails());
    // Built from the repository's loan details and the loan id store's auto-draft data. After a
    // monthly click the fragment observes it to choose between autopay and one-time payment
    // navigation.
    showLoanPicker = viewModel.autoDraftIndicatorLiveData(getLoanIdStore().getAutoDraft());
    payDateInfo.addSource(getCalculatorReady(), this::onEnabledChanged);
    payDateInfo.addSource(getRepository().getLoanDetails(), this::onDetailsChanged);
    payDateInfo.addSource(getRepository().getHomeEquityLoan(), this::onLoanChanged);
    payDateInfo.addSource(targetDate, this::onTargetDateChanged);

    // switchMap drops the previous calculator LiveData whenever a new PayDateInfo arrives, so only
    // the latest request's result is delivered. Failures are sent to the error signal.
    LiveData<PayDateResult> payDateResults = ResourceTransforms.unwrapWithErrorHandler(Transformations.switchMap(
        payDateInfo,
        info -> CalculatorUtils.getInstance().payDate(info)
    ), getErrorSignal());

    originalValueText = Transformations.map(getRepository().getLoanDetails(), details -> {
      if (details == null) {
        return ResourceAccessor.getString(StringResources.bklib_no_value_default);
      }
      return LoanFormatUtils.formatCurrencyRounded(details.getOriginalPropertyAmount());
    });

    // A null result maps to 0.0. This LiveData stays current only while observed, here through
    // monthlyPaymentText in the fragment.
    projectedMonthlyPayment = Transformations.map(payDateResults,
        result -> result == null ? 0.0 : result.getProjectedMonthlyPaymentRequiredAmount());

    projectedLumpSum = Transformations.map(payDateResults,
        result -> result == null ? 0.0 : result.getProjectedLumpSumRequiredAmount());

    monthlyPaymentText = Transformations.map(projectedMonthlyPayment, d -> {
      if (d == null) {
        return ResourceAccessor.getString(StringResources.bklib_no_value_default);
      }

      return LoanFormatUtils.formatCurrency(d);
    });

    lumpSumText = Transformations.map(projectedLumpSum, d -> {
      if (d == null) {
        return ResourceAccessor.getString(StringResources.bklib_no_value_default);
      }

      return LoanFormatUtils.formatCurrency(d);
    });

    // Selectable months start from now and step one month at a time. Each month is kept only if it
    // falls after a cutoff and before maturity. The cutoff is the next due date plus one month, or
    // now if the loan is delinquent.
    paymentDates = Transformations.map(getRepository().getLoanDetails(), details -> {
      if (details == null) {
        return null;
      }

      Date now = new Date();
      Date nextDate;

      if (details.isDelinquent()) {
        nextDate = now;
      } else {
        nextDate = LoanFormatUtils
                .parseJavaDate(details.getNextPaymentDueDate());
      }

      Date maturityDate = LoanFormatUtils
          .parseJavaDate(details.getLoanMaturityDate());

      if (nextDate == null || maturityDate == null) {
        return null;
      }

      Calendar now2Maturity = Calendar.getInstance();
      now2Maturity.setTime(now);
      List<Long> dateTimes = new ArrayList<>();

      Calendar nextCal = Calendar.getInstance();
      nextCal.setTime(nextDate);

      // Delinquent loans get no extra month, so their first candidate, now plus one month, is
      // already selectable.
      if (!details.isDelinquent()) {
        nextCal.add(Calendar.MONTH, 1);
      }

      // Maturity is checked again after advancing, so the month that passes maturity is never
      // added.
      while(now2Maturity.getTime().before(maturityDate)) {
        now2Maturity.add(Calendar.MONTH, 1);

        // Add only valid available months.
        if (now2Maturity.after(nextCal) && now2Maturity.getTime().before(maturityDate)) {
          dateTimes.add(now2Maturity.getTimeInMillis());
        }
      }

      return dateTimes;
    });

    // Emits 0 for every new list, a null one included, so the fragment resets the picker to the
    // first month whenever the dates are rebuilt.
    defaultPosition = Transformations.map(paymentDates, list -> 0);

    isAutoPayAvailable = viewModel.autoDraftEnrolledLiveData(getLoanIdStore().getAutoDraft());
  }

  private void onDetailsChanged(LoanDetails details) {
    recalculate();
  }

  private void onEnabledChanged(Boolean enabled) {
    recalculate();
  }

  private void onLoanChanged(HomeEquityLoan homeEquityLoan) {
    recalculate();
  }

  private void onTargetDateChanged(Long date) {
    recalculate();
  }

  private void recalculate() {
    Boolean enabled = getCalculatorReady().getValue();
    LoanDetails loanDetails = getRepository().getLoanDetails().getValue();
    HomeEquityLoan loan = (HomeEquityLoan) getRepository().getHomeEquityLoan().getValue();
    Long date = targetDate.getValue();

    // Nothing is computed until readiness, loan details and a target date are all known; the home
    // equity loan may still be null.
    if (enabled == null || loanDetails == null || date == null) {
      return;
    }

    if (enabled) {
      // When neither condition holds, or the calculator is not enabled, payDateInfo keeps its last
      // request and the displayed amounts stay as they were.
      if (loanDetails.isMortgageOrPrecomputed() || loan != null) {
        PayDateInfo info = new PayDateInfo();
        info.setRatePercent(loanDetails.getCurrentInterestRate());
        info.setTargetDate(date);
        info.setUpb(loanDetails.getUpbAmount());
        info.setExistingPaymentAmount(loanDetails.getPiPaymentAmount());
        info.setPaymentsPerYearCount(loanDetails.getPaymentsPerYear());
        info.setMortgageOrPrecomputed(loanDetails.isMortgageOrPrecomputed());

        // Segments come only from the home equity loan; mortgage or precomputed loans without one
        // are sent without segments.
        if (loan != null) {
          info.setSegments(loan.getSegments());
        }

        info.setNextPaymentDueDate(
            BklibDate.parse2(loanDetails.getNextPaymentDueDate()).getMillis());
        payDateInfo.setValue(info);
      }
    }
  }

  /**
   * Called when the user clicks the monthly button.  Emits the projected monthly payment.
   */
  void emitMonthlyPayment() {
    // Null until a calculator result has passed through while observed; in that case no event is
    // emitted.
    Double value = projectedMonthlyPayment.getValue();

    if (value != null) {
      monthlyPaymentEvent.setValue(new Event<>(value));
    }
  }

  /**
   * Called when the user clicks the lump sum button.  Emits the projected lump sum.
   */
  void emitLumpSum() {
    Double value = projectedLumpSum.getValue();

    if (value != null) {
      lumpSumEvent.setValue(new Event<>(value));
    }
  }

  /**
   * Called when a target date is selected.
   *
   * @param date Epoch time of the selected date
   */
  void setTargetDate(long date) {
    // LiveData.setValue must run on the main thread; the new date reaches recalculate through the
    // mediator source.
    targetDate.setValue(date);
  }
}
