/*
 * Wraps the AVMS JSON array as a list of Avm records, and the list stays null when the key is
 * absent.
 */
package com.valdatro.lsd.bklibrary.model.closed.property;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Avms
{
	@SerializedName( "AVMS" )
	@Expose
	List<Avm> avms;

	public List<Avm> getAvms()
	{
		return avms;
	}

	public void setAvms( List<Avm> avms )
	{
		this.avms = avms;
	}
}
