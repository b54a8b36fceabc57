/*
 * Lists the kinds of profile update; Gson writes and reads each constant by its SerializedName, so
 * MODIFYPHONE travels as "ModifyPhone".
 */
package com.valdatro.lsd.bklibrary.model.closed.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public enum UpdateActionEnum {
  @Expose
  @SerializedName("ModifyAddress")
  MODIFYADDRESS,

  @Expose
  @SerializedName("ModifySeasonalAddress")
  MODIFYSEASONALADDRESS,

  @Expose
  @SerializedName("ModifyEmailAddress")
  MODIFYEMAILADDRESS,

  @Expose
  @SerializedName("ModifyPhone")
  MODIFYPHONE
}
