/*
 * Models one numbered segment of a loan as Gson maps it: its control records, description, first
 * due and maturity dates, open or closed code, principal balance, remaining draw periods and the
 * current interest rate. Each value is stored exactly as received, with no parsing or cross-checks
 * between fields. The accessors are plain reads and writes, so any meaning of the codes and
 * numbers comes from whoever builds or consumes the JSON.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Segment {
    /**
     * The list is null when the JSON omits the key, so callers should check for null before they
     * loop over it.
     */
    @Expose
    @SerializedName("ControlRecordList")
    private List<ControlRecord> controlRecordList;

    @SerializedName("Description")
    @Expose
    private String description;

    /**
     * Both dates stay as strings in whatever format the JSON uses; comparing them as strings only
     * matches date order when the format sorts that way, such as yyyy-MM-dd.
     */
    @SerializedName("FirstPaymentDueDate")
    @Expose
    private String firstPaymentDueDate;

    @SerializedName("MaturityDate")
    @Expose
    private String maturityDate;

    /**
     * Kept as a free-form string code; nothing here limits it to particular values.
     */
    @SerializedName("OpenClosedCode")
    @Expose
    private String openClosedCode;

    @SerializedName("PrincipalBalanceAmount")
    @Expose
    private double principalBalanceAmount;

    /**
     * An int defaulting to 0, so an absent key reads the same as having no draw periods left.
     */
    @SerializedName("RemainingDrawPeriodNumber")
    @Expose
    private int remainingDrawPeriodNumber;

    @SerializedName("SegmentNumber")
    @Expose
    private int segmentNumber;

    /**
     * A double defaulting to 0.0 when absent; no scale is applied, so the unit is whatever the
     * JSON sender uses.
     */
    @SerializedName("TodaysInterestRate")
    @Expose
    private double todaysInterestRate;

    public List<ControlRecord> getControlRecordList() {
        return controlRecordList;
    };
    public String getDescription() {
        return description;
    };
    public String getFirstPaymentDueDate() {
        return firstPaymentDueDate;
    };
    public String getMaturityDate() {
        return maturityDate;
    };
    public String getOpenClosedCode() {
        return openClosedCode;
    };
    public double getPrincipalBalanceAmount() {
        return principalBalanceAmount;
    };
    public int getRemainingDrawPeriodNumber() {
        return remainingDrawPeriodNumber;
    };
    public int getSegmentNumber() {
        return segmentNumber;
    };
    public double getTodaysInterestRate() {
        return todaysInterestRate;
    };
    public void setControlRecordList(List<ControlRecord> controlRecordList) {
       this.controlRecordList = controlRecordList;
    };
    public void setDescription(String description){
        this.description = description;
    };
    public void setFirstPaymentDueDate(String firstPaymentDueDate){
        this.firstPaymentDueDate = firstPaymentDueDate;
    };
    public void setMaturityDate(String maturityDate){
        this.maturityDate = maturityDate;
    };
    public void setOpenClosedCode(String openClosedCode){
        this.openClosedCode= openClosedCode;
    };
    public void setPrincipalBalanceAmount(double principalBalanceAmount){
        this.principalBalanceAmount = principalBalanceAmount;
    };
    public void setRemainingDrawPeriodNumber(int remainingDrawPeriodNumber){
        this.remainingDrawPeriodNumber = remainingDrawPeriodNumber;
    };
    public void setSegmentNumber(int segmentNumber){
        this.segmentNumber = segmentNumber;
    };
    public void setTodaysInterestRate(double todaysInterestRate){
        this.todaysInterestRate = todaysInterestRate;
    };

}
