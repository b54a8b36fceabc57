/*
 * Classifications of a calendar day. Gson writes each constant as the string in its SerializedName
 * and reads any other string as null.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

///////////////////////////////////////////////////////////////////////////////
// enums
///////////////////////////////////////////////////////////////////////////////
public enum CalendarDateType {
   
	@Expose @SerializedName( "ScheduledDay")
   	SCHEDULED_DAY,
   
	@Expose @SerializedName( "Holiday")
	HOLIDAY,

	@Expose @SerializedName( "NonProcessDay")
	NON_PROCESS_DAY,

	@Expose @SerializedName( "AvailableDay" )
	AVAILABLE_DAY,

	@Expose @SerializedName( "AutoDraftScheduledDay" )
	AUTO_DRAFT_SCHEDULED_DAY;
}
