/*
 * Holds the user-editable state of one payment, seeded from a PaymentSummary, and keeps derived
 * totals in step with it. Most setters store a value and then call calculateTotalPayment, so
 * totalCurrentPaymentAmount and totalPaymentAmount always reflect the latest inputs;
 * setPaymentsMonthlyAmount, setBlocked and setAnalyticsMessageId do not recompute. The is* checks
 * compare those stored totals and inputs against limits copied from the summary, and isValid
 * combines them. toPayment and toPaymentUpdate recompute once more and copy the state into request
 * objects. The model also round-trips through a Parcel, whose write and read order must stay
 * identical.
 */
package com.valdatro.lsd.bklibrary.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.model.closed.payment.Account;
import com.valdatro.lsd.bklibrary.model.closed.payment.Payment;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentBill;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentChange;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentUpdate;
import com.valdatro.lsd.bklibrary.pay.cards.fees.FeeType;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.valdatro.lsd.bklibrary.util.PaymentUtils;

import java.util.TimeZone;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Model of a new payment being created.  This model represents all of the editable data for a payment to be made
 * with the addition of a few non-editable values (max payment amount, date options). */

@Keep
public class NewPaymentModel implements Parcelable {
    private static final String TAG = NewPaymentModel.class.getSimpleName();
    public static final Parcelable.Creator<NewPaymentModel> CREATOR = new Parcelable.Creator<NewPaymentModel>() {
        @Override
        public NewPaymentModel createFromParcel(Parcel source) {
            return new NewPaymentModel(source);
        }

        @Override
        public NewPaymentModel[] newArray(int size) {
            return new NewPaymentModel[size];
        }
    };
    /**
     * Amount of one regular payment; in the mortgage branch of calculateTotalPayment it is
     * multiplied by the payment count.
     */
    private final double paymentAmount;
    /**
     * Cap on the total payment, taken from the summary's payment amount; 0 disables the cap in
     * isPaymentUnderMax.
     */
    private final double maxPaymentAmount;
    /**
     * Cap on the custom principal, taken from the summary's additional amount; 0 disables it.
     */
    private final double maxPrincipalAmount;
    /**
     * Cap on the custom escrow, taken from the summary's recurring amount; 0 disables it.
     */
    private final double maxEscrowAmount;
    private final double upbAmount;
    private final double firstUpbAmount;
    /**
     * Set when the summary has a next bill date; reported by isPaymentUpdate.
     */
    private final boolean isUpdate;
    private final boolean isMortgage;
    /**
     * Derived once in the constructor and parcelled as a stored value rather than recomputed.
     */
    private final boolean requireBillSelected;
    private final boolean requireCurrentPayment;
    private final String originalPaymentDate;
    private final String originalScheduledDate;
    private final List<String> availablePaymentDates;
    /**
     * Full list of valid dates, returned by getAllValidPaymentDates only while the current payment
     * is applied.
     */
    private final List<String> getAllValidPaymentDates;
    /**
     * Dates offered instead of the other two lists whenever the current payment is not applied.
     */
    private final List<String> curtailmentPaymentDates;
    private final boolean isCrossPaymentChangeEnabled;
    private final boolean isCrossPaymentChangeScheduled;
    private final int crossPaymentMaxPaymentCount;
    /**
     * Number of regular payments for a mortgage; counts only while applyCurrentPayment is set.
     */
    private int mortgagePaymentCount;
    /**
     * Payment count for a non-mortgage account; stays 0 until setNonMortgagePaymentCount is called
     * and counts only while a bill is selected.
     */
    private int nonMortgagePaymentCount;
    /**
     * Minimum payment count that isAdditionalPaymentAllowed requires.
     */
    private int delinquentPaymentCount;
    private double principal;
    private double escrow;
    /**
     * Derived: the current-payment portion before custom amounts and fees.
     */
    private double totalCurrentPaymentAmount;
    /**
     * Derived: the full total including custom amounts and fees, rounded to cents.
     */
    private double totalPaymentAmount;
    private boolean applyCurrentPayment;
    private boolean applyCustomPayment;
    private Account paymentAccount;
    private String paymentDate;
    private List<PaymentFee> fees;
    private PaymentBill bill;
    private AnalyticsTracker.AnalyticsAction analyticsMessageId;
    /**
     * When non-null, its per-payment amounts replace both the bill amount and the count times
     * paymentAmount in the current portion.
     */
    private List<PaymentChange> paymentsMonthlyAmount;
    /**
     * Extra veto on isValid that no total depends on.
     */
    private boolean isBlocked;

    /**
     * Copies every fixed value from the summary; editable values start at Java defaults (0, false,
     * null) until their setters run.
     */
    public NewPaymentModel(PaymentSummary paymentSummary) {
        isUpdate = paymentSummary.hasNextBillDate();
        paymentAmount = paymentSummary.getMonthlyPaymentAmount();
        maxPaymentAmount = paymentSummary.getPaymentAmount();
        maxPrincipalAmount = paymentSummary.getAdditionalAmount();
        maxEscrowAmount = paymentSummary.getRecurringAmount();
        upbAmount = paymentSummary.getUpbAmount();
        firstUpbAmount = paymentSummary.getFirstUpbAmount();
        isMortgage = paymentSummary.isMortgage();
        requireCurrentPayment = paymentSummary.isPaymentAmountRequired();
        // A bill must be chosen only for a non-mortgage account whose payment amount is required.
        requireBillSelected = paymentSummary.isMortgage() == false && requireCurrentPayment == true;
        originalPaymentDate = paymentSummary.getEffectiveDate();
        originalScheduledDate = paymentSummary.getNextBillDate();
        mortgagePaymentCount = paymentSummary.getPaymentCount();
        delinquentPaymentCount = paymentSummary.getDelinquentPaymentsCount();
        availablePaymentDates = paymentSummary.getAvailablePaymentDates();
        getAllValidPaymentDates = paymentSummary.getAllValidPaymentDates();
        curtailmentPaymentDates = paymentSummary.getCurtailmentPaymentDates();
        // The enabled flag is taken from the summary's pending-only flag.
        isCrossPaymentChangeEnabled = paymentSummary.isPendingOnly();
        isCrossPaymentChangeScheduled = paymentSummary.isPaymentAmountChangeScheduled();
        crossPaymentMaxPaymentCount = paymentSummary.getMaxApplyPaymentCount();
    }

    /* Updates the total payment amount based on any individual values and settings.*/
    private void calculateTotalPayment() {
        // The current portion comes from the first branch that applies: the monthly-amounts list,
        // then the non-mortgage bill amount, then count times paymentAmount. Example: a mortgage
        // with applyCurrentPayment set, count 2 and paymentAmount 1000.00 gives 2000.00; with
        // applyCustomPayment, principal 150 and escrow 50 it becomes 2200.00; fees of 15 make
        // 2215.00.
        double current = 0.0;
        if (paymentsMonthlyAmount != null) {
            // The list must hold at least getPaymentCount() entries, or get(i) throws
            // IndexOutOfBoundsException.
            for (int i = 0; i < getPaymentCount(); i++) {
                current += paymentsMonthlyAmount.get(i).getMonthlyTotalPaymentAmount();
            }
        } else if (!isMortgage) {
            if (bill != null) {
                current += bill.getBillPaymentAmount();
            }
        } else {
            if (applyCurrentPayment || requireCurrentPayment) {
                current += getPaymentCount() * paymentAmount;
            }
        }
        this.totalCurrentPaymentAmount = current;

        double principalAndEscrow = 0.0;
        // Principal and escrow are added only while custom payment is on, though they stay stored
        // when it is turned off.
        if (applyCustomPayment) {
            principalAndEscrow = totalCurrentPaymentAmount + principal + escrow;
        } else {
            principalAndEscrow = totalCurrentPaymentAmount;
        }
        this.totalPaymentAmount = principalAndEscrow + PaymentUtils.sumAllAmounts(fees);
        // new BigDecimal(double) uses the exact binary value, so 10.125 (exactly representable)
        // rounds half-up to 10.13.
        this.totalPaymentAmount = (new BigDecimal(totalPaymentAmount)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public List<String> getAllValidPaymentDates() {
        // The date list follows applyCurrentPayment, so toggling it can make a previously valid
        // paymentDate fail isPaymentDateValid.
        return !applyCurrentPayment ? curtailmentPaymentDates : getAllValidPaymentDates;
    }

    public AnalyticsTracker.AnalyticsAction getAnalyticsMessageId() {
        return analyticsMessageId;
    }

    public List<String> getAvailablePaymentDates() {
        // Same switch as getAllValidPaymentDates: curtailment dates unless the current payment is
        // applied.
        return !applyCurrentPayment ? curtailmentPaymentDates : availablePaymentDates;
    }

    public PaymentBill getBill() {
        return bill;
    }

    public int getCrossPaymentMaxPaymentCount() {
        return crossPaymentMaxPaymentCount;
    }

    public double getEscrow() {
        return escrow;
    }

    public List<PaymentFee> getFees() {
        return fees;
    }

    public double getFirstUpbAmount() {
        return firstUpbAmount;
    }

    /**
     * @return the day before the original scheduled date, formatted as "M/d/yy",
     * or null when that date can't be determined.
     */
    public String getLastAvailablePaymentDate() {
        if (originalScheduledDate == null) {
            AppLogger.logInfoFormatted(TAG, "[getLastAvailablePaymentDate] Date is null");
            return null;
        }
        BklibDate bklibDate = BklibDate.parse2(originalScheduledDate);
        Date date = bklibDate.getDate();
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("ET"));
            calendar.setTime(date);
            // Steps back one calendar day, so a scheduled date on the 1st of a month yields the
            // last day of the previous month.
            calendar.add(Calendar.DATE, -1);
            if (calendar.getTime() == null) {
                AppLogger.logInfoFormatted(TAG, "[getLastAvailablePaymentDate] Date is null");
                return null;
            }
            BklibDate lastDateBklibDate = BklibDate.fromDate(calendar.getTime());
            return lastDateBklibDate.toPattern("M/d/yy");
        } else {
            return null;
        }
    }

    public double getMaxEscrowAmount() {
        return maxEscrowAmount;
    }

    public double getMaxPaymentAmount() {
        return maxPaymentAmount;
    }

    public double getMaxPrincipalAmount() {
        return maxPrincipalAmount;
    }

    public Account getPaymentAccount() {
        return paymentAccount;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public int getPaymentCount() {
        // Non-mortgage: 0 without a bill, else nonMortgagePaymentCount. Mortgage: 0 unless
        // applyCurrentPayment is set, else mortgagePaymentCount. calculateTotalPayment, the
        // cross-payment checks and both conversions all use this value.
        if (!isMortgage) {
            if (bill == null) {
                return 0;
            } else {
                return nonMortgagePaymentCount;
            }
        } else {
            if (!applyCurrentPayment) {
                return 0;
            }
            return mortgagePaymentCount;
        }
    }

    public String getPaymentDate() {
        return this.paymentDate;
    }

    public double getPrincipal() {
        return principal;
    }

    public double getTotalCurrentPaymentAmount() {
        return totalCurrentPaymentAmount;
    }

    public double getTotalPaymentAmount() {
        return totalPaymentAmount;
    }

    public double getUpbAmount() {
        return upbAmount;
    }

    public boolean isAdditionalPaymentAllowed() {
        // The scheduled date is pushed forward by one month per counted payment; the payment date
        // may not fall after that moved date.
        BklibDate scheduledDate = BklibDate.parse2(originalScheduledDate);
        scheduledDate.addMonths(getPaymentCount());
        long scheduledMillis = scheduledDate.getMillis();
        long paymentMillis = BklibDate.parse2(paymentDate).getMillis();
        // Example: with 2 delinquent payments and a count of 2, a payment on or before the
        // scheduled day two months later passes; a count of 1 fails regardless of date.
        return getPaymentCount() >= delinquentPaymentCount && paymentMillis <= scheduledMillis;
    }

    public boolean isApplyCustomPayment() {
        return applyCustomPayment;
    }

    public boolean isCrossPaymentChangeEnabled() {
        return isCrossPaymentChangeEnabled;
    }

    /* A payment that crosses a scheduled payment change is only valid when cross-payment changes
     *   are enabled and a positive maximum payment count is set. */
    public boolean isCrossPaymentValid() {
        if (isCrossingPaymentChange() == false) return true;
        return isCrossPaymentChangeEnabled && crossPaymentMaxPaymentCount > 0;
    }

    public boolean isCrossingPaymentChange() {
        // Example: with a change scheduled and a maximum of 3, paying 4 crosses the change while
        // paying 3 does not.
        return isCrossPaymentChangeScheduled && getPaymentCount() > crossPaymentMaxPaymentCount;
    }

    /* NOTE: Should only indicate invalid escrow payment amount when max escrow amount is available
     *   and user-entered amount exceeds it. */
    public boolean isEscrowAmountValid() {
        return maxEscrowAmount == 0 || escrow <= maxEscrowAmount;
    }

    public boolean isPaymentAmountValid() {
        // Valid when the current portion is positive, or when custom payment is on with a positive
        // principal or escrow; fees alone never make the amount valid.
        return totalCurrentPaymentAmount > 0 || ((principal > 0 || escrow > 0) && isApplyCustomPayment());
    }

    public boolean isPaymentDateValid() {
        // Membership is an exact string match against the list chosen by applyCurrentPayment.
        return paymentDate != null && getAllValidPaymentDates().contains(paymentDate);
    }

    public boolean isPaymentMethodValid() {
        return paymentAccount != null && paymentAccount.isValid();
    }

    public boolean isPaymentUnderFirstUpb() {
        return totalPaymentAmount <= firstUpbAmount;
    }

    public boolean isPaymentUnderMax() {
        // Compares the stored total, which is only as current as the last recompute.
        return maxPaymentAmount == 0 || totalPaymentAmount <= maxPaymentAmount;
    }

    public boolean isPaymentUnderMaxUpb() {
        return totalPaymentAmount <= upbAmount;
    }

    public boolean isPaymentUpdate() {
        return isUpdate;
    }

    public boolean isPrincipalAmountValid() {
        return maxPrincipalAmount == 0 || principal <= maxPrincipalAmount;
    }

    public boolean isValid() {
        // A bill must be selected when one is required.
        if (requireBillSelected && bill == null) return false;
        // Checks run in order and stop at the first failure; the amount checks read the totals
        // last computed by calculateTotalPayment.
        return PaymentUtils.allRequiredPaid(fees) &&
                isPaymentDateValid() &&
                isPaymentMethodValid() &&
                isPaymentAmountValid() &&
                isPaymentUnderMax() &&
                isPrincipalAmountValid() &&
                isEscrowAmountValid() &&
                isPaymentUnderMaxUpb() &&
                isCrossPaymentValid() &&
                !isBlocked;
    }

    public void setAnalyticsMessageId(AnalyticsTracker.AnalyticsAction value) {
        analyticsMessageId = value;
    }

    /**
     * A null argument leaves both the flag and the totals unchanged; the same null guard applies
     * to the other boxed setters.
     */
    public void setApplyCurrentPayment(Boolean currentPayment) {
        if (currentPayment != null) {
            applyCurrentPayment = currentPayment;
            calculateTotalPayment();
        }
    }

    public void setApplyCustomPayment(Boolean applyCustomPayment) {
        if (applyCustomPayment != null) {
            this.applyCustomPayment = applyCustomPayment;
            calculateTotalPayment();
        }
    }

    public void setBill(PaymentBill bill) {
        // Accepts null; clearing the bill drops a non-mortgage current portion and payment count
        // to 0 on recompute.
        this.bill = bill;
        calculateTotalPayment();
    }

    public void setBlocked(boolean isBlocked) {
        // No recompute needed because no total depends on this flag.
        this.isBlocked = isBlocked;
    }

    public void setEscrow(Double escrow) {
        if (escrow != null) {
            this.escrow = escrow;
            calculateTotalPayment();
        }
    }

    public void setFees(List<PaymentFee> fees) {
        // Accepts null; the fee sums are recomputed from whatever list is set.
        this.fees = fees;
        calculateTotalPayment();
    }

    public void setMortgagePaymentCount(Integer paymentCount) {
        if (paymentCount != null) {
            mortgagePaymentCount = paymentCount;
            calculateTotalPayment();
        }
    }

    public void setNonMortgagePaymentCount(Integer paymentCount) {
        if (paymentCount != null) {
            nonMortgagePaymentCount = paymentCount;
            calculateTotalPayment();
        }
    }

    public void setPaymentAccount(Account account) {
        if (account != null) {
            this.paymentAccount = account;
            calculateTotalPayment();
        }
    }

    public void setPaymentDate(String paymentDate) {
        if (paymentDate != null) {
            this.paymentDate = paymentDate;
            calculateTotalPayment();
        }
    }

    public void setPaymentsMonthlyAmount(List<PaymentChange> payments) {
        // Does not recompute, so the totals pick up this list only on the next setter call or
        // conversion.
        paymentsMonthlyAmount = payments;
    }

    public void setPrincipal(Double principal) {
        if (principal != null) {
            this.principal = principal;
            calculateTotalPayment();
        }
    }

    public boolean shouldPaymentAmountVisible() {
        // Mortgage: shown when the current payment is applied or required. Non-mortgage: shown
        // only when a bill with a bill type is selected.
        if (isMortgage) {
            return applyCurrentPayment || requireCurrentPayment;
        } else if (bill == null) {
            return false;
        } else {
            return bill.getBillTypeDescription() != null;
        }
    }

    public Payment toPayment() {
        // Recomputes first so the submitted total matches the fields copied below.
        calculateTotalPayment();
        Payment payment = new Payment();
        if (applyCustomPayment) {
            payment.setAdditionalPrincipalAmount(principal);
            payment.setAdditionalEscrowAmount(escrow);
        }
        // paymentAccount must be set beforehand; a null account throws a NullPointerException
        // here.
        payment.setAccountIdentifier(paymentAccount.getId());
        payment.setEffectiveDate(paymentDate);
        payment.setDraftFeeAmount(PaymentUtils.sumAmountForFee(fees, FeeType.DRAFT));
        payment.setDelinquentFeeAmount(PaymentUtils.sumAmountForFee(fees, FeeType.DELINQUENT));
        payment.setLateFeeAmount(PaymentUtils.sumAmountForFee(fees, FeeType.LATE));
        // CHECK-type fees are reported in the NSF fee field.
        payment.setNsfFeeAmount(PaymentUtils.sumAmountForFee(fees, FeeType.CHECK));
        payment.setOtherFeeAmount(PaymentUtils.sumAmountForFee(fees, FeeType.OTHER));
        // Only non-mortgage payments set a payment amount and bill type; without a bill they send
        // 0 with the CurrentBill type.
        if (!isMortgage) {
            if (bill != null) {
                payment.setPaymentAmount(bill.getBillPaymentAmount());
                payment.setBillTypeDescription(bill.getBillTypeDescriptionString());
            } else {
                payment.setPaymentAmount(0.0);
                payment.setBillTypeDescription(PaymentBill.PaymentBillType.CurrentBill.toString());
            }
        }
        payment.setPaymentsCount(getPaymentCount());
        payment.setSubmittedTotalPaymentAmount(totalPaymentAmount);
        return payment;
    }

    public PaymentUpdate toPaymentUpdate() {
        // Recomputes first so the submitted total matches the copied fields; as in toPayment,
        // paymentAccount must be non-null.
        calculateTotalPayment();
        PaymentUpdate paymentUpdate = new PaymentUpdate();
        if (applyCustomPayment) {
            paymentUpdate.setAdditionalPrincipalAmount(principal);
            paymentUpdate.setAdditionalEscrowAmount(escrow);
        }
        paymentUpdate.setAccountIdentifier(paymentAccount.getId());
        paymentUpdate.setEffectiveDate(paymentDate);
        paymentUpdate.setDraftFeeAmount(PaymentUtils.sumAmountForFee(fees, FeeType.DRAFT));
        paymentUpdate.setDelinquentFeeAmount(PaymentUtils.sumAmountForFee(fees, FeeType.DELINQUENT));
        paymentUpdate.setLateFeeAmount(PaymentUtils.sumAmountForFee(fees, FeeType.LATE));
        paymentUpdate.setNsfFeeAmount(PaymentUtils.sumAmountForFee(fees, FeeType.CHECK));
        paymentUpdate.setOtherFeeAmount(PaymentUtils.sumAmountForFee(fees, FeeType.OTHER));
        // Unlike toPayment, no payment amount is set, and the bill type is sent only when a bill
        // is selected.
        if (!isMortgage) {
            if (bill != null) {
                paymentUpdate.setBillTypeDescription(bill.getBillTypeDescriptionString());
            }
        }
        // The original scheduled date sent is the effective date taken from the summary, not
        // originalScheduledDate.
        paymentUpdate.setOriginalScheduledDate(originalPaymentDate);
        paymentUpdate.setPaymentsCount(getPaymentCount());
        paymentUpdate.setSubmittedTotalPaymentAmount(totalPaymentAmount);
        return paymentUpdate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field for
        // field. paymentsMonthlyAmount and isBlocked are not written, so a restored model has them
        // null and false.
        dest.writeDouble(this.paymentAmount);
        dest.writeDouble(this.maxPaymentAmount);
        dest.writeDouble(this.maxPrincipalAmount);
        dest.writeDouble(this.maxEscrowAmount);
        dest.writeDouble(this.upbAmount);
        dest.writeDouble(this.firstUpbAmount);
        dest.writeByte(this.isUpdate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMortgage ? (byte) 1 : (byte) 0);
        dest.writeByte(this.requireBillSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.requireCurrentPayment ? (byte) 1 : (byte) 0);
        dest.writeString(this.originalPaymentDate);
        dest.writeString(this.originalScheduledDate);
        dest.writeInt(this.mortgagePaymentCount);
        dest.writeInt(this.nonMortgagePaymentCount);
        dest.writeInt(this.delinquentPaymentCount);
        dest.writeDouble(this.principal);
        dest.writeDouble(this.escrow);
        dest.writeDouble(this.totalCurrentPaymentAmount);
        dest.writeDouble(this.totalPaymentAmount);
        dest.writeByte(this.applyCurrentPayment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.applyCustomPayment ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.paymentAccount, flags);
        dest.writeString(this.paymentDate);
        dest.writeTypedList(this.fees);
        dest.writeParcelable(this.bill, flags);
        // Stored as the enum ordinal with -1 for null, so reordering the AnalyticsAction constants
        // changes what a stored parcel restores to.
        dest.writeInt(this.analyticsMessageId == null ? -1 : this.analyticsMessageId.ordinal());
        dest.writeStringList(this.availablePaymentDates);
        dest.writeStringList(this.getAllValidPaymentDates);
        dest.writeStringList(this.curtailmentPaymentDates);
        dest.writeByte(this.isCrossPaymentChangeEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCrossPaymentChangeScheduled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.crossPaymentMaxPaymentCount);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; the totals are restored as
     * stored rather than recomputed.
     */
    protected NewPaymentModel(Parcel in) {
        this.paymentAmount = in.readDouble();
        this.maxPaymentAmount = in.readDouble();
        this.maxPrincipalAmount = in.readDouble();
        this.maxEscrowAmount = in.readDouble();
        this.upbAmount = in.readDouble();
        this.firstUpbAmount = in.readDouble();
        this.isUpdate = in.readByte() != 0;
        this.isMortgage = in.readByte() != 0;
        this.requireBillSelected = in.readByte() != 0;
        this.requireCurrentPayment = in.readByte() != 0;
        this.originalPaymentDate = in.readString();
        this.originalScheduledDate = in.readString();
        this.mortgagePaymentCount = in.readInt();
        this.nonMortgagePaymentCount = in.readInt();
        this.delinquentPaymentCount = in.readInt();
        this.principal = in.readDouble();
        this.escrow = in.readDouble();
        this.totalCurrentPaymentAmount = in.readDouble();
        this.totalPaymentAmount = in.readDouble();
        this.applyCurrentPayment = in.readByte() != 0;
        this.applyCustomPayment = in.readByte() != 0;
        this.paymentAccount = in.readParcelable(Account.class.getClassLoader());
        this.paymentDate = in.readString();
        this.fees = in.createTypedArrayList(PaymentFee.CREATOR);
        this.bill = in.readParcelable(PaymentBill.class.getClassLoader());
        int tmpAnalyticsMessageId = in.readInt();
        this.analyticsMessageId = tmpAnalyticsMessageId == -1 ? null : AnalyticsTracker.AnalyticsAction.values()[tmpAnalyticsMessageId];
        this.availablePaymentDates = in.createStringArrayList();
        this.getAllValidPaymentDates = in.createStringArrayList();
        this.curtailmentPaymentDates = in.createStringArrayList();
        this.isCrossPaymentChangeEnabled = in.readByte() != 0;
        this.isCrossPaymentChangeScheduled = in.readByte() != 0;
        this.crossPaymentMaxPaymentCount = in.readInt();
    }
}
