/*
 * Derives show/hide flags for a loan screen by combining a loan's details with the institution
 * config that the base class exposes as configLiveData. Flags that need both are built the same
 * way: a new MediatorLiveData observes the given details LiveData and configLiveData. When either
 * one emits, a publish method ignores the emitted value and re-reads both current values through a
 * predicate, so the flag reads false until both are present. Config-only flags are
 * Transformations.map views, and the disclosure lookups are synchronous methods that take
 * LoanDetails directly.
 */
package com.valdatro.lsd.bklibrary.loan;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanCharacteristics;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.BklibDate;

/**
 * View model with access to loan and config data that computes conditional values based on them
 */
public class LoanFeatureViewModel extends BaseConfigViewModel {

  /**
   * Tag passed to AppLogger when payoff eligibility finds no maturity date.
   */
  private static final String TAG = "s0";

  public LoanFeatureViewModel(LiveData<LoanDetails> loanDetailsLiveData) {
    super(loanDetailsLiveData);
  }

  /**
   * Like every publisher here, this one discards the emitted argument and reads both sources
   * afresh, so the result is the same whichever source fired.
   */
  private void publishTaxesFromDetails(MediatorLiveData result, LiveData<LoanDetails> loanDetailsLiveData,
                                              LoanDetails details) {
    result.setValue(isTaxesAndInsuranceAvailable(loanDetailsLiveData,
        configLiveData));
  }

  private void publishTaxesFromConfig(MediatorLiveData result, LiveData<LoanDetails> loanDetailsLiveData,
                                             InstitutionConfig ignore) {
    result.setValue(isTaxesAndInsuranceAvailable(loanDetailsLiveData,
        configLiveData));
  }

  /**
   * Unlike the other publishers, this one can leave the value untouched. Missing details, missing
   * config or an empty maturity date publish nothing. A disabled LOANPAYOFF feature publishes
   * false before the date is even read.
   */
  private void publishPayoffEligibility(MediatorLiveData<Boolean> payoffQuoteEnabledLiveData,
                                               LiveData<LoanDetails> loanDetailsLiveData,
                                               LiveData<InstitutionConfig> configLiveData) {

    if (loanDetailsLiveData.getValue() != null && configLiveData.getValue() != null) {
      if (!configLiveData.getValue().isFeatureEnabled(FeatureId.LOANPAYOFF)) {
        payoffQuoteEnabledLiveData.setValue(false);
        return;
      }

      String maturityDate = loanDetailsLiveData.getValue().getLoanMaturityDate();
      if (!TextUtils.isEmpty(maturityDate)) {
        BklibDate mMaturityLoanDate =
            BklibDate.parseWithPattern(maturityDate, "yyyy-MM-dd");
        // Only a strictly positive whole-day count from difference enables payoff; a count of 0
        // gives false.
        long daysDifference = BklibDate.now().difference(mMaturityLoanDate).getDays();
        payoffQuoteEnabledLiveData.setValue(daysDifference > 0);
      } else {
        // Nothing is published on this path, so observers keep the previous value, or get none if
        // nothing was published yet.
        AppLogger.logInfoFormatted(TAG, "[updateEstimatePayoff] Date is null");
      }
    }
  }

  /**
   * Needs LNCONTINFO enabled on both the loan details and the config; either one off gives false.
   */
  private boolean isContinuationInfoEnabled(LiveData<LoanDetails> loanDetailsLiveData, LiveData<InstitutionConfig> configLiveData) {
    return loanDetailsLiveData.getValue() != null
        && configLiveData.getValue() != null
        && loanDetailsLiveData.getValue().isFeatureEnabled(FeatureId.LNCONTINFO)
        && configLiveData.getValue().isFeatureEnabled(FeatureId.LNCONTINFO);
  }

  /**
   * True only when the config enables SHOWPMI and the loan has PMI but is not flagged as
   * drop-eligible; a drop-eligible loan gives false.
   */
  private boolean isPmiVisible(LiveData<LoanDetails> loanDetailsLiveData, LiveData<InstitutionConfig> configLiveData) {
    return loanDetailsLiveData.getValue() != null
        && configLiveData.getValue() != null
        && configLiveData.getValue().isFeatureEnabled(FeatureId.SHOWPMI)
        && loanDetailsLiveData.getValue().isPmiLoanIndicator() && !loanDetailsLiveData.getValue().isPmiDropEligibilityIndicator();
  }

  /**
   * Same test as isPmiVisible plus REMOVEPMI, so removal can be true only where PMI visibility is
   * also true.
   */
  private boolean isPmiRemovable(LiveData<LoanDetails> loanDetailsLiveData, LiveData<InstitutionConfig> configLiveData) {
    return loanDetailsLiveData.getValue() != null
        && configLiveData.getValue() != null
        && configLiveData.getValue().isFeatureEnabled(FeatureId.SHOWPMI)
        && configLiveData.getValue().isFeatureEnabled(FeatureId.REMOVEPMI)
        && loanDetailsLiveData.getValue().isPmiLoanIndicator() && !loanDetailsLiveData.getValue().isPmiDropEligibilityIndicator();
  }

  private void publishAmortizationFromDetails(MediatorLiveData amortizationLiveData,
                                                     LiveData<LoanDetails> loanDetailsLiveData, LoanDetails details) {
    amortizationLiveData.setValue(isAmortizationAvailable(loanDetailsLiveData,
        configLiveData));
  }

  private void publishAmortizationFromConfig(MediatorLiveData amortizationLiveData,
                                                    LiveData<LoanDetails> loanDetailsLiveData,
                                                    InstitutionConfig ignore) {
    amortizationLiveData.setValue(isAmortizationAvailable(loanDetailsLiveData,
        configLiveData));
  }

  private void publishPayoffFromDetails(MediatorLiveData payoffQuoteEnabledLiveData,
                                               LiveData<LoanDetails> loanDetailsLiveData, LoanDetails details) {
    publishPayoffEligibility(payoffQuoteEnabledLiveData, loanDetailsLiveData, configLiveData);
  }

  private void publishPayoffFromConfig(MediatorLiveData payoffQuoteEnabledLiveData,
                                              LiveData<LoanDetails> loanDetailsLiveData,
                                              InstitutionConfig ignore) {
    publishPayoffEligibility(payoffQuoteEnabledLiveData, loanDetailsLiveData, configLiveData);
  }

  private void publishContinuationFromDetails(MediatorLiveData continuationEnabledLiveData,
                                                     LiveData<LoanDetails> loanDetailsLiveData, LoanDetails details) {
    continuationEnabledLiveData.setValue(isContinuationInfoEnabled(loanDetailsLiveData, configLiveData));
  }

  private void publishContinuationFromConfig(MediatorLiveData continuationEnabledLiveData,
                                                    LiveData<LoanDetails> loanDetailsLiveData,
                                                    InstitutionConfig ignore) {
    continuationEnabledLiveData.setValue(isContinuationInfoEnabled(loanDetailsLiveData, configLiveData));
  }

  private void publishPmiFromDetails(MediatorLiveData pmiLiveData, LiveData<LoanDetails> loanDetailsLiveData, LoanDetails details) {
    pmiLiveData.setValue(isPmiVisible(loanDetailsLiveData, configLiveData));
  }

  private void publishPmiFromConfig(MediatorLiveData pmiLiveData, LiveData<LoanDetails> loanDetailsLiveData, InstitutionConfig ignore) {
    pmiLiveData.setValue(isPmiVisible(loanDetailsLiveData, configLiveData));
  }

  /**
   * Needs more than one remaining month plus AMSCHEDULE: 2 months gives true, while 1 or 0 gives
   * false.
   */
  private boolean isAmortizationAvailable(
      LiveData<LoanDetails> loanDetailsLiveData, LiveData<InstitutionConfig> configLiveData) {
    return loanDetailsLiveData.getValue() != null
        && configLiveData.getValue() != null
        && loanDetailsLiveData.getValue().getLoanRemainingMaturityTermMonths() > 1
        && configLiveData.getValue().isFeatureEnabled(FeatureId.AMSCHEDULE);
  }

  /**
   * Needs the loan's escrow indicator and TAXESINSUR enabled in the config.
   */
  private boolean isTaxesAndInsuranceAvailable(
      LiveData<LoanDetails> loanDetailsLiveData, LiveData<InstitutionConfig> configLiveData) {
    return loanDetailsLiveData.getValue() != null
        && configLiveData.getValue() != null
        && loanDetailsLiveData.getValue().isEscrowIndicator()
        && configLiveData.getValue().isFeatureEnabled(FeatureId.TAXESINSUR);
  }

  /**
   * Each call maps configLiveData into a new LiveData, as the other getters here do, so callers
   * should keep one returned instance per observer instead of calling again.
   */
  public LiveData<Boolean> getPayoffQuoteEnabled() {
    return Transformations
        .map(configLiveData, config -> config.isFeatureEnabled(FeatureId.PYOFFQUOTE));
  }

  public LiveData<String> getPayoffQuoteAction() {
    return Transformations.map(configLiveData, config ->
        config.getFeatureProperty(FeatureId.PYOFFQUOTE, "Action"));
  }

  public LiveData<String> getPayoffQuoteProperty() {
    return featureUrl(FeatureId.PYOFFQUOTE);
  }

  /**
   * Looks up SECTION content under the feature id's string followed by the section, so a section
   * of "_TX" gives that id followed by _TX. If that content is null or empty, it falls back to the
   * id followed by _DEFAULT. Returns null when STSPCDISCL is off on the loan or both lookups are
   * empty.
   */
  public String getStatementDisclosure(LoanDetails loanDetails, String section) {
    if (loanDetails.isFeatureEnabled(FeatureId.STSPCDISCL)) {
      if (!TextUtils.isEmpty(
          loanDetails.getFeature(FeatureId.STSPCDISCL).getContent(FeatureId.STSPCDISCL + section, "SECTION"))) {
        return loanDetails.getFeature(FeatureId.STSPCDISCL)
            .getContent(FeatureId.STSPCDISCL + section, "SECTION");
      } else if (!TextUtils.isEmpty(
          loanDetails.getFeature(FeatureId.STSPCDISCL).getContent(FeatureId.STSPCDISCL + "_DEFAULT", "SECTION"))) {
        return loanDetails.getFeature(FeatureId.STSPCDISCL)
            .getContent(FeatureId.STSPCDISCL + "_DEFAULT", "SECTION");
      }
    }
    return null;
  }

  /**
   * Title content is keyed by the feature id's string alone with type TITLE; this returns null
   * when the feature is off, and otherwise whatever getContent gives.
   */
  public String getStatementDisclosureTitle(LoanDetails loanDetails) {
    if (loanDetails.isFeatureEnabled(FeatureId.STSPCDISCL)) {
      return loanDetails.getFeature(FeatureId.STSPCDISCL)
          .getContent(FeatureId.STSPCDISCL.toString(), "TITLE");
    }
    return null;
  }

  public String getFeeDisclosureTitle(LoanDetails loanDetails) {
    if (loanDetails.isFeatureEnabled(FeatureId.STFEEDISCL)) {
      return loanDetails.getFeature(FeatureId.STFEEDISCL)
          .getContent(FeatureId.STFEEDISCL.toString(), "TITLE");
    }
    return null;
  }

  /**
   * Same lookup order as getStatementDisclosure, applied to STFEEDISCL: the section key first,
   * then _DEFAULT, else null.
   */
  public String getFeeDisclosure(LoanDetails loanDetails, String section) {
    if (loanDetails.isFeatureEnabled(FeatureId.STFEEDISCL)) {
      if (!TextUtils.isEmpty(
          loanDetails.getFeature(FeatureId.STFEEDISCL).getContent(FeatureId.STFEEDISCL + section, "SECTION"))) {
        return loanDetails.getFeature(FeatureId.STFEEDISCL)
            .getContent(FeatureId.STFEEDISCL + section, "SECTION");
      } else if (!TextUtils.isEmpty(
          loanDetails.getFeature(FeatureId.STFEEDISCL).getContent(FeatureId.STFEEDISCL + "_DEFAULT", "SECTION"))) {
        return loanDetails.getFeature(FeatureId.STFEEDISCL)
            .getContent(FeatureId.STFEEDISCL + "_DEFAULT", "SECTION");
      }
    }
    return null;
  }

  /**
   * The section is an underscore followed by the property's state code, matching the keys the two
   * lookups build. Both lookups fall back to _DEFAULT, so a default disclosure makes this true for
   * every state. The boxed result is never null.
   */
  public Boolean hasDisclosure(LoanDetails loanDetails, Loan loan) {
    String section = "_" + loan.getPropertyAddress().getStateCode();
    return getStatementDisclosure(loanDetails, section) != null
        || getFeeDisclosure(loanDetails, section) != null;
  }

  public LiveData<String> getSuspenseBalance() {
    // A null config maps to null instead of reading the SUSPBAL property.
    return Transformations.map(configLiveData, config -> {
      if (config != null) {
        return config.getFeatureProperty(FeatureId.SUSPBAL, "SuspenseBalance");
      }
      return null;
    });
  }

  public LiveData<Boolean> getPayoffQuoteBmpEnabled() {
    return Transformations.map(configLiveData, config ->
        config.isFeatureEnabled(FeatureId.PYOFFQBMP));
  }

  /**
   * Each call builds a new mediator. Its sources are observed only while the result has an active
   * observer, so the predicate first runs once the caller starts observing.
   */
  public LiveData<Boolean> getAmortizationEnabled(LiveData<LoanDetails> loanDetailsLiveData) {
    MediatorLiveData amortizationAvailableLiveData = new MediatorLiveData();
    amortizationAvailableLiveData.addSource(loanDetailsLiveData,
        (Observer<LoanDetails>) details -> this.publishAmortizationFromDetails(amortizationAvailableLiveData, loanDetailsLiveData, details));
    amortizationAvailableLiveData.addSource(this.configLiveData,
        (Observer<InstitutionConfig>) institutionConfig -> this.publishAmortizationFromConfig(amortizationAvailableLiveData, loanDetailsLiveData, institutionConfig));
    return amortizationAvailableLiveData;
  }

  /**
   * This flag may hold no value at all until the details carry a maturity date, because
   * publishPayoffEligibility skips publishing without one.
   */
  public LiveData<Boolean> getPayoffVisibility(LiveData<LoanDetails> loanDetailsLiveData) {
    MediatorLiveData payoffVisibleLiveData = new MediatorLiveData();
    payoffVisibleLiveData.addSource(loanDetailsLiveData,
        (Observer<LoanDetails>) details -> this.publishPayoffFromDetails(payoffVisibleLiveData, loanDetailsLiveData, details));
    payoffVisibleLiveData.addSource(this.configLiveData,
        (Observer<InstitutionConfig>) institutionConfig -> this.publishPayoffFromConfig(payoffVisibleLiveData, loanDetailsLiveData, institutionConfig));
    return payoffVisibleLiveData;
  }

  public LiveData<Boolean> getContinuationInfoVisibility(LiveData<LoanDetails> loanDetailsLiveData) {
    MediatorLiveData continuationInfoEnableLiveData = new MediatorLiveData();
    continuationInfoEnableLiveData.addSource(loanDetailsLiveData,
        (Observer<LoanDetails>) details -> this.publishContinuationFromDetails(continuationInfoEnableLiveData, loanDetailsLiveData, details));
    continuationInfoEnableLiveData.addSource(this.configLiveData,
        (Observer<InstitutionConfig>) institutionConfig -> this.publishContinuationFromConfig(continuationInfoEnableLiveData, loanDetailsLiveData, institutionConfig));
    return continuationInfoEnableLiveData;
  }

  public LiveData<Boolean> getPmiVisibility(LiveData<LoanDetails> loanDetailsLiveData) {
    MediatorLiveData pmiEnabledLiveData = new MediatorLiveData();
    pmiEnabledLiveData.addSource(loanDetailsLiveData,
        (Observer<LoanDetails>) details -> this.publishPmiFromDetails(pmiEnabledLiveData, loanDetailsLiveData, details));

    pmiEnabledLiveData.addSource(this.configLiveData,
        (Observer<InstitutionConfig>) institutionConfig -> this.publishPmiFromConfig(pmiEnabledLiveData, loanDetailsLiveData, institutionConfig));
    return pmiEnabledLiveData;
  }

  /**
   * Uses the same two sources as getPmiVisibility but the stricter isPmiRemovable test.
   */
  public LiveData<Boolean> getPmiRemovalVisibility(LiveData<LoanDetails> loanDetailsLiveData) {
    MediatorLiveData removePmiEnableLiveData= new MediatorLiveData();
    removePmiEnableLiveData.addSource(loanDetailsLiveData,
        (Observer<LoanDetails>) details -> this.publishPmiRemovalFromDetails(removePmiEnableLiveData, loanDetailsLiveData, details));
    removePmiEnableLiveData.addSource(this.configLiveData,
        (Observer<InstitutionConfig>) institutionConfig -> this.publishPmiRemovalFromConfig(removePmiEnableLiveData, loanDetailsLiveData, institutionConfig));

    return removePmiEnableLiveData;
  }

  private void publishPmiRemovalFromDetails(MediatorLiveData removePmiEnabledLiveData,
                                                   LiveData<LoanDetails> loanDetailsLiveData, LoanDetails details) {
    removePmiEnabledLiveData.setValue(isPmiRemovable(loanDetailsLiveData, configLiveData));
  }

  private void publishPmiRemovalFromConfig(MediatorLiveData removePmiEnabledLiveData,
                                                  LiveData<LoanDetails> loanDetailsLiveData,
                                                  InstitutionConfig institutionConfig) {
    removePmiEnabledLiveData.setValue(isPmiRemovable(loanDetailsLiveData, configLiveData));
  }

  public LiveData<Boolean> isPromoToPayEnabled() {
    return Transformations.map(configLiveData, config -> config.isFeatureEnabled(FeatureId.PROMTOPAY));
  }

  LiveData<Boolean> isLoanOverviewEnabled() {
    return Transformations.map(configLiveData, config -> config.isFeatureEnabled(FeatureId.LOANOVRW));
  }

  public LiveData<Boolean> isPrincipalInterestSplitGraphEnabled() {
    // LOANOV_PIS must be enabled and its PISplitGraphType property must be present and different
    // from PICOLUMN. PICOLUMN or a missing property gives false, and any other type gives true.
    return Transformations.map(configLiveData, config ->
        config.isFeatureEnabled(FeatureId.LOANOV_PIS) &&
            config.getFeatureProperty(FeatureId.LOANOV_PIS, "PISplitGraphType") != null &&
            !config.getFeatureProperty(FeatureId.LOANOV_PIS, "PISplitGraphType").equals("PICOLUMN")
    );
  }

  public LiveData<Boolean> isScheduledPaymentEnabled() {
    return Transformations.map(configLiveData, config -> config.isFeatureEnabled(FeatureId.SCHEDPYMT));
  }

  public LiveData<Boolean> isScheduledPaymentCancelable() {
    return Transformations.map(configLiveData, config -> config.isFeatureEnabled(FeatureId.SCHPYMTCAN));
  }

  LiveData<Boolean> isPaymentActivityEnabled() {
    return Transformations.map(configLiveData, config -> config.isFeatureEnabled(FeatureId.PYMTACTIVY));
  }

  LiveData<Boolean> getTaxesVisibility(LiveData<LoanDetails> loanDetailsLiveData) {
    MediatorLiveData taxesAvailableLiveData = new MediatorLiveData();
    taxesAvailableLiveData.addSource(loanDetailsLiveData,
        (Observer<LoanDetails>) details -> this.publishTaxesFromDetails(taxesAvailableLiveData, loanDetailsLiveData, details));
    taxesAvailableLiveData.addSource(this.configLiveData,
        (Observer<InstitutionConfig>) institutionConfig -> this.publishTaxesFromConfig(taxesAvailableLiveData, loanDetailsLiveData, institutionConfig));
    return taxesAvailableLiveData;
  }

  /**
   * Unlike the other mediators, this one watches only the loan details; the config plays no part.
   */
  LiveData<Boolean> getElocVisibility(LiveData<LoanDetails> loanDetailsLiveData) {
    MediatorLiveData elocAvailableLiveData = new MediatorLiveData();
    elocAvailableLiveData.addSource(loanDetailsLiveData,
        (Observer<LoanDetails>) loanDetails -> {
          if (loanDetails != null && loanDetails.getLoanCharacteristics() != null) {
            LoanCharacteristics loanCharacteristics = loanDetails.getLoanCharacteristics();
            String characteristicType = loanCharacteristics.getLoanCharacteristicType();
            String elocStatusType = loanCharacteristics.getELOCStatusType();
            // True when the characteristic type differs from the MORTGAGE value and the ELOC
            // status starts with "A"; a null status gives false.
            elocAvailableLiveData.setValue(
                !TextUtils.equals(characteristicType, LoanCharacteristics.Type.MORTGAGE.getValue())
                    && elocStatusType != null && elocStatusType.startsWith("A"));
          } else {
            // Missing details or characteristics publish false rather than leaving the flag unset.
            elocAvailableLiveData.setValue(false);
          }
        });
    return elocAvailableLiveData;
  }

}
