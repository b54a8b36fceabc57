/*
 * Builds a snapshot of a loan payment from loan details, payment eligibility, funding sources and
 * optional pending payment details, all computed once in the constructor. Most values are copied
 * straight from the inputs. Payment count, monthly amount, effective date, principal, escrow and
 * possibly the account come either from pending details or from the loan. The required, prepayment
 * and pending flags are derived after that, and the getters only return the stored values.
 */
package com.valdatro.lsd.bklibrary.pay.model;

import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.model.closed.payment.Account;
import com.valdatro.lsd.bklibrary.model.closed.payment.FundingSources;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentEligibility;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentIndicators;
import com.valdatro.lsd.bklibrary.model.closed.payment.PendingPaymentDetails;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class PaymentSummary {
  private final boolean mortgage;
  private final boolean delinquent;
  private final boolean hasNextBillDate;
  private final int minPaymentsPerTransaction;
  private final int maxPaymentsPerTransaction;
  private final double paymentAmount;
  private final double additionalAmount;
  private final double recurringAmount;
  private final double upbAmount;
  private final double firstUpbAmount;
  private final String nextBillDate;
  private final List<String> availablePaymentDates;
  private final List<String> allValidPaymentDates;
  private final boolean principalPaymentAllowed;
  private final boolean pendingOnly;
  private final boolean paymentAmountChangeScheduled;
  private final int maxApplyPaymentCount;

  private boolean paymentAmountRequired;
  private boolean requiresPayment;
  private boolean prepaymentAllowed;

  private double monthlyPaymentAmount;
  private double principalAmount;
  private double escrowAmount;

  private String effectiveDate;
  private Account account;
  private int paymentCount;
  private int delinquentPaymentsCount;
  private List<String> curtailmentPaymentDates;

  /**
   * eligibility and loanDetails must not be null. The effectiveDate argument only decides whether
   * pending details may be used and is not stored; the effectiveDate field comes from the load
   * step.
   */
  public PaymentSummary(double initialPrincipalAmount, double initialEscrowAmount, String effectiveDate, double paymentAmount, double additionalAmount, double recurringAmount, LoanDetails loanDetails, PaymentEligibility eligibility, List<FundingSources> fundingSources, Account activeAccount, PendingPaymentDetails pendingDetails, boolean havePendingPayments) {
    PaymentIndicators paymentIndicators = eligibility.getPaymentIndicators();

    mortgage = loanDetails.isMortgage();
    delinquent = loanDetails.isDelinquent();
    hasNextBillDate = effectiveDate != null;
    account = activeAccount;
    this.minPaymentsPerTransaction = eligibility.getMinimumPaymentsPerTransactionCount();
    this.maxPaymentsPerTransaction = eligibility.getMaximumPaymentsPerTransactionCount();
    this.delinquentPaymentsCount = eligibility.getNumberDelinquentPaymentsCount();
    this.paymentAmount = paymentAmount;
    this.additionalAmount = additionalAmount;
    this.recurringAmount = recurringAmount;
    this.upbAmount = loanDetails.getUpbAmount();
    this.firstUpbAmount = loanDetails.getFirstUPBAmount();
    // Prefers the eligibility's next bill date and falls back to the loan's next payment due date
    // when that is null.
    this.nextBillDate = eligibility.getNextBillDate() != null ? eligibility.getNextBillDate() : loanDetails.getNextPaymentDueDate();
    this.availablePaymentDates = eligibility.getAvailablePaymentDates();
    this.allValidPaymentDates = eligibility.getAllValidPaymentDates();
    this.curtailmentPaymentDates = eligibility.getCurtailmentPaymentDates(loanDetails.getNextPaymentDueDate());

    this.paymentAmountRequired = paymentIndicators != null && paymentIndicators.isPaymentAmountRequiredIndicator();
    // Missing indicators leave the payment amount not required but principal payments allowed.
    this.principalPaymentAllowed = paymentIndicators == null || paymentIndicators.isPrincipalPaymentAllowedIndicator();

    // Pending details are used only when an effective date was passed in as well; otherwise the
    // loan values apply. This must follow the minimum-payments assignment above, because
    // loadFromLoan copies that count.
    if (hasNextBillDate && pendingDetails != null) {
      loadFromPending(pendingDetails, fundingSources);
    } else {
      loadFromLoan(initialPrincipalAmount, initialEscrowAmount, loanDetails, eligibility);
    }

    // A delinquent loan always requires a payment amount, whatever the indicator said.
    if (delinquent) {
      paymentAmountRequired = true;
    }
    // For example, a pending payment count of 0 with the amount not required gives false, while a
    // delinquent loan gives true regardless of the count.
    requiresPayment = paymentCount > 0 || paymentAmountRequired;
    // Needs both permission and something to prepay: allowed with principal 0 and escrow 0 still
    // gives false.
    prepaymentAllowed = principalPaymentAllowed && (principalAmount > 0 || escrowAmount > 0);
    this.pendingOnly = havePendingPayments;

    // The scheduled-change indicator may be null, and null is read as false.
    if (eligibility.getPaymentAmtChangeScheduledIndicator() != null)
      this.paymentAmountChangeScheduled = eligibility.getPaymentAmtChangeScheduledIndicator();
    else
      this.paymentAmountChangeScheduled = false;

    this.maxApplyPaymentCount = eligibility.getMaxApplyPaymentCount();
  }

  /**
   * The first argument becomes principalAmount and the second escrowAmount. The effective date is
   * the first available payment date, or the next payment due date when that list is null or
   * empty.
   */
  private void loadFromLoan(double upbAmount, double paymentAmount, LoanDetails details, PaymentEligibility eligibility) {
    this.paymentCount = minPaymentsPerTransaction;
    this.monthlyPaymentAmount = details.getTotalPaymentAmount();
    this.principalAmount = upbAmount;
    this.escrowAmount = paymentAmount;

    List<String> availablePaymentDates = eligibility.getAvailablePaymentDates();
    if (availablePaymentDates != null && !availablePaymentDates.isEmpty())
      this.effectiveDate = availablePaymentDates.get(0);
    else
      this.effectiveDate = details.getNextPaymentDueDate();
  }

  /**
   * Keeps the active account unless a funding source finds the pending payment's account; the
   * first source that finds it wins and the search stops. A null funding source list leaves the
   * active account in place.
   */
  private void loadFromPending(PendingPaymentDetails details, List<FundingSources> fundingSources) {
    this.paymentCount = details.getPaymentsCount();
    this.monthlyPaymentAmount = details.getMonthlyPaymentAmount();
    this.effectiveDate = details.getEffectiveDate();
    this.principalAmount = details.getAdditionalPrincipalAmount();
    this.escrowAmount = details.getAdditionalEscrowAmount();

    if (fundingSources != null) {
      for (FundingSources fundingSource : fundingSources) {
        Account account = fundingSource.findAccount(details.getAccountIdentifier());
        if (account != null) {
          this.account = account;
          break;
        }
      }
    }
  }

  public boolean isPaymentAmountRequired() {
    return paymentAmountRequired;
  }

  public boolean hasNextBillDate() {
    return hasNextBillDate;
  }

  public List<String> getAllValidPaymentDates() {
    return allValidPaymentDates;
  }

  public List<String> getAvailablePaymentDates() {
    return availablePaymentDates;
  }

  public int getMaxApplyPaymentCount() {
    return maxApplyPaymentCount;
  }

  public List<String> getCurtailmentPaymentDates() {
    return curtailmentPaymentDates;
  }

  public double getEscrowAmount() {
    return escrowAmount;
  }

  public double getFirstUpbAmount() {
    return firstUpbAmount;
  }

  public double getRecurringAmount() {
    return recurringAmount;
  }

  public double getPaymentAmount() {
    return paymentAmount;
  }

  public int getMaxPaymentsPerTransaction() {
    return maxPaymentsPerTransaction;
  }

  public double getAdditionalAmount() {
    return additionalAmount;
  }

  public int getMinPaymentsPerTransaction() {
    return minPaymentsPerTransaction;
  }

  public int getDelinquentPaymentsCount() {
    return delinquentPaymentsCount;
  }

  public int getPaymentCount() {
    return paymentCount;
  }

  public Account getAccount() {
    return account;
  }

  public double getMonthlyPaymentAmount() {
    return monthlyPaymentAmount;
  }

  public String getEffectiveDate() {
    return effectiveDate;
  }

  public double getPrincipalAmount() {
    return principalAmount;
  }

  public String getNextBillDate() {
    return nextBillDate;
  }

  public double getUpbAmount() {
    return upbAmount;
  }

  public boolean requiresPayment() {
    return requiresPayment;
  }

  public boolean isPrepaymentAllowed() {
    return prepaymentAllowed;
  }

  /**
   * Mirrors the havePendingPayments argument given to the constructor.
   */
  public boolean isPendingOnly() {
    return pendingOnly;
  }

  public boolean isPaymentAmountChangeScheduled() {
    return paymentAmountChangeScheduled;
  }

  public boolean isMortgage() {
    return mortgage;
  }
}
