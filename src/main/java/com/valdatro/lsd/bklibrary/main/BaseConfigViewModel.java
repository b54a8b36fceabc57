/*
 * Turns a stream of institution configuration, optionally joined with loan details, into LiveData
 * flags, texts and modal contents that screens observe. Each constructor picks the config source
 * and calls initConfig, which fills configLiveData. Every public method then builds a new LiveData
 * from it, either by a plain map or by a MediatorLiveData that also watches a second source such
 * as loan opportunities or auto-draft data. Mediator results are recomputed from the current
 * values of both sources whenever either changes. Feature texts can carry ${key} placeholders,
 * which are filled from the CONTACTUS feature properties.
 */
package com.valdatro.lsd.bklibrary.main;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.livedata.helpers.CombineLiveData;
import com.valdatro.lsd.bklibrary.livedata.helpers.ResourceTransforms;
import com.valdatro.lsd.bklibrary.model.closed.autodraft.AutoDraft;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanOpportunities;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.config.InstitutionConfig;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.ModalContent;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseConfigViewModel {

    /**
     * Set by initConfig during construction and not reassigned afterwards. It holds null until the
     * config and, when given, the loan details are both available.
     */
    protected LiveData<InstitutionConfig> configLiveData;

    /**
     * Uses the library's InstitutionConfigs
     * */
    public BaseConfigViewModel(@Nullable LiveData<LoanDetails> loanDetails){

        // Same source the two-argument constructor uses when usePortalConfigs is false.
        LiveData<Resource<InstitutionConfig>> configsResponse = BkLibrary.getConfigRepository().getInstitutionConfigs();
        initConfig(loanDetails, configsResponse);

    }

    /**
     * Uses the portal InstitutionConfigs, if {usePortalConfigs} is true
     * */
    public BaseConfigViewModel(@Nullable LiveData<LoanDetails> loanDetails, Boolean usePortalConfigs){

        LiveData<Resource<InstitutionConfig>> configsResponse;
        // The Boolean is unboxed here, so it must be non-null.
        if (usePortalConfigs) {
            configsResponse = BkLibrary.getSessionRepository().getPortalInstitutionConfigs();
        } else {
            configsResponse = BkLibrary.getConfigRepository().getInstitutionConfigs();
        }
        initConfig(loanDetails, configsResponse);

    }

    /**
     * Initialize configLiveData using two input LiveData
     * */
    private void initConfig(LiveData<LoanDetails> loanLiveData, LiveData<Resource<InstitutionConfig>> configResponse){

        // Removes the Resource wrapper so the mappings below work on InstitutionConfig values
        // directly.
        LiveData<InstitutionConfig> configs = ResourceTransforms.unwrap(configResponse);

        // The lambda returns the same config instance after applyFeaturesFromLoanDetails, so
        // whatever that call sets stays on the object the config source emitted.
        if (loanLiveData == null) {
            configLiveData = Transformations.map(configs, config -> {
                if (config == null) {
                    return null;
                }
                config.applyFeaturesFromLoanDetails(null);
                return config;
            });
        } else {
            configLiveData =
                    Transformations.map(CombineLiveData.combine2(configs, loanLiveData), combinedData -> {
                        // Returns null unless both the config and the loan are present. With loan
                        // details given, no feature flag resolves until the loan has loaded too.
                        if (combinedData == null) {
                            return null;
                        }
                        InstitutionConfig ic = combinedData.getFirst();
                        LoanDetails loan = combinedData.getSecond();
                        if (ic != null && loan != null) {
                            ic.applyFeaturesFromLoanDetails(loan);
                            return ic;
                        }
                        return null;
                    });
        }
    }

    /**
     * Null while the config is absent, so observers can tell "not loaded" apart from "disabled".
     */
    public LiveData<Boolean> makeAPaymentEnabled(){
        return Transformations.map(configLiveData, config -> {

            if (config == null) {
                return null;
            } else {
                return config.isFeatureEnabled(FeatureId.MAKEAPYMT);
            }

        });
    }

    /**
     * Re-runs isPmiEligible against the latest values whenever the optional loan details or
     * configLiveData change. Without loan details only config changes trigger it, and the result
     * is then always false. The Observer casts are needed because the mediator is declared raw, so
     * the lambda types cannot be inferred.
     */
    public LiveData<Boolean> pmiEligible(@Nullable LiveData<LoanDetails> loanDetails) {
        MediatorLiveData pmiMediator = new MediatorLiveData<>();
        if (loanDetails != null) {
            pmiMediator.addSource(loanDetails, (Observer<LoanDetails>) loanDetails1 -> postPmiEligible(pmiMediator, loanDetails, loanDetails1));
        }
        pmiMediator.addSource(configLiveData, (Observer<InstitutionConfig>) instInstitutionConfig -> postPmiEligibleFromConfig(pmiMediator, loanDetails, instInstitutionConfig));

        return pmiMediator;
    }

    /**
     * Both PMI post helpers recompute from getValue on the LiveData. The source already holds the
     * new value when the mediator's observer is called.
     */
    private void postPmiEligibleFromConfig(MediatorLiveData pmiMediator, LiveData<LoanDetails> loanDetails, InstitutionConfig institutionConfig) {
        pmiMediator.setValue(isPmiEligible(loanDetails, configLiveData));
    }

    private void postPmiEligible(MediatorLiveData<Boolean> pmiMediator, LiveData<LoanDetails> loanDetails, LoanDetails loanDetails1) {
        pmiMediator.setValue(isPmiEligible(loanDetails, configLiveData));
    }

    /**
     * Unlike the refinance and auto-draft checks, this never returns null: any missing input
     * yields false. It is true only when SHOWPMI and PMICALC are both enabled, the loan has the
     * PMI indicator, and the loan is not PMI-drop eligible.
     */
    private boolean isPmiEligible(LiveData<LoanDetails> loanDetails, LiveData<InstitutionConfig> fidLiveData) {
        return loanDetails != null
                && loanDetails.getValue() != null
                && fidLiveData.getValue() != null
                && fidLiveData.getValue().isFeatureEnabled(FeatureId.SHOWPMI)
                && fidLiveData.getValue().isFeatureEnabled(FeatureId.PMICALC)
                && loanDetails.getValue().isPmiLoanIndicator()
                && !loanDetails.getValue().isPmiDropEligibilityIndicator();
    }

    /**
     * Null until both loan opportunities and config are present. When no loan opportunities
     * LiveData is given, it stays null on every config change.
     */
    public LiveData<Boolean> refinanceEligible(@Nullable LiveData<LoanOpportunities> loanOpportunities) {
        MediatorLiveData refinanceMediator = new MediatorLiveData<>();
        if (loanOpportunities != null) {
            refinanceMediator.addSource(loanOpportunities,
                    (Observer<LoanOpportunities>) loanOpportunities1 -> postRefinance(refinanceMediator, loanOpportunities, loanOpportunities1));
        }
        refinanceMediator.addSource(configLiveData, (Observer<InstitutionConfig>) loanConfig -> postRefinanceConfig(refinanceMediator, loanOpportunities, loanConfig));

        return refinanceMediator;
    }

    private void postRefinanceConfig(MediatorLiveData refinanceMediator, LiveData<LoanOpportunities> loanOpportunities, InstitutionConfig loanConfig) {
        refinanceMediator.setValue(hasRefinance(loanOpportunities, configLiveData));
    }

    private void postRefinance(MediatorLiveData refinanceMediator, LiveData<LoanOpportunities> loanOpportunities, LoanOpportunities loanOpportunities1) {
        refinanceMediator.setValue(hasRefinance(loanOpportunities, configLiveData));
    }

    /**
     * Example: a config with REFINANCE enabled and opportunities with a non-null refi list gives
     * true. A null refi list gives false whatever the feature says.
     */
    private Boolean hasRefinance(LiveData<LoanOpportunities> loanOppsLiveData, LiveData<InstitutionConfig> configLiveData) {
        if (loanOppsLiveData == null || loanOppsLiveData.getValue() == null || configLiveData.getValue() == null) {
            return null;
        } else {
            return loanOppsLiveData.getValue().getRefiOpportunities() != null &&
                    configLiveData.getValue().isFeatureEnabled(FeatureId.REFINANCE);
        }
    }

    /**
     * Takes a plain value rather than LiveData, so only config changes drive it. A later change to
     * the passed object is seen only on the next config emission.
     */
    public LiveData<Boolean> refinanceOpportunity(LoanOpportunities loanOpportunities) {
        MediatorLiveData refinanceMediator = new MediatorLiveData<>();
        refinanceMediator.addSource(configLiveData, (Observer<InstitutionConfig>) loanConfig ->
                postRefinanceOpportunity(refinanceMediator, loanOpportunities, loanConfig));

        return refinanceMediator;
    }

    private void postRefinanceOpportunity(MediatorLiveData refinanceMediator, LoanOpportunities loanOpportunities, InstitutionConfig loanConfig) {
        refinanceMediator.setValue(hasRefinanceOpportunity(loanOpportunities, configLiveData));
    }

    /**
     * Same rule as hasRefinance, except that the opportunities are a fixed object, so only the
     * config can be missing.
     */
    private Boolean hasRefinanceOpportunity(LoanOpportunities loanOpps, LiveData<InstitutionConfig> configLiveData ) {
        if (configLiveData.getValue() == null){
            return null;
        } else {
            return loanOpps.getRefiOpportunities() != null &&
                    configLiveData.getValue().isFeatureEnabled(FeatureId.REFINANCE);
        }
    }

    /**
     * Null without config, otherwise the CALCNTAVAL feature flag.
     */
    public LiveData<Boolean> calculatorAvailable(){
        return Transformations.map(configLiveData, config -> config != null ? config.isFeatureEnabled(FeatureId.CALCNTAVAL) : null);
    }

    @Nullable
    public LiveData<Boolean> hasConfig() {
        // True once a non-null config has been emitted and false while it is null. It emits
        // nothing before configLiveData first has a value.
        return Transformations.map(configLiveData, config -> config != null);
    }

    /**
     * Reads the AVM threshold percent from the config, or 0.0 if it is missing or invalid
     * */
    protected double avmThresholdPercent(InstitutionConfig config) {
        double monthlyThresholdPercent = 0.0;
        // The property is read once to test it and again inside the try. A value such as 12.5
        // gives 12.5, while text that is not a number only logs a warning and leaves 0.0. The
        // config itself is dereferenced, so it must be non-null.
        if (config.getFeatureProperty(FeatureId.AVMTHRESHD, "AVMThreshPct")
                != null) {

            try {
                String avmThreshPct =
                        config.getFeatureProperty(FeatureId.AVMTHRESHD, "AVMThreshPct");
                if (avmThreshPct != null) {
                    monthlyThresholdPercent = Double.parseDouble(avmThreshPct);
                }
            } catch (NumberFormatException e) {
                AppLogger.logWarning(
                        "[EquitySharedConfig] [getAvmThresholdPercent] " +
                                "NumberFormatException on AVM_THRESHOLD_PERCENT: " +
                                e.getMessage()
                );
            }
        }

        return monthlyThresholdPercent;
    }

    /**
     * The whole CONTACTUS property map, or null without config. getContactNumbers builds a new
     * LiveData of the same kind on each call.
     */
    public LiveData<Map<String, String>> contactProperties(){
        return Transformations.map(configLiveData, config -> {

            if (config != null){
                return config.getFeatureProperties(FeatureId.CONTACTUS);
            } else {
                return null;
            }

        });
    }

    /**
     * The value under key phoneNumber1 is cast to String. A missing CONTACTUS map or a missing key
     * both give null.
     */
    public LiveData<String> contactPhoneNumber1(){
        return Transformations.map(configLiveData, config -> {

            if (config != null && config.getFeatureProperties(FeatureId.CONTACTUS) != null){
                return (String) config.getFeatureProperties(FeatureId.CONTACTUS).get("phoneNumber1");
            } else {
                return null;
            }

        });
    }

    /**
     * The CONTACTUS properties, which hold the contact phone numbers by key; LoanViewModel hands
     * them on as its contact numbers.
     */
    public LiveData<Map<String, String>> getContactNumbers() {
        return contactProperties();
    }

    /**
     * The main contact phone number (CONTACTUS phoneNumber1); LoanViewModel hands it on as its
     * own contact phone number.
     */
    public LiveData<String> getContactPhoneNumber() {
        return contactPhoneNumber1();
    }

    /**
     * Same as contactPhoneNumber1, but for key phoneNumber3.
     */
    public LiveData<String> contactPhoneNumber3(){
        return Transformations.map(configLiveData, config -> {

            if (config != null && config.getFeatureProperties(FeatureId.CONTACTUS) != null){
                return (String) config.getFeatureProperties(FeatureId.CONTACTUS).get("phoneNumber3");
            } else {
                return null;
            }

        });
    }

    /**
     * The raw Action property is passed through interpolateLiveData, so ${key} placeholders in it
     * are filled from the CONTACTUS properties. featureUrl does the same with the URL property.
     */
    protected LiveData<String> featureAction(FeatureId featureId){
        return interpolateLiveData(Transformations.map(configLiveData, config -> {

            if (config != null){
                return config.getFeatureProperty(featureId, "Action");
            } else {
                return null;
            }

        }));
    }

    protected LiveData<String> featureUrl(FeatureId featureId){
        return interpolateLiveData(Transformations.map(configLiveData, config -> {

            if (config != null){
                return config.getFeatureProperty(featureId, "URL");
            } else {
                return null;
            }

        }));
    }

    /**
     * Unlike the other text mappings, a missing config gives an empty string rather than null, so
     * observers always receive text.
     */
    public LiveData<String> blackoutPaymentMessage(){
        return Transformations.map(configLiveData, config -> {

            if (config == null) {
                return "";
            } else {
                return config.getFeatureContent(FeatureId.BOPMTMSG, "BLACKOUT_PMT_MSG", "SECTION", "");
            }

        });
    }

    /**
     * Null without config, unlike blackoutPaymentMessage.
     */
    public LiveData<String> makeAPaymentDefaultMessage(){
        return Transformations.map(configLiveData, config -> {

            if (config != null) {
                return config.getFeatureContent(FeatureId.MAKEAPYMT, "MAKEAPYMT_DFLT_MSG", "SECTION");
            } else {
                return null;
            }

        });
    }

    /**
     * The content key is the feature id's string form plus _MODAL; for example, an id whose
     * toString is X reads key X_MODAL. The title and body come from that key's TITLE and SECTION
     * entries.
     */
    public LiveData<ModalContent> modalContent(FeatureId featureId) {
        return Transformations.map(configLiveData, config -> {

            if (config != null) {
                String content = featureId.toString() + "_MODAL";

                return new ModalContent(
                        config.getFeatureContent(featureId, content, "TITLE"),
                        config.getFeatureContent(featureId, content, "SECTION")
                );
            } else {
                return null;
            }

        });
    }

    /**
     * Same as modalContent, but the caller names the content key directly.
     */
    public LiveData<ModalContent> featureModalContent(FeatureId featureId, String featureModal) {
        return Transformations.map(configLiveData, config -> {

            if (config != null) {

                return new ModalContent(
                        config.getFeatureContent(featureId, featureModal, "TITLE"),
                        config.getFeatureContent(featureId, featureModal, "SECTION")
                );
            } else {
                return null;
            }

        });
    }

    /**
     * Replaces the ${key} placeholder named by the second argument with the given value.
     * Returns null if any argument is null.
     */
    protected String replacePlaceholder(String fromText, String customer, String loanId) {
        // Every ${customer} occurrence is replaced, not just the first. For example,
        // replacePlaceholder("Ref ${id}", "id", "42") returns "Ref 42".
        if (fromText == null || customer == null || loanId == null) {
            return null;
        }
        String customerText = fromText.replace("${" + customer + "}", loanId);

        return customerText;
    }

    /**
     * Takes a Map<String, String>, parses param content to use mapped string
     * value if not null or an error string otherwise
     */
    protected String interpolate(String content, Map<String, String> data) {
        if (data == null || content == null) {
            return null;
        }
        // Matches ${, then the text up to the closing brace, and captures that text as the map
        // key.
        String token = "\\$\\{([^}]*.?)\\}";
        Pattern pattern = Pattern.compile(token);
        final String error = "n/a";
        String finalContent = content;
        String interpolatedContent = content;
        Matcher matcher = pattern.matcher(finalContent);
        // The matcher scans the original content while replacements go into a separate string, so
        // inserted values are never scanned again. Each replace swaps every copy of that
        // placeholder. Example: "Call ${phoneNumber1} or ${fax}" with map {phoneNumber1=X} gives
        // "Call X or n/a".
        while (matcher.find()) {
            String group = matcher.group();
            String key = matcher.group(1);
            if (data.get(key) != null) {
                interpolatedContent = interpolatedContent.replace(group, data.get(key));
            } else {
                interpolatedContent = interpolatedContent.replace(group, error);
            }
        }
        return interpolatedContent;
    }

    /**
     * Creates a string that, when updated, interpolates its contents with
     * configLiveData to Map<String, String> to display or n/a text
     */
    protected LiveData<String> interpolateLiveData(LiveData<String> targetString) {
        if (targetString == null) {
            AppLogger.logWarning("[BaseConfig] [interpolateStringLiveData] targetString is null or empty");
            return null;
        }
        // Watches both configLiveData and the target text, and either change recomputes
        // contactText from the current values of both. When the target is itself mapped from
        // configLiveData, one config update can emit more than once.
        MediatorLiveData mediator = new MediatorLiveData<>();
        mediator.addSource(configLiveData, (Observer<InstitutionConfig>) config ->
                postContactTextFromConfig(mediator, targetString, config));
        mediator.addSource(targetString, (Observer<String>) newTargetString ->
                postContactTextFromString(mediator, targetString, newTargetString));

        return mediator;
    }

    private void postContactTextFromConfig(MediatorLiveData mediator, LiveData<String> targetString, InstitutionConfig newConfig) {
        mediator.setValue(contactText(configLiveData, targetString));
    }

    private void postContactTextFromString(MediatorLiveData mediator, LiveData<String> targetString, String newTargetString) {
        mediator.setValue(contactText(configLiveData, targetString));
    }

    /**
     * Takes contact us map and returns string with any included variables interpolated to
     * string values
     */
    private String contactText(LiveData<InstitutionConfig> loanConfig, LiveData<String> targetString) {
        // Null until both values exist. It is also null when the config has no CONTACTUS
        // properties, even if the text holds no placeholders.
        if (loanConfig.getValue() == null || targetString.getValue() == null) {
            return null;
        }
        String targetText = targetString.getValue();
        Map<String, String> contactProperties = loanConfig.getValue()
                .getFeatureProperties(FeatureId.CONTACTUS);
        if (contactProperties == null) {
            return null;
        }
        targetText = interpolate(targetText, contactProperties);
        return targetText;
    }

    /**
     * Null until both config and auto-draft data are present, and false when AUTODRFT is disabled.
     * Otherwise it is true only if the eligible indicator is set and either the create or the
     * change-current indicator is set.
     */
    public LiveData<Boolean> autoDraftIndicatorLiveData(LiveData<AutoDraft> autoDraftLiveData) {
        MediatorLiveData autoDraftIndicator = new MediatorLiveData<>();
        autoDraftIndicator.addSource(configLiveData, (Observer<InstitutionConfig>) autoDraftInstConfig ->
                postAutoDraftIndicator(autoDraftIndicator, autoDraftLiveData, autoDraftInstConfig));
        autoDraftIndicator.addSource(autoDraftLiveData, (Observer<AutoDraft>) adraft ->
                postAutoDraftIndicatorFromDraft(autoDraftIndicator, autoDraftLiveData, adraft));

        return autoDraftIndicator;
    }

    private void postAutoDraftIndicator(MediatorLiveData autoDraftIndicator, LiveData<AutoDraft> autoDraftLiveData, InstitutionConfig instInstitutionConfig) {
        // Both auto-draft indicator post helpers recompute from the two LiveData values, which
        // already hold the latest data when the mediator calls them.
        autoDraftIndicator.setValue(autoDraftIndicator(configLiveData, autoDraftLiveData));
    }

    private void postAutoDraftIndicatorFromDraft(MediatorLiveData autoDraftIndicator, LiveData<AutoDraft> autoDraftLiveData, AutoDraft autoDraft) {
        autoDraftIndicator.setValue(autoDraftIndicator(configLiveData, autoDraftLiveData));
    }

    private Boolean autoDraftIndicator(LiveData<InstitutionConfig> autoDraftInstConfig,
                                     LiveData<AutoDraft> autoDraftLiveData) {
        if (autoDraftInstConfig.getValue() == null || autoDraftLiveData.getValue() == null) {
            return null;
        } else if (!autoDraftInstConfig.getValue().isFeatureEnabled(FeatureId.AUTODRFT)) {
            return false;
        } else {
            return autoDraftLiveData.getValue().isEligibleForAutoDraftIndicator() &&
                    (autoDraftLiveData.getValue().isCreateAutoDraftIndicator() ||
                            autoDraftLiveData.getValue().isChangeCurrentAutoDraftIndicator());
        }
    }

    /**
     * Same null and AUTODRFT rules as autoDraftIndicatorLiveData, but the result is just the
     * eligibility indicator.
     */
    public LiveData<Boolean> autoDraftEligibleLiveData(LiveData<AutoDraft> autoDraftLiveData) {
        MediatorLiveData autoDraftEligible = new MediatorLiveData<>();
        autoDraftEligible.addSource(configLiveData, (Observer<InstitutionConfig>) autoDraftInstConfig ->
                postAutoDraftEligibility(autoDraftEligible, autoDraftLiveData, autoDraftInstConfig));
        autoDraftEligible.addSource(autoDraftLiveData, (Observer<AutoDraft>) autoDraft ->
                postAutoDraftEligible(autoDraftEligible, autoDraftLiveData, autoDraft));

        return autoDraftEligible;
    }

    private void postAutoDraftEligibility(MediatorLiveData autoDraftEligible, LiveData<AutoDraft> autoDraftLiveData, InstitutionConfig instInstitutionConfig) {
        autoDraftEligible.setValue(autoDraftEligible(configLiveData, autoDraftLiveData));
    }

    private Boolean autoDraftEligible(LiveData<InstitutionConfig> autoDraftInstConfig,
                                   LiveData<AutoDraft> autoDraftLiveData) {
        if (autoDraftInstConfig.getValue() == null || autoDraftLiveData.getValue() == null) {
            return null;
        } else if (!autoDraftInstConfig.getValue().isFeatureEnabled(FeatureId.AUTODRFT)) {
            return false;
        } else {
            return autoDraftLiveData.getValue().isEligibleForAutoDraftIndicator();
        }
    }

    private void postAutoDraftEligible(MediatorLiveData autoDraftEligible, LiveData<AutoDraft> autoDraftLiveData, AutoDraft autoDraft) {
        autoDraftEligible.setValue(autoDraftEligible(configLiveData, autoDraftLiveData));
    }

    /**
     * Same null and AUTODRFT rules, returning the enrolled indicator. With AUTODRFT off it reports
     * false even if the auto-draft data says enrolled.
     */
    public LiveData<Boolean> autoDraftEnrolledLiveData(LiveData<AutoDraft> autoDraftLiveData) {
        MediatorLiveData autoDraftEnrolled = new MediatorLiveData<>();
        autoDraftEnrolled.addSource(configLiveData, (Observer<InstitutionConfig>) autoDraftInstConfig ->
                postAutoDraftEnrolled(autoDraftEnrolled, autoDraftLiveData, autoDraftInstConfig));
        autoDraftEnrolled.addSource(autoDraftLiveData, (Observer<AutoDraft>) autoDraft ->
                postAutoDraftEnrolledFromDraft(autoDraftEnrolled, autoDraftLiveData, autoDraft));

        return autoDraftEnrolled;
    }

    private void postAutoDraftEnrolled(MediatorLiveData autoDraftEnrolled, LiveData<AutoDraft> autoDraftLiveData, InstitutionConfig instInstitutionConfig) {
        autoDraftEnrolled.setValue(autoDraftEnrolled(configLiveData, autoDraftLiveData));
    }

    private void postAutoDraftEnrolledFromDraft(MediatorLiveData autoDraftEnrolled, LiveData<AutoDraft> autoDraftLiveData, AutoDraft autoDraft) {
        autoDraftEnrolled.setValue(autoDraftEnrolled(configLiveData, autoDraftLiveData));
    }

    private Boolean autoDraftEnrolled(LiveData<InstitutionConfig> autoDraftInstConfig,
                                           LiveData<AutoDraft> autoDraftLiveData) {
        if (autoDraftInstConfig.getValue() == null || autoDraftLiveData.getValue() == null) {
            return null;
        } else if (!autoDraftInstConfig.getValue().isFeatureEnabled(FeatureId.AUTODRFT)) {
            return false;
        } else {
            return autoDraftLiveData.getValue().isAutodraftEnrolledIndicator();
        }
    }
    
    /**
     * Null without config, otherwise the LMSPOC feature flag.
     */
    public LiveData<Boolean> lmSpocEnabled() {
        return Transformations.map(configLiveData, config -> config != null ? config.isFeatureEnabled(FeatureId.LMSPOC) : null);
    }

}
