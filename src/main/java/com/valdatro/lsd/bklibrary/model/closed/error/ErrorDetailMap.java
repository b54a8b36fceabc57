/*
 * Stores error details as raw JSON trees by key and turns one into a requested type on demand with
 * a fresh default Gson.
 */
package com.valdatro.lsd.bklibrary.model.closed.error;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;

public class ErrorDetailMap extends HashMap <String, JsonElement >{

	// shortcut method
	public <T> T get(String key, Class <T> typeOfT) {
		JsonElement drf = this.get( key );
		if ( drf != null ) {
			return new Gson().fromJson( drf, typeOfT );
		}
		return null;
	}
	
}
