package com.valdatro.lsd.bklibrary.model.closed.messagecenter;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Summary of one message thread. The counts start at 0 when the JSON omits them, but an explicit
 * null in the JSON still leaves them null.
 */
public class SecureMessageThread implements Parcelable
{
	private static final String TAG = SecureMessageThread.class.getSimpleName();

	/******************************************************************************************
	 * Response Members:
	 ******************************************************************************************/

	@Expose
	@SerializedName( "ThreadIdentifier" )
	private String threadId;
	@Expose
	@SerializedName( "FullName" )
	private String fullName;
	@Expose
	@SerializedName( "Subject" )
	private String subject;
	@Expose
	@SerializedName( "SecureMessageCategoryText" )
	private String secureMessageCategoryText;
	@Expose
	@SerializedName( "ModifiedDate" )
	private String modifiedDate;
	@Expose
	@SerializedName( "UnreadMessageCount" )
	private Integer unreadMessageCount = 0;
	@Expose
	@SerializedName( "AttachmentCount" )
	private Integer attachmentCount = 0;

	public SecureMessageThread()
	{
	}

	/******************************************************************************************
	 * methods:
	 ******************************************************************************************/

	public Integer getAttachmentCount()
	{
		return attachmentCount;
	}

	/**
	 * Returns null, after logging, when the modified date is null or empty. Otherwise the string
	 * goes to BklibDate.parse without a pattern, unlike SecureMessage's created date.
	 */
	public BklibDate getBklibDate()
	{
		if ( TextUtils.isEmpty( modifiedDate ) )
		{
			AppLogger.logInfoFormatted(TAG, "[getBklibDate] Date is null");
			return null;
		}

		return BklibDate.parse( modifiedDate );
	}

	public String getFullName()
	{
		return fullName;
	}

	public String getModifiedDate()
	{
		return modifiedDate;
	}

	public String getSecureMessageCategoryText()
	{
		return secureMessageCategoryText;
	}

	public String getSubject()
	{
		return subject;
	}

	public String getThreadId()
	{
		return threadId;
	}

	/**
	 * Replaces a null count with 0 and stores it, so this call and hasUnreadMessages never unbox
	 * null.
	 */
	public Integer getUnreadMessageCount()
	{
		if ( unreadMessageCount == null )
		{
			unreadMessageCount = 0;
		}
		return unreadMessageCount;
	}

	public boolean hasAttachments()
	{
		return ( getAttachmentCount() > 0 );
	}

	public boolean hasUnreadMessages()
	{
		return ( getUnreadMessageCount() > 0 );
	}

	public void setAttachmentCount( Integer attachmentCount )
	{
		this.attachmentCount = attachmentCount;
	}

	public void setFullName( String fullName )
	{
		this.fullName = fullName;
	}

	public void setModifiedDate( String modifiedDate )
	{
		this.modifiedDate = modifiedDate;
	}

	public void setSecureMessageCategoryText( String secureMessageCategoryText )
	{
		this.secureMessageCategoryText = secureMessageCategoryText;
	}

	public void setSubject( String subject )
	{
		this.subject = subject;
	}

	public void setThreadId( String threadId )
	{
		this.threadId = threadId;
	}

	public void setUnreadMessageCount( Integer unreadMessageCount )
	{
		this.unreadMessageCount = unreadMessageCount;
	}

	/******************************************************************************************
	 * Parcelable Implementation:
	 ******************************************************************************************/

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		dest.writeValue( this.threadId );
		dest.writeValue( this.fullName );
		dest.writeValue( this.subject );
		dest.writeValue( this.secureMessageCategoryText );
		dest.writeValue( this.modifiedDate );
		// The unread count goes through writeValue, so a null survives the round trip. The
		// attachment count is written as a plain int and comes back as a non-null Integer.
		dest.writeValue( this.unreadMessageCount );
		dest.writeInt( this.attachmentCount );
	}

	/**
	 * Mirrors writeToParcel field by field: each readValue pairs with a writeValue, and the final
	 * readInt pairs with writeInt.
	 */
	protected SecureMessageThread( Parcel in )
	{
		this.threadId = (String) in.readValue( String.class.getClassLoader() );
		this.fullName = (String) in.readValue( String.class.getClassLoader() );
		this.subject = (String) in.readValue( String.class.getClassLoader() );
		this.secureMessageCategoryText = (String) in.readValue( String.class.getClassLoader() );
		this.modifiedDate = (String) in.readValue( String.class.getClassLoader() );
		this.unreadMessageCount = (Integer) in.readValue( Integer.class.getClassLoader() );
		this.attachmentCount = in.readInt();
	}

	public static final Parcelable.Creator<SecureMessageThread> CREATOR = new Parcelable.Creator<SecureMessageThread>()
	{
		@Override
		public SecureMessageThread createFromParcel( Parcel source )
		{
			return new SecureMessageThread( source );
		}

		@Override
		public SecureMessageThread[] newArray( int size )
		{
			return new SecureMessageThread[size];
		}
	};
}
