/*
 * Carries the AVMValueAmount and UPBAmount values as a two-field JSON payload for the equity
 * calculator, with each field marked @Expose.
 */
package com.valdatro.lsd.bklibrary.model.closed.calculator.equity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EquityInfo {

    //region GETTERS & SETTERS

    public EquityInfo() {
    }

    public double getAvmValueAmount() {
        return avmValueAmount;
    }

    public double getUpbAmount() {
        return upbAmount;
    }
    //endregion

    //region SETTERS

    public void setAvmValueAmount(double avmValueAmount) {
        this.avmValueAmount = avmValueAmount;
    }

    public void setUpbAmount(double upbAmount) {
        this.upbAmount = upbAmount;
    }
    //endregion

    //region CONSTRUCTOR
    public EquityInfo(double upbAmount, double avmValueAmount) {
        // The two-argument constructor assigns through the setters, so construction and later
        // updates set the fields the same way; the no-argument constructor leaves both at 0.0 for
        // deserialization or setters to fill.
        setUpbAmount(upbAmount);
        setAvmValueAmount(avmValueAmount);
    }
    //endregion

    //region FIELDS

    @Expose
    @SerializedName("AVMValueAmount")
    double avmValueAmount;

    @Expose
    @SerializedName("UPBAmount")
    double upbAmount;

    //endregion
}
