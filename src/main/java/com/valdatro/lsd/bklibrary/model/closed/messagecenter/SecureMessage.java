/*
 * Models one message from a message-center response, filled by Gson from the capitalised JSON
 * keys, with an optional list of attachments. The raw fields stay as received, and the getters
 * derive extra views on demand: getDecryptedMessageText runs the stored cipher text through
 * CryptoUtils, and getHumanReadableCreatedDate parses the raw date via getBklibCreatedDate and
 * reformats it. The class can be both parcelled and Java-serialized; the parcel path writes and
 * reads five fields in one fixed order.
 */
package com.valdatro.lsd.bklibrary.model.closed.messagecenter;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.valdatro.lsd.bklibrary.util.CryptoUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SecureMessage implements Parcelable, Serializable
{
	/**
	 * Log tag; the class's simple name is used so log lines point back here.
	 */
	private static final String TAG = SecureMessage.class.getSimpleName();

	/******************************************************************************************
	 * Response Members:
	 ******************************************************************************************/

	@Expose
	@SerializedName( "EncryptedMessageText" )
	private String encryptedMessageText;
	@Expose
	@SerializedName( "CreatedByFullName" )
	private String createdByFullName;
	/**
	 * Kept as the raw string from the response; it is parsed only when getBklibCreatedDate is
	 * called.
	 */
	@Expose
	@SerializedName( "CreatedDate" )
	private String createdDate;
	/**
	 * Stored as a string exactly as sent; nothing here compares it with the size of the
	 * attachments list.
	 */
	@Expose
	@SerializedName( "AttachmentCount" )
	private String attachmentCount;
	/**
	 * Public as well as exposed through the getter and setter, so callers can replace or change
	 * the list directly.
	 */
	@Expose
	@SerializedName( "Attachments" )
	public List<Attachment> attachments;

	public SecureMessage()
	{
	}

	/******************************************************************************************
	 * Methods:
	 ******************************************************************************************/

	public String getAttachmentCount()
	{
		return attachmentCount;
	}

	public List<Attachment> getAttachments()
	{
		return attachments;
	}

	public BklibDate getBklibCreatedDate()
	{
		// TextUtils.isEmpty is true for both null and an empty string, so both cases log and
		// return null instead of reaching the parser.
		if ( TextUtils.isEmpty( createdDate ) )
		{
			AppLogger.logInfoFormatted( TAG, "[getBklibCreatedDate] Date is null" );
			return null;
		}

		// The T and Z are quoted in the pattern, so they must appear as literal letters in the
		// string and the Z is not read as a zone offset.
		return BklibDate.parseWithPattern( createdDate, "yyyy-MM-dd'T'HH:mm:ss'Z'" );
	}

	public String getCreatedByFullName()
	{
		return createdByFullName;
	}

	public String getCreatedDate()
	{
		return createdDate;
	}

	public String getDecryptedMessageText()
	{
		// Nothing is cached: every call decrypts the stored text again through CryptoUtils.
		return CryptoUtils.decrypt( encryptedMessageText );
	}

	public String getEncryptedMessageText()
	{
		return encryptedMessageText;
	}

	public String getHumanReadableCreatedDate()
	{
		// Returns null whenever getBklibCreatedDate does, which includes a null or empty raw date;
		// otherwise the parsed date is reformatted with the display pattern.
		BklibDate bklibDate = getBklibCreatedDate();
		String formattedDate = null;
		if ( bklibDate != null )
		{
			formattedDate = bklibDate.toPattern( "M/d/yyyy h:mma" );
		}

		return formattedDate;
	}

	public void setAttachmentCount( String attachmentCount )
	{
		this.attachmentCount = attachmentCount;
	}

	public void setAttachments( List<Attachment> attachments )
	{
		this.attachments = attachments;
	}

	public void setCreatedByFullName( String createdByFullName )
	{
		this.createdByFullName = createdByFullName;
	}

	public void setCreatedDate( String createdDate )
	{
		this.createdDate = createdDate;
	}

	public void setEncryptedMessageText( String encryptedMessageText )
	{
		this.encryptedMessageText = encryptedMessageText;
	}

	/******************************************************************************************
	 * Innner Class:
	 ******************************************************************************************/

	public class Attachment implements Serializable
	{
		/**
		 * Attachment is an inner class, not a static nested one, so each instance holds a
		 * reference to its enclosing SecureMessage, and Java serialization of an attachment also
		 * serializes that message.
		 */
		@Expose
		@SerializedName( "DocumentIdentifier" )
		private String documentIdentifier;
		@Expose
		@SerializedName( "DocumentMimeType" )
		private String documentMimeType;
		/**
		 * The size arrives and stays as a string; convert it before doing arithmetic on it.
		 */
		@Expose
		@SerializedName( "DocumentSizeBytes" )
		private String documentSizeBytes;
		@Expose
		@SerializedName( "DocumentType" )
		private String documentType;
		@Expose
		@SerializedName( "FileName" )
		private String fileName;

		public String getDocumentIdentifier()
		{
			return documentIdentifier;
		}

		public String getDocumentMimeType()
		{
			return documentMimeType;
		}

		public String getDocumentSizeBytes()
		{
			return documentSizeBytes;
		}

		public String getDocumentType()
		{
			return documentType;
		}

		public String getFileName()
		{
			return fileName;
		}

		public void setDocumentIdentifier( String documentIdentifier )
		{
			this.documentIdentifier = documentIdentifier;
		}

		public void setDocumentMimeType( String documentMimeType )
		{
			this.documentMimeType = documentMimeType;
		}

		public void setDocumentSizeBytes( String documentSizeBytes )
		{
			this.documentSizeBytes = documentSizeBytes;
		}

		public void setDocumentType( String documentType )
		{
			this.documentType = documentType;
		}

		public void setFileName( String fileName )
		{
			this.fileName = fileName;
		}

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
		// writeValue prefixes each value with a type tag, so null fields survive the round trip;
		// the Parcel constructor reads these with readValue in the same order.
		dest.writeValue( this.encryptedMessageText );
		dest.writeValue( this.createdByFullName );
		dest.writeValue( this.createdDate );
		dest.writeString( this.attachmentCount );
		// Attachment is Serializable but not Parcelable, so writeList stores each element through
		// Java serialization, which also pulls in the enclosing SecureMessage.
		dest.writeList( this.attachments );
	}

	protected SecureMessage( Parcel in )
	{
		this.encryptedMessageText = (String) in.readValue( String.class.getClassLoader() );
		this.createdByFullName = (String) in.readValue( String.class.getClassLoader() );
		this.createdDate = (String) in.readValue( String.class.getClassLoader() );
		this.attachmentCount = in.readString();
		// The Attachment class loader is used to resolve the serialized elements; a list written
		// as null comes back null.
		this.attachments = in.readArrayList( Attachment.class.getClassLoader() );
	}

	/**
	 * Required by Parcelable so Android can recreate SecureMessage objects and arrays from a
	 * parcel.
	 */
	public static final Parcelable.Creator<SecureMessage> CREATOR = new Parcelable.Creator<SecureMessage>()
	{
		@Override
		public SecureMessage createFromParcel( Parcel source )
		{
			return new SecureMessage( source );
		}

		@Override
		public SecureMessage[] newArray( int size )
		{
			return new SecureMessage[size];
		}
	};
}
