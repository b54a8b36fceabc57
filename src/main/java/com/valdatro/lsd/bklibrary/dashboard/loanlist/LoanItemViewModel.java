/*
 * Holds everything one loan row on the dashboard needs: the loan details, its pending payments,
 * eligibility results, button and message texts, contact data, and the purge and blackout flags.
 * The constructor fixes almost every value. Only the disaster-plan flag is filled in afterwards,
 * through its setter. Boolean getters turn a null field into false, so views can test them without
 * null checks. Object getters hand back the stored reference, which may be null.
 */
package com.valdatro.lsd.bklibrary.dashboard.loanlist;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentEligibility;
import com.valdatro.lsd.bklibrary.model.closed.payment.PendingPayment;
import com.valdatro.lsd.bklibrary.model.closed.payment.repayment.eligibility.RepaymentEligibility;

import java.util.List;
import java.util.Map;

public class LoanItemViewModel extends LoanViewModel {
    /**
     * Null when the row stands for a purged loan or when no details with a matching loan id were
     * found; purgedLoanId then identifies the loan.
     */
    private final LoanDetails loanDetails;
    private final List<PendingPayment> pendingPayments;
    private final String supportPhoneNumber;
    private final String suspenseBalanceLabel;
    private final PaymentEligibility paymentEligibility;
    private final RepaymentEligibility repaymentEligibility;
    /**
     * Kept as a nullable Boolean; the getter reads a missing value, for example when no
     * eligibility result arrived for this loan, as false.
     */
    private final Boolean eligibleForPaymentIndicator;
    private final String payButtonText;
    private final Boolean isAutopayViewVisible;
    /**
     * Not final, unlike most fields: it is set after construction through
     * setDisasterPlanCommitted, and until then it stays null, which the getter reports as false.
     */
    private Boolean isDisasterPlanCommitted;
    private Boolean isPurged;
    private Boolean isBlackout;
    private String defaultPaymentErrorMessage;
    private String blackoutPaymentMessage;
    private Map<String, String> contactUsProperties;
    /**
     * Identifier used for the title of a purged row, where loanDetails is null.
     */
    private String purgedLoanId;
    private final String pifTitle;
    private final String pifMessage;
    private Boolean isPaymentEligibilityBypassEnabled;

    /**
     * Only stores the arguments, so a caller that later changes the passed list or map changes
     * this row too. The errorMessage parameter lands in defaultPaymentErrorMessage and
     * eligibleForPayments in eligibleForPaymentIndicator; the disaster flag is not a parameter.
     */
    public LoanItemViewModel(LoanDetails loanDetails,
                             List<PendingPayment> pendingPayments,
                             String supportPhoneNumber,
                             PaymentEligibility paymentEligibility,
                             Boolean eligibleForPayments,
                             RepaymentEligibility repaymentEligibility,
                             String payButtonText,
                             Boolean isAutopayViewVisible,
                             String pifTitle,
                             String pifMessage,
                             Boolean isPaymentEligibilityBypassEnabled,
                             String errorMessage,
                             Map<String, String> contactUsProperties,
                             Boolean isPurged,
                             String purgedLoanId,
                             Boolean isBlackout,
                             String blackoutPaymentMessage,
                             String suspenseBalanceLabel) {

        this.loanDetails = loanDetails;
        this.pendingPayments = pendingPayments;
        this.supportPhoneNumber = supportPhoneNumber;
        this.paymentEligibility = paymentEligibility;
        this.eligibleForPaymentIndicator =  eligibleForPayments;
        this.repaymentEligibility = repaymentEligibility;
        this.payButtonText = payButtonText;
        this.isAutopayViewVisible = isAutopayViewVisible;
        this.pifTitle = pifTitle;
        this.pifMessage = pifMessage;
        this.isPaymentEligibilityBypassEnabled = isPaymentEligibilityBypassEnabled;
        this.defaultPaymentErrorMessage = errorMessage;
        this.contactUsProperties = contactUsProperties;
        this.isPurged = isPurged;
        this.isBlackout = isBlackout;
        this.blackoutPaymentMessage = blackoutPaymentMessage;
        this.purgedLoanId = purgedLoanId;
        this.suspenseBalanceLabel = suspenseBalanceLabel;
    }

    public PaymentEligibility getPaymentEligibility() {
        return paymentEligibility;
    }

    public List<PendingPayment> getPendingPayments() {
        return pendingPayments;
    }

    public String getPifMessage() {
        return pifMessage;
    }

    public String getPifTitle() {
        return pifTitle;
    }

    public String getPurgedLoanId() {
        return purgedLoanId;
    }

    public RepaymentEligibility getRepaymentEligibility() {
        return repaymentEligibility;
    }

    public String getSupportPhoneNumber() {
        return supportPhoneNumber;
    }

    public String getSuspenseBalanceLabel() {
        return suspenseBalanceLabel;
    }

    /**
     * Boolean.TRUE.equals reads a null flag as false, so a row built without a blackout value
     * counts as not in blackout.
     */
    public boolean isBlackout() {
        return Boolean.TRUE.equals(isBlackout);
    }

    public boolean isPurged() { return Boolean.TRUE.equals(isPurged); }

    /**
     * Accepts null, which isDisasterPlanCommitted then reports as false.
     */
    public void setDisasterPlanCommitted(Boolean disasterPlanCommitted) {
        isDisasterPlanCommitted = disasterPlanCommitted;
    }

    /**
     * Returns a boxed Boolean but never null, because a null field maps to false.
     */
    public Boolean isAutopayViewVisible() {
        return Boolean.TRUE.equals(isAutopayViewVisible);
    }

    public String getBlackoutPaymentMessage() {
        return blackoutPaymentMessage;
    }

    /**
     * Prints every field, nested objects through their own toString; each built row is written to
     * the log in this form.
     */
    @Override
    public String toString() {
        return "LoanItemViewModel{" +
                "loanDetails=" + loanDetails +
                ", pendingPayments=" + pendingPayments +
                ", supportPhoneNumber='" + supportPhoneNumber + '\'' +
                ", suspenseBalanceLabel='" + suspenseBalanceLabel + '\'' +
                ", paymentEligibility=" + paymentEligibility +
                ", repaymentEligibility=" + repaymentEligibility +
                ", eligibleForPaymentIndicator=" + eligibleForPaymentIndicator +
                ", payButtonText='" + payButtonText + '\'' +
                ", isAutopayViewVisible=" + isAutopayViewVisible +
                ", isDisasterPlanCommitted=" + isDisasterPlanCommitted +
                ", isPurged=" + isPurged +
                ", isBlackout=" + isBlackout +
                ", defaultPaymentErrorMessage='" + defaultPaymentErrorMessage + '\'' +
                ", blackoutPaymentMessage='" + blackoutPaymentMessage + '\'' +
                ", contactUsProperties=" + contactUsProperties +
                ", purgedLoanId='" + purgedLoanId + '\'' +
                ", pifTitle='" + pifTitle + '\'' +
                ", pifMessage='" + pifMessage + '\'' +
                ", isPaymentEligibilityBypassEnabled=" + isPaymentEligibilityBypassEnabled +
                '}';
    }

    public Map<String, String> getContactUsProperties() {
        return contactUsProperties;
    }

    public String getDefaultPaymentErrorMessage() {
        return defaultPaymentErrorMessage;
    }

    public Boolean isDisasterPlanCommitted() {
        return Boolean.TRUE.equals(isDisasterPlanCommitted);
    }

    /**
     * Same null-to-false rule as the other flag getters, so the result is never null.
     */
    public Boolean isEligibleForPaymentIndicator() {
        return Boolean.TRUE.equals(eligibleForPaymentIndicator);
    }

    public LoanDetails getLoanDetails() {
        return loanDetails;
    }

    public String getPayButtonText() {
        return payButtonText;
    }
}
