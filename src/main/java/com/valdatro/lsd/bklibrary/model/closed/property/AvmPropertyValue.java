/*
 * Wraps the list found under the EstimatedAVMValueAmounts JSON key so Gson can fill it with
 * EstimatedAvmValueAmount entries.
 */
package com.valdatro.lsd.bklibrary.model.closed.property;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvmPropertyValue
{
	/**
	 * Left null rather than empty when the key is absent.
	 */
	@SerializedName( "EstimatedAVMValueAmounts" )
	@Expose
	List<EstimatedAvmValueAmount> estimatedAvmValueAmounts;

	public List<EstimatedAvmValueAmount> getEstimatedAvmValueAmounts()
	{
		return estimatedAvmValueAmounts;
	}

	public void setEstimatedAvmValueAmounts( List<EstimatedAvmValueAmount> estimatedAvmValueAmounts )
	{
		this.estimatedAvmValueAmounts = estimatedAvmValueAmounts;
	}


}
