/*
 * Gson model for a dated control record with a type, subtype and description, plus HEMinPI
 * calculation settings. Those settings are fixed, minimum and maximum amounts, a rate percent, a
 * method type, a lesser-or-greater code and a list of methods. Since only getters exist, values
 * come solely from Gson or reflection.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Fields carry only the key annotation, unlike the @Expose-annotated models, and no setters are
 * declared.
 */
public class ControlRecord {

	@SerializedName( "Description" )
	private String description;

	/**
	 * Both dates stay raw JSON strings, and nothing here parses them or checks that the end date
	 * follows the effective date.
	 */
	@SerializedName( "EffectiveDate")
	private String effectiveDate;

	@SerializedName( "EndDate")
	private String endDate;

	/**
	 * The numeric settings are primitives, so a missing or null value reads as 0.0 and cannot be
	 * told apart from an explicit zero.
	 */
	@SerializedName( "HEMinPICalculationFixedAmount" )
	private double HEMinPICalculationFixedAmount;

	@SerializedName( "HEMinPICalculationLesserOrGreaterCode")
	private String HEMinPICalculationLesserOrGreaterCode;

	@SerializedName( "HEMinPICalculationMaxAmount")
	private double HEMinPICalculationMaxAmount;

	@SerializedName( "HEMinPICalculationMethodType")
	private String HEMinPICalculationMethodType;

	@SerializedName( "HEMinPICalculationMinAmount")
	private double HEMinPICalculationMinAmount;

	@SerializedName( "HEMinPICalculationRatePercent")
	private double HEMinPICalculationRatePercent;

	/**
	 * This is null when the key is missing. The getter returns this same list instance, so any
	 * change a caller makes shows up in the record.
	 */
	@SerializedName( "HEMinPILesserOrGreaterOfMethods")
	private List <String> HEMinPILesserOrGreaterOfMethods;

	@SerializedName( "SubType" )
	private String subType;

	@SerializedName( "Type" )
	private String type;

	public String getDescription() {
		return description;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public double getHEMinPICalculationFixedAmount() {
		return HEMinPICalculationFixedAmount;
	}

	public String getHEMinPICalculationLesserOrGreaterCode() {
		return HEMinPICalculationLesserOrGreaterCode;
	}

	public double getHEMinPICalculationMaxAmount() {
		return HEMinPICalculationMaxAmount;
	}

	public String getHEMinPICalculationMethodType() {
		return HEMinPICalculationMethodType;
	}

	public double getHEMinPICalculationMinAmount() {
		return HEMinPICalculationMinAmount;
	}

	public double getHEMinPICalculationRatePercent() {
		return HEMinPICalculationRatePercent;
	}

	public List <String> getHEMinPILesserOrGreaterOfMethods() {
		return HEMinPILesserOrGreaterOfMethods;
	}

	public String getSubType() {
		return subType;
	}

	public String getType() {
		return type;
	}	
}
