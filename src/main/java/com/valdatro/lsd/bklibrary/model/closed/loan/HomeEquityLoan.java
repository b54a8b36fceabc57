/*
 * Holds one home equity line's figures read from JSON by Gson: line and available amounts, a
 * combined balance, two percentages, several dates, a remaining term, the main rate and two nested
 * record lists. Dates stay as strings and amounts as doubles, with no conversion and no
 * cross-check between related fields such as the line amount and the available amount. Getters and
 * setters just read and replace fields; the control record list has neither, so only reflection
 * reaches it.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeEquityLoan{

    /**
     * Absent numeric keys leave these fields at 0 or 0.0, so a missing value reads the same as a
     * real zero.
     */
    @SerializedName("AvailableLineAmount")
    @Expose
 private double availableLineAmount;
    @SerializedName("CombinedPrincipalBalanceAmount")
    @Expose
 private double combinedPrincipalBalanceAmount;
    @SerializedName("DueDate")
    @Expose
 private String dueDate;
    /**
     * The two percent fields are stored independently; nothing here makes them sum to any total or
     * keeps them in step with the amounts.
     */
    @SerializedName("HELineBalancePercent")
    @Expose
 private double heLineBalancePercent;
    @SerializedName("HELineRemainingPercent")
    @Expose
 private double heLineRemainingPercent;
    /**
     * A whole count of months held as an int; unlike the amount and percent fields it holds no
     * fraction.
     */
    @SerializedName("HELoanRemainingMaturityTermMonthsCount")
    @Expose
 private int heLoanRemainingMaturityTermMonthsCount;
    @SerializedName("LatestDrawPeriodEndDate")
    @Expose
 private String latestDrawPeriodEndDate;
    @SerializedName("LineAmount")
    @Expose
 private double lineAmount;
    @SerializedName("LineMaturityDate")
    @Expose
 private String lineMaturityDate;
    @SerializedName("MainInterestRatePercent")
    @Expose
 private double mainInterestRatePercent;
    /**
     * The explicit null means a missing SegmentList key leaves no list at all, so callers must
     * check for null before iterating.
     */
    @SerializedName("SegmentList")
    @Expose
 private List<Segment> segments = null;
    /**
     * No getter or setter touches this list, so it is set and read only through Gson's field
     * reflection.
     */
    @SerializedName("NonSegmentControlRecordList")
    @Expose
 private List<ControlRecord> nonSegmentControlRecordList = null;

    /**
     * 
     * @return
     *     The availableLineAmount
     */
    public double getAvailableLineAmount() {
        return availableLineAmount;
    }

    /**
     * 
     * @return
     *     The combinedPrincipalBalanceAmount
     */
    public double getCombinedPrincipalBalanceAmount() {
        return combinedPrincipalBalanceAmount;
    }

    /**
     * 
     * @return
     *     The dueDate
     */
    public String getDueDate() {
        return dueDate;
    }

    /**
     * 
     * @return
     *     The heLineBalancePercent
     */
    public double getHeLineBalancePercent() {
        return heLineBalancePercent;
    }

    /**
     * 
     * @return
     *     The heLineRemainingPercent
     */
    public double getHeLineRemainingPercent() {
        return heLineRemainingPercent;
    }

    /**
     * 
     * @return
     *     The heLoanRemainingMaturityTermMonthsCount
     */
    public int getHeLoanRemainingMaturityTermMonthsCount() {
        return heLoanRemainingMaturityTermMonthsCount;
    }

    /**
     * 
     * @return
     *     The latestDrawPeriodEndDate
     */
    public String getLatestDrawPeriodEndDate() {
        return latestDrawPeriodEndDate;
    }

    /**
     * 
     * @return
     *     The lineAmount
     */
    public double getLineAmount() {
        return lineAmount;
    }

    /**
     * 
     * @return
     *     The lineMaturityDate
     */
    public String getLineMaturityDate() {
        return lineMaturityDate;
    }

    /**
     * 
     * @return
     *     The mainInterestRatePercent
     */
    public double getMainInterestRatePercent() {
        return mainInterestRatePercent;
    }

    /**
     * 
     * @return
     *     The segments
     */
    public List<Segment> getSegments() {
        // Returns the stored list, not a copy, so changes made through the result alter this
        // loan's segments.
        return segments;
    }



    /**
     * 
     * @param availableLineAmount
     *     The AvailableLineAmount
     */
    public void setAvailableLineAmount(double availableLineAmount) {
        // Stores the amount as given; it is not checked against the line amount.
        this.availableLineAmount = availableLineAmount;
    }

    /**
     * 
     * @param combinedPrincipalBalanceAmount
     *     The CombinedPrincipalBalanceAmount
     */
    public void setCombinedPrincipalBalanceAmount(double combinedPrincipalBalanceAmount) {
        this.combinedPrincipalBalanceAmount = combinedPrincipalBalanceAmount;
    }

    /**
     * 
     * @param dueDate
     *     The DueDate
     */
    public void setDueDate(String dueDate) {
        // Accepts any string, including null; no date format is enforced.
        this.dueDate = dueDate;
    }

    /**
     * 
     * @param heLineBalancePercent
     *     The HELineBalancePercent
     */
    public void setHeLineBalancePercent(double heLineBalancePercent) {
        this.heLineBalancePercent = heLineBalancePercent;
    }

    /**
     * 
     * @param heLineRemainingPercent
     *     The HELineRemainingPercent
     */
    public void setHeLineRemainingPercent(double heLineRemainingPercent) {
        this.heLineRemainingPercent = heLineRemainingPercent;
    }

    /**
     * 
     * @param heLoanRemainingMaturityTermMonthsCount
     *     The HELoanRemainingMaturityTermMonthsCount
     */
    public void setHeLoanRemainingMaturityTermMonthsCount(int heLoanRemainingMaturityTermMonthsCount) {
        // Accepts any int, including negative values.
        this.heLoanRemainingMaturityTermMonthsCount = heLoanRemainingMaturityTermMonthsCount;
    }

    /**
     * 
     * @param latestDrawPeriodEndDate
     *     The LatestDrawPeriodEndDate
     */
    public void setLatestDrawPeriodEndDate(String latestDrawPeriodEndDate) {
        this.latestDrawPeriodEndDate = latestDrawPeriodEndDate;
    }

    /**
     * 
     * @param lineAmount
     *     The LineAmount
     */
    public void setLineAmount(double lineAmount) {
        this.lineAmount = lineAmount;
    }

    /**
     * 
     * @param lineMaturityDate
     *     The LineMaturityDate
     */
    public void setLineMaturityDate(String lineMaturityDate) {
        this.lineMaturityDate = lineMaturityDate;
    }

    /**
     * 
     * @param mainInterestRatePercent
     *     The MainInterestRatePercent
     */
    public void setMainInterestRatePercent(double mainInterestRatePercent) {
        // The rate is stored as given, with no scaling between a fraction and a percent.
        this.mainInterestRatePercent = mainInterestRatePercent;
    }

    /**
     * 
     * @param segments
     *     The Segments
     */
    public void setSegments(List<Segment> segments) {
        // Keeps the caller's list reference, so later edits to that list are visible through
        // getSegments.
        this.segments = segments;
    }

}
