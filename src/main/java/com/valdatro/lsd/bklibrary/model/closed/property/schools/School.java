/*
 * Holds one school record read from JSON via Gson's @SerializedName keys and turns its grade range
 * into display text. The first construction loads two string arrays from resources into static
 * fields shared by every instance: full grade level names and their abbreviations, paired by
 * index. getSchoolDescriptor picks a labelled or compact form. Both forms look up the min and max
 * grades in those arrays and show the max only when it differs from the min. Enrollment is kept as
 * text and parsed when read.
 */
package com.valdatro.lsd.bklibrary.model.closed.property.schools;

import com.valdatro.lsd.bklibrary.ArrayResources;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class School {
	
	@Expose
	@SerializedName("AddressLineText")
	String addressLineText;
	
	@Expose
	@SerializedName("SchoolCategoryCode")
	String categoryCode;
	
	@Expose
	@SerializedName("CityName")
	String cityName;

	@Expose
	@SerializedName("DistanceFromSubjectPropertyText")
	String distanceFromPropertyText;

	/**
	 * Grade fields keep the full level text as received; getAbbreviatedDescriptor shortens them
	 * only when a descriptor is built.
	 */
	@Expose
	@SerializedName("SchoolMaximumGradeType")
	String maxGrade;

	@Expose
	@SerializedName("SchoolMinimumGradeType")
	String minGrade;
	
	@Expose
	@SerializedName("PostalCode")
	String postalCode;
	
	@Expose
	@SerializedName("SchoolName")
	String schoolName;
	
	@Expose
	@SerializedName("StateCode")
	String stateCode;
	
	@Expose
	@SerializedName("StudentTeacherRatioText")
	String studentTeacherRatioText;

	/**
	 * Kept as a String to match the JSON text; setTotalEnrolled formats an int into it and
	 * getTotalEnrolled parses it back.
	 */
	@Expose
	@SerializedName("TotalEnrollmentValue")
	String totalEnrolled;

	/*
	 * Variables to assist in translation
	 */
	
	private static String[] schoolLevels;
	
	/**
	 * Parallel to schoolLevels: entry i abbreviates level i, and the constructor enforces equal
	 * lengths. Both arrays are static, so Gson's default exclusion of static fields keeps them out
	 * of JSON.
	 */
	private static String[] schoolLevelAbbreviations;
	

	/**
	 * Gson calls this no-arg constructor when deserializing, so the first parsed School loads both
	 * arrays and later instances reuse them. The length check runs on every construction and
	 * throws RuntimeException when the arrays differ in size, because the lookup pairs them by
	 * index.
	 */
	public School() {
		
		if(schoolLevels == null) {
			schoolLevels = ResourceAccessor.getStringArray(ArrayResources.bklib_school_grade);
		}
		
		if(schoolLevelAbbreviations == null) {
			schoolLevelAbbreviations = ResourceAccessor.getStringArray(ArrayResources.bklib_school_grade_abbrev);
		}
		
		if(schoolLevels.length != schoolLevelAbbreviations.length) {
			throw new RuntimeException("School abbreviations are not properly configured");
		}
		
	}
	
	/**
	 * Builds "<category>: <min>" and, when min and max differ, appends " - ", the grade label
	 * resource and the max. For example, category C with grades A and B abbreviated to a and b
	 * gives "C: a - <label> b". The min grade must be non-null, since equals is called on it.
	 */
	private static String buildFullDescriptor(School s) {
		
		String result = s.getCategoryCode() + ": " + getAbbreviatedDescriptor(s.getMinGrade());
		
		if(!s.getMinGrade().equals(s.getMaxGrade())) {
			result = result + " - " 
		         + ResourceAccessor.getString(StringResources.bklib_market_schools_grade_label) 
		         + " " + getAbbreviatedDescriptor(s.getMaxGrade());
		}
		
		return result;
	}
	
	/**
	 * Same range without category or label: min A and max B abbreviated to a and b give "a-b", and
	 * equal grades give just "a".
	 */
	private static String buildShortDescriptor(School s) {
		
		String result = "" + getAbbreviatedDescriptor(s.getMinGrade());
		
		if(!s.getMinGrade().equals(s.getMaxGrade())) {
			result = result + "-" + getAbbreviatedDescriptor(s.getMaxGrade());
		}
		
		return result;
	}

	/**
	 * Runs a linear, case-insensitive search of schoolLevels; a match at index i returns
	 * schoolLevelAbbreviations[i]. An unmatched grade comes back unchanged so unknown values still
	 * display, and null or empty input is returned before the loop.
	 */
	private static String getAbbreviatedDescriptor(String grade) {
		
		
        if((grade == null)||(grade.isEmpty())) {
		    return grade;
	    }
		
		for(int i=0; i<schoolLevels.length; i++) {
	    			
			if(grade.equalsIgnoreCase(schoolLevels[i])){
				return schoolLevelAbbreviations[i];
			}
			
		}
		
		return grade;

	}
	

	/**
	 * The flag selects the labelled form with category or the compact range.
	 */
	public static String getSchoolDescriptor(School schoolDetail, boolean useFullDescriptor) {
		
		if(useFullDescriptor) {
			return buildFullDescriptor(schoolDetail);
		} else {
			return buildShortDescriptor(schoolDetail);
		}
			
	}
	
	public String getAddressLineText() {
		return addressLineText;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public String getCityName() {
		return cityName;
	}

	public String getDistanceFromPropertyText() {
		return distanceFromPropertyText;
	}

	/**
	 * Joins the parts as "A,C, S P" for address A, city C, state S and postal code P; a null part
	 * appears as the text null.
	 */
	public String getGeocodeAddress() {
		return addressLineText + "," + cityName + ", " + stateCode + " " + postalCode;
	}

	public String getMaxGrade() {
		return maxGrade;
	}

	public String getMinGrade() {
		return minGrade;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public String getStateCode() {
		return stateCode;
	}

	public String getStudentTeacherRatioText() {
		return studentTeacherRatioText;
	}

	/**
	 * Parsing of the stored text is left to GeneralUtils.parseIntOrNegative; setTotalEnrolled(250)
	 * stores "250", which this reads back as 250.
	 */
	public int getTotalEnrolled() {
		return GeneralUtils.parseIntOrNegative(totalEnrolled);
	}

	public void setAddressLineText(String addressLineText) {
		this.addressLineText = addressLineText;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setDistanceFromPropertyText(String distanceFromPropertyText) {
		this.distanceFromPropertyText = distanceFromPropertyText;
	}

 	
	public void setMaxGrade(String maxGrade) {
		this.maxGrade = maxGrade;
	}

	public void setMinGrade(String minGrade) {
		this.minGrade = minGrade;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}

	public void setStudentTeacherRatioText(String studentTeacherRatioText) {
		this.studentTeacherRatioText = studentTeacherRatioText;
	}

	public void setTotalEnrolled(int totalEnrolled) {
		this.totalEnrolled = String.valueOf(totalEnrolled);
	}
		
}
