/*
 * Builds the body of a request to delete message threads: Gson sends the list of thread
 * identifiers under the key "ThreadIdentifiers". The same list can be carried between Android
 * components as a Parcelable, where it is written with writeList and read back into a freshly
 * allocated ArrayList.
 */
package com.valdatro.lsd.bklibrary.model.closed.messagecenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SecureMessageDeleteRequest implements Parcelable
{
 /*******************************************************************************************
  * Class Members:
  *****************************************************************************************
  */

	@Expose
	@SerializedName( "ThreadIdentifiers" ) 			private List< String > threadIdentifiers;

 /*******************************************************************************************
  * Constructors:
  *****************************************************************************************
  */

	public SecureMessageDeleteRequest()
	{

	}

 /*******************************************************************************************
  * Methods:
  *****************************************************************************************
  */

	public List< String > getThreadIdentifiers()
	{
		// Returns the stored list itself, not a copy, so changes made by the caller change this
		// request.
		return threadIdentifiers;
	}

	public void setThreadIdentifiers( List< String > threadIdentifiers )
	{
		this.threadIdentifiers = threadIdentifiers;
	}

 /*******************************************************************************************
  * Parcelable Methods:
  *****************************************************************************************
  */

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		// writeList records the size and then each string with a type tag; a null list is recorded
		// as a size of -1.
		dest.writeList(this.threadIdentifiers);
	}

	protected SecureMessageDeleteRequest(Parcel in )
	{
		// A new ArrayList is allocated before reading, so the field is never null afterwards: a
		// list written as null comes back empty, since readList adds nothing when it reads a size
		// of -1.
		this.threadIdentifiers = new ArrayList<>();
		in.readList( this.threadIdentifiers, String.class.getClassLoader() );
	}

	/**
	 * Required by Parcelable so Android can recreate delete requests and arrays from a parcel.
	 */
	public static final Parcelable.Creator< SecureMessageDeleteRequest > CREATOR = new Parcelable.Creator< SecureMessageDeleteRequest >()
	{
		@Override
		public SecureMessageDeleteRequest createFromParcel( Parcel source )
		{
			return new SecureMessageDeleteRequest( source );
		}

		@Override
		public SecureMessageDeleteRequest[] newArray( int size )
		{
			return new SecureMessageDeleteRequest[ size ];
		}
	};



}
