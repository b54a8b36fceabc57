/*
 * Wraps a message-center list response: an unread count and the list of SecureMessage objects,
 * both filled by Gson from the keys "UnreadCount" and "SecureMessages". The whole response can be
 * passed on as a Parcelable, and each message in the list is parcelled through its own
 * writeToParcel and CREATOR.
 */
package com.valdatro.lsd.bklibrary.model.closed.messagecenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SecureMessageResponse implements Parcelable
{
	/******************************************************************************************
	 * Response Members:
	 ******************************************************************************************/

	@Expose
	@SerializedName( "UnreadCount" )
	private String unreadCount;
	@Expose
	@SerializedName( "SecureMessages" )
	private List<SecureMessage> secureMessages;

	public SecureMessageResponse()
	{
	}

	/******************************************************************************************
	 * Methods:
	 ******************************************************************************************/

	public List<SecureMessage> getSecureMessages()
	{
		return secureMessages;
	}

	/**
	 * The unread count is the server's string as sent; it is not worked out from the messages in
	 * the list.
	 */
	public String getUnreadCount()
	{
		return unreadCount;
	}

	public void setSecureMessages( List<SecureMessage> secureMessages )
	{
		this.secureMessages = secureMessages;
	}

	public void setUnreadCount( String unreadCount )
	{
		this.unreadCount = unreadCount;
	}

	/******************************************************************************************
	 * Parcelable Methods:
	 ******************************************************************************************/

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		dest.writeValue( this.unreadCount );
		// SecureMessage is Parcelable, so writeValue stores each list element through its own
		// writeToParcel rather than through Java serialization.
		dest.writeList( this.secureMessages );
	}

	protected SecureMessageResponse( Parcel in )
	{
		// The unread count is read with readValue to match the tagged writeValue used in
		// writeToParcel, so a null count comes back null.
		this.unreadCount = (String) in.readValue( String.class.getClassLoader() );
		// The list is allocated before reading, so a null message list written by writeToParcel
		// comes back as an empty list, not null.
		this.secureMessages = new ArrayList<>();
		// The SecureMessage class loader lets the parcel find that class's CREATOR when each
		// element is rebuilt.
		in.readList( this.secureMessages, SecureMessage.class.getClassLoader() );
	}

	/**
	 * Required by Parcelable so Android can recreate responses and arrays from a parcel.
	 */
	public static final Parcelable.Creator<SecureMessageResponse> CREATOR = new Parcelable.Creator<SecureMessageResponse>()
	{
		@Override
		public SecureMessageResponse createFromParcel( Parcel source )
		{
			return new SecureMessageResponse( source );
		}

		@Override
		public SecureMessageResponse[] newArray( int size )
		{
			return new SecureMessageResponse[size];
		}
	};
}
