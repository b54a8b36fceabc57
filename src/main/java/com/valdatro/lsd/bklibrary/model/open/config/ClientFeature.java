package com.valdatro.lsd.bklibrary.model.open.config;

import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * This represents a single feature in the client configuration.
 */
public class ClientFeature
{
    /**
     * This is a primitive, so a feature whose JSON lacks "enabled" reads as disabled.
     */
    @Expose
    @SerializedName("enabled")
    public boolean isEnabled;

    @Expose
    public Map<String,String> content;

    @Expose
    public Map<String,String> properties;

    /**
     * Gets the content.
     * @param languageCode The language code.
     * @param contentId The content ID.
     * @return The content.
     */
    public String getContent(String languageCode, String contentId) {

        if(content != null && content.containsKey(contentId)) {
            return LoanFormatUtils.stripLineBreaks(content.get(contentId));
        } else {
            return null;
        }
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
            // Only the Action value is lowercased, so callers can compare it against lowercase
            // action keys. The key must not be null once properties is set.
            if (key.equals("Action") && value != null) {
                value = value.toLowerCase();
            }
        }
        return value;
    }
}
