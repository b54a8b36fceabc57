/*
 * Event payload holding one private amount with no accessors, so Gson reads and writes it
 * reflectively.
 */
package com.valdatro.lsd.bklibrary.model.closed.event;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings( "unused" )
public class EventDataObject {

	@SerializedName( "AdditionalPrincipalAmount" )
	private double additionalPrincipalAmount;
}
