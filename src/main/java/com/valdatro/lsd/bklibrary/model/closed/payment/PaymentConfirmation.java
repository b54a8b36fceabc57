/*
 * Holds the result of a submitted payment, read from JSON by Gson, and carries it between Android
 * components as a Parcelable. Gson fills the fields by their serialized names. writeToParcel and
 * the Parcel constructor move the same fields in a fixed order of their own, which is not the
 * order the fields are declared in. The two parcel methods must stay in step: a field added,
 * removed or moved in one must change the same way in the other, or every later value lands in the
 * wrong field. No method here changes a field after construction.
 */
package com.valdatro.lsd.bklibrary.model.closed.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentConfirmation implements Parcelable {

    @Expose
    @SerializedName("ConfirmationNumber")
    String confirmationNumber;
    @Expose
    @SerializedName("EstimatedDelinquentFeeBalanceAmount")
    double estimatedDelinquentFeeBalanceAmount;

    @Expose
    @SerializedName("EstimatedDraftFeeBalanceAmount")
    double estimatedDraftFeeBalanceAmount;

    @Expose
    @SerializedName("EstimatedInterestAmount")
    double estimatedInterest;

    @Expose
    @SerializedName("EstimatedLateFeeBalanceAmount")
    double estimatedLateFeeBalanceAmount;

    @Expose
    @SerializedName("EstimatedNSFFeeBalanceAmount")
    double estimatedNSFFeeBalanceAmount;

    @Expose
    @SerializedName("EstimatedOtherAmount")
    double estimatedOtherAmount;

    @Expose
    @SerializedName("EstimatedOtherFeeBalanceAmount")
    double estimatedOtherFeeBalanceAmount;

    @Expose
    @SerializedName("EstimatedPrincipalAmount")
    double estimatedPrincipal;

    @Expose
    @SerializedName("EstimatedUPBAmount")
    double estimatedUpbAmount;

    /**
     * Kept as the raw response string; this class parses no dates.
     */
    @Expose
    @SerializedName("NextPaymentDueDate")
    String nextPaymentDueDate;

    /**
     * Null when the response omits the key; the getter returns this list itself, so a caller who
     * changes it changes this object.
     */
    @Expose
    @SerializedName("PaymentEligibilityMessages")
    List<String> paymentEligibilityMessages;

    /**
     * Primitive, so a missing JSON key leaves it false.
     */
    @Expose
    @SerializedName("ProjectedSplitIndicator")
    boolean projectedSplitIndicator;

    @Expose
    @SerializedName("TotalPaymentAmount")
    double totalPaymentAmount;

    /**
     * Parameters come in parcel order, not declaration order, so arguments must be matched by
     * name; the list is stored as passed and is not copied.
     */
    public PaymentConfirmation(boolean projectedSplitIndicator, double estimatedUpbAmount, double estimatedPrincipal, double estimatedInterest, double estimatedOtherAmount, double estimatedDelinquentFeeBalanceAmount, double estimatedDraftFeeBalanceAmount, double estimatedLateFeeBalanceAmount, double estimatedNSFFeeBalanceAmount, double estimatedOtherFeeBalanceAmount, double totalPaymentAmount, String nextPaymentDueDate, String confirmationNumber, List<String> paymentEligibilityMessages) {
        this.projectedSplitIndicator = projectedSplitIndicator;
        this.estimatedUpbAmount = estimatedUpbAmount;
        this.estimatedPrincipal = estimatedPrincipal;
        this.estimatedInterest = estimatedInterest;
        this.estimatedOtherAmount = estimatedOtherAmount;
        this.estimatedDelinquentFeeBalanceAmount = estimatedDelinquentFeeBalanceAmount;
        this.estimatedDraftFeeBalanceAmount = estimatedDraftFeeBalanceAmount;
        this.estimatedLateFeeBalanceAmount = estimatedLateFeeBalanceAmount;
        this.estimatedNSFFeeBalanceAmount = estimatedNSFFeeBalanceAmount;
        this.estimatedOtherFeeBalanceAmount = estimatedOtherFeeBalanceAmount;
        this.totalPaymentAmount = totalPaymentAmount;
        this.nextPaymentDueDate = nextPaymentDueDate;
        this.confirmationNumber = confirmationNumber;
        this.paymentEligibilityMessages = paymentEligibilityMessages;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public double getEstimatedDelinquentFeeBalanceAmount() {
        return estimatedDelinquentFeeBalanceAmount;
    }

    public double getEstimatedDraftFeeBalanceAmount() {
        return estimatedDraftFeeBalanceAmount;
    }

    public double getEstimatedInterest() {
        return estimatedInterest;
    }

    public double getEstimatedLateFeeBalanceAmount() {
        return estimatedLateFeeBalanceAmount;
    }

    public double getEstimatedNSFFeeBalanceAmount() {
        return estimatedNSFFeeBalanceAmount;
    }

    public double getEstimatedOtherAmount() {
        return estimatedOtherAmount;
    }

    public double getEstimatedOtherFeeBalanceAmount() {
        return estimatedOtherFeeBalanceAmount;
    }

    public double getEstimatedPrincipal() {
        return estimatedPrincipal;
    }

    public double getEstimatedUpbAmount() {
        return estimatedUpbAmount;
    }

    public String getNextPaymentDueDate() {
        return nextPaymentDueDate;
    }

    public List<String> getPaymentEligibilityMessages() {
        return paymentEligibilityMessages;
    }

    public double getTotalPaymentAmount() {
        return totalPaymentAmount;
    }

    public boolean isProjectedSplitIndicator() {
        return projectedSplitIndicator;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The flag is written as one byte, 1 for true and 0 for false, and the Parcel constructor
        // reads it back with a nonzero test.
        dest.writeByte((byte) (projectedSplitIndicator ? 1 : 0));
        // Ten doubles follow in this exact sequence, and the Parcel constructor reads them back
        // one for one.
        dest.writeDouble(estimatedUpbAmount);
        dest.writeDouble(estimatedPrincipal);
        dest.writeDouble(estimatedInterest);
        dest.writeDouble(estimatedOtherAmount);
        dest.writeDouble(estimatedDelinquentFeeBalanceAmount);
        dest.writeDouble(estimatedDraftFeeBalanceAmount);
        dest.writeDouble(estimatedLateFeeBalanceAmount);
        dest.writeDouble(estimatedNSFFeeBalanceAmount);
        dest.writeDouble(estimatedOtherFeeBalanceAmount);
        dest.writeDouble(totalPaymentAmount);
        // A null string is written as a null marker and reads back as null, so a missing due date
        // or confirmation number survives the round trip.
        dest.writeString(nextPaymentDueDate);
        dest.writeString(confirmationNumber);
        // Written last, after the two strings, to match createStringArrayList at the end of the
        // Parcel constructor.
        dest.writeStringList(paymentEligibilityMessages);
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances, so
     * renaming it or making it non-static breaks unparcelling.
     */
    public static final Parcelable.Creator<PaymentConfirmation> CREATOR = new Parcelable.Creator<PaymentConfirmation>() {
        public PaymentConfirmation createFromParcel(Parcel in) {
            return new PaymentConfirmation(in);
        }

        // Returns an array of nulls of the requested size, as the Parcelable contract expects for
        // typed arrays.
        public PaymentConfirmation[] newArray(int size) {
            return new PaymentConfirmation[size];
        }
    };

    /**
     * Reads in the same order writeToParcel wrote: one byte, ten doubles, two strings, then the
     * string list.
     */
    protected PaymentConfirmation(Parcel in) {
        // Any nonzero byte counts as true, so the 1 or 0 written earlier gives back the original
        // flag.
        projectedSplitIndicator = in.readByte() != 0;
        estimatedUpbAmount = in.readDouble();
        estimatedPrincipal = in.readDouble();
        estimatedInterest = in.readDouble();
        estimatedOtherAmount = in.readDouble();
        estimatedDelinquentFeeBalanceAmount = in.readDouble();
        estimatedDraftFeeBalanceAmount = in.readDouble();
        estimatedLateFeeBalanceAmount = in.readDouble();
        estimatedNSFFeeBalanceAmount = in.readDouble();
        estimatedOtherFeeBalanceAmount = in.readDouble();
        totalPaymentAmount = in.readDouble();
        nextPaymentDueDate = in.readString();
        confirmationNumber = in.readString();
        // createStringArrayList builds a new ArrayList, so the rebuilt object does not share its
        // list with the sender's instance.
        paymentEligibilityMessages = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }
}
