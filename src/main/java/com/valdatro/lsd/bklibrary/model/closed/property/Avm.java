/*
 * Holds one AVM record read from JSON by Gson: a date kept as text, high, low and point value
 * amounts, and a confidence figure, each with a plain getter and setter. SerializedName maps each
 * field to its upper-case JSON key, and Expose marks every field for Gson setups that only handle
 * exposed fields.
 */
package com.valdatro.lsd.bklibrary.model.closed.property;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Avm
{
	/**
	 * Stored as the raw JSON string, and no date parsing happens in this class.
	 */
	@SerializedName( "AVMDate" )
	@Expose
	String avmDate;
	/**
	 * The amounts are primitive doubles, so a key missing from the JSON leaves 0.0, and a missing
	 * amount reads the same as a real zero.
	 */
	@SerializedName( "AVMHighValueAmount" )
	@Expose
	double avmHighValueAmount;
	@SerializedName( "AVMLowValueAmount" )
	@Expose
	double avmLowValueAmount;
	@SerializedName( "AVMValueAmount" )
	@Expose
	double avmValueAmount;
	@SerializedName( "AVMZValueConfidence" )
	@Expose
	double avmZValueConfidence;

	public String getAvmDate()
	{
		return avmDate;
	}

	public double getAvmHighValueAmount()
	{
		return avmHighValueAmount;
	}

	public double getAvmLowValueAmount()
	{
		return avmLowValueAmount;
	}

	public double getAvmValueAmount()
	{
		return avmValueAmount;
	}

	public double getAvmZValueConfidence()
	{
		return avmZValueConfidence;
	}

	public void setAvmDate( String avmDate )
	{
		this.avmDate = avmDate;
	}

	public void setAvmHighValueAmount( double avmHighValueAmount )
	{
		this.avmHighValueAmount = avmHighValueAmount;
	}

	public void setAvmLowValueAmount( double avmLowValueAmount )
	{
		this.avmLowValueAmount = avmLowValueAmount;
	}

	public void setAvmValueAmount( double avmValueAmount )
	{
		this.avmValueAmount = avmValueAmount;
	}

	public void setAvmZValueConfidence( double avmZValueConfidence )
	{
		this.avmZValueConfidence = avmZValueConfidence;
	}
}
