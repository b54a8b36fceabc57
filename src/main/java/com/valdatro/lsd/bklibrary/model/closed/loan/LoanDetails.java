/*
 * A Gson-mapped record holding one loan's servicing data: balances, rates, escrow, private
 * mortgage insurance, maturity terms, year-to-date and prior-year totals, and per-loan feature
 * flags. Each JSON key named in a @SerializedName annotation fills the field beneath it, and the
 * annotation's string is the only link between the payload and the Java name. Most methods are
 * plain accessors. A few derive values from the stored fields: percentage progress figures, a
 * maturity in years, a balance that falls back from the first-lien amount to the total, and
 * validity checks that callers use before savings or recast calculations. Feature flags are looked
 * up by enum name in a string-keyed map, and the PIF and view-loan checks are built on that
 * lookup.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentStatusIndicator;
import com.valdatro.lsd.bklibrary.model.open.config.Feature;
import com.valdatro.lsd.bklibrary.model.open.config.FeatureId;
import com.valdatro.lsd.bklibrary.model.open.loan.InsurancePayment;
import com.valdatro.lsd.bklibrary.model.open.loan.TaxPayment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoanDetails {
    public static final int MAX_VALID_PMI_PERCENTAGE = 20;

    @Expose
    @SerializedName("PiggybackInterestRatePercent")
    double piggybackCurrentInterestRatePercent;
    /**
     * Piggyback balance kept separate from upbAmount and firstUPBAmount. Only its own getter and
     * setter touch it here; getNonPiggybackUpbAmount does not read it.
     */
    @Expose
    @SerializedName("PiggybackUPBAmount")
    double piggybackUPBAmount;
    /**
     * The JSON key is "LoanIdentifier" while the Java name is loanId. Renaming the field is safe,
     * but changing the annotation string breaks the mapping.
     */
    @Expose
    @SerializedName("LoanIdentifier")
    String loanId;
    @Expose
    @SerializedName("MortgageType")
    String mortgageType;
    @Expose
    @SerializedName("NoteRatePercent")
    double noteRatePercent;
    /**
     * Denominator of getPaymentAmountProgress. A value of 0, including an absent key, makes that
     * method return 0 instead of dividing by zero.
     */
    @Expose
    @SerializedName("OriginalPropertyValuationAmount")
    double originalPropertyAmount;
    @Expose
    @SerializedName("TotalEscrowPaymentAmount")
    double totalEscrowPaymentAmount;
    @Expose
    @SerializedName("NoteDate")
    String noteDate;
    @Expose
    @SerializedName("AmountToDropPMI")
    double amountToDropPmi;
    @Expose
    @SerializedName("ACHIndicator")
    boolean achIndicator;
    @Expose
    @SerializedName("ARMIndicator")
    boolean armIndicator;
    @Expose
    @SerializedName("BorrowerMITerminationDate")
    String borrowerMITerminationDate;
    @Expose
    @SerializedName("PrePaidPrincipalAmount")
    double prePaidPrincipalAmount;
    @Expose
    @SerializedName("PaidPrincipalAmount")
    double paidPrincipalAmount;
    /**
     * Filled from the key "CurrentInterestRatePercent", so the stored number is whatever percent
     * figure the payload sends, unscaled.
     */
    @Expose
    @SerializedName("CurrentInterestRatePercent")
    double currentInterestRate;
    @Expose
    @SerializedName("CurrentMILoanToValuePercent")
    double currentMiLoanToValuePercent;
    @Expose
    @SerializedName("CurtailmentDefaultAmount")
    double curtailmentDefaultAmount;
    /**
     * Read by isDelinquent. Any count above zero marks the loan delinquent, while zero or a
     * negative count does not.
     */
    @Expose
    @SerializedName("DefaultDelinquentPaymentCount")
    int defaultDelinquentPaymentCount;
    @Expose
    @SerializedName("DiffUPBTargetBalanceAmount")
    double diffUPBTargetBalanceAmount;
    @Expose
    @SerializedName("UnappliedPaymentAmount")
    double unappliedPaymentAmount;
    @Expose
    @SerializedName("EscrowIndicator")
    boolean escrowIndicator;
    @Expose
    @SerializedName("EscrowBalanceAmount")
    double escrowBalanceAmount;
    @Expose
    @SerializedName("EscrowItemDisbursementAmount")
    double escrowItemDisbursementAmount;
    @Expose
    @SerializedName("EscrowItemNextDisbursementDueDate")
    String escrowItemNextDisbursementDueDate;
    @Expose
    @SerializedName("EscrowItemNextProjectedDisbursementAmount")
    double escrowItemNextProjectedDisbursementAmount;
    @Expose
    @SerializedName("EscrowShortagePaymentAmount")
    double escrowShortagePayment;
    /**
     * Preferred by getNonPiggybackUpbAmount whenever it is strictly positive. A zero or negative
     * value, or a missing key, makes that method fall back to upbAmount.
     */
    @Expose
    @SerializedName("FirstUPBAmount")
    double firstUPBAmount;
    @Expose
    @SerializedName("FlexPayIndicator")
    boolean flexPayIndicator;
    @Expose
    @SerializedName("IncludesProjectedValuesIndicator")
    boolean includesProjectedValuesIndicator;
    @Expose
    @SerializedName("InstitutionAliasLoanIdentifier")
    String institutionAliasLoanIdentifier;
    @Expose
    @SerializedName("LastPaymentReceivedDate")
    String lastPaymentReceivedDate;
    @Expose
    @SerializedName("LienPriorityType")
    String lienPriorityType;
    @Expose
    @SerializedName("MIPremiumMonthlyPaymentAmount")
    double miPremiumMonthlyPayment;    // PMI Payment (MIP)
    @Expose
    @SerializedName("OptionalProductIndicator")
    boolean optionalProductIndicator;
    @Expose
    @SerializedName("PaymentBillingMethodType")
    String paymentBillingMethodType;
    /**
     * Must be above zero for isValidForRecastCalculation to return true. A missing key leaves it
     * at 0, which fails that check.
     */
    @Expose
    @SerializedName("PaymentsPerYearCount")
    int paymentsPerYear;
    @Expose
    @SerializedName("PIPaymentAmount")
    double piPaymentAmount;
    @Expose
    @SerializedName("PMIDropEligibilityIndicator")
    boolean pmiDropEligibilityIndicator;
    @Expose
    @SerializedName("PMILoanIndicator")
    boolean pmiLoanIndicator;
    @Expose
    @SerializedName("PMIOneStepRemovalIndicator")
    boolean pmiOneStepRemovalIndicator;
    /**
     * Gson maps the JSON string onto a constant of the PaymentFrequencyType enum. Under Gson's
     * default enum handling, a string that matches no constant leaves the field null, so callers
     * of the getter should allow for null.
     */
    @Expose
    @SerializedName("PaymentFrequencyType")
    PaymentFrequencyType paymentFrequencyType;
    @Expose
    @SerializedName("PMIPropertyValue")
    double pmiPropertyValue;
    @Expose
    @SerializedName("LastDayForPaymentDate")
    String lastDayForPaymentDate;
    /**
     * Total term in months, as getLoanMaturityYears assumes by dividing by 12. It is also the
     * denominator of getPaymentCountProgress, where 0 short-circuits that method to 0.
     */
    @Expose
    @SerializedName("LoanMaturityPeriodCount")
    int loanMaturityPeriodCount;
    @Expose
    @SerializedName("LoanMaturityDate")
    String loanMaturityDate;
    /**
     * Required to be positive by both isValidForSavingsCalculation and
     * isValidForRecastCalculation. It is a separate field from the scheduled count that
     * getPaymentCountProgress reads.
     */
    @Expose
    @SerializedName("LoanRemainingMaturityTermMonthsCount")
    int loanRemainingMaturityTermMonths;
    /**
     * Numerator of getPaymentCountProgress. That method uses this scheduled count, not
     * loanRemainingMaturityTermMonths.
     */
    @Expose
    @SerializedName("LoanScheduledRemainingMaturityTermMonthsCount")
    int loanScheduledRemainingMaturityTermMonthsCount;
    @Expose
    @SerializedName("LossMitigationStatusCode")
    String lossMitigationStatusCode;
    @Expose
    @SerializedName("LoanToCurrentValueIndicator")
    boolean loanToCurrentValueIndicator;
    @Expose
    @SerializedName("NextPaymentDueDate")
    String nextPaymentDueDate;
    @Expose
    @SerializedName("PriorYearDeferredInterestRepaidAmount")
    double priorYearDeferredInterestRepaidAmount;
    @Expose
    @SerializedName("PriorYearEndEscrowBalanceAmount")
    double priorYearEndEscrowBalanceAmount;
    @Expose
    @SerializedName("PriorYearEndPrincipalBalanceAmount")
    double priorYearEndPrincipalBalanceAmount;
    @Expose
    @SerializedName("PriorYearNetDeferredInterestAssessedAmount")
    double priorYearNetDeferredInterestAssessedAmount;
    @Expose
    @SerializedName("PriorYearPrepaidInterestAmount")
    double priorYearPrepaidInterestAmount;
    @Expose
    @SerializedName("PreviousYearInterestPaidAmount")
    double previousYearInterestPaidAmount;
    @Expose
    @SerializedName("PreviousYearInterestPaidPercent")
    double previousYearInterestPaidPercent;
    @Expose
    @SerializedName("PreviousYearPrincipalPaidAmount")
    double previousYearPrincipalPaidAmount;
    @Expose
    @SerializedName("PreviousYearPrincipalPaidPercent")
    double previousYearPrincipalPaidPercent;
    @Expose
    @SerializedName("ReducePaymentIndicator")
    boolean reducePaymentIndicator;
    @Expose
    @SerializedName("ScheduledFirstPaymentDate")
    String scheduledFirstPaymentDate;
    @Expose
    @SerializedName("TaxInsuranceMonthlyComponent")
    double taxInsuranceMonthlyComponent;
    @Expose
    @SerializedName("TotalDelinquentDueAmount")
    double totalDelinquentDueAmount;
    @Expose
    @SerializedName("TotalPaymentAmount")
    double totalPaymentAmount;
    @Expose
    @SerializedName("TotalPaymentLessMonthlyPMIAmount")
    double totalPaymentLessMonthlyPMIPayment;
    /**
     * Current unpaid principal balance. It is the fallback of getNonPiggybackUpbAmount, the
     * numerator of getPaymentAmountProgress, and must be positive for the savings and recast
     * checks to pass.
     */
    @Expose
    @SerializedName("UPBAmount")
    double upbAmount;
    @Expose
    @SerializedName("YTDInterestPaidAmount")
    double ytdInterestPaidAmount;
    @Expose
    @SerializedName("YTDInterestPaidPercent")
    double ytdInterestPaidPercent;
    @Expose
    @SerializedName("YTDPrincipalPaidAmount")
    double ytdPrincipalPaidAmount;
    @Expose
    @SerializedName("YTDPrincipalPaidPercent")
    double ytdPrincipalPaidPercent;
    @Expose
    @SerializedName("YearToDateTaxesPaidAmount")
    double ytdTaxesPaidAmount;
    @Expose
    @SerializedName("YearToDateHazardInsurancePremiumsPaidAmount")
    double ytdHazardInsurancePremiumsPaid;
    @Expose
    @SerializedName("YearEndDeductibleMIAmount")
    double yearEndDeductibleMIAmount;
    @Expose
    @SerializedName("ProjectedPrepaidPrincipalPayoffDate")
    String projectedPrepaidPrincipalPayoffDate;
    @Expose
    @SerializedName("ProjectedPaymentPeriodReductionAmount")
    int projectedPaymentPeriodReductionAmount;
    @Expose
    @SerializedName("ReamortizeLumpSumAmount")
    double reamortizeLumpSumAmount;
    /**
     * Boxed Boolean, unlike the primitive indicators above. When the key is absent it stays null
     * rather than false, and the getter returns it unconverted. Unboxing it in an if or with &&
     * throws a NullPointerException on such loans.
     */
    @Expose
    @SerializedName("YearEndReportingCodeIndicator")
    Boolean yearEndReportingCodeIndicator;
    /**
     * Also a boxed Boolean left null when the payload omits it. Compare it with
     * Boolean.TRUE.equals rather than unboxing it.
     */
    @Expose
    @SerializedName("ReamortizeEligibilityIndicator")
    Boolean reamortizeEligibilityIndicator;
    @Expose
    @SerializedName("SuppressYearEndReportingIndicator")
    Boolean suppressYearEndReportingIndicator;
    @Expose
    @SerializedName("TotalPITIReceivedAmount")
    double totalPitiReceivedAmount;
    /**
     * Nested object that decides isMortgage and isMortgageOrPrecomputed. Both methods treat a null
     * value as "not a mortgage" instead of failing.
     */
    @Expose
    @SerializedName("LoanCharacteristics")
    LoanCharacteristics loanCharacteristics;

    /**
     * Null when the key is absent. Gson only builds a list when the JSON contains an array, so
     * callers iterating getTaxPayments must check for null.
     */
    @Expose
    @SerializedName("TaxPayments")
    List<TaxPayment> taxPayments;

    @Expose
    @SerializedName("PaymentStatusIndicator")
    PaymentStatusIndicator paymentStatusIndicator;

    /**
     * Keys are the names of FeatureId constants as strings, so the JSON object's keys must spell
     * those names exactly. It is the only private field; reach it through getFeature,
     * isFeatureEnabled or getFeatures. Null when the payload has no Features object.
     */
    @Expose
    @SerializedName(value = "Features")
    private Map<String, Feature> features;

    /**
     * Declared as a concrete ArrayList, so its getter and setter also use ArrayList instead of
     * List. Null when the key is absent.
     */
    @Expose
    @SerializedName("InsurancePayments")
    ArrayList<InsurancePayment> insurancePayments;

    public double getAmountToDropPmi() {
        return amountToDropPmi;
    }

    public String getBorrowerMITerminationDate() {
        return borrowerMITerminationDate;
    }

    public double getCurrentInterestRate() {
        return currentInterestRate;
    }

    public double getCurrentMiLoanToValuePercent() {
        return currentMiLoanToValuePercent;
    }

    public double getCurtailmentDefaultAmount() {
        return curtailmentDefaultAmount;
    }

    public int getDefaultDelinquentPaymentCount() {
        return defaultDelinquentPaymentCount;
    }

    public double getDiffUPBTargetBalanceAmount() {
        return diffUPBTargetBalanceAmount;
    }

    public double getEscrowBalanceAmount() {
        return escrowBalanceAmount;
    }

    public double getEscrowItemDisbursementAmount() {
        return escrowItemDisbursementAmount;
    }

    public String getEscrowItemNextDisbursementDueDate() {
        return escrowItemNextDisbursementDueDate;
    }

    public double getEscrowItemNextProjectedDisbursementAmount() {
        return escrowItemNextProjectedDisbursementAmount;
    }

    public double getEscrowShortagePayment() {
        return escrowShortagePayment;
    }

    /**
     * Converts the enum to its name() and looks that string up in the features map. It returns
     * null when the map is null or has no such key. A null featureId throws a NullPointerException
     * on the name() call before the map is checked.
     */
    public Feature getFeature(FeatureId featureId) {
        if(features != null) {
            return features.get(featureId.name());
        }
        return null;
    }

    /**
     * Returns the field itself, so a caller changing the returned map changes what getFeature and
     * isFeatureEnabled see afterwards.
     */
    public Map<String, Feature> getFeatures() {
        return features;
    }

    public double getFirstUPBAmount() {
        return firstUPBAmount;
    }

    /**
     * Hands back the stored list reference, which may be null.
     */
    public ArrayList<InsurancePayment> getInsurancePayments() {
        return insurancePayments;
    }

    public String getLastDayForPaymentDate() {
        return lastDayForPaymentDate;
    }

    public String getLastPaymentReceivedDate() {
        return lastPaymentReceivedDate;
    }

    public LoanCharacteristics getLoanCharacteristics() {
        return loanCharacteristics;
    }

    public String getLoanId() {
        return loanId;
    }

    public String getLoanMaturityDate() {
        return loanMaturityDate;
    }

    public int getLoanMaturityPeriodCount() {
        return loanMaturityPeriodCount;
    }

    /**
     * Integer division truncates partial years. For example, 360 months gives 30, 180 gives 15,
     * and 179 gives 14, not 14.9.
     */
    public int getLoanMaturityYears() {
        return loanMaturityPeriodCount / 12;
    }

    public int getLoanRemainingMaturityTermMonths() {
        return loanRemainingMaturityTermMonths;
    }

    public int getLoanScheduledRemainingMaturityTermMonthsCount() {
        return loanScheduledRemainingMaturityTermMonthsCount;
    }

    public String getLossMitigationStatusCode() {
        return lossMitigationStatusCode;
    }

    public double getMiPremiumMonthlyPayment() {
        return miPremiumMonthlyPayment;
    }

    public String getMortgageType() {
        return mortgageType;
    }

    public String getNextPaymentDueDate() {
        return nextPaymentDueDate;
    }

    /**
     * Chooses firstUPBAmount when it is strictly positive, otherwise upbAmount. With
     * firstUPBAmount 150000 and upbAmount 180000 it returns 150000; with firstUPBAmount 0 it
     * returns 180000.
     */
    public double getNonPiggybackUpbAmount() {
        return firstUPBAmount > 0 ? firstUPBAmount : getUpbAmount();
    }

    public String getNoteDate() {
        return noteDate;
    }

    public double getNoteRatePercent() {
        return noteRatePercent;
    }

    public double getOriginalPropertyAmount() {
        return originalPropertyAmount;
    }

    public double getPaidPrincipalAmount() {
        return paidPrincipalAmount;
    }

    /**
     * Percent computed as 100 minus the unpaid balance's share of the original property valuation.
     * The base is the property value, not the original loan amount. With upbAmount 120000 and
     * originalPropertyAmount 200000: 120000/200000 = 0.6, times 100 is 60, and 100 - 60 gives 40.
     * A balance above the valuation, such as 250000, gives -25.
     */
    public double getPaymentAmountProgress() {
        // Guard against dividing by zero when the valuation is missing or zero. Without it the
        // division would yield Infinity or NaN rather than throw, since the operands are doubles.
        if (getOriginalPropertyAmount() == 0) {
            return 0;
        }

        return 100 - ((getUpbAmount() / getOriginalPropertyAmount()) * 100);
    }

    public String getPaymentBillingMethodType() {
        return paymentBillingMethodType;
    }

    /**
     * Gives the scheduled remaining months as a percent of the total term. The value falls toward
     * 0 as fewer months remain, rather than counting up with months paid.
     */
    public double getPaymentCountProgress() {
        if (getLoanMaturityPeriodCount() == 0) {
            return 0;
        }
        // The cast applies to the numerator before the division. Without it, int division of 300
        // by 360 would give 0. With it, 300.0 / 360 = 0.8333, times 100 is about 83.33.
        return (double) getLoanScheduledRemainingMaturityTermMonthsCount() / getLoanMaturityPeriodCount() * 100;
    }

    public PaymentFrequencyType getPaymentFrequencyType() {
        return paymentFrequencyType;
    }

    public PaymentStatusIndicator getPaymentStatusIndicator() {
        return paymentStatusIndicator;
    }

    /**
     * Raw count from the payload, stored apart from paymentFrequencyType. Nothing here keeps the
     * two consistent with each other.
     */
    public int getPaymentsPerYear() {
        return paymentsPerYear;
    }

    public double getPiPaymentAmount() {
        return piPaymentAmount;
    }

    public double getPiggybackCurrentInterestRatePercent() {
        return piggybackCurrentInterestRatePercent;
    }

    public double getPiggybackUPBAmount() {
        return piggybackUPBAmount;
    }

    public double getPmiPropertyValue() {
        return pmiPropertyValue;
    }

    public double getPrePaidPrincipalAmount() {
        return prePaidPrincipalAmount;
    }

    public double getPreviousYearInterestPaidAmount() {
        return previousYearInterestPaidAmount;
    }

    public double getPreviousYearInterestPaidPercent() {
        return previousYearInterestPaidPercent;
    }

    public double getPreviousYearPrincipalPaidAmount() {
        return previousYearPrincipalPaidAmount;
    }

    public double getPreviousYearPrincipalPaidPercent() {
        return previousYearPrincipalPaidPercent;
    }

    public double getPriorYearDeferredInterestRepaidAmount() {
        return priorYearDeferredInterestRepaidAmount;
    }

    public double getPriorYearEndEscrowBalanceAmount() {
        return priorYearEndEscrowBalanceAmount;
    }

    public double getPriorYearEndPrincipalBalanceAmount() {
        return priorYearEndPrincipalBalanceAmount;
    }

    public double getPriorYearNetDeferredInterestAssessedAmount() {
        return priorYearNetDeferredInterestAssessedAmount;
    }

    public double getPriorYearPrepaidInterestAmount() {
        return priorYearPrepaidInterestAmount;
    }

    public int getProjectedPaymentPeriodReductionAmount() {
        return projectedPaymentPeriodReductionAmount;
    }

    public String getProjectedPrepaidPrincipalPayoffDate() {
        return projectedPrepaidPrincipalPayoffDate;
    }

    public Boolean getReamortizeEligibilityIndicator() {
        return reamortizeEligibilityIndicator;
    }

    public double getReamortizeLumpSumAmount() {
        return reamortizeLumpSumAmount;
    }

    public String getScheduledFirstPaymentDate() {
        return scheduledFirstPaymentDate;
    }

    public Boolean getSuppressYearEndReportingIndicator() {
        return suppressYearEndReportingIndicator;
    }

    public double getTaxInsuranceMonthlyComponent() {
        return taxInsuranceMonthlyComponent;
    }

    public List<TaxPayment> getTaxPayments() {
        return taxPayments;
    }

    public double getTotalDelinquentDueAmount() {
        return totalDelinquentDueAmount;
    }

    public double getTotalEscrowPaymentAmount() {
        return totalEscrowPaymentAmount;
    }

    public double getTotalPaymentAmount() {
        return totalPaymentAmount;
    }

    public double getTotalPaymentLessMonthlyPMIPayment() {
        return totalPaymentLessMonthlyPMIPayment;
    }

    public double getTotalPitiReceivedAmount() {
        return totalPitiReceivedAmount;
    }

    public double getUnappliedPaymentAmount() {
        return unappliedPaymentAmount;
    }

    public double getUpbAmount() {
        return upbAmount;
    }

    public double getYearEndDeductibleMIAmount() {
        return yearEndDeductibleMIAmount;
    }

    public Boolean getYearEndReportingCodeIndicator() {
        return yearEndReportingCodeIndicator;
    }

    public double getYtdHazardInsurancePremiumsPaid() {
        return ytdHazardInsurancePremiumsPaid;
    }

    public double getYtdInterestPaidPercent() {
        return ytdInterestPaidPercent;
    }

    public double getYtdPrincipalPaidPercent() {
        return ytdPrincipalPaidPercent;
    }

    public double getYtdTaxesPaidAmount() {
        return ytdTaxesPaidAmount;
    }

    public boolean isAchIndicator() {
        return achIndicator;
    }

    public boolean isArmIndicator() {
        return armIndicator;
    }

    /**
     * Derived from defaultDelinquentPaymentCount alone. totalDelinquentDueAmount plays no part, so
     * a loan with a due amount but a count of 0 reports false.
     */
    public boolean isDelinquent() {
        return defaultDelinquentPaymentCount > 0;
    }

    public boolean isEscrowIndicator() {
        return escrowIndicator;
    }

    /**
     * Builds on getFeature, so a missing map, a missing key and a disabled feature all give false.
     * It reads the Feature's isEnabled field directly rather than through a method.
     */
    public boolean isFeatureEnabled(FeatureId featureId) {
        Feature feature = getFeature(featureId);
        return feature != null && feature.isEnabled;
    }

    public boolean isIncludesProjectedValuesIndicator() {
        return includesProjectedValuesIndicator;
    }

    public boolean isLoanToCurrentValueIndicator() {
        return loanToCurrentValueIndicator;
    }

    /**
     * The null check comes first and short-circuits, so loans without a LoanCharacteristics object
     * return false instead of throwing.
     */
    public boolean isMortgage() {
        return loanCharacteristics != null && loanCharacteristics.isMortgage();
    }

    /**
     * Same null guard as isMortgage. It then accepts either characteristic, so a precomputed loan
     * that is not a mortgage still returns true.
     */
    public boolean isMortgageOrPrecomputed() {
        return loanCharacteristics != null && (loanCharacteristics.isMortgage() || loanCharacteristics.isPrecomputed());
    }

    public boolean isOptionalProductIndicator() {
        return optionalProductIndicator;
    }

    /**
     * True only when the PIFMSG feature is present in the map and enabled.
     */
    public boolean isPif() {
        return isFeatureEnabled(FeatureId.PIFMSG);
    }

    public boolean isPmiDropEligibilityIndicator() {
        return pmiDropEligibilityIndicator;
    }

    public boolean isPmiLoanIndicator() {
        return pmiLoanIndicator;
    }

    public boolean isReducePaymentIndicator() {
        return reducePaymentIndicator;
    }

    /**
     * Requires everything isValidForSavingsCalculation requires, plus a positive
     * principal-and-interest payment and a positive payments-per-year count. For example,
     * upbAmount 180000, 300 remaining months, piPaymentAmount 0 and 12 payments per year pass the
     * savings check but fail this one.
     */
    public boolean isValidForRecastCalculation() {
        return isValidForSavingsCalculation() && piPaymentAmount > 0 && loanRemainingMaturityTermMonths > 0 && paymentsPerYear > 0;
    }

    /**
     * Both values must be strictly positive. A loan whose JSON omitted either key fails, because
     * the primitive fields default to 0.
     */
    public boolean isValidForSavingsCalculation() {
        return upbAmount > 0 && loanRemainingMaturityTermMonths > 0;
    }

    /**
     * PIF wins over MY_LOAN. When PIFMSG is enabled this returns false even if MY_LOAN is enabled,
     * and it also returns false whenever the features map is null.
     */
    public boolean isViewLoanEnabled() {
        return !isPif() && isFeatureEnabled(FeatureId.MY_LOAN);
    }

    public void setAchIndicator(boolean achIndicator) {
        this.achIndicator = achIndicator;
    }

    public void setAmountToDropPmi(double amountToDropPmi) {
        this.amountToDropPmi = amountToDropPmi;
    }

    public void setArmIndicator(boolean armIndicator) {
        this.armIndicator = armIndicator;
    }

    public void setBorrowerMITerminationDate(String borrowerMITerminationDate) {
        this.borrowerMITerminationDate = borrowerMITerminationDate;
    }

    public void setCurrentInterestRate(double currentInterestRate) {
        this.currentInterestRate = currentInterestRate;
    }

    public void setCurrentMiLoanToValuePercent(double currentMiLoanToValuePercent) {
        this.currentMiLoanToValuePercent = currentMiLoanToValuePercent;
    }

    public void setCurtailmentDefaultAmount(double curtailmentDefaultAmount) {
        this.curtailmentDefaultAmount = curtailmentDefaultAmount;
    }

    public void setDefaultDelinquentPaymentCount(int defaultDelinquentPaymentCount) {
        this.defaultDelinquentPaymentCount = defaultDelinquentPaymentCount;
    }

    public void setDiffUPBTargetBalanceAmount(double diffUPBTargetBalanceAmount) {
        this.diffUPBTargetBalanceAmount = diffUPBTargetBalanceAmount;
    }

    public void setEscrowBalanceAmount(double escrowBalanceAmount) {
        this.escrowBalanceAmount = escrowBalanceAmount;
    }

    public void setEscrowIndicator(boolean escrowIndicator) {
        this.escrowIndicator = escrowIndicator;
    }

    public void setEscrowItemDisbursementAmount(double escrowItemDisbursementAmount) {
        this.escrowItemDisbursementAmount = escrowItemDisbursementAmount;
    }

    public void setEscrowItemNextDisbursementDueDate(String escrowItemNextDisbursementDueDate) {
        this.escrowItemNextDisbursementDueDate = escrowItemNextDisbursementDueDate;
    }

    public void setEscrowItemNextProjectedDisbursementAmount(double escrowItemNextProjectedDisbursementAmount) {
        this.escrowItemNextProjectedDisbursementAmount = escrowItemNextProjectedDisbursementAmount;
    }

    public void setEscrowShortagePayment(double escrowShortagePayment) {
        this.escrowShortagePayment = escrowShortagePayment;
    }

    public void setFirstUPBAmount(double firstUPBAmount) {
        this.firstUPBAmount = firstUPBAmount;
    }

    public void setIncludesProjectedValuesIndicator(boolean includesProjectedValuesIndicator) {
        this.includesProjectedValuesIndicator = includesProjectedValuesIndicator;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getInsurancePayments.
     */
    public void setInsurancePayments(ArrayList<InsurancePayment> insurancePayments) {
        this.insurancePayments = insurancePayments;
    }

    public void setLastDayForPaymentDate(String lastDayForPaymentDate) {
        this.lastDayForPaymentDate = lastDayForPaymentDate;
    }

    public void setLastPaymentReceivedDate(String lastPaymentReceivedDate) {
        this.lastPaymentReceivedDate = lastPaymentReceivedDate;
    }

    /**
     * Replacing or nulling this object changes the outcome of isMortgage and
     * isMortgageOrPrecomputed immediately.
     */
    public void setLoanCharacteristics(LoanCharacteristics loanCharacteristics) {
        this.loanCharacteristics = loanCharacteristics;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public void setLoanMaturityDate(String loanMaturityDate) {
        this.loanMaturityDate = loanMaturityDate;
    }

    /**
     * Also changes getLoanMaturityYears and the denominator of getPaymentCountProgress. Setting it
     * to 0 makes that progress method return 0.
     */
    public void setLoanMaturityPeriodCount(int loanMaturityPeriodCount) {
        this.loanMaturityPeriodCount = loanMaturityPeriodCount;
    }

    public void setLoanRemainingMaturityTermMonths(int loanRemainingMaturityTermMonths) {
        this.loanRemainingMaturityTermMonths = loanRemainingMaturityTermMonths;
    }

    public void setLoanScheduledRemainingMaturityTermMonthsCount(int loanScheduledRemainingMaturityTermMonthsCount) {
        this.loanScheduledRemainingMaturityTermMonthsCount = loanScheduledRemainingMaturityTermMonthsCount;
    }

    public void setLoanToCurrentValueIndicator(boolean loanToCurrentValueIndicator) {
        this.loanToCurrentValueIndicator = loanToCurrentValueIndicator;
    }

    public void setMiPremiumMonthlyPayment(double miPremiumMonthlyPayment) {
        this.miPremiumMonthlyPayment = miPremiumMonthlyPayment;
    }

    public void setMortgageType(String mortgageType) {
        this.mortgageType = mortgageType;
    }

    public void setNextPaymentDueDate(String nextPaymentDueDate) {
        this.nextPaymentDueDate = nextPaymentDueDate;
    }

    public void setNoteDate(String noteDate) {
        this.noteDate = noteDate;
    }

    public void setNoteRatePercent(double noteRatePercent) {
        this.noteRatePercent = noteRatePercent;
    }

    public void setOptionalProductIndicator(boolean optionalProductIndicator) {
        this.optionalProductIndicator = optionalProductIndicator;
    }

    public void setOriginalPropertyAmount(double originalPropertyAmount) {
        this.originalPropertyAmount = originalPropertyAmount;
    }

    public void setPaidPrincipalAmount(double paidPrincipalAmount) {
        this.paidPrincipalAmount = paidPrincipalAmount;
    }

    public void setPaymentBillingMethodType(String paymentBillingMethodType) {
        this.paymentBillingMethodType = paymentBillingMethodType;
    }

    public void setPaymentFrequencyType(PaymentFrequencyType paymentFrequencyType) {
        this.paymentFrequencyType = paymentFrequencyType;
    }

    public void setPaymentStatusIndicator(PaymentStatusIndicator paymentStatusIndicator) {
        this.paymentStatusIndicator = paymentStatusIndicator;
    }

    /**
     * A value of 0 or less makes isValidForRecastCalculation return false, whatever the other
     * fields hold.
     */
    public void setPaymentsPerYear(int paymentsPerYear) {
        this.paymentsPerYear = paymentsPerYear;
    }

    public void setPiPaymentAmount(double piPaymentAmount) {
        this.piPaymentAmount = piPaymentAmount;
    }

    public void setPiggybackCurrentInterestRatePercent(double piggybackCurrentInterestRatePercent) {
        this.piggybackCurrentInterestRatePercent = piggybackCurrentInterestRatePercent;
    }

    public void setPiggybackUPBAmount(double piggybackUPBAmount) {
        this.piggybackUPBAmount = piggybackUPBAmount;
    }

    public void setPmiDropEligibilityIndicator(boolean pmiDropEligibilityIndicator) {
        this.pmiDropEligibilityIndicator = pmiDropEligibilityIndicator;
    }

    public void setPmiLoanIndicator(boolean pmiLoanIndicator) {
        this.pmiLoanIndicator = pmiLoanIndicator;
    }

    public void setPmiPropertyValue(double pmiPropertyValue) {
        this.pmiPropertyValue = pmiPropertyValue;
    }

    public void setPrePaidPrincipalAmount(double prePaidPrincipalAmount) {
        this.prePaidPrincipalAmount = prePaidPrincipalAmount;
    }

    public void setPreviousYearInterestPaidAmount(double previousYearInterestPaidAmount) {
        this.previousYearInterestPaidAmount = previousYearInterestPaidAmount;
    }

    public void setPreviousYearInterestPaidPercent(double previousYearInterestPaidPercent) {
        this.previousYearInterestPaidPercent = previousYearInterestPaidPercent;
    }

    public void setPreviousYearPrincipalPaidAmount(double previousYearPrincipalPaidAmount) {
        this.previousYearPrincipalPaidAmount = previousYearPrincipalPaidAmount;
    }

    public void setPreviousYearPrincipalPaidPercent(double previousYearPrincipalPaidPercent) {
        this.previousYearPrincipalPaidPercent = previousYearPrincipalPaidPercent;
    }

    public void setPriorYearDeferredInterestRepaidAmount(double priorYearDeferredInterestRepaidAmount) {
        this.priorYearDeferredInterestRepaidAmount = priorYearDeferredInterestRepaidAmount;
    }

    public void setPriorYearEndEscrowBalanceAmount(double priorYearEndEscrowBalanceAmount) {
        this.priorYearEndEscrowBalanceAmount = priorYearEndEscrowBalanceAmount;
    }

    public void setPriorYearEndPrincipalBalanceAmount(double priorYearEndPrincipalBalanceAmount) {
        this.priorYearEndPrincipalBalanceAmount = priorYearEndPrincipalBalanceAmount;
    }

    public void setPriorYearNetDeferredInterestAssessedAmount(double priorYearNetDeferredInterestAssessedAmount) {
        this.priorYearNetDeferredInterestAssessedAmount = priorYearNetDeferredInterestAssessedAmount;
    }

    public void setPriorYearPrepaidInterestAmount(double priorYearPrepaidInterestAmount) {
        this.priorYearPrepaidInterestAmount = priorYearPrepaidInterestAmount;
    }

    public void setProjectedPaymentPeriodReductionAmount(int projectedPaymentPeriodReductionAmount) {
        this.projectedPaymentPeriodReductionAmount = projectedPaymentPeriodReductionAmount;
    }

    public void setProjectedPrepaidPrincipalPayoffDate(String projectedPrepaidPrincipalPayoffDate) {
        this.projectedPrepaidPrincipalPayoffDate = projectedPrepaidPrincipalPayoffDate;
    }

    /**
     * Accepts null, which makes getReamortizeEligibilityIndicator return null to its callers as
     * well.
     */
    public void setReamortizeEligibilityIndicator(Boolean reamortizeEligibilityIndicator) {
        this.reamortizeEligibilityIndicator = reamortizeEligibilityIndicator;
    }

    public void setReamortizeLumpSumAmount(double reamortizeLumpSumAmount) {
        this.reamortizeLumpSumAmount = reamortizeLumpSumAmount;
    }

    public void setReducePaymentIndicator(boolean reducePaymentIndicator) {
        this.reducePaymentIndicator = reducePaymentIndicator;
    }

    public void setScheduledFirstPaymentDate(String scheduledFirstPaymentDate) {
        this.scheduledFirstPaymentDate = scheduledFirstPaymentDate;
    }

    public void setSuppressYearEndReportingIndicator(Boolean suppressYearEndReportingIndicator) {
        this.suppressYearEndReportingIndicator = suppressYearEndReportingIndicator;
    }

    public void setTaxInsuranceMonthlyComponent(double taxInsuranceMonthlyComponent) {
        this.taxInsuranceMonthlyComponent = taxInsuranceMonthlyComponent;
    }

    public void setTaxPayments(List<TaxPayment> taxPayments) {
        this.taxPayments = taxPayments;
    }

    public void setTotalDelinquentDueAmount(double totalDelinquentDueAmount) {
        this.totalDelinquentDueAmount = totalDelinquentDueAmount;
    }

    public void setTotalEscrowPaymentAmount(double totalEscrowPaymentAmount) {
        this.totalEscrowPaymentAmount = totalEscrowPaymentAmount;
    }

    public void setTotalPaymentAmount(double totalPaymentAmount) {
        this.totalPaymentAmount = totalPaymentAmount;
    }

    public void setTotalPaymentLessMonthlyPMIPayment(double totalPaymentLessMonthlyPMIPayment) {
        this.totalPaymentLessMonthlyPMIPayment = totalPaymentLessMonthlyPMIPayment;
    }

    public void setTotalPitiReceivedAmount(double totalPitiReceivedAmount) {
        this.totalPitiReceivedAmount = totalPitiReceivedAmount;
    }

    public void setUnappliedPaymentAmount(double unappliedPaymentAmount) {
        this.unappliedPaymentAmount = unappliedPaymentAmount;
    }

    /**
     * Feeds getPaymentAmountProgress, the savings and recast validity checks, and the fallback
     * branch of getNonPiggybackUpbAmount. A value of 0 or less makes both validity checks return
     * false.
     */
    public void setUpbAmount(double upbAmount) {
        this.upbAmount = upbAmount;
    }

    public void setYearEndDeductibleMIAmount(double yearEndDeductibleMIAmount) {
        this.yearEndDeductibleMIAmount = yearEndDeductibleMIAmount;
    }

    public void setYearEndReportingCodeIndicator(Boolean yearEndReportingCodeIndicator) {
        this.yearEndReportingCodeIndicator = yearEndReportingCodeIndicator;
    }

    public void setYtdHazardInsurancePremiumsPaid(double ytdHazardInsurancePremiumsPaid) {
        this.ytdHazardInsurancePremiumsPaid = ytdHazardInsurancePremiumsPaid;
    }

    /**
     * Stores the payload's percent as given; no method here recomputes it from the year-to-date
     * amounts.
     */
    public void setYtdInterestPaidPercent(double ytdInterestPaidPercent) {
        this.ytdInterestPaidPercent = ytdInterestPaidPercent;
    }

    public void setYtdPrincipalPaidPercent(double ytdPrincipalPaidPercent) {
        this.ytdPrincipalPaidPercent = ytdPrincipalPaidPercent;
    }

    public void setYtdTaxesPaidAmount(double ytdTaxesPaidAmount) {
        this.ytdTaxesPaidAmount = ytdTaxesPaidAmount;
    }
}
