package com.valdatro.lsd.bklibrary.model.open.config;

import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This object represents the configuration for the entire client application,
 * consisting of various features and properties related to each based on
 * the configuration defined for the entire client.
 */
public class InstitutionConfig {

    public static final String SECTION_FEATURE_KEY = "SECTION";
    /**
     * The key itself is matched case-sensitively. Only its value is lowercased when read.
     */
    public static final String ACTION_FEATURE_KEY = "Action";
    public static final String TITLE_FEATURE_KEY = "TITLE";
    public static final String URL_FEATURE_KEY = "URL";
    /**
     * These action values are lowercase because getFeatureProperty and Feature.getProperty
     * lowercase the Action value before returning it.
     */
    public static final String LINKOUT_ACTION_KEY = "linkout";
    public static final String MODALOUT_ACTION_KEY = "modalout";
    public static final String PAYMENT_ACTION_KEYS = "payment";
    public static final String OK_CONTENT_SUFFIX = "_OK";
    public static final String CALL_CONTENT_SUFFIX = "_CALL";
    public static final String MODAL_CONTENT_SUFFIX = "_MODAL";
    public static final String DEFAULT_CONTENT_SUFFIX = "_DEFAULT";
    public static final String ASST_SUCCES_CONTENT_SUFFIX = "_ASST_SUCCES";
    public static final String EXT_SUCCES_CONTENT_SUFFIX = "_EXT_SUCCES";
    public static final String MIRANDA_DISC_CONTENT_ID = "MIRANDA_DISC";
    public static final String PAYMENT_CONFIRM_PDF_CONTENT = "PAYMENT_CONFIRM_PDF";
    public static final String PHONE_NUMBER_1_KEY = "phoneNumber1";
    public static final String PHONE_NUMBER_2_KEY = "phoneNumber2";
    public static final String PHONE_NUMBER_3_KEY = "phoneNumber3";
    public static final String PHONE_NUMBER_5_KEY = "phoneNumber5";
    public static final String CONTACT_NUMBER_BUSINESS_DAYS_1_KEY = "contactNumberBusinessDays1";
    public static final String PI_COLUMN = "PICOLUMN";
    public static final String PIFMSG_CONTENT_ID = "PIFMSG";
    public static final String NEIGHBORHOOD_CONTENT_ID = "NEIGHBORHOOD";
    public static final String FULFILLMENT_ACTION_KEY = "fulfillment";
    public static final String SUPPRESS_ACTION_KEY = "suppress";
    public static final String BLACKOUT_PAYMENT_MSG_CONTENT_ID = "BLACKOUT_PMT_MSG";
    public static final String MAKEPAYMENT_DEFAULT_MSG_CONTENT_ID = "MAKEAPYMT_DFLT_MSG";
    public static final String DEFAULT_DELIQUENT_COUNT_KEY = "defaultDelinquentPaymentCount";
    public static final String MSICONTROL_BANNER_CONTENT_ID = "MSICONTROL_BANNER";
    public static final String MSICONTROL_LEARN_CONTENT_ID = "MSICONTROL_LEARNMORE";
    public static final String PI_SPLIT_GRAPH_TYPE_ID = "PISplitGraphType";
    public static final String UNAVAILABLE = "n/a";
    public static final String SUSPENSE_BALANCE_ID = "SuspenseBalance";

    /**
     * fromString matches case-insensitively, so "task" and "TASK" both give TASK. Unknown or null
     * text throws IllegalArgumentException rather than returning null.
     */
    public static enum Action {TASK, CALL, WINDOW, MODAL, AUTOMATE;

        public static Action fromString(String text) {
            for(Action action: Action.values()) {
                if(action.toString().equalsIgnoreCase(text)) {
                    return action;
                }
            }
            throw new IllegalArgumentException("Undefined Action: " + text);
        }
    }

    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("CalculatorScript")
    @Expose
    private String calculatorScript;
    @SerializedName("Lists")
    @Expose
    private List<ConfigList> lists;
    /**
     * Servicer-level features, keyed by FeatureId.name(). While this is null, every lookup returns
     * its empty result and loan features are ignored as well.
     */
    @SerializedName("Features")
    @Expose
    private Map<String, Feature> features;
    @Deprecated
    public static final String TASK_ACTION_KEY = "task";
    @Deprecated
    public static final String CALL_ACTION_KEY = "call";
    @Deprecated
    public static final String MODAL_ACTION_KEY = "modal";

    private Map<String, Feature> loanFeatures;

    /**
     * Applies the loan details to the features retrieved from the config file
     */
    public void applyFeaturesFromLoanDetails(LoanDetails loanDetails){
        // Assumes that a lack of loan details also means a lack of loan-specific features
        if (loanDetails == null){
            // A null loan clears the overrides left by any previously applied loan.
            loanFeatures = null;
        } else {
            // Replaces the previous loan's features rather than merging with them. The map is held
            // as returned.
            loanFeatures = loanDetails.getFeatures();
        }
    }

    /**
     * @return The calculator script.
     */
    public String getCalculatorScript() {
        return calculatorScript;
    }

    /**
     * Looks up the feature for the configuration ID and returns it.
     * @param featureId The enum of the feature key in the configuration.
     * @return The Feature object, or null if no match.
     */
    public Feature getFeature(FeatureId featureId) {
        if (features == null) {
            return null;
        } else {
            return features.get(featureId.name());
        }
    }

    /**
     * Looks up the feature content and returns it.
     * @param featureId The enum for the identifier for the feature in the
     * configuration.
     * @param contentId The content ID corresponding to the content to be
     * returned.
     * @param contentLocale The locale code corresponding to the content to be
     * returned.
     * @return The content, or null if none was found.
     */
    public String getFeatureContent(FeatureId featureId, String contentId, String contentLocale) {
        // Passes a null default, so missing content comes back as null.
        return getFeatureContent(featureId, contentId, contentLocale, null);
    }

    /**
     * Looks up the feature content and returns it.
     * @param featureId The enum for the identifier for the feature in the
     * configuration.
     * @param contentId The content ID corresponding to the content to be
     * returned.
     * @param contentLocale The locale code corresponding to the content to be
     * returned.
     * @param defaultValue The default value to return if none is found
     * @return The content, or the default value if none was found.
     */
    public String getFeatureContent(FeatureId featureId,
                                    String contentId,
                                    String contentLocale,
                                    String defaultValue) {

        // Strips line breaks by default, which is also what allows loan content to be used.
        return getFeatureContent(featureId, contentId, contentLocale, defaultValue, true);
    }

    /**
     * Looks up the feature content and returns it.
     * Loan content is only used when stripLineBreaks is true.
     * @param featureId The enum for the identifier for the feature in the
     * configuration.
     * @param contentId The content ID corresponding to the content to be
     * returned.
     * @param contentLocale The locale code corresponding to the content to be
     * returned.
     * @param defaultValue The default value to return if none is found
     * @param stripLineBreaks flag to strip line breaks from the content.
     * @return The content, or the default value if none was found.
     */
    public String getFeatureContent(FeatureId featureId,
                                    String contentId,
                                    String contentLocale,
                                    String defaultValue,
                                    Boolean stripLineBreaks) {

        // With no servicer features this returns "", not defaultValue, and loan content is not
        // consulted.
        if (features == null) {
            return "";
        }
        Feature servicerFeature = getFeature(featureId);
        Feature loanFeature = getLoanFeature(featureId);
        String servicer = null;
        String loan = null;
        if (servicerFeature != null &&
                servicerFeature.content != null &&
                servicerFeature.content.containsKey(contentId)) {
            // Content is keyed by content ID first, then by locale:
            // content.get(contentId).get(contentLocale).
            Map<String, String> servicerLocales = servicerFeature.content
                    .get(contentId);

            if (servicerLocales != null &&
                    servicerLocales.containsKey(contentLocale)) {

                servicer = servicerLocales.get(contentLocale);
                // Boolean.TRUE.equals treats a null flag as false without unboxing it.
                if(Boolean.TRUE.equals(stripLineBreaks)) {
                    servicer = LoanFormatUtils.stripLineBreaks(servicer);
                }
            }
        }
        if (loanFeature != null &&
                loanFeature.content != null &&
                loanFeature.content.containsKey(contentId)) {
            Map<String, String> loanLocales = loanFeature.content
                    .get(contentId);

            if (loanLocales != null &&
                    loanLocales.containsKey(contentLocale) &&
                    Boolean.TRUE.equals(stripLineBreaks)) {

                loan = loanLocales.get(contentLocale);
                if(Boolean.TRUE.equals(stripLineBreaks)) {
                    loan = LoanFormatUtils.stripLineBreaks(loan);
                }
            }
        }
        // Precedence is loan, then servicer, then defaultValue. An empty string from either source
        // still wins, because only null falls through.
        if (loan != null) {
            return loan;
        } else if (servicer != null) {
            return servicer;
        } else {
            return defaultValue;
        }
    }

    /**
     * Looks up feature properties with the specified featureId
     * @param featureId Enum for identifier of feature in config
     * @return Returns null if no matching id, or both servicer and loan
     * features are null. Returns the combined features if both exist.
     */
    public Map<String, String> getFeatureProperties(FeatureId featureId) {
        Map<String, String> properties = null;
        // No servicer features gives null even if the loan defines properties.
        if (features == null) {
            return properties;
        }

        Feature servicerFeature = getFeature(featureId);
        Feature loanFeature = getLoanFeature(featureId);
        Map<String, String> servicerProperties = null;
        Map<String, String> loanProperties = null;

        if (servicerFeature != null) {
            servicerProperties = servicerFeature.properties;
        }

        if (loanFeature != null) {
            loanProperties = loanFeature.properties;
        }

        // When the servicer feature has no properties, the loan map is returned alone, or null if
        // the loan has none either.
        if (servicerProperties != null) {
            properties = new HashMap<>(servicerProperties);
        } else {
            return loanProperties;
        }

        if (loanProperties != null) {
            // Loan values replace servicer values for shared keys, and nothing is lowercased here.
            // Example: servicer {Action: CALL, URL: a} plus loan {Action: task} gives {Action:
            // task, URL: a}.
            properties.putAll(loanProperties);
        }

        return properties;
    }

    /**
     * Looks up a property for the feature and returns it.
     * Give precedence to the loan properties over servicer properties
     * @param featureId The enum of the identifier for the feature in the
     * configuration.
     * @param propertyName The property name of the property corresponding to
     * the property to be returned.
     * @return The property, or null if none was found.
     */
    public String getFeatureProperty(FeatureId featureId, String propertyName) {

        // No servicer features gives null even if the loan defines the property.
        if (features == null) {
            return null;
        }

        Feature servicerFeature = getFeature(featureId);
        String servicerFeatureProperty = null;
        Feature loanFeature = getLoanFeature(featureId);
        String loanFeatureProperty = null;

        if (servicerFeature != null &&
                servicerFeature.properties != null) {

            servicerFeatureProperty = servicerFeature.properties.get(propertyName);

            // propertyName must not be null. The Action value is lowercased on both sides, so
            // either result compares directly with the lowercase action keys.
            if(propertyName.equals(ACTION_FEATURE_KEY) && (servicerFeatureProperty != null)) {
                servicerFeatureProperty = servicerFeatureProperty.toLowerCase();
            }
        }
        if (loanFeature != null &&
                loanFeature.properties != null) {
            loanFeatureProperty = loanFeature.properties.get(propertyName);
            if(propertyName.equals(ACTION_FEATURE_KEY) && (loanFeatureProperty != null)) {
                loanFeatureProperty = loanFeatureProperty.toLowerCase();
            }
        }

        // Any non-null loan value, even an empty one, overrides the servicer value.
        if (loanFeatureProperty != null) {
            return loanFeatureProperty;
        } else {
            return servicerFeatureProperty;
        }
    }

    /**
     * @return The features.
     */
    public Map<String, Feature> getFeatures() {
        return features;
    }

    /**
     * Returns the items of the list with the passed in list ID.
     * @param listId The list identifier to look up.
     * @return The list.
     */
    public List<ListItem> getList(String listId) {
        // The first list with a matching ID wins. While lists is set, listId must not be null. No
        // match returns an immutable empty list.
        List<ListItem> items = Collections.emptyList();
        if (this.lists != null) {
            for (ConfigList list : lists) {
                if (listId.equals(list.getListId())) {
                    items = list.getListItems();
                    break;
                }
            }
        }
        return items;
    }

    /**
     * FeatureId is converted to a string value and used as a lookup key in
     * loanFeatures. If the loan has this key and feature, it will be returned.
     * Otherwise, null will be returned.
     * @param featureId The identifier to look up.
     * @return Loan Feature response is found, otherwise null
     */
    public Feature getLoanFeature(FeatureId featureId) {
        if (loanFeatures != null) {
            return loanFeatures.get(featureId.name());
        }
        return null;
    }

    /**
     * @return The version.
     */
    public String getVersion() {
        return version;
    }

    /**
     * Checks if the feature is enabled. If the feature was not found, it is
     * assumed to be false.
     * Use method with second param checkLoanFeatures if result should
     * exclude loan feature conditions
     * @param featureId The identifier to look up.
     * @return true if it is enabled.
     */
    public boolean isFeatureEnabled(FeatureId featureId) {
        // Loan features are taken into account by default.
        return isFeatureEnabled(featureId,true);
    }

    /**
     * Checks if a feature is enabled by looking up the feature ID in the
     * loaded configuration. If a loan feature exists with the same ID,
     * the loan feature enabled property will take precedence, only if checkLoanFeatures is true.
     * @param featureId The feature identifier to enable or disable.
     * @param checkLoanFeatures Flag to use loan feature enabled property.
     * @return Returns true if the feature is enabled, or false otherwise.
     */
    public boolean isFeatureEnabled(FeatureId featureId, boolean checkLoanFeatures) {
        boolean enabled = false;
        // No servicer features means disabled, even if the loan enables the feature.
        if (features == null) {
            return false;
        }
        Feature feature = getFeature(featureId);
        Feature loanFeature = getLoanFeature(featureId);
        boolean orgFeatureEnable = false;
        // Starts true so a missing loan feature never blocks. A loan feature can only disable,
        // never enable. Example: servicer enabled and loan disabled gives false with
        // checkLoanFeatures and true without it. A missing servicer feature gives false either
        // way.
        boolean loanFeatureEnable = true;

        if (feature != null && feature.isEnabled == true) {
            orgFeatureEnable = true;
        }
        if (loanFeature != null && loanFeature.isEnabled == false) {
                loanFeatureEnable = false;
        }
        if(checkLoanFeatures) {
            enabled = orgFeatureEnable && loanFeatureEnable;
        }else{
            enabled = orgFeatureEnable;
        }
        return enabled;
    }

    /**
     * Sets the calculator script.
     * @param script The script.
     */
    public void setCalculatorScript(String script) {
        this.calculatorScript = script;
    }

    /**
     * Sets the features map.
     * @param features The features.
     */
    public void setFeatures(Map<String, Feature> features) {
        this.features = features;
    }

    /**
     * Sets the version.
     * @param version The version.
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
