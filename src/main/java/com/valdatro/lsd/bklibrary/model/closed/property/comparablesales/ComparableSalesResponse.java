/*
 * Top-level Gson target for a comparable sales reply: the "ComparableSales" array becomes a list
 * of ComparableSale objects and the "ComparableSalesSummary" object becomes the summary. Each is
 * left null when its key is missing.
 */
package com.valdatro.lsd.bklibrary.model.closed.property.comparablesales;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Encapsulates ComparableSales response into separate properties and objects.
 */
public class ComparableSalesResponse {
    @Expose
    @SerializedName("ComparableSales")
    List<ComparableSale> comparableSales;

    @Expose
    @SerializedName("ComparableSalesSummary")
    ComparableSalesSummary summary;

    public List<ComparableSale> getComparableSales() {
        // Returns the held list itself, so changes a caller makes to it change this response.
        return comparableSales;
    }

    public ComparableSalesSummary getSummary() {

        return summary;
    }

    public void setComparableSales(List<ComparableSale> comparableSales) {
        this.comparableSales = comparableSales;
    }

    public void setSummary(ComparableSalesSummary summary) {
        this.summary = summary;
    }
}
