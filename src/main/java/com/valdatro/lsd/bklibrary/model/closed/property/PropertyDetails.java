/*
 * Gathers detailed data for one property as deserialized by Gson, including area sales, AVM,
 * comparable sales and their summary, demographics, MLS listing, profile and schools. Every
 * accessor returns the stored object except getAvm, which creates an empty Avm on demand.
 */
package com.valdatro.lsd.bklibrary.model.closed.property;

import com.valdatro.lsd.bklibrary.model.closed.property.comparablesales.ComparableSale;
import com.valdatro.lsd.bklibrary.model.closed.property.comparablesales.ComparableSalesSummary;
import com.valdatro.lsd.bklibrary.model.closed.property.demographics.Demographics;
import com.valdatro.lsd.bklibrary.model.closed.property.homecharacteristics.AreaSalesInfo;
import com.valdatro.lsd.bklibrary.model.closed.property.propertycharacteristics.PropertyProfile;
import com.valdatro.lsd.bklibrary.model.closed.property.schools.Schools;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PropertyDetails
{
	@SerializedName( "AreaSalesInfo" )
	@Expose
	AreaSalesInfo areaSalesInfo;
	@SerializedName( "AVM" )
	@Expose
	Avm avm;
	/**
	 * Null, not empty, when the JSON lacks the ComparableSales key.
	 */
	@SerializedName( "ComparableSales" )
	@Expose
	List<ComparableSale> comparableSales;
	@SerializedName( "ComparableSalesSummary" )
	@Expose
	ComparableSalesSummary comparableSalesSummary;
	@SerializedName( "Demographics" )
	@Expose
	Demographics demographics;
	@SerializedName( "MLS" )
	@Expose
	MlsResponse mls;
	@SerializedName( "PropertyProfile" )
	@Expose
	PropertyProfile propertyProfile;
	@SerializedName( "Schools" )
	@Expose
	Schools schools;

	public AreaSalesInfo getAreaSalesInfo()
	{
		return areaSalesInfo;
	}

	/**
	 * Never returns null. If the JSON had no AVM key, an empty Avm is created, stored and
	 * returned, so its amounts read 0.0 and its date is null, and later calls return that same
	 * instance.
	 */
	public Avm getAvm()
	{
		if(avm == null)
			avm = new Avm();
		return avm;
	}

	public List<ComparableSale> getComparableSales()
	{
		return comparableSales;
	}

	public ComparableSalesSummary getComparableSalesSummary()
	{
		return comparableSalesSummary;
	}

	public Demographics getDemographics()
	{
		return demographics;
	}

	public MlsResponse getMls()
	{
		return mls;
	}

	public PropertyProfile getPropertyProfile()
	{
		return propertyProfile;
	}

	public Schools getSchools()
	{
		return schools;
	}

	public void setAreaSalesInfo( AreaSalesInfo areaSalesInfo )
	{
		this.areaSalesInfo = areaSalesInfo;
	}

	/**
	 * Setting null is undone by the next getAvm call, which puts a fresh empty Avm in its place.
	 */
	public void setAvm( Avm avm )
	{
		this.avm = avm;
	}

	public void setComparableSales( List<ComparableSale> comparableSales )
	{
		this.comparableSales = comparableSales;
	}

	public void setComparableSalesSummary( ComparableSalesSummary comparableSalesSummary )
	{
		this.comparableSalesSummary = comparableSalesSummary;
	}

	public void setDemographics( Demographics demographics )
	{
		this.demographics = demographics;
	}

	public void setMls( MlsResponse mls )
	{
		this.mls = mls;
	}

	public void setPropertyProfile( PropertyProfile propertyProfile )
	{
		this.propertyProfile = propertyProfile;
	}

	public void setSchools( Schools schools )
	{
		this.schools = schools;
	}


}
