package com.valdatro.lsd.bklibrary.homevalue.save.ltv;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.homevalue.calculators.LoanItem;
import com.valdatro.lsd.bklibrary.homevalue.reduce.ReduceOptionsViewModel;
import com.valdatro.lsd.bklibrary.homevalue.save.BaseSaveViewModel;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.calculator.ltv.LtvInfo;
import com.valdatro.lsd.bklibrary.model.closed.calculator.ltv.LtvResult;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.util.CalculatorUtils;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.viewmodel.LoanData;
import com.valdatro.lsd.bklibrary.viewmodel.LoanDataImpl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Future LTV view model that extends {@link BaseSaveViewModel}.
 *
 * <p>Calculates the additional monthly amount needed to reach a target LTV by a target
 * date.</p>
 */
public class FutureLtvViewModel extends BaseSaveViewModel {
  /**
   * Carries the amount to the UI as a one-shot event. Only emitAdditionalAmount sets it.
   */
  final MutableLiveData<Event<Double>> additionalAmountEvent = new MutableLiveData<>();

  /**
   * This screen reads its loan details from this repository, not from the loan id store. Its
   * errors go to the shared error signal.
   */
  private final LoanData loanRepository = new LoanDataImpl(getErrorSignal());
  private final MediatorLiveData<LtvInfo> ltvInfo = new MediatorLiveData<>();
  private final MutableLiveData<Long> targetDate = new MutableLiveData<>();
  private final MutableLiveData<Integer> targetLtv = new MutableLiveData<>();

  /**
   * Original home value label text, or the no-value text if there are no loan details.
   */
  final LiveData<String> originalValueText;

  
  private final LiveData<Double> additionalMonthlyAmount;
  /**
   * Whether the result has a positive additional monthly amount.
   */
    final LiveData<Boolean> hasAdditionalMonthly;

  final LiveData<String> monthlyButtonText;

  final LiveData<List<Long>> paymentDates;

  final LiveData<Integer> paymentDateCount;
  final LiveData<List<Integer>> targetMonths;
  final LiveData<Integer> defaultPosition;
  final LiveData<Boolean> showAdditionalPayment;
  /**
   * Auto draft enrollment state of the current loan.
   */
  final LiveData<Boolean> isEditable;

  /**
   * Construct the view model.
   *
   * <p>Recalculates when the feature flag, the loan details, the target date or the
   * target LTV change.</p>
   */
  public FutureLtvViewModel() {
    homeEquityMode = Boolean.FALSE;
    lossMitigationMode = Boolean.TRUE;
    this.featureId = FeatureId.FUTURELTV;

    // The handlers below ignore their arguments. recalculateLtv re-reads every input, so each
    // recalculation uses the latest value of all of them.
    ltvInfo.addSource(getCalculatorReady(), this::onEnabledChanged);
    ltvInfo.addSource(getLoanIdStore().getLoanDetails(), this::onDetailsChanged);
    ltvInfo.addSource(targetDate, this::onTargetDateChanged);
    ltvInfo.addSource(targetLtv, this::onTargetLtvChanged);
    ltvInfo.addSource(getLoanDetailsLiveData(), this::onLoanDetailsChanged);

    // Calculation results are unwrapped here, and errors are routed to getErrorSignal() instead of
    // reaching the mappings below.
    LiveData<LtvResult> ltvResults = ResourceTransforms.unwrapWithErrorHandler(Transformations.switchMap(
        ltvInfo,
        info -> CalculatorUtils.getInstance().ltv(info)
    ), getErrorSignal());

    originalValueText = Transformations.map(getLoanDetailsLiveData(), details -> {
      if (details == null) {
        return ResourceAccessor.getString(StringResources.bklib_no_value_default);
      }
      return LoanFormatUtils.formatCurrencyRounded(details.getOriginalPropertyAmount());
    });

    // Current LTV minus 1 % used for range.
    final LiveData<Integer> currentLtvPercent = Transformations.map(getLoanDetailsLiveData(), details -> {
      if (details == null) {
        return null;
      }
      // Example: a UPB of 150,000 over an original value of 200,000 is 75%, so 74 tops the target
      // range. The ratio uses the original property amount, not a current valuation.
      return (int) Math.round((details.getUpbAmount() / details.getOriginalPropertyAmount())
              * 100 - 1);
    });


    // A missing result maps to 0.0, which monthlyButtonText shows as the no-value text.
    additionalMonthlyAmount = Transformations.map(ltvResults,
        result -> result == null ? 0.0 : result.getAdditionalMonthlyAmount());

    hasAdditionalMonthly = Transformations.map(ltvResults, result -> 
        result != null && result.getAdditionalMonthlyAmount() > 0);



    monthlyButtonText = Transformations.map(additionalMonthlyAmount, d -> {
      // Zero is treated like a missing value, so the button never shows a zero amount.
      if (d == null || d == 0) {
        return ResourceAccessor.getString(StringResources.bklib_no_value_default);
      }

      return ResourceAccessor.getFormattedString(StringResources.bklib_ltv_monthly_button_line1,
          LoanFormatUtils.formatCurrencyRounded(d));
    });




    // Null when either date is missing or fails to parse. The list is empty when maturity is
    // within a month of the next due date.
    paymentDates = Transformations.map(getLoanDetailsLiveData(), details -> {
      if (details == null) {
        return null;
      }

      Date maturityDate = LoanFormatUtils
              .parseJavaDate(details.getLoanMaturityDate());
      Date nextDate = LoanFormatUtils
              .parseJavaDate(details.getNextPaymentDueDate());

      if (nextDate == null || maturityDate == null) {
        return null;
      }

      // Calendar.getInstance uses the device time zone. The time of day of the parsed next due
      // date carries into every entry.
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(nextDate);
      calendar.add(Calendar.MONTH, 1); // Start one month after the next payment due date and then go by months

      List<Long> dateTimes = new ArrayList<>();

      // Strictly before, so maturity itself is never offered. Example: next due on day 15 of month
      // M and maturity on day 15 of M+3 gives M+1 and M+2. Adding a month to day 31 lands on the
      // last day of a shorter month, and later entries keep that smaller day.
      while (calendar.getTime().before(maturityDate)) {
        long epochTime = calendar.getTimeInMillis();
        dateTimes.add(epochTime);

        calendar.add(Calendar.MONTH, 1);
      }

      return dateTimes;
    });

    paymentDateCount = Transformations.map(paymentDates, list -> 0);


    // LTV Range
    targetMonths = Transformations.map(currentLtvPercent, curLtvPercent -> {
      if (curLtvPercent == null) {
        return null;
      }

      // Example: a current value of 74 yields 74, 73, ..., 1, so position 0 is the highest target.
      // A current value of 0 or less yields an empty list.
      List<Integer> targetLtv = new ArrayList<>();
      for (int ltv = curLtvPercent; ltv > 0; ltv--) {
        targetLtv.add(ltv);
      }
      return targetLtv;
    });

    // Position 0 selects the first and highest LTV once a list exists. With no list, the position
    // stays null.
    defaultPosition = Transformations.map(targetMonths, list -> {
      if (list == null) {
        return null;
      }

      return 0;
    });

    BaseConfigViewModel configViewModel = new ReduceOptionsViewModel(getLoanDetailsLiveData());

    // Both read loanRepository's auto draft data through a ReduceOptionsViewModel built on this
    // screen's loan details.
    showAdditionalPayment = configViewModel.autoDraftIndicatorLiveData(getRepository().getAutoDraft());
    isEditable = configViewModel.autoDraftEnrolledLiveData(getRepository().getAutoDraft());

    // The mapped result is not kept.
    Transformations.map(configViewModel.autoDraftEligibleLiveData(getRepository().getAutoDraft()),
        aBoolean -> aBoolean);


  }

  private void onDetailsChanged(LoanDetails details) {
    recalculateLtv();
  }

  private void onEnabledChanged(Boolean enabled) {
    recalculateLtv();
  }

  private void onTargetDateChanged(Long date) {
    recalculateLtv();
  }

  private void onTargetLtvChanged(Integer targetLtv) {
    recalculateLtv();
  }

  private void onLoanDetailsChanged(LoanDetails loanDetails) {
    recalculateLtv();
  }

  // Reload when loan, inputs, or enable changes.
  private void recalculateLtv() {
    Boolean enabled = getCalculatorReady().getValue();
    LoanDetails loan = getLoanDetails();
    Long date = targetDate.getValue();
    Integer ltv = targetLtv.getValue();

    // Nothing is calculated until the flag, a loan and both picker values are known.
    if (enabled == null || loan == null || date == null || ltv == null) {
      return;
    }

    // A disabled feature posts nothing, so the last computed result stays in place.
    if (enabled) {
      LtvInfo info = new LtvInfo();
      info.setUpbAmount(loan.getUpbAmount());
      info.setInterestRate(loan.getCurrentInterestRate());
      info.setLoanRemainingMaturityTermMonths(loan.getLoanRemainingMaturityTermMonths());
      info.setPiPaymentAmount(loan.getPiPaymentAmount());
      info.setOriginalPropertyValuationAmount(loan.getOriginalPropertyAmount());
      info.setTargetDate(date);
      info.setTargetLtv(ltv);

      // The due date is sent as epoch time, the same form as the target date.
      info.setNextPaymentDueDate(LoanFormatUtils.dateToEpoch(loan.getNextPaymentDueDate()));
      info.setPaymentsPerYearCount(loan.getPaymentsPerYear());

      ltvInfo.setValue(info);
    }
  }

  /**
   * Called when the user selects a loan.
   *
   * @param loanItem the loan item.  Contains loanId
   */
  @Override
  public void selectLoan(LoanItem loanItem) {
    // Only the loan id is set here. Loan details are then read back from loanRepository.
    loanRepository.setLoanId(loanItem.getLoanId());
  }

  /**
   * Emits an event carrying the additional monthly amount, if there is one.
   */
  void emitAdditionalAmount() {
    Double value = additionalMonthlyAmount.getValue();

    // Null until a result has been mapped. A zero amount is still emitted.
    if (value != null) {
      additionalAmountEvent.setValue(new Event<>(value));
    }
  }

  /**
   * Called when the user selects a date from the Target dates picker.
   *
   * @param date The target date.
   */
  void setTargetDate(long date) {
    targetDate.setValue(date);
  }

  /**
   * Called when a user selects a Target LTV from the picker and sets LiveData.
   *
   * @param ltv The LTV number selected
   */
  void setTargetLtv(int ltv) {
    targetLtv.setValue(ltv);
  }

  @Override
  protected LiveData<LoanDetails> getLoanDetailsLiveData() {
    // Loan details come from loanRepository, not from getLoanIdStore().
    return loanRepository.getLoanDetails();
  }

  @Override
  protected LoanDetails getLoanDetails() {
    return getLoanDetailsLiveData().getValue();
  }

  @Override
  protected LoanData getRepository() {
    return loanRepository;
  }
}
