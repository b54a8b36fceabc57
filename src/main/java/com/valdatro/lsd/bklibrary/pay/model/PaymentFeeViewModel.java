/*
 * Keeps one fixed list of PaymentFee objects, one each for draft, delinquent, late, check and
 * other fees, and republishes that same list through a MediatorLiveData whenever it changes. Fee
 * eligibility updates set the draft and delinquent fees, and the first selected bill sets the
 * late, check and other fees. applySummary then overlays eligibility indicators and pending
 * payment details, and setFeeWaived and setFeeAmount adjust single fees. Observers receive the
 * same mutable list instance each time.
 */
package com.valdatro.lsd.bklibrary.pay.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentBill;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentEligibility;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentFeeEligibility;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentIndicators;
import com.valdatro.lsd.bklibrary.model.closed.payment.PendingPaymentDetails;
import com.valdatro.lsd.bklibrary.pay.cards.fees.FeeType;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class PaymentFeeViewModel {
  private final MediatorLiveData<List<PaymentFee>> feeData = new MediatorLiveData<>();
  private final List<PaymentFee> fees = new ArrayList<>();

  public PaymentFeeViewModel(LiveData<PaymentFeeEligibility> feeEligibility, LiveData<List<SelectableBill>> bills) {

    // Draft and delinquent fees are created as required, so setWaived forces them waived and
    // getPayableAmount returns their full amount when enabled; late, check and other fees are
    // optional.
    fees.add(new PaymentFee(FeeType.DRAFT, true));
    fees.add(new PaymentFee(FeeType.DELINQUENT, true));
    fees.add(new PaymentFee(FeeType.LATE, false));
    fees.add(new PaymentFee(FeeType.CHECK, false));
    fees.add(new PaymentFee(FeeType.OTHER, false));

    // Reduces the bill list to the first bill marked selected, or to null when the list is null or
    // none is selected; applyBillFees ignores null.
    final LiveData<PaymentBill> billData = Transformations.map(bills, input -> {
      if (input != null) {
        for (SelectableBill selectableBill : input) {
          if (selectableBill.isSelected()) {
            return selectableBill.getBill();
          }
        }
      }
      return null;
    });

    feeData.addSource(feeEligibility, this::applyEligibilityFees);
    feeData.addSource(billData, this::applyBillFees);
  }

  /**
   * Linear search by type. It returns null for a type not created in the constructor, and every
   * caller then skips the change.
   */
  private PaymentFee findFee(FeeType type) {
    for (PaymentFee fee : fees) {
      if (fee.getFeeType() == type) {
        return fee;
      }
    }
    return null;
  }

  /**
   * postValue delivers later on the main thread, so several quick calls may collapse into one
   * delivery.
   */
  private void publish() {
    feeData.postValue(fees);
  }

  private void updateFee(FeeType type, double amount, boolean isEnabled) {
    PaymentFee fee = findFee(type);

    if (fee != null) {
      fee.setOriginalAmount(amount);
      fee.setEnabled(isEnabled);
    }
  }

  private void updateFeeDetails(FeeType type, double amount, boolean isEnabled, boolean required, boolean overridable) {
    PaymentFee fee = findFee(type);

    if (fee != null) {
      fee.setOriginalAmount(amount);
      fee.setEnabled(isEnabled);
      fee.setSelected(required);
      fee.setOverridable(overridable);
    }
  }

  private void applyBillFees(PaymentBill bill) {
    if (bill == null)
      return;

    // Each fee is enabled only for a positive amount; for example, a late fee of 0.0 is stored but
    // disabled, so getPayableAmount returns 0 for it.
    updateFee(FeeType.LATE, bill.getLateFeeAmount(), bill.getLateFeeAmount() > 0.0);
    updateFee(FeeType.CHECK, bill.getNsfFeeAmount(), bill.getNsfFeeAmount() > 0.0);
    updateFee(FeeType.OTHER, bill.getOtherFeeAmount(), bill.getOtherFeeAmount() > 0.0);

    publish();
  }

  private void applyEligibilityFees(PaymentFeeEligibility eligibility) {
    if (eligibility == null)
      return;

    // Draft and delinquent fees need both a positive amount and their indicator; an amount of 25.0
    // with the indicator false stays disabled.
    updateFee(FeeType.DRAFT, eligibility.getDraftFeeAmount(), eligibility.getDraftFeeAmount() > 0.0 && eligibility.isDraftFeeIndicator());
    updateFee(FeeType.DELINQUENT, eligibility.getDelinquentFeeAmount(), eligibility.getDelinquentFeeAmount() > 0.0 && eligibility.isDelinquentFeeIndicator());
    publish();
  }

  public LiveData<List<PaymentFee>> getFees() {
    return feeData;
  }

  /**
   * eligibility must not be null, and summary is read only when eligibility has payment
   * indicators. Pending details are applied after the indicators, so for late, check and other
   * fees they override the selected and overridable values just set.
   */
  public void applySummary(PaymentSummary summary, PaymentEligibility eligibility, PendingPaymentDetails pendingDetails, boolean havePendingPayments) {
    if (eligibility.getFees() != null) {
      PaymentFee otherFee = findFee(FeeType.OTHER);

      if (otherFee != null)
        otherFee.setFees(eligibility.getFees());
    }

    PaymentIndicators indicators = eligibility.getPaymentIndicators();
    if (indicators != null) {
      boolean lateFeeAllowedIndicator = indicators.isLateFeeAllowedIndicator();
      // The overridable flag is the inverse of the full-amount requirement: a fee that must be
      // paid in full cannot be overridden.
      boolean requireLateFeeFullAmountIndicator = !indicators.isRequireLateFeeFullAmountIndicator();

      boolean nsfFeeAllowedIndicator = indicators.isNsfFeeAllowedIndicator();
      boolean requireNSFFeeFullAmountIndicator = !indicators.isRequireNSFFeeFullAmountIndicator();

      boolean otherFeeAllowedIndicator = indicators.isOtherFeeAllowedIndicator();
      boolean requireOtherFeeFullAmountIndicator = !indicators.isRequireOtherFeeFullAmountIndicator();

      // For non-mortgage loans, one require indicator per fee replaces both flags; for example, a
      // true late-fee require indicator leaves the late fee unselected and not overridable.
      if (!summary.isMortgage()) {
        lateFeeAllowedIndicator = !indicators.isNonMortgageLateFeeRequireIndicator();
        requireLateFeeFullAmountIndicator = !indicators.isNonMortgageLateFeeRequireIndicator();

        nsfFeeAllowedIndicator = !indicators.isNonMortgageNSFFeeRequireIndicator();
        requireNSFFeeFullAmountIndicator = !indicators.isNonMortgageNSFFeeRequireIndicator();

        otherFeeAllowedIndicator = !indicators.isNonMortgageOtherFeeRequireIndicator();
        requireOtherFeeFullAmountIndicator = !indicators.isNonMortgageOtherFeeRequireIndicator();
      }

      updateFeeDetails(FeeType.LATE, eligibility.getLateFeeAmount(), eligibility.getLateFeeAmount() > 0.0,
          lateFeeAllowedIndicator,
          requireLateFeeFullAmountIndicator);
      updateFeeDetails(FeeType.CHECK, eligibility.getNsfFeeAmount(), eligibility.getNsfFeeAmount() > 0.0,
          nsfFeeAllowedIndicator,
          requireNSFFeeFullAmountIndicator);
      updateFeeDetails(FeeType.OTHER, eligibility.getOtherFeeAmount(), eligibility.getOtherFeeAmount() > 0.0,
          otherFeeAllowedIndicator,
          requireOtherFeeFullAmountIndicator);
    }

    if (pendingDetails != null) {
      updateFeeDetails(FeeType.DRAFT, pendingDetails.getDraftFeeAmount(), pendingDetails.getDraftFeeAmount() > 0.0, false, false);
      updateFeeDetails(FeeType.DELINQUENT, pendingDetails.getDelinquentFeeAmount(), pendingDetails.getDelinquentFeeAmount() > 0.0, false, false);
      updateFeeDetails(FeeType.LATE, pendingDetails.getLateFeeAmount(), pendingDetails.getLateFeeAmount() > 0.0, false, false);
      updateFeeDetails(FeeType.CHECK, pendingDetails.getNsfFeeAmount(), pendingDetails.getNsfFeeAmount() > 0.0, false, false);
      // Every pending fee is unselected and not overridable, except the other fee, which is
      // selected only when there are no pending payments.
      updateFeeDetails(FeeType.OTHER, pendingDetails.getOtherFeeAmount(), pendingDetails.getOtherFeeAmount() > 0.0, !havePendingPayments, false);
    }

    publish();
  }

  public void setFeeWaived(FeeType feeType, boolean waived) {
    PaymentFee fee = findFee(feeType);

    if (fee != null) {
      fee.setWaived(waived);
    }

    publish();
  }

  /**
   * Changes only the current amount and keeps the original, so isWithinOriginal can compare the
   * two; the list is published even when the type is not found.
   */
  public void setFeeAmount(FeeType otherFeeAmount, double amount) {
    PaymentFee fee = findFee(otherFeeAmount);

    if (fee != null)
      fee.setAmount(amount);

    publish();
  }
}
