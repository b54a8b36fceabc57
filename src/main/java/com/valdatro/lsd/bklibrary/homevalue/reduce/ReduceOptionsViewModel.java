package com.valdatro.lsd.bklibrary.homevalue.reduce;

import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.homevalue.reduce.removepmi.PmiTargetDateController;
import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanOpportunities;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;

/**
 * A shared view model used by the fragments which display the reduce payments options.
 */

public class ReduceOptionsViewModel extends BaseConfigViewModel {
  /**
   * Assigned only by getAvailableOptions. isAnyOptionEligible dereferences all three, so it must
   * not run before that method has set them.
   */
  private LiveData<Boolean> removePmiEligible;
  private LiveData<Boolean> refinanceEligible;
  private LiveData<Boolean> reamortizeEligible;

  public ReduceOptionsViewModel(final LiveData<LoanDetails> detailsLiveData) {
    super(detailsLiveData);
  }

  /**
   * The three option handlers ignore their argument and re-read all three sources, so a change in
   * any one recomputes the combined answer.
   */
  private void refreshOptionsOnRemovePmi(final MediatorLiveData<Boolean> result, final Boolean removePmi) {
    result.setValue(isAnyOptionEligible());
  }

  private void refreshOptionsOnRefinance(final MediatorLiveData<Boolean> result, final Boolean refinance) {
    result.setValue(isAnyOptionEligible());
  }

  private void refreshOptionsOnReamortize(final MediatorLiveData<Boolean> result, final Boolean reamortize) {
    result.setValue(isAnyOptionEligible());
  }

  /**
   * The details and config handlers ignore their argument and read the current values of both
   * LiveData, so either source firing gives the same result.
   */
  private void refreshRemovePmiByDetails(final MediatorLiveData<Boolean> result, final LiveData<LoanDetails> detailsLiveData, final LoanDetails details) {
    result.setValue(isRemovePmiEligible(detailsLiveData, configLiveData));
  }

  private void refreshRemovePmiByConfig(final MediatorLiveData<Boolean> result, final LiveData<LoanDetails> detailsLiveData, final InstitutionConfig config) {
    result.setValue(isRemovePmiEligible(detailsLiveData, configLiveData));
  }

  private void refreshReamortizeByDetails(final MediatorLiveData<Boolean> result, final LiveData<LoanDetails> detailsLiveData, final LoanDetails details) {
    result.setValue(isReamortizeEligible(detailsLiveData, configLiveData));
  }

  private void refreshReamortizeByConfig(final MediatorLiveData<Boolean> result, final LiveData<LoanDetails> detailsLiveData, final InstitutionConfig config) {
    result.setValue(isReamortizeEligible(detailsLiveData, configLiveData));
  }

  private void refreshReamortizeLumpSumByConfig(final MediatorLiveData<Boolean> result, final LiveData<LoanDetails> detailsLiveData, final InstitutionConfig config) {
    result.setValue(isReamortizeLumpSumEligible(detailsLiveData, configLiveData));
  }

  private void refreshReamortizeLumpSumByDetails(final MediatorLiveData<Boolean> result, final LiveData<LoanDetails> detailsLiveData, final LoanDetails details) {
    result.setValue(isReamortizeLumpSumEligible(detailsLiveData, configLiveData));
  }

  private void refreshRemovePmiTerminationByValue(final MediatorLiveData<Boolean> result, final LiveData<LoanDetails> detailsLiveData, final LiveData<Boolean> dropAvailable, final Boolean value) {
    result.setValue(isRemovePmiTerminationEligible(detailsLiveData, configLiveData, dropAvailable));
  }

  private void refreshRemovePmiTerminationByDetails(final MediatorLiveData<Boolean> result, final LiveData<LoanDetails> detailsLiveData, final LiveData<Boolean> dropAvailable, final LoanDetails details) {
    result.setValue(isRemovePmiTerminationEligible(detailsLiveData, configLiveData, dropAvailable));
  }

  private void refreshRemovePmiTerminationByConfig(final MediatorLiveData<Boolean> result, final LiveData<LoanDetails> detailsLiveData, final LiveData<Boolean> dropAvailable, final InstitutionConfig config) {
    result.setValue(isRemovePmiTerminationEligible(detailsLiveData, configLiveData, dropAvailable));
  }

  /**
   * Stays false until all three have a value. For example, removePmi true with refinance still
   * null gives false. Once all three are set, any single true gives true.
   */
  private Boolean isAnyOptionEligible() {
    final Boolean removePmi = this.removePmiEligible.getValue();
    final Boolean refinance = this.refinanceEligible.getValue();
    final Boolean reamortize = this.reamortizeEligible.getValue();

    return !(removePmi == null || refinance == null || reamortize == null) && (removePmi || refinance || reamortize);
  }

  /**
   * Missing details or config yields false, not null. Eligibility needs PMICALC enabled, a PMI
   * loan, and the loan-to-current-value indicator off.
   */
  private Boolean isRemovePmiEligible(final LiveData<LoanDetails> detailsLiveData, final LiveData<InstitutionConfig> configLiveData) {
    if (detailsLiveData.getValue() == null || configLiveData.getValue() == null) {
      return false;
    }

    return (configLiveData.getValue().isFeatureEnabled(FeatureId.PMICALC)
        && detailsLiveData.getValue().isPmiLoanIndicator()
        && !detailsLiveData.getValue().isLoanToCurrentValueIndicator());
  }

  /**
   * Short-circuit order keeps each null check ahead of its getters. The lump sum may equal the
   * UPB: 150000 against 150000 passes, 150001 does not. Both PMT_REAMOR and REAMORTIZE must be
   * enabled.
   */
  private Boolean isReamortizeEligible(final LiveData<LoanDetails> detailsLiveData, final LiveData<InstitutionConfig> configLiveData) {
    final LoanDetails details = detailsLiveData.getValue();
    final InstitutionConfig config = configLiveData.getValue();

    return (details != null
        && details.getReamortizeEligibilityIndicator()
        && details.getPrePaidPrincipalAmount() > 0
        && details.getReamortizeLumpSumAmount() <= details.getUpbAmount()
        && config != null
        && config.isFeatureEnabled(FeatureId.PMT_REAMOR)
        && config.isFeatureEnabled(FeatureId.REAMORTIZE));
  }

  /**
   * Applies the same conditions as isReamortizeEligible, with the null checks done first. This is
   * the version getReamortizeEligibility uses.
   */
  private Boolean isReamortizeLumpSumEligible(final LiveData<LoanDetails> detailsLiveData, final LiveData<InstitutionConfig> configLiveData) {
    final LoanDetails details = detailsLiveData.getValue();
    final InstitutionConfig config = configLiveData.getValue();
    if (details == null || config == null) {
      return false;
    }

    return (details.getPrePaidPrincipalAmount() > 0
        && details.getReamortizeLumpSumAmount() <= details.getUpbAmount()
        && details.getReamortizeEligibilityIndicator()
        && config.isFeatureEnabled(FeatureId.PMT_REAMOR)
        && config.isFeatureEnabled(FeatureId.REAMORTIZE));
  }

  /**
   * Adds two conditions to the remove-PMI rule: a borrower MI termination date and dropAvailable
   * being true. dropAvailable is null-checked first, so unboxing it cannot throw.
   */
  private Boolean isRemovePmiTerminationEligible(final LiveData<LoanDetails> detailsLiveData,
                                                final LiveData<InstitutionConfig> configLiveData,
                                                final LiveData<Boolean> dropAvailableLiveData) {
    if (detailsLiveData.getValue() == null || configLiveData.getValue() == null || dropAvailableLiveData.getValue() == null) {
     return false;
    }

    return configLiveData.getValue().isFeatureEnabled(FeatureId.PMICALC)
        && detailsLiveData.getValue().isPmiLoanIndicator()
        && !detailsLiveData.getValue().isLoanToCurrentValueIndicator()
        && (detailsLiveData.getValue().getBorrowerMITerminationDate() != null)
        &&  dropAvailableLiveData.getValue();
  }

  /**
   * Returns a LiveData<String> with the Action text from the PRINCURT feature group, or null if
   * the configuration is not loaded
   *
   * @return action text or null if not found
   */
  public LiveData<String> getPrincipalCurtailmentAction() {
    return Transformations.map(this.configLiveData, config ->
        (config != null) ? config.getFeatureProperty(FeatureId.PRINCURT, "Action") : null);
  }

  /**
   * Returns a LiveData<String> with the Action text of the REAMORTIZE feature
   *
   * @return action text
   */
  public LiveData<String> getReamortizeAction() {
    return this.featureAction(FeatureId.REAMORTIZE);
  }

  /**
   * LiveData that is true when the ADDAMOUNT feature is enabled, or null if the configuration
   * is not loaded
   *
   * @return LiveData stating whether the ADDAMOUNT feature is enabled or null if not loaded
   */
  public LiveData<Boolean> isAddAmountEnabled() {
    return Transformations.map(
        this.configLiveData,
        config -> (config == null) ? null : config.isFeatureEnabled(FeatureId.ADDAMOUNT));
  }

  /**
   * Returns a LiveData<Boolean> that is true when any reduce payments option is available for the
   * loan and is false otherwise.
   *
   * The options that are checked are remove PMI, refinance and re-amortizing. Each of these
   * options has specific eligibility logic that must be met in order for it to be available.
   *
   * @param detailsLiveData          a LoanDetails live data
   * @param opportunitiesLiveData    a LoanOpportunities live data
   *
   * @return LiveData<Boolean>
   */
  public LiveData<Boolean> getAvailableOptions(final LiveData<LoanDetails> detailsLiveData,
                                               final LiveData<LoanOpportunities> opportunitiesLiveData) {
    // Emits only after one of the three sources does. Each call replaces the three fields, so a
    // second call points isAnyOptionEligible at the new sources.
    final MediatorLiveData<Boolean> result = new MediatorLiveData<>();

    // Each field is assigned before its addSource, so the fields exist by the time a source
    // callback reads them.
    this.removePmiEligible = getRemovePmiEligibility(detailsLiveData);
    result.addSource(this.removePmiEligible, value -> this.refreshOptionsOnRemovePmi(result, value));

    this.refinanceEligible = refinanceEligible(opportunitiesLiveData);
    result.addSource(this.refinanceEligible, value -> this.refreshOptionsOnRefinance(result, value));

    this.reamortizeEligible = getReamortizeEligibility(detailsLiveData);
    result.addSource(this.reamortizeEligible, value -> this.refreshOptionsOnReamortize(result, value));

    return result;
  }

  /**
   * Returns a LiveData<Boolean> that is true when the PMICALC feature is enabled and the loan has
   * PMI without the loan to current value indicator, and is false otherwise.
   *
   * @param detailsLiveData a LoanDetails live data
   * @return LiveData<Boolean>
   */
  public LiveData<Boolean> isRefinanceEnabled(final LiveData<LoanDetails> detailsLiveData) {
    final MediatorLiveData<Boolean> result = new MediatorLiveData<>();

    result.addSource(detailsLiveData, details -> this.refreshRemovePmiByDetails(result, detailsLiveData, details));
    result.addSource(this.configLiveData, config -> this.refreshRemovePmiByConfig(result, detailsLiveData, config));

    return result;
  }

  /**
   * LiveData that is true when the PRINCURT feature is enabled, or null if the configuration
   * is not loaded
   *
   * @return LiveData stating whether the PRINCURT feature is enabled or null if not loaded
   */
  public LiveData<Boolean> isPrincipalCurtailmentEnabled() {
    return Transformations.map(
        this.configLiveData,
        config -> (config == null) ? null : config.isFeatureEnabled(FeatureId.PRINCURT));
  }

  /**
   * Returns a LiveData<Boolean> that is true when the reamortize feature is available and is
   * false otherwise.
   *
   * @param detailsLiveData a LoanDetails live data
   * @return LiveData<Boolean>
   */
  public LiveData<Boolean> isReamortizeAvailable(final LiveData<LoanDetails> detailsLiveData) {
    // Emits false until details and config are both present, then re-evaluates whenever either
    // changes.
    final MediatorLiveData<Boolean> result = new MediatorLiveData<>();

    result.addSource(detailsLiveData, details -> this.refreshReamortizeByDetails(result, detailsLiveData, details));
    result.addSource(this.configLiveData, config -> this.refreshReamortizeByConfig(result, detailsLiveData, config));

    return result;
  }

  /**
   * LiveData that is true when the PMT_REAMOR feature is enabled, or null if the configuration
   * is not loaded
   *
   * @return LiveData stating whether the PMT_REAMOR feature is enabled or null if not loaded
   */
  public LiveData<Boolean> isReamortizePaymentEnabled() {
    return Transformations.map(
        this.configLiveData,
        config -> (config == null) ? null : config.isFeatureEnabled(FeatureId.PMT_REAMOR));
  }

  /**
   * Returns a LiveData<Boolean> object stating whether or not the user is eligible for the
   * re-amortization of the loan.
   *
   * @param detailsLiveData a LoanDetails live data
   * @return LiveData<Boolean>
   */

  @VisibleForTesting
  LiveData<Boolean> getReamortizeEligibility(final LiveData<LoanDetails> detailsLiveData) {
    // Uses the lump-sum check and emits false until both details and config hold values.
    final MediatorLiveData<Boolean> result = new MediatorLiveData<>();
    result.addSource(detailsLiveData, details -> this.refreshReamortizeLumpSumByDetails(result, detailsLiveData, details));
    result.addSource(this.configLiveData, config -> this.refreshReamortizeLumpSumByConfig(result, detailsLiveData, config));

    return result;
  }

  /**
   *  Returns the LiveData corresponding to whether or not the user is eligible for Remove PMI
   *
   * @param detailsLiveData details of user loan
   * @return LiveData<Boolean> for whether or not the user is eligible for Remove PMI
   */

  @VisibleForTesting
  LiveData<Boolean> getRemovePmiEligibility(final LiveData<LoanDetails> detailsLiveData) {
    // Three sources make the result re-evaluate when drop availability, details or config changes.
    final MediatorLiveData<Boolean> result = new MediatorLiveData<>();

    // Each call builds its own PmiTargetDateController on the same details LiveData.
    final LiveData<Boolean> dropAvailable = new PmiTargetDateController(detailsLiveData).getDropAvailable();

    result.addSource(dropAvailable, value -> this.refreshRemovePmiTerminationByValue(result, detailsLiveData, dropAvailable, value));
    result.addSource(detailsLiveData, details -> this.refreshRemovePmiTerminationByDetails(result, detailsLiveData, dropAvailable, details));
    result.addSource(this.configLiveData, config -> this.refreshRemovePmiTerminationByConfig(result, detailsLiveData, dropAvailable, config));

    return result;
  }

  /**
   * Gets a LiveData<Boolean> representing whether the INTERSTSVD feature is enabled (null means the
   * configuration is still loading)
   *
   * @return LiveData<Boolean> that determines if the INTERSTSVD feature is enabled
   */
  public LiveData<Boolean> isInterestSavingsEnabled() {
    return Transformations.map(
        this.configLiveData,
        config -> (config == null) ? null : config.isFeatureEnabled(FeatureId.INTERSTSVD));
  }

  /**
   * Returns a LiveData<String> with the title of the REAMORTIZE feature
   *
   * @return Title of the reamortize feature
   */
  public LiveData<String> getReamortizeTitle() {
    return Transformations.map(this.configLiveData, config ->
        (config != null) ? config.getFeatureContent(FeatureId.REAMORTIZE, "REAMORTIZE", "TITLE") : null);
  }
}
