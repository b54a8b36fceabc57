/*
 * Adds a sequence number to the inherited phone fields and, unlike the reply models here, lets
 * callers change it. The value is a boxed Integer, so a reply without the key leaves it null.
 */
package com.valdatro.lsd.bklibrary.model.closed.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An entry of the OtherTelephoneNumbers list; it has the fields of a TelephoneNumber.
 */
public class OtherTelephoneNumber extends TelephoneNumber {

  /** The order of the entry in the list (the loan contact screen sorts by it). */
  @Expose
  @SerializedName("SequenceNumber")
  private Integer sequenceNumber;

  public Integer getSequenceNumber() {
    return sequenceNumber;
  }

  public void setSequenceNumber(Integer sequenceNumber) {
    this.sequenceNumber = sequenceNumber;
  }
}
