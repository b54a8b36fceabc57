/*
 * Dashboard card announcing a change to a loan's payment. It takes the effective date and net
 * change from a PaymentChangeAlert and picks an increase, unchanged or decrease subtitle and icon
 * from the sign of the change. The loan id is used only for its last four digits in the subtitle.
 * The formatted date and the amount are parceled after the base fields, and it inherits Parcelable
 * from DashboardAlert.
 */
package com.valdatro.lsd.bklibrary.model.closed.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.valdatro.lsd.bklibrary.DrawableResourceIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentChangeAlert;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

public class PaymentChangeDashboardAlert extends DashboardAlert {
    private double loanPaymentChangeAmount;
    /**
     * Kept as already-formatted text, so the raw due date is not preserved after parceling.
     */
    private String loanPaymentChangeDate;

    public PaymentChangeDashboardAlert(String loanId, PaymentChangeAlert paymentChangeAlert) {
        title = ResourceAccessor.getString(StringResources.bklib_alert_payment_change_title);
        // The inherited loanId field is never assigned here, so the parcel carries a null loan id.
        // This card also has no navigation target.
        loanPaymentChangeDate = LoanFormatUtils.formatDateSlash(paymentChangeAlert.getAdjustmentChangeEffectiveDueDate());
        loanPaymentChangeAmount = paymentChangeAlert.getAdjustmentChangeNetPayment();
        // The sign is dropped for display because the chosen template already says increase or
        // decrease. For example, -25.5 and 25.5 both format the value 25.5.
        String formattedAmount = LoanFormatUtils.formatCurrency(Math.abs(loanPaymentChangeAmount));
        // A positive amount counts as an increase, exactly zero as unchanged, and anything else as
        // a decrease, including NaN, since NaN fails both comparisons.
        if (loanPaymentChangeAmount > 0) {
            subTitle = String.format(ResourceAccessor.getString(StringResources.bklib_alert_payment_change_subtitle_increase),
                    loanPaymentChangeDate, Loan.getLoanIdLastFour(loanId), formattedAmount);
            logoDrawableResourceId = DrawableResourceIds.bklib_ico_alert_payment_increase;
        } else if (loanPaymentChangeAmount == 0) {
            // The unchanged template takes only the date and the last four digits, with no amount.
            subTitle = ResourceAccessor.getFormattedString(StringResources.bklib_alert_payment_change_subtitle_unchanged,
                    loanPaymentChangeDate, Loan.getLoanIdLastFour(loanId));
            logoDrawableResourceId = DrawableResourceIds.bklib_ico_paymybill;
        } else {
            subTitle = String.format(ResourceAccessor.getString(StringResources.bklib_alert_payment_change_subtitle_decrease),
                    loanPaymentChangeDate, Loan.getLoanIdLastFour(loanId), formattedAmount);
            logoDrawableResourceId = DrawableResourceIds.bklib_ico_alert_payment_decrease;
        }
    }

    @Override
    public boolean isPaymentChangeDashboardAlert() {
        return true;
    }

    //Parcelling part
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The extra values follow the base data, string first and then double, and the parcel
        // constructor reads them back in that order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.loanPaymentChangeDate);
        dest.writeDouble(this.loanPaymentChangeAmount);
    }

    private PaymentChangeDashboardAlert(Parcel in) {
        super(in);
        this.loanPaymentChangeDate = in.readString();
        this.loanPaymentChangeAmount = in.readDouble();
    }
    /**
     * Android uses this static field to rebuild the card. The parcel constructor is private, so
     * this is the only way to reach it.
     */
    public static final Parcelable.Creator<PaymentChangeDashboardAlert> CREATOR = new Parcelable.Creator<PaymentChangeDashboardAlert>(){

        @Override
        public PaymentChangeDashboardAlert createFromParcel(Parcel source) {
            return new PaymentChangeDashboardAlert(source);
        }

        @Override
        public PaymentChangeDashboardAlert[] newArray(int size) {
            return new PaymentChangeDashboardAlert[size];
        }
    };
}
