/*
 * Holds one estimated AVM amount together with a house price index date and median property
 * amount, read by Gson from the matching JSON keys. Instances usually arrive as entries of the
 * list held by AvmPropertyValue.
 */
package com.valdatro.lsd.bklibrary.model.closed.property;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EstimatedAvmValueAmount
{
	@SerializedName( "EstimatedAVMValueAmount" )
	@Expose
	double estimatedAvmValueAmount;
	/**
	 * Raw date text from the JSON, not parsed here.
	 */
	@SerializedName( "HousePriceIndexDate" )
	@Expose
	String housePriceIndexDate;
	/**
	 * The Java name drops the word Property that appears in the JSON key, so search for the key
	 * text when tracing the mapping.
	 */
	@SerializedName( "HousePriceIndexMedianPropertyAmount" )
	@Expose
	double housePriceIndexMedianAmount;

	public double getEstimatedAvmValueAmount()
	{
		return estimatedAvmValueAmount;
	}

	public String getHousePriceIndexDate()
	{
		return housePriceIndexDate;
	}

	public double getHousePriceIndexMedianAmount()
	{
		return housePriceIndexMedianAmount;
	}

	public void setEstimatedAvmValueAmount( double estimatedAvmValueAmount )
	{
		this.estimatedAvmValueAmount = estimatedAvmValueAmount;
	}

	public void setHousePriceIndexDate( String housePriceIndexDate )
	{
		this.housePriceIndexDate = housePriceIndexDate;
	}

	public void setHousePriceIndexMedianAmount( double housePriceIndexMedianAmount )
	{
		this.housePriceIndexMedianAmount = housePriceIndexMedianAmount;
	}
}
