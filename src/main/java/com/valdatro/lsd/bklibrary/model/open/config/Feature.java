package com.valdatro.lsd.bklibrary.model.open.config;

import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * This represents a single feature in the configuration.
 */
public class Feature
{
    @Expose
    @SerializedName("enabled")
    public boolean isEnabled;

    /**
     * getContent below reads this map by language code, then by content ID, to reach the text.
     */
    @Expose
    public Map<String, Map<String,String>> content;

    @Expose
    public Map<String,String> properties;

    /**
     * Gets the content.
     * @param languageCode The language code.
     * @param contentId The content ID.
     * @return The content.
     */
    public String getContent(String languageCode, String contentId) {
        String result = null;
        // Both levels are checked, so a missing language or content ID gives null rather than an
        // exception.
        if(content != null && content.containsKey(languageCode)) {
            Map<String, String> map = content.get(languageCode);
            if(map != null && map.containsKey(contentId)) {
                result = LoanFormatUtils.stripLineBreaks(map.get(contentId));
            }
        }
        return result;
    }

    /**
     * Gets the property.
     * @param key The key.
     * @return The value.
     */
    public String getProperty(String key) {
        String value = null;
        if(properties != null) {
            value = properties.get(key);
            // Only the Action value is lowercased, to match lowercase action keys such as
            // "linkout". A null key throws here once properties is set.
            if(key.equals(InstitutionConfig.ACTION_FEATURE_KEY) &&
                    (value != null)) {
                value = value.toLowerCase();
            }
        }
        return value;
    }
}
