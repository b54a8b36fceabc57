package com.valdatro.lsd.bklibrary.model.closed.property.comparablesales;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Encapsulates a ComparableSalesSummary object of data.
 * <p/>
 * <p>Currently only Holds the ComparableSalesCount int</p>
 */
public class ComparableSalesSummary {
    /**
     * Stays 0 when the key is absent. Nothing here checks it against the size of the comparable
     * sales list.
     */
    @Expose
    @SerializedName("ComparableSalesCount")
    int comparableSalesCount;

    public int getComparableSalesCount() {
        return comparableSalesCount;
    }

    public void setComparableSalesCount(int comparableSalesCount) {
        this.comparableSalesCount = comparableSalesCount;
    }
}
