/*
 * Derives home equity opportunity flags and configurable texts from loan data and from the
 * institution configuration held in configLiveData. Each *Live method returns a new
 * MediatorLiveData that recomputes a boolean whenever the given LoanOpportunities source or the
 * configuration changes; a flag is true only when both an opportunity object and the matching
 * feature flag are present. Separately, the constructor wires lineOfCreditVisible and
 * lineOfCreditIncreaseVisible to the loan composite list, and updateLineOfCreditFlags sets both
 * flags once loans and config are present. The text getters map the config to feature content, and
 * most of them pass it through interpolateLiveData.
 */
package com.valdatro.lsd.bklibrary.homevalue.homeequity;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.main.FeatureConfigViewModel;
import com.valdatro.lsd.bklibrary.viewmodel.LoanDataImpl;
import com.valdatro.lsd.bklibrary.model.closed.loan.LineOfCreditOpportunity;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanCharacteristics;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanComposite;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanOpportunities;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;

import java.util.Collections;
import java.util.List;

public class HomeEquityViewModel extends FeatureConfigViewModel {
    /**
     * These fields are set only by anyOpportunityEnabled, so isAnyOpportunityEnabled can read the
     * latest values; they stay null until that method runs.
     */
    private LiveData<Boolean> investmentEnabled;
    private LiveData<Boolean> cashOutEnabled;

    /**
     * Loaded through a LoanDataImpl created in the constructor; updateLineOfCreditFlags sorts this
     * list in place.
     */
    private final LiveData<List<LoanComposite>> loanComposites;
    private LiveData<Boolean> tradeUpEnabled;
    /**
     * Public so that HomeEquityTabsViewModel can observe it directly. It is true only when the
     * REQLOC feature is on, no loan is an open-control line of credit, and some loan has an
     * eligible line-of-credit opportunity.
     */
    public final MediatorLiveData<Boolean> lineOfCreditVisible = new MediatorLiveData<>();
    /**
     * True only when an open-control HELOC, SHELOC or consumer line loan also reports a
     * line-of-credit increase opportunity.
     */
    public final MediatorLiveData<Boolean> lineOfCreditIncreaseVisible = new MediatorLiveData<>();

    /**
     * Each call builds three new derived sources and overwrites the fields with them, so
     * isAnyOpportunityEnabled always reads the sources from the latest call. Config changes reach
     * the result through those sources, because each of them also watches configLiveData.
     */
    public LiveData<Boolean> anyOpportunityEnabled(LiveData<LoanOpportunities> loanOpportunitiesLive) {
        MediatorLiveData<Boolean> mml = new MediatorLiveData<>();
        tradeUpEnabled = isTradeUpEnabledLive(loanOpportunitiesLive);
        mml.addSource(tradeUpEnabled, isTradeUpEnabled -> {
            mml.setValue(isAnyOpportunityEnabled());
        });
        investmentEnabled = hasInvestmentOpportunityLive(loanOpportunitiesLive);
        mml.addSource(investmentEnabled, hasInvestmentOpportunity -> {
            mml.setValue(isAnyOpportunityEnabled());
        });
        cashOutEnabled = hasCashOutOpportunityLive(loanOpportunitiesLive);
        mml.addSource(cashOutEnabled, b -> {
            mml.setValue(isAnyOpportunityEnabled());
        });
        return mml;
    }

    /**
     * Returns false while there is no config. Otherwise it returns true if any of the three
     * derived flags is TRUE or the REQLOC feature is on; null values count as false.
     */
    private Boolean isAnyOpportunityEnabled() {
        if (configLiveData.getValue() == null) {
            return FALSE;
        }
        Boolean tradeUpEnabled = this.tradeUpEnabled.getValue();
        Boolean investmentEnabled = this.investmentEnabled.getValue();
        Boolean cashOutEnabled = this.cashOutEnabled.getValue();
        Boolean lineOfCreditEnabled = configLiveData.getValue().isFeatureEnabled(FeatureId.REQLOC);
        return TRUE.equals(tradeUpEnabled) ||
                TRUE.equals(investmentEnabled) ||
                TRUE.equals(cashOutEnabled) ||
                TRUE.equals(lineOfCreditEnabled);
    }

    /**
     * Both sources of lineOfCreditVisible and the one source of lineOfCreditIncreaseVisible all
     * end in updateLineOfCreditFlags, which sets both flags together.
     */
    public HomeEquityViewModel(LiveData<LoanDetails> loanDetails, MutableLiveData<ApiErrorInfo> apiErrorSource) {
        super(loanDetails);
        LoanDataImpl l = new LoanDataImpl(apiErrorSource);
        this.loanComposites = l.getLoanComposites();
        // Check if line of credit section has any opportunity
        lineOfCreditVisible.addSource(loanComposites, this::onLoansChanged);
        lineOfCreditVisible.addSource(configLiveData, this::onConfigChanged);

        // Check if there is any line of credit increase opportunity
        lineOfCreditIncreaseVisible.addSource(loanComposites, this::onLoanListChanged);
    }

    /**
     * Example: an opportunities object with a non-null cash-out list and CASHOUT enabled gives
     * true; a missing config, a missing opportunities object or a null list gives false.
     */
    private boolean hasCashOutOpportunity(LiveData<LoanOpportunities> loanOpportunitiesLive) {
        return loanOpportunitiesLive.getValue() != null
                && loanOpportunitiesLive.getValue().getCashOutOpportunities() != null &&
                configLiveData.getValue() != null &&
                configLiveData.getValue().isFeatureEnabled(FeatureId.CASHOUT);
    }

    /**
     * The check returns a primitive, so the value is never null once either source has emitted;
     * before any emission the mediator has no value at all.
     */
    public LiveData<Boolean> hasCashOutOpportunityLive(LiveData<LoanOpportunities> loanOpportunitiesLive) {
        MediatorLiveData<Boolean> mml = new MediatorLiveData<>();
        mml.addSource(loanOpportunitiesLive, l -> mml.setValue(hasCashOutOpportunity(loanOpportunitiesLive)));
        mml.addSource(configLiveData, institutionConfig -> mml.setValue(hasCashOutOpportunity(loanOpportunitiesLive)));
        return mml;
    }

    private boolean hasInvestmentOpportunity(LiveData<LoanOpportunities> loanOpportunitiesLive) {
        return loanOpportunitiesLive.getValue() != null
                && loanOpportunitiesLive.getValue().getInvestmentAvailableOpportunity() != null &&
                configLiveData.getValue() != null &&
                configLiveData.getValue().isFeatureEnabled(FeatureId.INVESTPROP);
    }

    /**
     * Checks the same trade-up opportunity as isTradeUpEnabled, but against the TRADEUPBTN feature
     * instead of TRADEUP.
     */
    private boolean hasTradeUpButtonOpportunity(LiveData<LoanOpportunities> loanOpportunitiesLive) {
        return loanOpportunitiesLive.getValue() != null
                && loanOpportunitiesLive.getValue().getTradeUpOpportunity() != null &&
                configLiveData.getValue() != null &&
                configLiveData.getValue().isFeatureEnabled(FeatureId.TRADEUPBTN);
    }

    public LiveData<Boolean> hasInvestmentOpportunityLive(LiveData<LoanOpportunities> loanOpportunitiesLive) {
        MediatorLiveData<Boolean> mml = new MediatorLiveData<>();
        mml.addSource(loanOpportunitiesLive, l -> mml.setValue(hasInvestmentOpportunity(loanOpportunitiesLive)));
        mml.addSource(configLiveData, institutionConfig -> mml.setValue(hasInvestmentOpportunity(loanOpportunitiesLive)));
        return mml;
    }

    public LiveData<Boolean> hasTradeUpButtonOpportunityLive(LiveData<LoanOpportunities> loanOpportunitiesLive) {
        MediatorLiveData<Boolean> mml = new MediatorLiveData<>();
        mml.addSource(loanOpportunitiesLive, l -> mml.setValue(hasTradeUpButtonOpportunity(loanOpportunitiesLive)));
        mml.addSource(configLiveData, institutionConfig -> mml.setValue(hasTradeUpButtonOpportunity(loanOpportunitiesLive)));
        return mml;
    }

    private boolean isTradeUpEnabled(LiveData<LoanOpportunities> loanOpportunitiesLive) {
        return loanOpportunitiesLive.getValue() != null &&
                loanOpportunitiesLive.getValue().getTradeUpOpportunity() != null &&
                configLiveData.getValue() != null &&
                configLiveData.getValue().isFeatureEnabled(FeatureId.TRADEUP);
    }

    public LiveData<Boolean> isTradeUpEnabledLive(LiveData<LoanOpportunities> loanOpportunitiesLive) {
        MediatorLiveData<Boolean> mml = new MediatorLiveData<>();
        mml.addSource(loanOpportunitiesLive, l -> mml.setValue( isTradeUpEnabled(loanOpportunitiesLive)));
        mml.addSource(configLiveData, institutionConfig -> mml.setValue(isTradeUpEnabled(loanOpportunitiesLive)));
        return mml;
    }

    public LiveData<String> getUseEquityValue() {
        return super.featureAction(FeatureId.USEEQUITY);
    }

    public LiveData<String> getUseEquityDescription() {
        return super.featureUrl(FeatureId.USEEQUITY);
    }

    public LiveData<String> getCashOutSection() {
        // A null config maps to null before interpolation; the other section and title getters
        // below follow the same pattern with their own feature id and keys.
        return interpolateLiveData(Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.getFeatureContent(FeatureId.CASHOUT, "CASHOUT", "SECTION");
        }));
    }

    public LiveData<String> getCashOutTitle() {
        return interpolateLiveData(Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.getFeatureContent(FeatureId.CASHOUT, "CASHOUT", "TITLE");
        }));
    }

    /**
     * Unlike the other section getters, this one does not pass through interpolateLiveData.
     */
    public LiveData<String> getHeoOpportunitySection() {
        return Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.getFeatureContent(FeatureId.HEOPORTNTY, "HEOPORTNTY", "SECTION");
        });
    }

    public LiveData<String> getInvestPropSection() {
        return interpolateLiveData(Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.getFeatureContent(FeatureId.INVESTPROP, "INVESTPROP", "SECTION");
        }));
    }

    public LiveData<String> getInvestPropTitle() {
        return interpolateLiveData(Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.getFeatureContent(FeatureId.INVESTPROP, "INVESTPROP", "TITLE");
        }));
    }

    public LiveData<String> getInvestPropButtonText() {
        return super.featureAction(FeatureId.INVPROPBTN);
    }

    public LiveData<String> getInvestPropButtonLabel() {
        return super.featureUrl(FeatureId.INVPROPBTN);
    }

    public LiveData<String> getLearningSection() {
        return interpolateLiveData(Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.getFeatureContent(FeatureId.LEARNING, "LEARNING_2_1", "SECTION");
        }));
    }

    public LiveData<String> getLearningTitle() {
        return interpolateLiveData(Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.getFeatureContent(FeatureId.LEARNING, "LEARNING_2_1", "TITLE");
        }));
    }

    public LiveData<String> getLineOfCreditIncreaseText() {
        return super.featureAction(FeatureId.LOCINCREAS);
    }

    public LiveData<String> getLineOfCreditIncreaseLabel() {
        return super.featureUrl(FeatureId.LOCINCREAS);
    }

    /**
     * Reads the current config value once instead of observing it, so a caller gets 0 if the
     * config has not arrived yet.
     */
    public double getLineOfCreditIncreaseMinimum() {
        if (configLiveData.getValue() != null) {
            String amount = configLiveData.getValue()
                    .getFeatureProperty(FeatureId.LOCINCREAS, "LineofCreditIncreaseMinimum");
            if (amount != null) {
                // Example: "2500.00" gives 2500.0, while "abc" fails to parse and falls through to
                // 0.0, as does a missing property.
                try {
                    return Double.parseDouble(amount);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return 0.;
    }

    public LiveData<String> getTradeUpButtonText() {
        return super.featureAction(FeatureId.TRADEUPBTN);
    }

    public LiveData<String> getTradeUpButtonLabel() {
        return super.featureUrl(FeatureId.TRADEUPBTN);
    }

    public LiveData<String> getTradeUpSection() {
        return interpolateLiveData(Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.getFeatureContent(FeatureId.TRADEUP, "TRADEUP", "SECTION");
        }));
    }

    public LiveData<String> getTradeUpTitle() {
        return interpolateLiveData(Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.getFeatureContent(FeatureId.TRADEUP, "TRADEUP", "TITLE");
        }));
    }

    public LiveData<String> getUseEquitySection() {
        return interpolateLiveData(Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.getFeatureContent(FeatureId.USEEQUITY, "USEEQUITY", "SECTION");
        }));
    }

    public LiveData<String> getUseEquityTitle() {
        return interpolateLiveData(Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.getFeatureContent(FeatureId.USEEQUITY, "USEEQUITY", "TITLE");
        }));
    }

    /**
     * Yields null, not false, while the config is null, so observers can tell a missing config
     * from a disabled feature.
     */
    public LiveData<Boolean> isUseEquityEnabled() {
        return Transformations.map(configLiveData, config -> {
            if (config == null) {
                return null;
            }
            return config.isFeatureEnabled(FeatureId.USEEQUITY);
        });
    }

    /**
     * The three handlers ignore their argument and recompute from the current values of both
     * sources.
     */
    private void onLoansChanged(List<LoanComposite> l) {
        updateLineOfCreditFlags();
    }

    private void onConfigChanged(InstitutionConfig c) {
        updateLineOfCreditFlags();
    }

    private void onLoanListChanged(List<LoanComposite> l) {
        updateLineOfCreditFlags();
    }

    private void updateLineOfCreditFlags() {
        if (loanComposites.getValue() == null || configLiveData.getValue() == null) {
            return; // we can't compute the LOC flag until we have the loans and the config
        }

        boolean  lineOfCreditEnabled = configLiveData.getValue().isFeatureEnabled(FeatureId.REQLOC);
        // These flags stay false unless a loan in the loop sets them, so an empty list hides both
        // line-of-credit options.
        boolean hasHELOCLoan = FALSE;
        boolean hasOpenControlHELOCAndIncreaseOpp = FALSE;
        boolean hasHELOCLoanAndCreditIncreaseOpp = FALSE;

        // Sorting by ascending lien position changes the list held by loanComposites; the loop
        // only ever sets flags to true, so the order does not change the outcome here.
        List<LoanComposite> composites = loanComposites.getValue();
        // order by lien position
        Collections.sort(composites, (first, second) -> Integer.compare(first.getLoan().getLienPositionNumber(),
                second.getLoan().getLienPositionNumber()));
        for (LoanComposite lc : composites) {
            LoanOpportunities loanOpportunities = lc.getLoanOpportunities();
            String OpenControlDetail = lc.getLoanCharacteristics().getControlPeriodType();
            String LoanType = lc.getLoanCharacteristics().getLoanCharacteristicType();

            // A loan with neither a control period nor a type cannot be classified, so it is
            // skipped.
            if (OpenControlDetail == null && LoanType == null) {
                continue;
            }

            // open-control line of credit or consumer loan
            if (isLineOfCreditType(LoanType) && isOpenControl(OpenControlDetail)) {
                hasHELOCLoan = true;
                // if we have a HELOC loan and the HAS REQUEST INCREASE
                // in the LoanOpportunities then update the the boolean
                if (isHelocType(LoanType) && loanOpportunities.hasLineOfCreditIncreaseOpportunity()) {
                    hasHELOCLoanAndCreditIncreaseOpp = true;
                }
            } else {
                // otherwise look for an eligible line of credit opportunity
                LineOfCreditOpportunity loanOpp = loanOpportunities.getLineOfCreditOpportunity();
                if (loanOpportunities.hasLineOfCreditOpportunity() && loanOpp != null
                        && loanOpp.isHomeEquityEligibilityIndicator()) {
                    hasOpenControlHELOCAndIncreaseOpp = true;
                }
            }
        }
        // The increase flag is only set inside the open-control branch, so this value equals
        // hasHELOCLoanAndCreditIncreaseOpp.
        boolean nonOopenControlHELOCAndIncreaseOpp = TRUE.equals(hasHELOCLoan) ? TRUE.equals(hasHELOCLoanAndCreditIncreaseOpp) : FALSE;
        boolean noNonOpenControlHELOCAndIncreaseOpp = TRUE.equals(hasOpenControlHELOCAndIncreaseOpp);

        this.lineOfCreditIncreaseVisible.setValue(nonOopenControlHELOCAndIncreaseOpp);

        // Any open-control line-of-credit loan hides the plain line-of-credit option. Example: a
        // first-lien loan of another type with an eligible opportunity, plus a second-lien
        // open-control HELOC, gives false here even when REQLOC is on.
        boolean lineOfCreditDisplay = !TRUE.equals(hasHELOCLoan) && noNonOpenControlHELOCAndIncreaseOpp;
        this.lineOfCreditVisible.setValue(lineOfCreditEnabled && lineOfCreditDisplay);
    }

    /**
     * A narrower set than isLineOfCreditType: only the HELOC, SHELOC and consumer line types count
     * toward the increase flag.
     */
    private boolean isHelocType(String LoanType) {
        return LoanCharacteristics.Type.HELOC.getValue().equals(LoanType) ||
                LoanCharacteristics.Type.SHELOC.getValue().equals(LoanType) ||
                LoanCharacteristics.Type.CONSUMER_LINE.getValue().equals(LoanType);
    }

    /**
     * A null LoanType matches none of these values, so such a loan goes to the opportunity branch.
     */
    private boolean isLineOfCreditType(String LoanType) {
        return LoanCharacteristics.Type.HELOC.getValue().equals(LoanType) ||
                LoanCharacteristics.Type.SHELOC.getValue().equals(LoanType) ||
                LoanCharacteristics.Type.CONSUMER_LINE.getValue().equals(LoanType) ||
                LoanCharacteristics.Type.CONSUMER_PRECOMPUTED.getValue().equals(LoanType) ||
                LoanCharacteristics.Type.CONSUMER_LOAN.getValue().equals(LoanType) ||
                LoanCharacteristics.Type.HELOAN.getValue().equals(LoanType) ||
                LoanCharacteristics.Type.SHELOAN.getValue().equals(LoanType);

    }

    /**
     * The match is exact and case-sensitive, so null or any other control period type does not
     * count as open control.
     */
    private boolean isOpenControl(String OpenControlDetail) {
        return "OpenControl".equals(OpenControlDetail);
    }
}
