package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.u.a_2;
import com.google.gson.u.c_2;

///////////////////////////////////////////////////////////////////////////////
// enums
///////////////////////////////////////////////////////////////////////////////
public enum CalendarDateType {
   
	/**
	 * Key strings are PascalCase while the constants use underscores, e.g. NonProcessDay against
	 * NON_PROCESS_DAY.
	 */
	@a_2 @c_2( "ScheduledDay")
   	SCHEDULED_DAY,
   
	@a_2 @c_2( "Holiday")
	HOLIDAY,

	@a_2 @c_2( "NonProcessDay")
	NON_PROCESS_DAY,

	@a_2 @c_2( "AvailableDay" )
	AVAILABLE_DAY,

	@a_2 @c_2( "AutoDraftScheduledDay" )
	AUTO_DRAFT_SCHEDULED_DAY;
}
