package com.valdatro.lsd.bklibrary.model.open.config;

import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * This object represents the configuration for the entire client application,
 * consisting of various features and properties related to each based on
 * the configuration defined for the entire client.
 */
public class ClientConfig {

    /**
     * Keyed by FeatureId.name(). When the JSON has no "Features" entry this stays null, and every
     * lookup below treats that as having no features.
     */
    @Expose
    @SerializedName("Features")
    private Map<String, ClientFeature> features;

    /**
     * Looks up the feature for the configuration ID and returns it.
     * @param featureId The enum of the feature key in the configuration.
     * @return The ClientFeature object, or null if no match.
     */
    public ClientFeature getFeature(FeatureId featureId) {
        if (features == null) {
            return null;
        } else {
            // Uses name(), not toString(), so ADCNSMRLG is looked up as "ADCNSMRLG". A null
            // featureId throws here.
            return features.get(featureId.name());
        }
    }

    /**
     * Looks up the feature content and returns it.
     * @param featureId The enum for the identifier for the feature in the
     * configuration.
     * @param contentId The content ID corresponding to the content to be
     * returned.
     * @return The content, or null if none was found.
     */
    public String getFeatureContent(FeatureId featureId, String contentId) {
        if (features == null) {
            return null;
        }
        ClientFeature f = getFeature(featureId);
        String content = null;
        // Content here is a flat map from content ID to text, with no locale level. Line breaks
        // are stripped from every value found.
        if (f != null && f.content != null && f.content.containsKey(contentId)) {
            content = LoanFormatUtils.stripLineBreaks(f.content.get(contentId));
        }
        return content;
    }

    /**
     * @return The features.
     */
    public Map<String, ClientFeature> getFeatures() {
        return features;
    }


    /**
     * Sets the features map.
     * @param features The features.
     */
    public void setFeatures(Map<String, ClientFeature> features) {
        this.features = features;
    }
}
