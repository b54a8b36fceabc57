/*
 * Gson model for one escrow insurance policy record: party and policy details, a premium amount
 * and an EscrowIndicatorType. It also supports Java serialization, since every field is a String,
 * an enum or a double. No serialVersionUID is declared, so one is computed from the class shape,
 * and adding or removing fields changes it.
 */
package com.valdatro.lsd.bklibrary.model.closed.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings( "unused" )
public class EscrowInsurancePayment implements Serializable {
	
	/**
	 * The fields are private, so code outside this class reaches them only through the accessors
	 * or through reflection, as Gson does.
	 */
	@Expose
	@SerializedName( "AgentPartyCompanyName" )
	private String agentPartyCompanyName;
	/**
	 * This is parsed through the enum's SerializedName values, so a string other than borrower or
	 * lender leaves it null.
	 */
	@Expose
	@SerializedName( "EscrowIndicator" )
	private EscrowIndicatorType escrowIndicator;
	@Expose
	@SerializedName( "InsurancePartyCompanyName" )
	private String insurancePartyCompanyName;
	@Expose
	@SerializedName( "PolicyCoverageType" )
	private String policyCoverageType;
	@Expose
	@SerializedName( "PolicyCoverageTypeText" )
	private String policyCoverageTypeText;
	/**
	 * The date is kept as the raw JSON string, with no parsing or format check in this class.
	 */
	@Expose
	@SerializedName( "PolicyExpirationDate" )
	private String policyExpirationDate;
	@Expose
	@SerializedName( "PolicyNumber" )
	private String policyNumber;
	/**
	 * As a primitive, the premium reads as 0.0 when absent, the same as an explicit zero.
	 */
	@Expose
	@SerializedName( "PolicyPremiumAmount" )
	private double policyPremiumAmount;

	/**
	 * The accessors return and store values unchanged, without null or format checks.
	 */
	public String getAgentPartyCompanyName() {
		return agentPartyCompanyName;
	}

	public EscrowIndicatorType getEscrowIndicator() {
		return escrowIndicator;
	}

	public String getInsurancePartyCompanyName() {
		return insurancePartyCompanyName;
	}

	public String getPolicyCoverageType() {
		return policyCoverageType;
	}

	public String getPolicyCoverageTypeText() {
		return policyCoverageTypeText;
	}

	public String getPolicyExpirationDate() {
		return policyExpirationDate;
	}

	public String getPolicyNumber() {
		return policyNumber;
	}

	public double getPolicyPremiumAmount() {
		return policyPremiumAmount;
	}

	public void setAgentPartyCompanyName(String agentPartyCompanyName) {
		this.agentPartyCompanyName = agentPartyCompanyName;
	}

	public void setEscrowIndicator(EscrowIndicatorType escrowIndicator) {
		this.escrowIndicator = escrowIndicator;
	}

	public void setInsurancePartyCompanyName(String insurancePartyCompanyName) {
		this.insurancePartyCompanyName = insurancePartyCompanyName;
	}

	public void setPolicyCoverageType(String policyCoverageType) {
		this.policyCoverageType = policyCoverageType;
	}

	public void setPolicyCoverageTypeText(String policyCoverageTypeText) {
		this.policyCoverageTypeText = policyCoverageTypeText;
	}

	public void setPolicyExpirationDate(String policyExpirationDate) {
		this.policyExpirationDate = policyExpirationDate;
	}

	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}

	public void setPolicyPremiumAmount(double policyPremiumAmount) {
		this.policyPremiumAmount = policyPremiumAmount;
	}
}
