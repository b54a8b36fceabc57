/*
 * Maps the same four JSON keys as PropertyCharacteristics through Gson, but reads latitude and
 * longitude into boxed Double fields rather than strings. The getters and setters pass values
 * through unchanged.
 */
package com.valdatro.lsd.bklibrary.model.closed.property.propertycharacteristics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 *  This class represents the characteristics of a property
 */
public class PropertyProfile {

    /**
     * Returns null when the key was absent, so unboxing the result to a double, as in arithmetic
     * or a comparison, throws NullPointerException.
     */
    public Double getLatitudeId() {
        return latitudeId;
    }

    public Double getLongitudeId() {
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

    public void setLatitudeId(Double latitudeId) {
        this.latitudeId = latitudeId;
    }

    public void setLongitudeId(Double longitudeId) {
        this.longitudeId = longitudeId;
    }

    public void setPropertyStructureBuiltYear(String propertyStructureBuiltYear) {
        this.propertyStructureBuiltYear = propertyStructureBuiltYear;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    /**
     * A boxed Double rather than a double lets a missing coordinate stay null instead of reading
     * as 0.0.
     */
    @Expose
    @SerializedName("LatitudeIdentifier")
    Double latitudeId;

    @Expose
    @SerializedName("LongitudeIdentifier")
    Double longitudeId;

    @Expose
    @SerializedName("PropertyStructureBuiltYear")
    String propertyStructureBuiltYear;

    @Expose
    @SerializedName("PropertyType")
    String propertyType;
}
