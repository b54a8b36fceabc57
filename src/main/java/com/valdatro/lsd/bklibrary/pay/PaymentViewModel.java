/*
 * Turns institution config, loan details, payment eligibility, fee eligibility and auto-draft
 * streams into LiveData that a payment screen observes. Values that depend on one source come from
 * Transformations.map; values that depend on several are MediatorLiveData whose update helpers
 * ignore the emitted value and rerun a check against the current getValue of every source, so the
 * result is always computed from the latest state of all of them. The config stream is the
 * inherited configLiveData and feeds most getters. Each getter call builds a new LiveData.
 */
package com.valdatro.lsd.bklibrary.pay;

import android.os.Build;
import android.text.Html;
import android.text.SpannableString;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.livedata.helpers.CombineLiveData;
import com.valdatro.lsd.bklibrary.main.BaseConfigViewModel;
import com.valdatro.lsd.bklibrary.model.closed.autodraft.AutoDraft;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentEligibility;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentFeeEligibility;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentIndicators;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;

import androidx.core.text.HtmlCompat;

public class PaymentViewModel extends BaseConfigViewModel {
    public PaymentViewModel(LiveData<LoanDetails> loanLiveData) {
        super(loanLiveData);
    }

    /**
     * The emitted loanDetails is unused; like every update helper here, it rereads all sources so
     * the mediator reflects the newest value of each, whichever one fired.
     */
    private void updateEscrowAllowedFromLoan(MediatorLiveData<Boolean> mediatorLiveData, LiveData<LoanDetails> loanDetailsLiveData, LiveData<PaymentEligibility> paymentEligibilityLiveData, LoanDetails loanDetails) {
        mediatorLiveData.setValue(checkEscrowPaymentAllowed(loanDetailsLiveData, paymentEligibilityLiveData, configLiveData));
    }

    private void updateEscrowAllowedFromEligibility(MediatorLiveData<Boolean> mediatorLiveData, LiveData<LoanDetails> loanDetailsLiveData, LiveData<PaymentEligibility> paymentEligibilityLiveData, PaymentEligibility paymentEligibility) {
        mediatorLiveData.setValue(checkEscrowPaymentAllowed(loanDetailsLiveData, paymentEligibilityLiveData, configLiveData));
    }

    /**
     * Shares checkEscrowPaymentAllowed with the loan and eligibility helpers; the three differ
     * only in which source triggered them.
     */
    private void updateEscrowAllowedFromConfig(MediatorLiveData<Boolean> mediatorLiveData, LiveData<LoanDetails> loanDetailsLiveData, LiveData<PaymentEligibility> paymentEligibilityLiveData, InstitutionConfig institutionConfig) {
        mediatorLiveData.setValue(checkEscrowPaymentAllowed(loanDetailsLiveData, paymentEligibilityLiveData, configLiveData));
    }

    /**
     * Principal gating depends only on eligibility and config, so it has two trigger helpers
     * instead of three.
     */
    private void updatePrincipalAllowedFromEligibility(MediatorLiveData<Boolean> mediatorLiveData, LiveData<PaymentEligibility> paymentEligibilityLiveData, PaymentEligibility paymentEligibility) {
        mediatorLiveData.setValue(checkPrincipalPaymentAllowed(paymentEligibilityLiveData, configLiveData));
    }

    // Any outstanding fee shows the fee disclosure; otherwise non-mortgage loans may need the payment notice.
    private String buildFeeDisclosureMessage(LiveData<LoanDetails> loanDetailsLiveData, LiveData<PaymentEligibility> paymentEligibilityLiveData, LiveData<PaymentFeeEligibility> paymentFeeEligibilityLiveData, LiveData<InstitutionConfig> institutionConfigLiveData) {
        LoanDetails loanDetails = loanDetailsLiveData.getValue();
        PaymentEligibility paymentEligibility = paymentEligibilityLiveData.getValue();
        PaymentFeeEligibility paymentFeeEligibility = paymentFeeEligibilityLiveData.getValue();
        InstitutionConfig institutionConfig = institutionConfigLiveData.getValue();
        // All four inputs must be present and FEEDISCLOS enabled; if any source has not emitted
        // yet or the feature is off, the result is null.
        if (loanDetails != null && paymentEligibility != null && paymentFeeEligibility != null && institutionConfig != null && institutionConfig.isFeatureEnabled(FeatureId.FEEDISCLOS)) {
            // Any one strictly positive fee of the five selects the disclosure section; for
            // example late 0, NSF 25.0 and the rest 0 returns the FEEDISCLOS content, while zero
            // or negative amounts never count.
            if (paymentEligibility.getLateFeeAmount() > 0.0 || paymentEligibility.getNsfFeeAmount() > 0.0 || paymentEligibility.getOtherFeeAmount() > 0.0 || paymentFeeEligibility.getDelinquentFeeAmount() > 0.0 || paymentFeeEligibility.getDraftFeeAmount() > 0.0) {
                return institutionConfig.getFeatureContent(FeatureId.FEEDISCLOS, "FEEDISCLOS", "SECTION");
            } else if (Boolean.FALSE.equals(loanDetails.isMortgage())) {
                PaymentIndicators indicators = paymentEligibility.getPaymentIndicators();
                if (indicators != null) {
                    if ((paymentEligibility.getLateFeeAmount() > 0.0 && Boolean.TRUE.equals(indicators.isNonMortgageLateFeeRequireIndicator()))
                            || (paymentEligibility.getNsfFeeAmount() > 0.0 && Boolean.TRUE.equals(indicators.isNonMortgageNSFFeeRequireIndicator()))
                            || (paymentEligibility.getOtherFeeAmount() > 0.0 && Boolean.TRUE.equals(indicators.isNonMortgageOtherFeeRequireIndicator()))) {
                        return institutionConfig.getFeatureContent(FeatureId.MAKEAPYMT, "MAKEAPYMT", "SECTION");
                    }
                }
            }
        }
        // Null means no fee-related message applies, which the mediator passes on to observers as
        // is.
        return null;
    }

    private void updatePrincipalAllowedFromConfig(MediatorLiveData<Boolean> mediatorLiveData, LiveData<PaymentEligibility> paymentEligibilityLiveData, InstitutionConfig institutionConfig) {
        mediatorLiveData.setValue(checkPrincipalPaymentAllowed(paymentEligibilityLiveData, configLiveData));
    }

    private void updateLateFeeAllowedFromEligibility(MediatorLiveData<Boolean> mediatorLiveData, LiveData<PaymentEligibility> paymentEligibilityLiveData, PaymentEligibility paymentEligibility) {
        mediatorLiveData.setValue(checkLateFeeAllowed(paymentEligibilityLiveData, configLiveData));
    }

    /**
     * Reruns checkLateFeeAllowed when config changes, pairing with the eligibility trigger above.
     */
    private void updateLateFeeAllowedFromConfig(MediatorLiveData<Boolean> mediatorLiveData, LiveData<PaymentEligibility> paymentEligibilityLiveData, InstitutionConfig institutionConfig) {
        mediatorLiveData.setValue(checkLateFeeAllowed(paymentEligibilityLiveData, configLiveData));
    }

    /**
     * The four fee-disclosure helpers differ only in which source fired; each passes the inherited
     * configLiveData as the config source.
     */
    private void updateFeeDisclosureFromLoan(MediatorLiveData<String> mediatorLiveData, LiveData<LoanDetails> loanDetailsLiveData, LiveData<PaymentEligibility> paymentEligibilityLiveData, LiveData<PaymentFeeEligibility> paymentFeeEligibilityLiveData, LoanDetails loanDetails) {
        mediatorLiveData.setValue(buildFeeDisclosureMessage(loanDetailsLiveData, paymentEligibilityLiveData, paymentFeeEligibilityLiveData, configLiveData));
    }

    private void updateFeeDisclosureFromEligibility(MediatorLiveData<String> mediatorLiveData, LiveData<LoanDetails> loanDetailsLiveData, LiveData<PaymentEligibility> paymentEligibilityLiveData, LiveData<PaymentFeeEligibility> paymentFeeEligibilityLiveData, PaymentEligibility paymentEligibility) {
        mediatorLiveData.setValue(buildFeeDisclosureMessage(loanDetailsLiveData, paymentEligibilityLiveData, paymentFeeEligibilityLiveData, configLiveData));
    }

    private void updateFeeDisclosureFromFeeEligibility(MediatorLiveData<String> mediatorLiveData, LiveData<LoanDetails> loanDetailsLiveData, LiveData<PaymentEligibility> paymentEligibilityLiveData, LiveData<PaymentFeeEligibility> paymentFeeEligibilityLiveData, PaymentFeeEligibility paymentFeeEligibility) {
        mediatorLiveData.setValue(buildFeeDisclosureMessage(loanDetailsLiveData, paymentEligibilityLiveData, paymentFeeEligibilityLiveData, configLiveData));
    }

    private void updateFeeDisclosureFromConfig(MediatorLiveData<String> mediatorLiveData, LiveData<LoanDetails> loanDetailsLiveData, LiveData<PaymentEligibility> paymentEligibilityLiveData, LiveData<PaymentFeeEligibility> paymentFeeEligibilityLiveData, InstitutionConfig institutionConfig) {
        mediatorLiveData.setValue(buildFeeDisclosureMessage(loanDetailsLiveData, paymentEligibilityLiveData, paymentFeeEligibilityLiveData, configLiveData));
    }

    /**
     * The configLiveData parameter shadows the inherited field, and every caller passes the field
     * itself. All six conditions must hold, and their order matters: each null check sits before
     * the call it guards, so a source that has not emitted yet yields false instead of a
     * NullPointerException.
     */
    private boolean checkEscrowPaymentAllowed(LiveData<LoanDetails> loanDetailsLiveData, LiveData<PaymentEligibility> paymentEligibilityLiveData, LiveData<InstitutionConfig> configLiveData) {
        return loanDetailsLiveData.getValue() != null && loanDetailsLiveData.getValue().isEscrowIndicator()
                && paymentEligibilityLiveData.getValue() != null
                && configLiveData.getValue() != null
                && paymentEligibilityLiveData.getValue().getPaymentIndicators() != null
                && paymentEligibilityLiveData.getValue().getPaymentIndicators().isEscrowPaymentAllowedIndicator()
                && configLiveData.getValue().isFeatureEnabled(FeatureId.ESCALLOW);
    }

    /**
     * Same pattern as the escrow check without the loan: eligibility with payment indicators that
     * allow principal, plus PRINPMTALW enabled; any missing piece gives false.
     */
    private boolean checkPrincipalPaymentAllowed(LiveData<PaymentEligibility> paymentEligibilityLiveData, LiveData<InstitutionConfig> configLiveData) {
        return paymentEligibilityLiveData.getValue() != null
                && configLiveData.getValue() != null
                && paymentEligibilityLiveData.getValue().getPaymentIndicators() != null
                && paymentEligibilityLiveData.getValue().getPaymentIndicators().isPrincipalPaymentAllowedIndicator()
                && configLiveData.getValue().isFeatureEnabled(FeatureId.PRINPMTALW);
    }

    /**
     * Late-fee variant: needs the late-fee indicator on the eligibility's payment indicators and
     * LATEFEEWVR enabled in config.
     */
    private boolean checkLateFeeAllowed(LiveData<PaymentEligibility> paymentEligibilityLiveData, LiveData<InstitutionConfig> configLiveData) {
        return paymentEligibilityLiveData.getValue() != null
                && configLiveData.getValue() != null
                && paymentEligibilityLiveData.getValue().getPaymentIndicators() != null
                && paymentEligibilityLiveData.getValue().getPaymentIndicators().isLateFeeAllowedIndicator()
                && configLiveData.getValue().isFeatureEnabled(FeatureId.LATEFEEWVR);
    }

    /**
     * Emits null while config is missing or MAKEAPYMT is off, otherwise the PAYMENT_MSG section.
     */
    public LiveData<String> getPaymentMessage() {
        return Transformations.map(configLiveData, institutionConfig -> {
            if(institutionConfig != null && institutionConfig.isFeatureEnabled(FeatureId.MAKEAPYMT)) {
                return institutionConfig.getFeatureContent(FeatureId.MAKEAPYMT, "PAYMENT_MSG", "SECTION");
            }
            return null;
        });
    }

    /**
     * Passes null through until eligibility arrives, so observers must not unbox the Integer
     * without a null check.
     */
    public LiveData<Integer> getNumberDelinquentPaymentsCount(LiveData<PaymentEligibility> paymentEligibilityLiveData) {
        return Transformations.map(paymentEligibilityLiveData, paymentEligibility -> {
            if (paymentEligibility == null)
                return null;

            return paymentEligibility.getNumberDelinquentPaymentsCount();
        });
    }

    /**
     * Maps the auto-draft's delinquent-loan text, null until an auto-draft is present.
     */
    public LiveData<String> getDelinquentLoanMessage(LiveData<AutoDraft> autoDraftLiveData) {
        return Transformations.map(autoDraftLiveData, autoDraft -> {
            if (autoDraft != null) {
                return autoDraft.getDelinquentLoanMsg();
            }
            return null;
        });
    }

    /**
     * Returns the EFFECTDATE message whenever config exists; whether that feature is on is exposed
     * separately by isEffectiveDateFeatureEnabled.
     */
    public LiveData<String> getEffectiveDateMessage() {
        return Transformations.map(configLiveData, institutionConfig -> {
            if (institutionConfig != null) {
                return institutionConfig.getFeatureContent(FeatureId.EFFECTDATE, "EFFECTDATE_MSG", "SECTION");
            }
            return null;
        });
    }

    /**
     * Null rather than false before config arrives, so an unknown state stays distinct from a
     * disabled feature.
     */
    public LiveData<Boolean> isEffectiveDateFeatureEnabled() {
        return Transformations.map(configLiveData, institutionConfig -> {
            if (institutionConfig != null) {
                return institutionConfig.isFeatureEnabled(FeatureId.EFFECTDATE);
            }
            return null;
        });
    }

    /**
     * Falls back to an empty string, not null, when config is missing or FEEDISCLOS is off, unlike
     * the other content getters here.
     */
    public LiveData<String> getFeeDisclosureContent() {
        return Transformations.map(configLiveData, institutionConfig -> {
            if (institutionConfig != null && institutionConfig.isFeatureEnabled(FeatureId.FEEDISCLOS)) {
                return institutionConfig.getFeatureContent(FeatureId.FEEDISCLOS, "FEEDISCLOS", "SECTION");
            }
            return "";
        });
    }

    /**
     * Emits nothing until one of the four sources emits, then recomputes buildFeeDisclosureMessage
     * on every emission of any source; as with any MediatorLiveData, the sources are only observed
     * while this result has an active observer.
     */
    public LiveData<String> getFeeDisclosure(LiveData<LoanDetails> loanDetailsLiveData, LiveData<PaymentEligibility> paymentEligibilityLiveData, LiveData<PaymentFeeEligibility> paymentFeeEligibilityLiveData) {
        MediatorLiveData<String> mediatorLiveData = new MediatorLiveData<>();
        mediatorLiveData.addSource(loanDetailsLiveData, loanDetails -> updateFeeDisclosureFromLoan(mediatorLiveData, loanDetailsLiveData, paymentEligibilityLiveData, paymentFeeEligibilityLiveData, loanDetails));
        mediatorLiveData.addSource(paymentEligibilityLiveData, paymentEligibility -> updateFeeDisclosureFromEligibility(mediatorLiveData, loanDetailsLiveData, paymentEligibilityLiveData, paymentFeeEligibilityLiveData, paymentEligibility));
        mediatorLiveData.addSource(paymentFeeEligibilityLiveData, paymentFeeEligibility -> updateFeeDisclosureFromFeeEligibility(mediatorLiveData, loanDetailsLiveData, paymentEligibilityLiveData, paymentFeeEligibilityLiveData, paymentFeeEligibility));
        mediatorLiveData.addSource(configLiveData, institutionConfig -> updateFeeDisclosureFromConfig(mediatorLiveData, loanDetailsLiveData, paymentEligibilityLiveData, paymentFeeEligibilityLiveData, institutionConfig));
        return mediatorLiveData;
    }

    public LiveData<Boolean> isFeeDisclosureEnabled() {
        return Transformations.map(configLiveData, institutionConfig -> {
            if (institutionConfig != null) {
                return institutionConfig.isFeatureEnabled(FeatureId.FEEDISCLOS);
            }
            return null;
        });
    }

    public LiveData<String> getLateFeeWaiverContent() {
        return featureAction(FeatureId.LATEFEEWVR);
    }

    public LiveData<String> getLateFeeWaiverMessage() {
        return featureUrl(FeatureId.LATEFEEWVR);
    }

    /**
     * Each of the three maximum-amount getters maps eligibility to one boxed Double, null until
     * eligibility arrives.
     */
    public LiveData<Double> getMaximumAdditionalEscrowAmount(LiveData<PaymentEligibility> eligibilityLiveData) {
        return Transformations.map(eligibilityLiveData, paymentEligibility -> {
            if (paymentEligibility == null)
                return null;

            return paymentEligibility.getMaximumAdditionalEscrowAmount();
        });
    }

    public LiveData<Double> getMaximumAdditionalPrincipalAmount(LiveData<PaymentEligibility> eligibilityLiveData) {
        return Transformations.map(eligibilityLiveData, paymentEligibility -> {
            if (paymentEligibility == null)
                return null;

            return paymentEligibility.getMaximumAdditionalPrincipalAmount();
        });
    }

    public LiveData<Double> getMaximumTotalPaymentAmount(LiveData<PaymentEligibility> eligibilityLiveData) {
        return Transformations.map(eligibilityLiveData, paymentEligibility -> {
            if (paymentEligibility == null)
                return null;
            return paymentEligibility.getMaximumTotalPaymentAmount();
        });
    }

    /**
     * Shares the PMTCONFPDF PAYMENT_CONFIRM_PDF content with getPaymentConfirmPdfTitle, which
     * reads its TITLE part instead of SECTION.
     */
    public LiveData<String> getPaymentConfirmPdf() {
        return Transformations.map(configLiveData, institutionConfig -> {
            if (institutionConfig == null)
                return null;
            return institutionConfig.getFeatureContent(FeatureId.PMTCONFPDF, "PAYMENT_CONFIRM_PDF", "SECTION", null, Boolean.FALSE);
        });
    }

    public LiveData<String> getPaymentConfirmPdfTitle() {
        return Transformations.map(configLiveData, institutionConfig -> {
            if (institutionConfig == null)
                return null;
            return institutionConfig.getFeatureContent(FeatureId.PMTCONFPDF, "PAYMENT_CONFIRM_PDF", "TITLE", null, Boolean.FALSE);
        });
    }

    /**
     * The institution-wide PMTREQCNST feature wins when present; only when it is absent does the
     * URL come from the loan-level feature, and a null config yields null.
     */
    public LiveData<String> getPaymentRequestUrl() {
        return Transformations.map(configLiveData, institutionConfig -> {
            if (institutionConfig != null && institutionConfig.getFeature(FeatureId.PMTREQCNST) != null) {
                return institutionConfig.getFeature(FeatureId.PMTREQCNST).getProperty("URL");
            }
            if (institutionConfig == null)
                return null;
            return institutionConfig.getLoanFeature(FeatureId.PMTREQCNST).getProperty("URL");
        });
    }

    public LiveData<String> getSkipPaymentContent() {
        return featureAction(FeatureId.SKIPPMT);
    }

    public LiveData<String> getSkipPaymentMessage() {
        return featureUrl(FeatureId.SKIPPMT);
    }

    /**
     * Emits a non-null Boolean once any of loan, eligibility or config emits, recomputed each time
     * through checkEscrowPaymentAllowed.
     */
    public LiveData<Boolean> isAdditionalEscrowAllowed(LiveData<LoanDetails> loanDetailsLiveData, LiveData<PaymentEligibility> paymentEligibilityLiveData) {
        MediatorLiveData<Boolean> mediatorLiveData = new MediatorLiveData<>();
        mediatorLiveData.addSource(loanDetailsLiveData, loanDetails -> updateEscrowAllowedFromLoan(mediatorLiveData, loanDetailsLiveData, paymentEligibilityLiveData, loanDetails));
        mediatorLiveData.addSource(paymentEligibilityLiveData, paymentEligibility -> updateEscrowAllowedFromEligibility(mediatorLiveData, loanDetailsLiveData, paymentEligibilityLiveData, paymentEligibility));
        mediatorLiveData.addSource(configLiveData, institutionConfig -> updateEscrowAllowedFromConfig(mediatorLiveData, loanDetailsLiveData, paymentEligibilityLiveData, institutionConfig));
        return mediatorLiveData;
    }

    /**
     * Two-source counterpart for principal; either source emitting reruns
     * checkPrincipalPaymentAllowed.
     */
    public LiveData<Boolean> isPrincipalPaymentAllowed(LiveData<PaymentEligibility> paymentEligibilityLiveData) {
        MediatorLiveData<Boolean> mediatorLiveData = new MediatorLiveData<>();
        mediatorLiveData.addSource(paymentEligibilityLiveData, paymentEligibility -> updatePrincipalAllowedFromEligibility(mediatorLiveData, paymentEligibilityLiveData, paymentEligibility));
        mediatorLiveData.addSource(configLiveData, institutionConfig -> updatePrincipalAllowedFromConfig(mediatorLiveData, paymentEligibilityLiveData, institutionConfig));
        return mediatorLiveData;
    }

    public LiveData<Boolean> isCrossPaymentChangeEnabled() {
        return Transformations.map(configLiveData, institutionConfig -> {
            if (institutionConfig != null) {
                return institutionConfig.isFeatureEnabled(FeatureId.CROSPMTCHG);
            }
            return null;
        });
    }

    /**
     * Emits FALSE instead of null while config is missing, so observers can unbox it directly.
     */
    public LiveData<Boolean> isPaymentConfirmPdfEnabled() {
        return Transformations.map(configLiveData, institutionConfig -> {
            if (institutionConfig == null) {
                return Boolean.FALSE;
            }
            return institutionConfig.isFeatureEnabled(FeatureId.PMTCONFPDF);
        });
    }

    /**
     * Two-source mediator whose value comes from checkLateFeeAllowed on each emission of
     * eligibility or config.
     */
    public LiveData<Boolean> isLateFeeAllowed(LiveData<PaymentEligibility> paymentEligibilityLiveData) {
        MediatorLiveData<Boolean> mediatorLiveData = new MediatorLiveData<>();
        mediatorLiveData.addSource(paymentEligibilityLiveData, paymentEligibility -> updateLateFeeAllowedFromEligibility(mediatorLiveData, paymentEligibilityLiveData, paymentEligibility));
        mediatorLiveData.addSource(configLiveData, institutionConfig -> updateLateFeeAllowedFromConfig(mediatorLiveData, paymentEligibilityLiveData, institutionConfig));
        return mediatorLiveData;
    }

    public LiveData<Boolean> isOtherFullPaymentRequired() {
        return Transformations.map(configLiveData, institutionConfig -> {
            if (institutionConfig == null)
                return null;
            return institutionConfig.isFeatureEnabled(FeatureId.REQOTHFULL);
        });
    }

    /**
     * Uses the institution PMTREQCNST feature with false as the second argument to
     * isFeatureEnabled when that feature exists, otherwise the loan-level feature's isEnabled
     * field; no config gives FALSE, never null.
     */
    public LiveData<Boolean> isPaymentRequestConstraintEnabled() {
        return Transformations.map(configLiveData, institutionConfig -> {
            if (institutionConfig != null && institutionConfig.getFeature(FeatureId.PMTREQCNST) != null) {
                return institutionConfig.isFeatureEnabled(FeatureId.PMTREQCNST, false);
            }
            if (institutionConfig != null) {
                return institutionConfig.getLoanFeature(FeatureId.PMTREQCNST).isEnabled;
            }

            return Boolean.FALSE;
        });
    }

    /**
     * Case-sensitive match: "Y" gives true, "N" or "y" give false, and a missing property or
     * missing config gives null.
     */
    public LiveData<Boolean> isTotalNPaymentsDueRequired() {
        return Transformations.map(configLiveData, institutionConfig -> {
            if (institutionConfig != null) {
                String property = institutionConfig.getFeatureProperty(FeatureId.MAKEAPYMT, "requireTotNPaymentsDueNM");
                if (property != null)
                    return property.equals("Y");
            }
            return null;
        });
    }

    /**
     * Never null: a missing config gives false.
     */
    public LiveData<Boolean> isSkipPaymentEnabled() {
        return Transformations.map(configLiveData, institutionConfig -> {
            return institutionConfig != null && institutionConfig.isFeatureEnabled(FeatureId.SKIPPMT);
        });
    }

    /**
     * Same PAYMENT_CONFIRM_MSG section that getPaymentConfirmSpannable parses into styled text.
     */
    public LiveData<String> getPaymentConfirmMessage() {
        return Transformations.map(configLiveData, institutionConfig -> {
            if (institutionConfig != null) {
                return institutionConfig.getFeatureContent(FeatureId.MAKEAPYMT, "PAYMENT_CONFIRM_MSG", "SECTION");
            }
            return null;
        });
    }

    public LiveData<SpannableString> getPaymentConfirmSpannable() {
        return Transformations.map(configLiveData, institutionConfig -> {
            if (institutionConfig != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    // String.valueOf turns a null content into the text "null" before it is
                    // parsed.
                    return SpannableString.valueOf(Html.fromHtml(String.valueOf(institutionConfig.getFeatureContent(FeatureId.MAKEAPYMT, "PAYMENT_CONFIRM_MSG", "SECTION"))));
                } else {
                    // From API 24 on, HtmlCompat.fromHtml runs with flags 0, which is legacy mode;
                    // older versions use the one-argument Html.fromHtml above.
                    return SpannableString.valueOf(HtmlCompat.fromHtml(String.valueOf(institutionConfig.getFeatureContent(FeatureId.MAKEAPYMT, "PAYMENT_CONFIRM_MSG", "SECTION")), 0));
                }
            }

            return null;
        });
    }

    /**
     * Same null and AUTODRFT gating as autoDraftIndicatorLiveData; after that the draft must be
     * eligible and allow its pending draft to be changed.
     */
    public LiveData<Boolean> getPendingEnrollmentAllowed(LiveData<AutoDraft> autoDraftLiveData) {
        return Transformations.map(CombineLiveData.combine2(configLiveData, autoDraftLiveData), pair -> {
            // Waits for both config and auto-draft; either one missing gives null, not false.
            if (pair.getFirst() == null || pair.getSecond() == null) {
                return null;
            }
            // All three must hold; for example AUTODRFT on and the draft eligible but its
            // change-pending flag false gives false.
            return pair.getFirst().isFeatureEnabled(FeatureId.AUTODRFT)
                    && pair.getSecond().isEligibleForAutoDraftIndicator()
                    && pair.getSecond().isChangePendingAutoDraftIndicator();
        });
    }

    /**
     * Passes the eligibility's due date through unchanged as a string, null until eligibility
     * arrives.
     */
    public LiveData<String> getCurrentBillDueDate(LiveData<PaymentEligibility> paymentEligibilityLiveData) {
        return Transformations.map(paymentEligibilityLiveData, paymentEligibility -> {
            if (paymentEligibility != null) {
                return paymentEligibility.getCurrentBillDueDate();
            }

            return null;
        });
    }
}
