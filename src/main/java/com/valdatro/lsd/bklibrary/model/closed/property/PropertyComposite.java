/*
 * Bundles a Property with its PropertyDetails and a PropertyProfile so callers can pass them
 * around as one holder. The constructor takes all three, and the setters replace any one of them.
 * No checks are made, so any part may be null.
 */
package com.valdatro.lsd.bklibrary.model.closed.property;

import com.valdatro.lsd.bklibrary.model.closed.property.propertycharacteristics.PropertyProfile;

public class PropertyComposite
{
	private Property property;
	private PropertyDetails propertyDetails;
	/**
	 * Held separately from any profile inside PropertyDetails, and this class does not keep the
	 * two in step.
	 */
	private PropertyProfile propertyProfile;

	public PropertyComposite( Property property, PropertyDetails propertyDetails, PropertyProfile propertyProfile )
	{
		this.property = property;
		this.propertyDetails = propertyDetails;
		this.propertyProfile = propertyProfile;
	}

	public Property getProperty()
	{
		return property;
	}

	public PropertyDetails getPropertyDetails()
	{
		return propertyDetails;
	}

	public PropertyProfile getPropertyProfile()
	{
		return propertyProfile;
	}

	public void setProperty( Property property )
	{
		this.property = property;
	}

	public void setPropertyDetails( PropertyDetails propertyDetails )
	{
		this.propertyDetails = propertyDetails;
	}

	public void setPropertyProfile( PropertyProfile propertyProfile )
	{
		this.propertyProfile = propertyProfile;
	}
}
