/*
 * Holds four property attributes that Gson reads from JSON, each field bound to its JSON key
 * through @SerializedName. The getters and setters neither check nor convert values. Latitude and
 * longitude are kept as strings, so whatever text arrives under LatitudeIdentifier and
 * LongitudeIdentifier is returned unchanged.
 */
package com.valdatro.lsd.bklibrary.model.closed.property.propertycharacteristics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 *  This class represents the characteristics of a property
 */
public class PropertyCharacteristics {

    /**
     * Returns the text exactly as read, or null when the JSON had no LatitudeIdentifier key.
     */
    public String getLatitudeId() {
        return latitudeId;
    }

    public String getLongitudeId() {
        return longitudeId;
    }

    /**The year the property associated with this model was built.*/
    public String getPropertyStructureBuiltYear() {
        return propertyStructureBuiltYear;
    }

    /**
     * The type of the property.
     */
    public String getPropertyType() {
        return propertyType;
    }

    public void setLatitudeId(String latitudeId) {
        this.latitudeId = latitudeId;
    }

    public void setLongitudeId(String longitudeId) {
        this.longitudeId = longitudeId;
    }

    public void setPropertyStructureBuiltYear(String propertyStructureBuiltYear) {
        this.propertyStructureBuiltYear = propertyStructureBuiltYear;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    /**
     * Uses the same JSON keys as PropertyProfile, which reads the two coordinates as numbers
     * instead.
     */
    @Expose
    @SerializedName("LatitudeIdentifier")
    String latitudeId;

    @Expose
    @SerializedName("LongitudeIdentifier")
    String longitudeId;

    @Expose
    @SerializedName("PropertyStructureBuiltYear")
    String propertyStructureBuiltYear;

    @Expose
    @SerializedName("PropertyType")
    String propertyType;
}
