/*
 * Holds the result of a login call: a success flag, the access and refresh tokens, a name and a
 * token context, filled by Gson from the JSON keys given in the annotations. The object can also
 * be passed between Android components as a Parcelable, in which writeToParcel and the Parcel
 * constructor must handle the same fields in the same order.
 */
package com.valdatro.lsd.bklibrary.model.closed.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse implements Parcelable
{

	@Expose
	boolean success;
	@Expose
	@SerializedName( "access_token" )
	String accessToken;
	@Expose
	@SerializedName( "refresh_token" )
	String refreshToken;

	@Expose
	String name;
	@Expose
	@SerializedName( "token_context" )
	String tokenContext;

	public LoginResponse()
	{
	}

	public String getAccessToken()
	{
		return accessToken;
	}

	public String getName()
	{
		return name;
	}

	public String getRefreshToken()
	{
		return refreshToken;
	}

	public String getTokenContext()
	{
		return tokenContext;
	}

	public boolean isSuccess()
	{
		return success;
	}

	public void setAccessToken( String accessToken )
	{
		this.accessToken = accessToken;
	}

	public void setName( String name )
	{
		this.name = name;
	}

	public void setRefreshToken( String refreshToken )
	{
		this.refreshToken = refreshToken;
	}

	public void setSuccess( boolean success )
	{
		this.success = success;
	}

	public void setTokenContext( String tokenContext )
	{
		this.tokenContext = tokenContext;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		// The boolean is stored as one byte, 1 for true and 0 for false; the reader turns any
		// nonzero byte back into true.
		dest.writeByte( this.success ? (byte) 1 : (byte) 0 );
		dest.writeString( this.accessToken );
		dest.writeString( this.refreshToken );
		dest.writeString( this.name );
		dest.writeString( this.tokenContext );
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; reordering either side without
	 * the other shifts every later field into the wrong member.
	 */
	protected LoginResponse( Parcel in )
	{
		this.success = in.readByte() != 0;
		this.accessToken = in.readString();
		this.refreshToken = in.readString();
		this.name = in.readString();
		this.tokenContext = in.readString();
	}

	/**
	 * Android uses this static CREATOR to rebuild instances and arrays from a parcel; it must stay
	 * public, static and named CREATOR.
	 */
	public static final Parcelable.Creator<LoginResponse> CREATOR = new Parcelable.Creator<LoginResponse>()
	{
		@Override
		public LoginResponse createFromParcel( Parcel source )
		{
			return new LoginResponse( source );
		}

		@Override
		public LoginResponse[] newArray( int size )
		{
			return new LoginResponse[size];
		}
	};
}
