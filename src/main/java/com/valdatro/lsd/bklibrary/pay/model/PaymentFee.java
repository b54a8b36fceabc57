/*
 * Holds the state of one payment fee: a fixed type and required flag, an original and a current
 * amount, waived, enabled, selected and overridable flags, and a list of Fee details. Setters
 * change this state, and getPayableAmount combines the flags into the amount to charge. Instances
 * travel through an Android Parcel, so the Parcel constructor must read fields in exactly the
 * order writeToParcel writes them.
 */
package com.valdatro.lsd.bklibrary.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valdatro.lsd.bklibrary.model.closed.payment.Fee;
import com.valdatro.lsd.bklibrary.pay.cards.fees.FeeType;

import java.util.ArrayList;
import java.util.List;

public class PaymentFee implements Parcelable {

  private final FeeType feeType;
  private final boolean required;
  private double originalAmount;
  private double amount;
  private boolean waived;
  private boolean enabled;
  private boolean selected;
  private boolean overridable;
  private boolean pending;
  private List<Fee> fees;

  public PaymentFee(FeeType feeType, boolean required) {
    this.feeType = feeType;
    this.required = required;
    fees = new ArrayList<>();
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  /**
   * Returns 0 unless the fee is enabled. A required fee returns the current amount, and an
   * optional one returns 0 only when it is selected and not waived. For example, an enabled,
   * optional, selected and unwaived fee gives 0, while the same fee with waived set gives amount.
   */
  public double getPayableAmount() {
    if (enabled) {
      if (required) {
        return amount;
      } else if (!(selected && !waived)) {
        return amount;
      }
    }
    return 0;
  }

  public double getAmount() {
    return amount;
  }

  public double getOriginalAmount() {
    return originalAmount;
  }

  public List<Fee> getFees() {
    return fees;
  }

  public FeeType getFeeType() {
    return feeType;
  }

  /**
   * Compares the current amount, which setAmount may have changed, with the original; equal
   * amounts count as within.
   */
  public boolean isWithinOriginal() {
    return amount <= originalAmount;
  }

  public boolean isOverridable() {
    return overridable;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public boolean isRequired() {
    return required;
  }

  public boolean isWaived() {
    return waived;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setAmount(double amount) {
    this.amount = amount;
  }

  public void setOverridable(boolean overridable) {
    this.overridable = overridable;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The fee type is stored by enum ordinal, so reordering the FeeType constants would make
    // parcels read back as a different type.
    dest.writeInt(this.feeType.ordinal());
    dest.writeByte(this.required ? (byte) 1 : (byte) 0);
    dest.writeDouble(this.originalAmount);
    dest.writeDouble(this.amount);
    dest.writeByte(this.waived ? (byte) 1 : (byte) 0);
    dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
    dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    dest.writeByte(this.overridable ? (byte) 1 : (byte) 0);
    dest.writeByte(this.pending ? (byte) 1 : (byte) 0);
    dest.writeTypedList(this.fees);
  }

  protected PaymentFee(Parcel in) {
    this.feeType = FeeType.values()[in.readInt()];
    this.required = in.readByte() != 0;
    this.originalAmount = in.readDouble();
    this.amount = in.readDouble();
    this.waived = in.readByte() != 0;
    this.enabled = in.readByte() != 0;
    this.selected = in.readByte() != 0;
    this.overridable = in.readByte() != 0;
    this.pending = in.readByte() != 0;
    this.fees = in.createTypedArrayList(Fee.CREATOR);
  }

  public static final Parcelable.Creator<PaymentFee> CREATOR = new Parcelable.Creator<PaymentFee>() {
    @Override
    public PaymentFee createFromParcel(Parcel source) {
      return new PaymentFee(source);
    }

    @Override
    public PaymentFee[] newArray(int size) {
      return new PaymentFee[size];
    }
  };

  /**
   * Also resets the current amount to the new original, which discards any amount set earlier
   * through setAmount; call setAmount after this, not before.
   */
  public void setOriginalAmount(double originalAmount) {
    this.originalAmount = originalAmount;
    this.amount = originalAmount;
  }

  public void setFees(List<Fee> fees) {
    this.fees = fees;
  }

  /**
   * A required fee ignores the argument: it is always marked waived and made not overridable.
   */
  public void setWaived(boolean waived) {
    if (required) {
      this.waived = true;
      this.overridable = false;
    } else {
      this.waived = waived;
    }
  }
}
