/*
 * Represents one property, either deserialized by Gson from its JSON keys or built from a Loan
 * when no property record exists. Loan-built instances take their identifier from the address hash
 * and are flagged as extracted. Properties are matched by identifier or by address through the two
 * comparison methods.
 */
package com.valdatro.lsd.bklibrary.model.closed.property;

import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanInformation;
import com.google.gson.annotations.SerializedName;

public class Property
{
	@SerializedName( "AVM" )
	Avm avm;
	@SerializedName( "FIPSCode" )
	String fipsCode;
	@SerializedName( "ParcelIdentifier" )
	String parcelIdentifier;
	@SerializedName( "NormalizedPropertyAddress" )
	PropertyAddress normalizedPropertyAddress;
	@SerializedName( "PropertyIdentifier" )
	String propertyIdentifier;
	@SerializedName("LoanInformation")
	LoanInformation loanInformation;
	/**
	 * This field has no SerializedName. It is set true only by the Loan constructor, and the
	 * no-argument constructor leaves it false.
	 */
	boolean isExtractedProperty;

	public Property()
	{

	}

	public Avm getAvm()
	{
		return avm;
	}

	public String getFipsCode()
	{
		return fipsCode;
	}

	public LoanInformation getLoanInformation()
	{
		return loanInformation;
	}

	public PropertyAddress getNormalizedPropertyAddress()
	{
		return normalizedPropertyAddress;
	}

	public String getParcelIdentifier()
	{
		return parcelIdentifier;
	}

	public String getPropertyIdentifier()
	{
		return propertyIdentifier;
	}

	/**
	 * Compares only the address hash codes, which PropertyAddress derives from the address line
	 * alone. For example, "12 Oak St" in two different cities counts as the same address. A null
	 * argument or a null address on either side gives false.
	 */
	public boolean hasSameAddress(Property property)
	{
		if(normalizedPropertyAddress != null && property != null && property.normalizedPropertyAddress != null)
		{
			return normalizedPropertyAddress.hashCode() == property.normalizedPropertyAddress.hashCode();
		}

		return false;
	}

	/**
	 * A null identifier on this instance gives false. A null identifier on the argument also gives
	 * false, because equals rejects null.
	 */
	public boolean hasSamePropertyId(Property property)
	{
		if(propertyIdentifier != null && property != null)
		{
			return propertyIdentifier.equals(property.propertyIdentifier);
		}

		return false;
	}

	public boolean isExtractedProperty()
	{
		return isExtractedProperty;
	}

	public void setAvm( Avm avm )
	{
		this.avm = avm;
	}

	public void setFipsCode( String fipsCode )
	{
		this.fipsCode = fipsCode;
	}

	public void setLoanInformation( LoanInformation loanInformation )
	{
		this.loanInformation = loanInformation;
	}

	public void setNormalizedPropertyAddress( PropertyAddress normalizedPropertyAddress )
	{
		this.normalizedPropertyAddress = normalizedPropertyAddress;
	}

	public void setParcelIdentifier( String parcelIdentifier )
	{
		this.parcelIdentifier = parcelIdentifier;
	}

	public void setPropertyIdentifier( String propertyIdentifier )
	{
		this.propertyIdentifier = propertyIdentifier;
	}

	/**
	 * Builds a property from a Loan, and loanInfo must not be null.
	 */
	public Property(Loan loanInfo)
	{
		if(loanInfo.getPropertyAddress() != null)
		{
			normalizedPropertyAddress = loanInfo.getPropertyAddress();
			// The identifier is the address hash as text. An address with a null line hashes to 0,
			// so its identifier is "0". When the loan has no address, the identifier stays null.
			propertyIdentifier = String.valueOf(normalizedPropertyAddress.hashCode());
		}

		// Loan information is built even when no address was found.
		loanInformation = new LoanInformation(loanInfo);

		isExtractedProperty = true;
	}
}
