/*
 * Groups up to six optional opportunity objects that Gson fills from their keys, and any absent
 * key leaves its field null. The has* methods turn presence into booleans, so callers can test a
 * field before they read it through its getter. Only the line-of-credit check looks inside its
 * object, and hasOpportunities looks at only three of the six fields.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoanOpportunities {

    @Expose
    @SerializedName("CashOutOpportunity")
    private CashOutOpportunities cashOutOpportunities;

    @Expose
    @SerializedName("InvestmentAvailableOpportunity")
    private InvestmentAvailableOpportunity investmentAvailableOpportunity;

    @Expose
    @SerializedName("LineOfCreditIncreaseOpportunity")
    private LineOfCreditIncreaseOpportunity lineOfCreditIncreaseOpportunity;

    @Expose
    @SerializedName("LineOfCreditOpportunity")
    private LineOfCreditOpportunity lineOfCreditOpportunity;

    @Expose
    @SerializedName("RefiOpportunities")
    private RefiOpportunities refiOpportunities;

    @Expose
    @SerializedName("TradeUpOpportunity")
    private TradeUpOpportunity tradeUpOpportunity;

    public CashOutOpportunities getCashOutOpportunities() {
        return cashOutOpportunities;
    }

    public InvestmentAvailableOpportunity getInvestmentAvailableOpportunity() {
        return investmentAvailableOpportunity;
    }

    public LineOfCreditIncreaseOpportunity getLineOfCreditIncreaseOpportunity() {
        return lineOfCreditIncreaseOpportunity;
    }

    public LineOfCreditOpportunity getLineOfCreditOpportunity() {
        return lineOfCreditOpportunity;
    }

    public RefiOpportunities getRefiOpportunities() {
        return refiOpportunities;
    }

    public TradeUpOpportunity getTradeUpOpportunity() {
        return tradeUpOpportunity;
    }

    /**
     * Tests presence only, so any increase opportunity that Gson created counts, whatever its
     * contents.
     */
    public boolean hasLineOfCreditIncreaseOpportunity() {
        return lineOfCreditIncreaseOpportunity != null;
    }

    /**
     * Needs both a non-null object and a true homeEquityEligibilityIndicator, so an object that is
     * present but not eligible still returns false. The && stops the field read when the object is
     * null.
     */
    public boolean hasLineOfCreditOpportunity() {
        return (lineOfCreditOpportunity != null && lineOfCreditOpportunity.homeEquityEligibilityIndicator);
    }

    /**
     * Returns true when any of the cash-out, investment or trade-up opportunities is non-null.
     * Refi, line-of-credit and line-of-credit-increase opportunities never affect this result, so
     * a response that holds only refi offers returns false.
     */
    public boolean hasOpportunities(){
        return cashOutOpportunities != null || investmentAvailableOpportunity != null
                || tradeUpOpportunity != null;
    }

    public void setCashOutOpportunities(CashOutOpportunities cashOutOpportunities) {
        this.cashOutOpportunities = cashOutOpportunities;
    }

    public void setInvestmentAvailableOpportunity(InvestmentAvailableOpportunity investmentAvailableOpportunity) {
        this.investmentAvailableOpportunity = investmentAvailableOpportunity;
    }

    public void setLineOfCreditIncreaseOpportunity(LineOfCreditIncreaseOpportunity lineOfCreditIncreaseOpportunity) {
        this.lineOfCreditIncreaseOpportunity = lineOfCreditIncreaseOpportunity;
    }

    public void setLineOfCreditOpportunity(LineOfCreditOpportunity lineOfCreditOpportunity) {
        this.lineOfCreditOpportunity = lineOfCreditOpportunity;
    }

    public void setRefiOpportunities(RefiOpportunities refiOpportunities) {
        this.refiOpportunities = refiOpportunities;
    }

    public void setTradeUpOpportunity(TradeUpOpportunity tradeUpOpportunity) {
        this.tradeUpOpportunity = tradeUpOpportunity;
    }
}
