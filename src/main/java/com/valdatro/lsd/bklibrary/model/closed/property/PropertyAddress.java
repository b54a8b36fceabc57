/*
 * Holds a postal address read by Gson and formats it for display through string resource patterns.
 * The hashCode override feeds Property's address comparison and its identifiers for properties
 * built from a loan.
 */
package com.valdatro.lsd.bklibrary.model.closed.property;

import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PropertyAddress
{

	@SerializedName( "AddressLineText" )
	String addressLineText;
	@SerializedName( "CityName" )
	String cityName;
	@SerializedName( "PlusFourZipCode" )
	String plusFourZipCode;
	@SerializedName( "PostalCode" )
	String postalCode;
	@SerializedName( "StateCode" )
	String stateCode;

	public String getAddressLineText()
	{
		return addressLineText;
	}

	public String getCityName()
	{
		return cityName;
	}

	/**
	 * Fills the resource pattern that holds a line break with, in order, the address line, city,
	 * state and postal code. Only the line and city are title-cased.
	 */
	public String getFormattedAddress()
	{
		return String.format(
			ResourceAccessor.getString( StringResources.bklib_main_address_format_with_break ),
			GeneralUtils.toTitleCase(addressLineText),
			GeneralUtils.toTitleCase(cityName),
			stateCode,
			postalCode
		);
	}

	/**
	 * Same arguments as getFormattedAddress but with the single-line pattern.
	 */
	public String getFormattedAddressSingleLine(){
		return String.format(
			ResourceAccessor.getString( StringResources.bklib_main_address_format ),
			GeneralUtils.toTitleCase(addressLineText),
			GeneralUtils.toTitleCase(cityName),
			stateCode,
			postalCode
		);
	}

	/**
	 * Uses the same single-line pattern but passes the line and city exactly as stored, without
	 * title-casing.
	 */
	public String getLocationName()
	{
		return String.format( ResourceAccessor.getString( StringResources.bklib_main_address_format ), addressLineText, cityName, stateCode, postalCode);
	}

	public String getPlusFourZipCode()
	{
		return plusFourZipCode;
	}

	public String getPostalCode()
	{
		return postalCode;
	}

	public String getStateCode()
	{
		return stateCode;
	}

	/**
	 * Depends only on the address line, and a null line hashes to 0. Changing this changes which
	 * properties hasSameAddress treats as equal, and it changes loan-derived property identifiers.
	 */
	@Override
	public int hashCode()
	{
		return Objects.hashCode( addressLineText );
	}

	public void setAddressLineText( String addressLineText )
	{
		this.addressLineText = addressLineText;
	}

	public void setCityName( String cityName )
	{
		this.cityName = cityName;
	}

	public void setPlusFourZipCode( String plusFourZipCode )
	{
		this.plusFourZipCode = plusFourZipCode;
	}

	public void setPostalCode( String postalCode )
	{
		this.postalCode = postalCode;
	}

	public void setStateCode( String stateCode )
	{
		this.stateCode = stateCode;
	}

	/**
	 * Lists all five fields, unlike the hash, which uses one.
	 */
	@Override
	public String toString()
	{
		return "PropertyAddress{" +
			"addressLineText='" + addressLineText + '\'' +
			", cityName='" + cityName + '\'' +
			", stateCode='" + stateCode + '\'' +
			", postalCode='" + postalCode + '\'' +
			", plusFourZipCode='" + plusFourZipCode + '\'' +
			'}';
	}
}
