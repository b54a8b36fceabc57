/*
 * Describes a loan's product type and control period as read by Gson. Boolean helpers classify the
 * loan by comparing string fields with the control constants and the Type enum's values. All
 * comparisons are exact and case-sensitive, so a type string that differs in case or spelling
 * matches no helper. Several helpers overlap, so one loan can satisfy more than one of them.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoanCharacteristics {
    /**
     * Compared against controlPeriodType by isClosed and isOpen; any other value, or null, makes
     * both return false.
     */
    public static final String CLOSED_CONTROL = "ClosedControl";
    public static final String OPEN_CONTROL = "OpenControl";
    @SerializedName("AllowNonMortgagePaymentIndicator") @Expose
    private boolean allowNonMortgagePaymentIndicator;
    @SerializedName("ConsumerAccountType") @Expose
    private String consumerAccountType;
    @SerializedName("ControlEndDate") @Expose
    private String controlEndDate;
    @SerializedName("ControlPeriodType") @Expose
    private String controlPeriodType;
    /**
     * Defaults to Inactive; the field initializer runs in the implicit no-arg constructor, so the
     * default stays when the JSON omits the key.
     */
    @SerializedName("ELOCStatusType") @Expose
    private String eLOCStatusType = "Inactive";
    @SerializedName("LoanCharacteristicType") @Expose
    private String loanCharacteristicType;
    @SerializedName("SecuredByType") @Expose
    private String securedByType;
    @SerializedName("SegmentNumber") @Expose
    private int segmentNumber;

    public String getConsumerAccountType() {
        return consumerAccountType;
    }

    public String getControlEndDate() {
        return controlEndDate;
    }

    public String getControlPeriodType() {
        return controlPeriodType;
    }

    public String getELOCStatusType() {
        return eLOCStatusType;
    }

    public String getLoanCharacteristicType() {
        return loanCharacteristicType;
    }

    public String getSecuredByType() {
        return securedByType;
    }

    public int getSegmentNumber() {
        return segmentNumber;
    }

    public boolean isAllowNonMortgagePaymentIndicator() {
        return allowNonMortgagePaymentIndicator;
    }

    /**
     * Calls equals on the constant, so a null controlPeriodType returns false rather than
     * throwing.
     */
    public boolean isClosed() {
        return CLOSED_CONTROL.equals(controlPeriodType);
    }

    /**
     * Expects loanCharacteristicType to be set. A null type throws NullPointerException here and
     * in the other helpers that call getLoanCharacteristicType().equals, whereas isMortgage and
     * isPrecomputed return false. ConsumerPreComputed is not counted, so it gives isConsumer false
     * but isPrecomputed true.
     */
    public boolean isConsumer() {
        return getLoanCharacteristicType().equals(Type.CONSUMER_LINE.getValue())
                || getLoanCharacteristicType().equals(Type.CONSUMER_LOAN.getValue());
    }

    public boolean isHeLineOrSheLine() {
        return getLoanCharacteristicType().equals(Type.HELINE.getValue())
               || getLoanCharacteristicType().equals(Type.SHELINE.getValue());
    }

    public boolean isHeLoanOrSheLoan() {
        return getLoanCharacteristicType().equals(Type.HELOAN.getValue())
               || getLoanCharacteristicType().equals(Type.SHELOAN.getValue());
    }

    /**
     * Counts ConsumerLine as a line of credit, so a ConsumerLine loan is true here and in
     * isConsumer. isHeLineOrSheLine checks only HELINE and SHELINE.
     */
    public boolean isHomeEquityLineOfCredit() {
        return getLoanCharacteristicType().equals(Type.HELOC.getValue())
                || getLoanCharacteristicType().equals(Type.SHELOC.getValue())
                || getLoanCharacteristicType().equals(Type.CONSUMER_LINE.getValue());
    }

    /**
     * Wider than isHeLoanOrSheLoan: HELOAN and SHELOAN pass both checks, while ConsumerLoan passes
     * only this one.
     */
    public boolean isHomeEquityLoan() {
        return getLoanCharacteristicType().equals(Type.HELOAN.getValue())
                || getLoanCharacteristicType().equals(Type.SHELOAN.getValue())
                || getLoanCharacteristicType().equals(Type.CONSUMER_LOAN.getValue());
    }

    public boolean isMortgage() {
        return loanCharacteristicType != null && loanCharacteristicType.equals(Type.MORTGAGE.value);
    }

    public boolean isOpen() {
        return OPEN_CONTROL.equals(controlPeriodType);
    }

    public boolean isPrecomputed() {
        return loanCharacteristicType != null && loanCharacteristicType.equals(Type.CONSUMER_PRECOMPUTED.value);
    }

    public void setAllowNonMortgagePaymentIndicator(boolean allowNonMortgagePaymentIndicator) {
        this.allowNonMortgagePaymentIndicator = allowNonMortgagePaymentIndicator;
    }

    public void setConsumerAccountType(String consumerAccountType) {
        this.consumerAccountType = consumerAccountType;
    }

    public void setControlEndDate(String controlEndDate) {
        this.controlEndDate = controlEndDate;
    }

    public void setControlPeriodType(String controlPeriodType) {
        this.controlPeriodType = controlPeriodType;
    }

    public void setELOCStatusType(String eLOCStatusType) {
        this.eLOCStatusType = eLOCStatusType;
    }

    public void setLoanCharacteristicType(String loanCharacteristicType) {
        this.loanCharacteristicType = loanCharacteristicType;
    }

    public void setSecuredByType(String securedByType) {
        this.securedByType = securedByType;
    }

    public void setSegmentNumber(int segmentNumber) {
        this.segmentNumber = segmentNumber;
    }

    /**
     * Each constant's value is the exact JSON text that the helpers compare with
     * loanCharacteristicType.
     */
    public enum Type {
        MORTGAGE("Mortgage"),
        HELOC("HELOC"),
        HELOAN("HELOAN"),
        HELINE("HELINE"),
        CONSUMER_LINE("ConsumerLine"),
        CONSUMER_LOAN("ConsumerLoan"),
        SHELOC("SHELOC"),
        SHELOAN("SHELOAN"),
        SHELINE("SHELINE"),
        CONSUMER_PRECOMPUTED("ConsumerPreComputed");

        private final String value;

        Type(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
