/*
 * Holds four figures of a payment option, filled either by Gson from JSON or by the four-argument
 * constructor, and exposes them read-only through getters.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.SerializedName;

public class FlexPayOpportunity {
@SerializedName("FlexPayPaymentAmount")
private double flexPayPaymentAmount;
@SerializedName("LifeOfLoanInterestSavedAmount")
private double lifeOfLoanInterestSavedAmount;
/**
 * An int count, while the year figure below is a double and can hold a fraction.
 */
@SerializedName("ReducedPaymentNumber")
private int reducedPaymentNumber;
@SerializedName("ReducedPaymentInYearsNumber")
private double reducedPaymentInYearsNumber;

/**
 * Gives Gson a no-argument constructor to create the object before it sets the fields.
 */
public FlexPayOpportunity() {
}

public double getFlexPayPaymentAmount() {
        return flexPayPaymentAmount;
    }

public double getLifeOfLoanInterestSavedAmount() {
        return lifeOfLoanInterestSavedAmount;
    }

public double getReducedPaymentInYearsNumber() {
        return reducedPaymentInYearsNumber;
    }

public int getReducedPaymentNumber() {
        return reducedPaymentNumber;
    }

 public FlexPayOpportunity(double flexPayPaymentAmount, double lifeOfLoanInterestSavedAmount, int reducedPaymentNumber, double reducedPaymentInYearsNumber) {
        this.flexPayPaymentAmount = flexPayPaymentAmount;
        this.lifeOfLoanInterestSavedAmount = lifeOfLoanInterestSavedAmount;
        this.reducedPaymentNumber = reducedPaymentNumber;
        this.reducedPaymentInYearsNumber = reducedPaymentInYearsNumber;
    }
}
