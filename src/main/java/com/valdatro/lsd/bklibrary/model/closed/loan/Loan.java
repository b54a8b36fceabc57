/*
 * Models one loan as Gson maps it from JSON, binding each field to a PascalCase key through
 * @SerializedName and marking it with @Expose for Gson setups that read only exposed fields. It
 * implements ValidLoan through getLoanId, getPortfolioId and getCacheKey. It adds display helpers
 * that hand the loan id to LoanFormatUtils for masking or last-four formatting. A static
 * comparator sorts loans for display, and the instance owns its related-loan list, which is
 * refilled in place rather than replaced.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.valdatro.lsd.bklibrary.model.closed.property.PropertyAddress;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Loan implements ValidLoan {
    @SerializedName("BorrowerClassificationType") @Expose
    String borrowerClassificationType;
    @SerializedName("BorrowerFavoriteIndicator") @Expose
    boolean borrowerFavoriteIndicator;
    @SerializedName("CurrentInterestRatePercent") @Expose
    double currentInterestRateAmount;
    @SerializedName("DelinquentIndicator") @Expose
    boolean delinquentIndicator;
    @SerializedName("LienPositionNumber") @Expose
    int lienPositionNumber;
    @SerializedName("LienPriorityType") @Expose
    String lienPriorityType;
    @SerializedName("LoanAccessIndicator") @Expose
    boolean loanAccessIndicator;
    @SerializedName("LoanCharacteristics") @Expose
    LoanCharacteristics loanCharacteristics;
    @SerializedName("LoanIdentifier") @Expose
    String loanId;
    @SerializedName("NoteAmount") @Expose
    double noteAmount;
    @SerializedName("PortfolioIdentifier") @Expose
    String portfolioId;
    @SerializedName("PropertyAddress") @Expose
    PropertyAddress propertyAddress;
    @SerializedName("PropertyIdentifier") @Expose
    String propertyId;
    @SerializedName("PurgeLoanIndicator") @Expose
    boolean purgeLoanIndicator;
    @SerializedName("UPBAmount") @Expose
    double upbAmount;
    /**
     * Created by the constructor; setRelatedLoans copies into this list instead of swapping it, so
     * references obtained from getRelatedLoans keep seeing the current contents.
     */
    @SerializedName("RelatedLoans") @Expose
    List<RelatedLoan> relatedLoans;

    /**
     * Gson calls this no-arg constructor, so a response without a RelatedLoans key leaves an empty
     * list instead of null.
     */
    public Loan() {
        relatedLoans = new ArrayList<>();
    }

    public static Comparator<Loan> getLoanComparator() {
        // Favorite loans come first, the rest is ordered by lien position
        return (loan, otherLoan) -> {
            if (loan.isBorrowerFavoriteIndicator() == otherLoan.isBorrowerFavoriteIndicator()) {
                return Integer.compare(loan.getLienPositionNumber(), otherLoan.getLienPositionNumber());
            }
            return loan.isBorrowerFavoriteIndicator() ? -1 : 1;
        };
    }

    /**
     * Static so callers can format an id without a Loan; the instance getLoanIdLastFour passes
     * this loan's loanId to it.
     */
    public static String getLoanIdLastFour(String last4) {
        return LoanFormatUtils.lastFourDigits(last4);
    }

    public String getBorrowerClassificationType() {
        return borrowerClassificationType;
    }

    /**
     * Joins loanId and portfolioId with a colon, e.g. loanId 1001 and portfolioId 7 give 1001:7. A
     * null part appears as the text null, so an unset loan still yields a key.
     */
    @Override public String getCacheKey() {
        return this.loanId + ":" + this.portfolioId;
    }

    public double getCurrentInterestRateAmount() {
        return currentInterestRateAmount;
    }

    public boolean getDelinquentIndicator() {
        return delinquentIndicator;
    }

    public int getLienPositionNumber() {
        return lienPositionNumber;
    }

    public String getLienPriorityType() {
        return lienPriorityType;
    }

    public LoanCharacteristics getLoanCharacteristics() {
        return loanCharacteristics;
    }

    @Override public String getLoanId() {
        return loanId;
    }

    public double getNoteAmount() {
        return noteAmount;
    }

    /**
     * Delegates to LoanFormatUtils.maskAccountNumber with the raw loanId; getLoanId still returns
     * the unmasked value.
     */
    public String getObfuscatedLoanId() {
        return LoanFormatUtils.maskAccountNumber(loanId);
    }

    @Override public String getPortfolioId() {
        return portfolioId;
    }

    public PropertyAddress getPropertyAddress() {
        return propertyAddress;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public boolean getPurgeLoanIndicator() {
        return purgeLoanIndicator;
    }

    public List<RelatedLoan> getRelatedLoans() {
        return relatedLoans;
    }

    public double getUpbAmount() {
        return upbAmount;
    }

    public boolean isBorrowerFavoriteIndicator() {
        return borrowerFavoriteIndicator;
    }

    public boolean isLoanAccessIndicator() {
        return loanAccessIndicator;
    }

    public void setBorrowerClassificationType(String borrowerClassificationType) {
        this.borrowerClassificationType = borrowerClassificationType;
    }

    public void setBorrowerFavoriteIndicator(boolean borrowerFavoriteIndicator) {
        this.borrowerFavoriteIndicator = borrowerFavoriteIndicator;
    }

    public void setCurrentInterestRateAmount(double currentInterestRateAmount) {
        this.currentInterestRateAmount = currentInterestRateAmount;
    }

    public void setLienPositionNumber(int lienPositionNumber) {
        this.lienPositionNumber = lienPositionNumber;
    }

    public void setLienPriorityType(String lienPriorityType) {
        this.lienPriorityType = lienPriorityType;
    }

    public void setLoanAccessIndicator(boolean loanAccessIndicator) {
        this.loanAccessIndicator = loanAccessIndicator;
    }

    public void setLoanCharacteristics(LoanCharacteristics loanCharacteristics) {
        this.loanCharacteristics = loanCharacteristics;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public void setNoteAmount(double noteAmount) {
        this.noteAmount = noteAmount;
    }

    public void setPortfolioId(String portfolioId) {
        this.portfolioId = portfolioId;
    }

    public void setPropertyAddress(PropertyAddress propertyAddress) {
        this.propertyAddress = propertyAddress;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public void setPurgeLoanIndicator(boolean purgeLoanIndicator) {
        this.purgeLoanIndicator = purgeLoanIndicator;
    }

    /**
     * Clears this instance's list and then copies the argument's elements into it, so the caller's
     * list is not kept. A null argument throws after the list is already cleared. Passing the list
     * from getRelatedLoans leaves it empty, because clear runs before the copy.
     */
    public void setRelatedLoans(final List<RelatedLoan> relatedLoans) {
        this.relatedLoans.clear();
        this.relatedLoans.addAll(relatedLoans);
    }

    public void setUpbAmount(double upbAmount) {
        this.upbAmount = upbAmount;
    }

    /**
     * Multi-line dump listing each field except purgeLoanIndicator; propertyAddress, relatedLoans
     * and loanCharacteristics print through their own toString.
     */
    @Override public String toString() {
        return "Loan{\n" +
                " portfolioId='" + portfolioId + '\'' +
                ",\n loanId='" + loanId + '\'' +
                ",\n currentInterestRateAmount=" + currentInterestRateAmount +
                ",\n noteAmount=" + noteAmount +
                ",\n upbAmount=" + upbAmount +
                ",\n borrowerClassificationType='" + borrowerClassificationType + '\'' +
                ",\n borrowerFavoriteIndicator=" + borrowerFavoriteIndicator +
                ",\n loanAccessIndicator=" + loanAccessIndicator +
                ",\n lienPriorityType='" + lienPriorityType + '\'' +
                ",\n lienPositionNumber=" + lienPositionNumber +
                ",\n propertyId='" + propertyId + '\'' +
                ",\n delinquentIndicator=" + delinquentIndicator +
                ",\n propertyAddress=" + propertyAddress +
                ",\n relatedLoans=" + relatedLoans +
                ",\n LoanCharacteristics=" + loanCharacteristics +
                '}';
    }

    /**
     * Same as calling the static getLoanIdLastFour with this loan's loanId.
     */
    public String getLoanIdLastFour() {
        return getLoanIdLastFour(this.loanId);
    }

}
