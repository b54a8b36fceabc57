/*
 * Builds the body of a request that creates a secure message: a category, subject, encrypted text,
 * portfolio and loan identifiers, and an optional document with its mime type, size and data. Gson
 * writes each annotated field under the key given in its annotation, while the transient file name
 * stays out of the JSON and is held only for local use. The Parcelable form carries just the
 * category, subject and encrypted text, so any of the other fields come back null after an object
 * is unparcelled.
 */
package com.valdatro.lsd.bklibrary.model.closed.messagecenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecureMessageCreateRequest implements Parcelable
{
 /*******************************************************************************************
  * Class Members:
  *****************************************************************************************
  */

	@Expose
	@SerializedName( "CategoryIdentifier" ) 		private String categoryIdentifier;
	@Expose
	@SerializedName( "Subject" ) 					private String subject;
	@Expose
	@SerializedName( "EncryptedMessageText" ) 		private String encryptedMessageText;
	@Expose
	@SerializedName( "PortfolioIdentifier" )			private String portfolioIdentifier;
	@Expose
	@SerializedName( "LoanIdentifier" )				private String loanIdentifier;
	@Expose
	@SerializedName( "DocumentMimeType" ) 			private String documentMimeType;
	@Expose
	@SerializedName( "DocumentSizeBytes" ) 			private String documentSizeBytes;
	/**
	 * The file data goes out under the JSON key "file", not under the field's own name.
	 */
	@Expose
	@SerializedName( "file" ) 						private String fileData;

	// Kept out of JSON serialization
	private transient String filName;

 /*******************************************************************************************
  * Constructors:
  *****************************************************************************************
  */

	public SecureMessageCreateRequest()
	{
	}

	/**
	 * Assigns every field, the transient file name included, with no checks; any argument may be
	 * null and is stored as given.
	 */
	public SecureMessageCreateRequest(String categoryIdentifier, String subject, String encryptedMessageText, String portfolioIdentifier, String loanIdentifier, String documentMimeType, String documentSizeBytes, String fileData, String filName)
	{
		this.categoryIdentifier = categoryIdentifier;
		this.subject = subject;
		this.encryptedMessageText = encryptedMessageText;
		this.portfolioIdentifier = portfolioIdentifier;
		this.loanIdentifier = loanIdentifier;
		this.documentMimeType = documentMimeType;
		this.documentSizeBytes = documentSizeBytes;
		this.fileData = fileData;
		this.filName = filName;
	}

 /*******************************************************************************************
  * Methods:
  *****************************************************************************************
  */

	public String getCategoryIdentifier()
	{
		return categoryIdentifier;
	}

	public String getDocumentMimeType()
	{
		return documentMimeType;
	}

	public String getDocumentSizeBytes()
	{
		return documentSizeBytes;
	}

	public String getEncryptedMessageText()
	{
		return encryptedMessageText;
	}

	/**
	 * The file name has no setter; it can be set only through the full constructor.
	 */
	public String getFilName()
	{
		return filName;
	}
	public String getFileData()
	{
		return fileData;
	}

	public String getLoanIdentifier()
	{
		return loanIdentifier;
	}

	public String getPortfolioIdentifier()
	{
		return portfolioIdentifier;
	}

	public String getSubject()
	{
		return subject;
	}

	/**
	 * Setters exist for only five fields; the mime type, size, file data and file name can be set
	 * only through the full constructor.
	 */
	public void setCategoryIdentifier( String categoryIdentifier )
	{
		this.categoryIdentifier = categoryIdentifier;
	}

	public void setEncryptedMessageText( String encryptedMessageText )
	{
		this.encryptedMessageText = encryptedMessageText;
	}

	public void setLoanIdentifier( String loanIdentifier )
	{
		this.loanIdentifier = loanIdentifier;
	}

	public void setPortfolioIdentifier( String portfolioIdentifier )
	{
		this.portfolioIdentifier = portfolioIdentifier;
	}

	public void setSubject( String subject )
	{
		this.subject = subject;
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
		// Only these three fields are parcelled, each with a type tag so null values survive; the
		// other fields are not written.
		dest.writeValue(this.categoryIdentifier);
		dest.writeValue(this.subject);
		dest.writeValue(this.encryptedMessageText);
	}

	/**
	 * Reads the same three fields in the order writeToParcel wrote them; every other field stays
	 * null on the rebuilt object.
	 */
	protected SecureMessageCreateRequest(Parcel in )
	{
		this.categoryIdentifier = ( String ) in.readValue( String.class.getClassLoader() );
		this.subject = ( String ) in.readValue( String.class.getClassLoader() );
		this.encryptedMessageText = ( String ) in.readValue( String.class.getClassLoader() );
	}

	/**
	 * Required by Parcelable so Android can recreate request objects and arrays from a parcel.
	 */
	public static final Parcelable.Creator< SecureMessageCreateRequest > CREATOR = new Parcelable.Creator< SecureMessageCreateRequest >()
	{
		@Override
		public SecureMessageCreateRequest createFromParcel( Parcel source )
		{
			return new SecureMessageCreateRequest( source );
		}

		@Override
		public SecureMessageCreateRequest[] newArray( int size )
		{
			return new SecureMessageCreateRequest[ size ];
		}
	};
}
