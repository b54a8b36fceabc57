/*
 * Holds MLS listing data read by Gson: the current list price, whether the property is listed now,
 * and the status date as text.
 */
package com.valdatro.lsd.bklibrary.model.closed.property;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MlsResponse
{
	/**
	 * An int, so a missing key reads as 0 and any fraction in the JSON value cannot be held.
	 */
	@SerializedName( "CurrentListPriceAmount" )
	@Expose
	int currentListPrice;
	@SerializedName( "CurrentlyListedIndicator" )
	@Expose
	boolean currentlyListedIndicator;
	/**
	 * Raw date string, left unparsed.
	 */
	@SerializedName( "ListedStatusDate" )
	@Expose
	String listedStatusDate;

	public int getCurrentListPrice()
	{
		return currentListPrice;
	}

	public String getListedStatusDate()
	{
		return listedStatusDate;
	}

	public boolean isCurrentlyListedIndicator()
	{
		return currentlyListedIndicator;
	}

	public void setCurrentListPrice( int currentListPrice )
	{
		this.currentListPrice = currentListPrice;
	}

	public void setCurrentlyListedIndicator( boolean currentlyListedIndicator )
	{
		this.currentlyListedIndicator = currentlyListedIndicator;
	}

	public void setListedStatusDate( String listedStatusDate )
	{
		this.listedStatusDate = listedStatusDate;
	}
}
