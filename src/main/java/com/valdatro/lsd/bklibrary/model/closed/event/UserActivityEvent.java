/*
 * Gson model for a user activity event. It ties an event identifier and category to a portfolio
 * and a loan, with an optional nested EventDataObject payload.
 */
package com.valdatro.lsd.bklibrary.model.closed.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserActivityEvent {


	@Expose
	@SerializedName( "PortfolioIdentifier" )
	String portfolioId;

	@Expose
	@SerializedName( "LoanIdentifier")
	String loanId;

	@Expose
	@SerializedName( "EventIdentifier")
	String eventIdentifier;

	@Expose
	@SerializedName( "EventCategoryValue")
	String eventCategoryValue;

	/**
	 * Written as a nested JSON object under its own key; a null value is left out under Gson's
	 * default settings.
	 */
	@Expose
	@SerializedName( "EventDataObject" )
	EventDataObject eventDataObject;

	/**
	 * Sets all five fields at once. Because there is no no-argument constructor, Gson creates
	 * instances without running this one, and fields missing from the JSON stay null.
	 */
	public UserActivityEvent(String portfolioId, String loanId, String eventIdentifier, String eventCategoryValue, EventDataObject eventDataObject) {
		this.portfolioId = portfolioId;
		this.loanId = loanId;
		this.eventIdentifier = eventIdentifier;
		this.eventCategoryValue = eventCategoryValue;
		this.eventDataObject = eventDataObject;
	}

	/**
	 * These accessors store and return values unchanged, with no null or format checks.
	 */
	public String getEventCategoryValue () {return eventCategoryValue;}
	public EventDataObject getEventDataObject(){return eventDataObject;}
	public String getEventIdentifier(){return eventIdentifier;}
	public String getLoanId(){return loanId;}
	public String getPortfolioId(){return portfolioId;}
	public void setEventCategoryValue(String eventCategoryValue){this.eventCategoryValue = eventCategoryValue;}
	public void setEventDataObject(EventDataObject eventDataObject){this.eventDataObject = eventDataObject;}
	public void setEventIdentifier(String eventIdentifier){this.eventIdentifier = eventIdentifier;}
	public void setLoanId(String loanId){this.loanId = loanId;}
	public void setPortfolioId(String portfolioId){this.portfolioId = portfolioId;}
}
