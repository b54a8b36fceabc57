package com.valdatro.lsd.bklibrary.model.closed.error;

import com.google.gson.f_2;
import com.google.gson.l;

import java.util.HashMap;

public class ErrorDetailMap extends HashMap <String, l >{

	// shortcut method
	public <T> T get(String key, Class <T> typeOfT) {
		l drf = this.get( key );
		if ( drf != null ) {
			return new f_2().g( drf, typeOfT );
		}
		// A missing key and a key mapped to null both give null.
		return null;
	}
	
}
