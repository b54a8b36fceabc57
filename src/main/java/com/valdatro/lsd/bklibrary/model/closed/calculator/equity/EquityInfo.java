package com.valdatro.lsd.bklibrary.model.closed.calculator.equity;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

/**
 * The no-arg constructor leaves both amounts at 0.0 until the setters run.
 */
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
        // Goes through the setters, so both construction paths store values the same way.
        setUpbAmount(upbAmount);
        setAvmValueAmount(avmValueAmount);
    }
    //endregion

    //region FIELDS

    @a_2
    @c_2("AVMValueAmount")
    double avmValueAmount;

    @a_2
    @c_2("UPBAmount")
    double upbAmount;

    //endregion
}
