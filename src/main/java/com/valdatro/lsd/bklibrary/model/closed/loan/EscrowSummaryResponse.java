/*
 * Holds one escrow summary read from JSON by Gson: three scalar values (a balance, a shortage
 * payment amount and an escrow flag) and seven lists of nested detail records such as
 * transactions, payee contacts and upcoming, year-to-date or prior-year disbursements. Each
 * @SerializedName annotation binds a field to its capitalised JSON key, and @Expose marks the
 * field for a Gson instance that keeps only exposed fields. The class does no work of its own:
 * getters and setters only read and replace fields, so every caller holding this object shares the
 * same list instances.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EscrowSummaryResponse {

    /**
     * When the key is absent Gson leaves this at 0.0, so a zero balance and a missing balance look
     * the same to callers.
     */
    @SerializedName("EscrowBalanceAmount")
    @Expose
 private double escrowBalanceAmount;
    /**
     * Defaults to false when the key is missing, and is read through isEscrowIndicator rather than
     * a get method.
     */
    @SerializedName("EscrowIndicator")
    @Expose
 private boolean escrowIndicator;
    @SerializedName("EscrowShortagePaymentAmount")
    @Expose
 private double escrowShortagePaymentAmount;
    /**
     * This list stays null, not empty, when its key is absent or set to JSON null, so callers must
     * check before iterating; the same holds for the six list fields below.
     */
    @SerializedName("EscrowTransactionActivityDetails")
    @Expose
 private ArrayList<EscrowTransactionDetails> escrowTransactionActivityDetails;
    @SerializedName("InsurancePayeeContactDetails")
    @Expose
 private ArrayList<InsurancePayeeDetails> insurancePayeeContactDetails;
    @SerializedName("PreviousYearDisbursementDetails")
    @Expose
 private ArrayList<PreviousYearDetails> previousYearDisbursementDetails;
    @SerializedName("TaxPayeeContactDetails")
    @Expose
 private ArrayList<TaxPayeeDetails> taxPayeeContactDetails;
    @SerializedName("UpcomingInsuranceDisbursementDetails")
    @Expose
 private ArrayList<EscrowInsurancePayment> upcomingInsuranceDisbursementDetails;
    /**
     * The element class here is TaxDetail while the insurance list above uses
     * EscrowInsurancePayment; the JSON key in the annotation, not the class name, decides which
     * array is bound to each field.
     */
    @SerializedName("UpcomingTaxDisbursementDetails")
    @Expose
 private ArrayList<TaxDetail> upcomingTaxDisbursementDetails;
    @SerializedName("YearToDateDisbursementDetails")
    @Expose
 private ArrayList<YearToDateDetails> yearToDateDisbursementDetails;

    /**
     * 
     * @return
     *     The escrowBalanceAmount
     */
    public double getEscrowBalanceAmount() {
        return escrowBalanceAmount;
    }

    /**
     * 
     * @return
     *     The escrowShortagePaymentAmount
     */
    public double getEscrowShortagePaymentAmount() {
        return escrowShortagePaymentAmount;
    }

    /**
     * 
     * @return
     *     The escrowTransactionActivityDetails
     */
    public ArrayList<EscrowTransactionDetails> getEscrowTransactionActivityDetails() {
        // Returns the stored list itself, so adding to or clearing the result changes this
        // object's state.
        return escrowTransactionActivityDetails;
    }

    /**
     * 
     * @return
     *     The insurancePayeeContactDetails
     */
    public ArrayList<InsurancePayeeDetails> getInsurancePayeeContactDetails() {
        return insurancePayeeContactDetails;
    }

    /**
     * 
     * @return
     *     The previousYearDisbursementDetails
     */
    public ArrayList<PreviousYearDetails> getPreviousYearDisbursementDetails() {
        return previousYearDisbursementDetails;
    }

    /**
     * 
     * @return
     *     The taxPayeeContactDetails
     */
    public ArrayList<TaxPayeeDetails> getTaxPayeeContactDetails() {
        return taxPayeeContactDetails;
    }

    /**
     * 
     * @return
     *     The upcomingInsuranceDisbursementDetails
     */
    public ArrayList<EscrowInsurancePayment> getUpcomingInsuranceDisbursementDetails() {
        return upcomingInsuranceDisbursementDetails;
    }

    /**
     * 
     * @return
     *     The upcomingTaxDisbursementDetails
     */
    public ArrayList<TaxDetail> getUpcomingTaxDisbursementDetails() {
        return upcomingTaxDisbursementDetails;
    }

    /**
     * 
     * @return
     *     The yearToDateDisbursementDetails
     */
    public ArrayList<YearToDateDetails> getYearToDateDisbursementDetails() {
        return yearToDateDisbursementDetails;
    }

    /**
     * 
     * @return
     *     The escrowIndicator
     */
    public boolean isEscrowIndicator() {
        // Returns false both for an explicit false and for a response that omitted the key.
        return escrowIndicator;
    }

    /**
     * 
     * @param escrowBalanceAmount
     *     The EscrowBalanceAmount
     */
    public void setEscrowBalanceAmount(double escrowBalanceAmount) {
        // Stores the amount as given, with no rounding or range check, so negative or
        // fractional-cent values pass through.
        this.escrowBalanceAmount = escrowBalanceAmount;
    }

    /**
     * 
     * @param escrowIndicator
     *     The EscrowIndicator
     */
    public void setEscrowIndicator(boolean escrowIndicator) {
        this.escrowIndicator = escrowIndicator;
    }

    /**
     * 
     * @param escrowShortagePaymentAmount
     *     The EscrowShortagePaymentAmount
     */
    public void setEscrowShortagePaymentAmount(double escrowShortagePaymentAmount) {
        // Like the balance setter, takes the amount unchanged; nothing ties it to the balance or
        // to the listed disbursements.
        this.escrowShortagePaymentAmount = escrowShortagePaymentAmount;
    }

    /**
     * 
     * @param escrowTransactionActivityDetails
     *     The EscrowTransactionActivityDetails
     */
    public void setEscrowTransactionActivityDetails(ArrayList<EscrowTransactionDetails> escrowTransactionActivityDetails) {
        // Keeps the caller's list reference rather than a copy, so later changes the caller makes
        // to that list show up here too.
        this.escrowTransactionActivityDetails = escrowTransactionActivityDetails;
    }

    /**
     * 
     * @param insurancePayeeContactDetails
     *     The InsurancePayeeContactDetails
     */
    public void setInsurancePayeeContactDetails(ArrayList<InsurancePayeeDetails> insurancePayeeContactDetails) {
        this.insurancePayeeContactDetails = insurancePayeeContactDetails;
    }

    /**
     * 
     * @param previousYearDisbursementDetails
     *     The PreviousYearDisbursementDetails
     */
    public void setPreviousYearDisbursementDetails(ArrayList<PreviousYearDetails> previousYearDisbursementDetails) {
        this.previousYearDisbursementDetails = previousYearDisbursementDetails;
    }

    /**
     * 
     * @param taxPayeeContactDetails
     *     The TaxPayeeContactDetails
     */
    public void setTaxPayeeContactDetails(ArrayList<TaxPayeeDetails> taxPayeeContactDetails) {
        this.taxPayeeContactDetails = taxPayeeContactDetails;
    }

    /**
     * 
     * @param upcomingInsuranceDisbursementDetails
     *     The UpcomingInsuranceDisbursementDetails
     */
    public void setUpcomingInsuranceDisbursementDetails(ArrayList<EscrowInsurancePayment> upcomingInsuranceDisbursementDetails) {
        this.upcomingInsuranceDisbursementDetails = upcomingInsuranceDisbursementDetails;
    }

    /**
     * 
     * @param upcomingTaxDisbursementDetails
     *     The UpcomingTaxDisbursementDetails
     */
    public void setUpcomingTaxDisbursementDetails(ArrayList<TaxDetail> upcomingTaxDisbursementDetails) {
        this.upcomingTaxDisbursementDetails = upcomingTaxDisbursementDetails;
    }

    /**
     * 
     * @param yearToDateDisbursementDetails
     *     The YearToDateDisbursementDetails
     */
    public void setYearToDateDisbursementDetails(ArrayList<YearToDateDetails> yearToDateDisbursementDetails) {
        this.yearToDateDisbursementDetails = yearToDateDisbursementDetails;
    }

}
