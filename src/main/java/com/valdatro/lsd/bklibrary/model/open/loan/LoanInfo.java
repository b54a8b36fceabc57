/*
 * Carries the three loan fields sent as JSON (loan identifier, portfolio identifier and address
 * line), built either from a full Loan or from a bare id. The last-four and masked forms of the id
 * are computed from loanId through LoanFormatUtils on each call, so they follow any later
 * setLoanId.
 */
package com.valdatro.lsd.bklibrary.model.open.loan;

import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This is a helper object to hold basic
 * loan information.
 */
public class LoanInfo {

    public static LoanInfo create(Loan loan) {
        LoanInfo info = new LoanInfo();
        info.setLoanId(loan.getLoanId());
        info.setPortfolioId(loan.getPortfolioId());
        // A loan without a property address leaves address null instead of failing.
        if (loan.getPropertyAddress() != null) {
            info.setAddress(loan.getPropertyAddress().getAddressLineText());
        }

        return info;
    }

    /**
     * When only an id is known, the same string fills both loanId and portfolioId, and address
     * stays null. For example, create("123") gives both ids the value "123".
     */
    public static LoanInfo create(String loanId) {
        LoanInfo info = new LoanInfo();
        info.setLoanId(loanId);
        info.setPortfolioId(loanId);
        return info;
    }

    @Expose
    @SerializedName("AddressLineText")
    private String address;

    @Expose
    @SerializedName("LoanIdentifier")
    private String loanId;

    @Expose
    @SerializedName("PortfolioIdentifier")
    private String portfolioId;

    public String getAddress() {
        return address;
    }

    public String getLoanId() {
        return loanId;
    }

    public String getLoanLastFour() {
        return LoanFormatUtils.lastFourDigits(this.loanId);
    }

    public String getObfuscatedLoanId() {
        return LoanFormatUtils.maskAccountNumber(this.loanId);
    }

    public String getPortfolioId() {
        return portfolioId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public void setPortfolioId(String portfolioId) {
        this.portfolioId = portfolioId;
    }
}
