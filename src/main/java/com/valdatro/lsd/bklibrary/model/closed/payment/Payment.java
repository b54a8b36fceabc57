/*
 * Mutable Gson model for one payment: an account, an effective date, base and extra amounts, fee
 * amounts, a payment count and a submitted total. Each field maps to the JSON key in its
 * @SerializedName, so renaming a Java field leaves the mapping intact, but changing a key breaks
 * it. The fee fields and the bill type have setters but no getters, so outside this package their
 * values leave the object only through serialization.
 */
package com.valdatro.lsd.bklibrary.model.closed.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model used for making payments to an account.
 * <p/>
 */
public class Payment {
    @Expose
    @SerializedName("AccountIdentifier")
    String accountIdentifier;

    @Expose
    @SerializedName("AdditionalEscrowAmount")
    double additionalEscrowAmount;

    @Expose
    @SerializedName("AdditionalPrincipalAmount")
    double additionalPrincipalAmount;

    @SerializedName("BillTypeDescription")
    String billTypeDescription;

    @Expose
    @SerializedName("DelinquentFeeAmount")
    double delinquentFeeAmount;

    @Expose
    @SerializedName("DraftFeeAmount")
    double draftFeeAmount;

    /**
     * Kept as a raw string; nothing in this class parses the date or checks its format.
     */
    @Expose
    @SerializedName("EffectiveDate")
    String effectiveDate;

    @Expose
    @SerializedName("LateFeeAmount")
    double lateFeeAmount;

    @Expose
    @SerializedName("NSFFeeAmount")
    double nsfFeeAmount;

    @Expose
    @SerializedName("OtherFeeAmount")
    double otherFeeAmount;

    @Expose
    @SerializedName("PaymentAmount")
    double paymentAmount;

    /**
     * The primitive amounts and this count hold 0 when their setter is never called or the key is
     * missing during deserialization, so an explicit zero looks the same as an unset value.
     */
    @Expose
    @SerializedName("PaymentsCount")
    int paymentsCount;

    /**
     * Stored as given; nothing in this class works it out from the payment, extra and fee amounts.
     */
    @Expose
    @SerializedName("SubmittedTotalPaymentAmount")
    double submittedTotalPaymentAmount;

    public String getAccountIdentifier() {
        return accountIdentifier;
    }

    public double getAdditionalEscrowAmount() {
        return additionalEscrowAmount;
    }

    public double getAdditionalPrincipalAmount() {
        return additionalPrincipalAmount;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public int getPaymentsCount() {
        return paymentsCount;
    }

    public double getSubmittedTotalPaymentAmount() {
        return submittedTotalPaymentAmount;
    }

    public void setAccountIdentifier(String accountIdentifier) {
        this.accountIdentifier = accountIdentifier;
    }

    public void setAdditionalEscrowAmount(double additionalEscrowAmount) {
        this.additionalEscrowAmount = additionalEscrowAmount;
    }

    public void setAdditionalPrincipalAmount(double additionalPrincipalAmount) {
        this.additionalPrincipalAmount = additionalPrincipalAmount;
    }

    public void setBillTypeDescription(String billTypeDescription) {
        this.billTypeDescription = billTypeDescription;
    }

    public void setDelinquentFeeAmount(double delinquentFeeAmount) {
        this.delinquentFeeAmount = delinquentFeeAmount;
    }

    public void setDraftFeeAmount(double draftFeeAmount) {
        this.draftFeeAmount = draftFeeAmount;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setLateFeeAmount(double lateFeeAmount) {
        this.lateFeeAmount = lateFeeAmount;
    }

    public void setNsfFeeAmount(double nsfFeeAmount) {
        this.nsfFeeAmount = nsfFeeAmount;
    }

    public void setOtherFeeAmount(double otherFeeAmount) {
        this.otherFeeAmount = otherFeeAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentsCount(int paymentsCount) {
        this.paymentsCount = paymentsCount;
    }

    public void setSubmittedTotalPaymentAmount(double submittedTotalPaymentAmount) {
        this.submittedTotalPaymentAmount = submittedTotalPaymentAmount;
    }
}
