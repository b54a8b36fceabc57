/*
 * Holds one bill's amounts and payment-count limits, which Gson fills from JSON and Android passes
 * between components as a Parcelable. Gson reads the @SerializedName keys, while the parcel path
 * moves the same nine fields through writeToParcel, the Parcel constructor and CREATOR in one
 * shared order. Each fee is exposed twice, by a bill-prefixed getter and by a CommonFees override,
 * and both read the same field.
 */
package com.valdatro.lsd.bklibrary.model.closed.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contains data about a payment bill.
 * <p/>
 */
public class PaymentBill implements CommonFees, Parcelable {

    /**
     * Each constant's toString returns its own name, so getBillTypeDescriptionString gives the
     * same text as name(). Gson maps enums by name, so a JSON value must match a constant exactly,
     * and a value that matches none leaves the field null.
     */
    public enum PaymentBillType {
        CurrentBill {
            @Override
            public String toString() {
                return "CurrentBill";
            }
        },
        PriorBill {
            @Override
            public String toString() {
                return "PriorBill";
            }
        },
        TotalPaymentBill {
            @Override
            public String toString() {
                return "TotalPaymentBill";
            }
        }
    }

    @Expose
    @SerializedName("BillTypeDescription")
    PaymentBillType billTypeDescription;

    @Expose
    @SerializedName("BillPaymentAmount")
    double billPaymentAmount;

    @Expose
    @SerializedName("BillTotalPaymentAmount")
    double billTotalPaymentAmount;

    @Expose
    @SerializedName("BillLateFeeAmount")
    double billLateFeeAmount;

    @Expose
    @SerializedName("BillNSFFeeAmount")
    double billNSFFeeAmount;

    @Expose
    @SerializedName("BillOtherFeeAmount")
    double billOtherFeeAmount;

    @Expose
    @SerializedName("MinimumPaymentsPerTransactionCount")
    int minimumPaymentsPerTransactionCount;

    @Expose
    @SerializedName("MaximumPaymentsPerTransactionCount")
    int maximumPaymentsPerTransactionCount;

    /**
     * Capitalized, unlike the other fields; getBillsCount, the full constructor and both parcel
     * methods use this spelling.
     */
    @Expose
    @SerializedName("BillsCount")
    int BillsCount;

    public double getBillLateFeeAmount() {
        return billLateFeeAmount;
    }

    public double getBillNSFFeeAmount() {
        return billNSFFeeAmount;
    }

    public double getBillOtherFeeAmount() {
        return billOtherFeeAmount;
    }

    public double getBillPaymentAmount() {
        return billPaymentAmount;
    }

    public double getBillTotalPaymentAmount() {
        return billTotalPaymentAmount;
    }

    public PaymentBillType getBillTypeDescription() {
        return billTypeDescription;
    }

    /**
     * Returns the empty string instead of null when no type is set, for example after an unmatched
     * JSON value or a parcel that carried -1.
     */
    public String getBillTypeDescriptionString() {
        return billTypeDescription != null ? billTypeDescription.toString() : "";
    }

    public int getBillsCount() {
        return BillsCount;
    }

    /**
     * Returns the same field as getBillLateFeeAmount; the NSF and other-fee overrides below pair
     * with their bill-prefixed getters in the same way.
     */
    @Override
    public double getLateFeeAmount() {
        return billLateFeeAmount;
    }

    public int getMaximumPaymentsPerTransactionCount() {
        return maximumPaymentsPerTransactionCount;
    }

    public int getMinimumPaymentsPerTransactionCount() {
        return minimumPaymentsPerTransactionCount;
    }

    @Override
    public double getNsfFeeAmount() {
        return billNSFFeeAmount;
    }

    @Override
    public double getOtherFeeAmount() {
        return billOtherFeeAmount;
    }

    /**
     * 0 means the parcel holds no file descriptors, which fits because only ints and doubles are
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back exactly, so
        // adding or moving a field needs the same change in both places. The type is written as
        // its ordinal (or -1 when unset), so reordering or inserting constants changes what a
        // parcel decodes to.
        dest.writeInt(billTypeDescription != null ? billTypeDescription.ordinal() : -1);
        dest.writeDouble(billPaymentAmount);
        dest.writeDouble(billTotalPaymentAmount);
        dest.writeDouble(billLateFeeAmount);
        dest.writeDouble(billNSFFeeAmount);
        dest.writeDouble(billOtherFeeAmount);
        dest.writeInt(minimumPaymentsPerTransactionCount);
        dest.writeInt(maximumPaymentsPerTransactionCount);
        dest.writeInt(BillsCount);
    }

    /**
     * Stores each argument as given, with no range or consistency checks. The parameters follow
     * the parcel order, and billsCount goes into BillsCount.
     */
    public PaymentBill(PaymentBillType billTypeDescription, double billPaymentAmount,
                       double billTotalPaymentAmount, double billLateFeeAmount,
                       double billNSFFeeAmount, double billOtherFeeAmount,
                       int minimumPaymentsPerTransactionCount,
                       int maximumPaymentsPerTransactionCount, int billsCount) {
        this.billTypeDescription = billTypeDescription;
        this.billPaymentAmount = billPaymentAmount;
        this.billTotalPaymentAmount = billTotalPaymentAmount;
        this.billLateFeeAmount = billLateFeeAmount;
        this.billNSFFeeAmount = billNSFFeeAmount;
        this.billOtherFeeAmount = billOtherFeeAmount;
        this.minimumPaymentsPerTransactionCount = minimumPaymentsPerTransactionCount;
        this.maximumPaymentsPerTransactionCount = maximumPaymentsPerTransactionCount;
        this.BillsCount = billsCount;
    }

    protected PaymentBill(Parcel in) {
        // -1 marks an unset type; any other ordinal outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        int billTypeOrdinal = in.readInt();
        // For example, PriorBill is written as ordinal 1 and read back as values()[1], while an
        // unset type is written as -1 and read back as null.
        billTypeDescription = billTypeOrdinal == -1 ? null : PaymentBillType.values()[billTypeOrdinal];
        billPaymentAmount = in.readDouble();
        billTotalPaymentAmount = in.readDouble();
        billLateFeeAmount = in.readDouble();
        billNSFFeeAmount = in.readDouble();
        billOtherFeeAmount = in.readDouble();
        minimumPaymentsPerTransactionCount = in.readInt();
        maximumPaymentsPerTransactionCount = in.readInt();
        BillsCount = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances.
     * createFromParcel hands off to the Parcel constructor, and newArray returns an array of
     * nulls.
     */
    public static final Creator<PaymentBill> CREATOR = new Creator<PaymentBill>() {
        @Override
        public PaymentBill createFromParcel(Parcel in) {
            return new PaymentBill(in);
        }

        @Override
        public PaymentBill[] newArray(int size) {
            return new PaymentBill[size];
        }
    };

    /**
     * Gson uses this no-argument constructor, so the type starts null and every amount and count
     * starts at zero until the JSON keys that are present fill them.
     */
    public PaymentBill() {
    }
}
