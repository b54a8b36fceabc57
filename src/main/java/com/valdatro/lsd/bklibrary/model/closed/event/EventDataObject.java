package com.valdatro.lsd.bklibrary.model.closed.event;

import com.google.gson.u.c_2;

@SuppressWarnings( "unused" )
public class EventDataObject {

	/**
	 * A primitive double, so an unset amount reads as 0.0 rather than null.
	 */
	@c_2( "AdditionalPrincipalAmount" )
	private double additionalPrincipalAmount;
}
