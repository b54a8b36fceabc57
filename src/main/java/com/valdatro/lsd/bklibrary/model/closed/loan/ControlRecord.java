package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.u.c_2;

import java.util.List;

/**
 * Fields carry only the key annotation, unlike the a_2-annotated models, and no setters are
 * declared.
 */
public class ControlRecord {

	@c_2( "Description" )
	private String description;

	@c_2( "EffectiveDate")
	private String effectiveDate;

	@c_2( "EndDate")
	private String endDate;

	/**
	 * The numeric fields are primitive doubles and read 0.0 when unset, so zero cannot be told
	 * apart from absent.
	 */
	@c_2( "HEMinPICalculationFixedAmount" )
	private double HEMinPICalculationFixedAmount;

	@c_2( "HEMinPICalculationLesserOrGreaterCode")
	private String HEMinPICalculationLesserOrGreaterCode;

	@c_2( "HEMinPICalculationMaxAmount")
	private double HEMinPICalculationMaxAmount;

	@c_2( "HEMinPICalculationMethodType")
	private String HEMinPICalculationMethodType;

	@c_2( "HEMinPICalculationMinAmount")
	private double HEMinPICalculationMinAmount;

	@c_2( "HEMinPICalculationRatePercent")
	private double HEMinPICalculationRatePercent;

	@c_2( "HEMinPILesserOrGreaterOfMethods")
	private List <String> HEMinPILesserOrGreaterOfMethods;

	@c_2( "SubType" )
	private String subType;

	@c_2( "Type" )
	private String type;

	public String getDescription() {
		return description;
	}

	/**
	 * Dates are kept as raw strings, and no format is parsed or checked here.
	 */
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

	/**
	 * May return null. The list comes back as held, not copied.
	 */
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
