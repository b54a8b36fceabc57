package com.valdatro.lsd.bklibrary.model.closed.property.saleshistories;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 *  This class represents a single recorded transaction in the sales history of a property.
 */
public class SalesHistory {
	
	/**Computes the maximum value of either the sales or the loan amount for a piece of property. "N/A" amounts count as zero.*/
	public double getAmountValue() {
		// Both amounts must be non-null. Only the exact string "N/A" is treated as zero; any other
		// non-numeric text makes Double.parseDouble throw NumberFormatException.
		double salesVal = 0.0;
		double loanVal = 0.0;
		
		// The check is case-sensitive, so "n/a" or an empty string reaches parseDouble and throws.
		if(!salesPriceAmount.equals("N/A")) {
			salesVal = Double.parseDouble(salesPriceAmount);
		}
		if(!loanAmount.equals("N/A")) {
			loanVal = Double.parseDouble(loanAmount);
		}
		
		// Example: sales "N/A" and loan "150000" give 150000.0. On a tie the loan value is
		// returned, which is the same number.
		return (salesVal > loanVal) ? salesVal : loanVal;
	}

	/**The buyer or borrower of this transaction.*/
    public BuyerOrBorrowers getBuyerOrBorrowers() {
        return buyerOrBorrowers;
    }

    /**The Instrument Number Identifier of this transaction.*/
    public String getInstrumentNumberId() {
        return instrumentNumberId;
    }

    /**The amount of a loan associated with a sale.*/
    public String getLoanAmount() {
        return loanAmount;
    }

    /**
     * The recording date of this transaction.
     */
    public String getRecordingDate() {
        return recordingDate;
    }

    /**Description of document type.*/
    public String getRecordingDocumentDescription() {
        return recordingDocumentDescription;
    }

    /**Code to identify the type or kind of document.*/
    public String getRecordingDocumentType() {
        return recordingDocumentType;
    }

    /**
     * The type of the recorded transaction
     */
    public RecordingTransactionType getRecordingTransactionIdType() {
        return recordingTransactionIdType;
    }

    /**The amount that was paid for the property.*/
    public String getSalesPriceAmount() {
        return salesPriceAmount;
    }

    /**
     * Derives the recording type of the given sales history.
     * @return A localized string for the recording type of the given sales history.
     */
    public static String getStringForRecordingType(SalesHistory salesHistory) {
        // A null record yields the generic "other" label instead of failing.
        if (salesHistory == null) {
            return ResourceAccessor.getString(StringResources.bklib_other);
        }

        // The sold flag wins over the transaction type, so a sold record typed MORTGAGE still
        // shows the sold label.
        if (salesHistory.isPropertySoldIndicator()) {
            return ResourceAccessor.getString(StringResources.bklib_market_recording_type_sold);
        } else {
            // Switching on a null enum throws NullPointerException, so a missing or unrecognized
            // type is mapped to "other" before the switch.
            if (salesHistory.getRecordingTransactionIdType() == null) {
                return ResourceAccessor.getString(StringResources.bklib_other);
            }
            switch (salesHistory.getRecordingTransactionIdType()) {
                case RELEASE: return ResourceAccessor.getString(StringResources.bklib_market_recording_type_release);
                case MORTGAGE: return ResourceAccessor.getString(StringResources.bklib_mortgage);
                case TRANSFER: return ResourceAccessor.getString(StringResources.bklib_market_recording_type_transfer);
                case ASSIGNMENT:{
                    return ResourceAccessor.getString(StringResources.bklib_market_recording_type_assignment);
                }

                case FORECLOSURE:
                    return ResourceAccessor.getString(StringResources.bklib_market_recording_type_foreclosure);
                // Only reached if a constant is added to RecordingTransactionType without a
                // matching case here.
                default:
                    return ResourceAccessor.getString(StringResources.bklib_other);
            }
        }
    }

    /**Returns the first and middle name and the last or corporate name as a single string, separated by a space when both are present.*/
    public String getStringForBuyerBorrowerNames() {
    	// Requires buyerOrBorrowers and both of its names to be non-null. Example: "First Middle"
    	// and "Last" give "First Middle Last"; an empty first name gives "Last"; an empty last
    	// name gives "First Middle" with no trailing space.
    	String combinedNames = "";
    	if(!buyerOrBorrowers.firstAndMiddleName.isEmpty()) {
    		combinedNames = buyerOrBorrowers.firstAndMiddleName;
    		if(!buyerOrBorrowers.lastOrCorporateName.isEmpty()) {
    			combinedNames += " ";
    		}
    	}
    	combinedNames += buyerOrBorrowers.lastOrCorporateName;
    	return combinedNames;
    }

    /**The identifier of the recorded transaction.*/
    public long getTransactionId() {
        return transactionId;
    }

    /**Indicates whether or not the property was marked as "Sold".*/
    public boolean isPropertySoldIndicator() {
        return propertySoldIndicator;
    }

    public void setBuyerOrBorrowers(BuyerOrBorrowers buyerOrBorrowers) {
        this.buyerOrBorrowers = buyerOrBorrowers;
    }

    public void setInstrumentNumberId(String instrumentNumberId) {
        this.instrumentNumberId = instrumentNumberId;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setPropertySoldIndicator(boolean propertySoldIndicator) {
        this.propertySoldIndicator = propertySoldIndicator;
    }

    public void setRecordingDate(String recordingDate) {
        this.recordingDate = recordingDate;
    }

    public void setRecordingDocumentDescription(String recordingDocumentDescription) {
        this.recordingDocumentDescription = recordingDocumentDescription;
    }

    public void setRecordingDocumentType(String recordingDocumentType) {
        this.recordingDocumentType = recordingDocumentType;
    }

    public void setRecordingTransactionIdType(RecordingTransactionType recordingTransactionIdType) {
        this.recordingTransactionIdType = recordingTransactionIdType;
    }

    public void setSalesPriceAmount(String salesPriceAmount) {
        this.salesPriceAmount = salesPriceAmount;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * The JSON key uses a lowercase "or" (BuyerorBorrowers), unlike the class name, and must match
     * the service exactly.
     */
    @Expose
    @SerializedName("BuyerorBorrowers")
    BuyerOrBorrowers buyerOrBorrowers;

    @Expose
    @SerializedName("InstrumentNumberIdentifier")
    String instrumentNumberId;

    @Expose
    @SerializedName("LoanAmount")
    String loanAmount;

    /**
     * Defaults to false when the key is absent, so such records are labeled by their transaction
     * type.
     */
    @Expose
    @SerializedName("PropertySoldIndicator")
    boolean propertySoldIndicator;

    @Expose
    @SerializedName("RecordingDate")
    String recordingDate;

    @Expose
    @SerializedName("RecordingDocumentTypeDescription")
    String recordingDocumentDescription;

    @Expose
    @SerializedName("RecordingDocumentType")
    String recordingDocumentType;

    @Expose
    @SerializedName("RecordingTransactionIdentifierType")
    RecordingTransactionType recordingTransactionIdType;

    @Expose
    @SerializedName("SalesPriceAmount")
    String salesPriceAmount;

    /**
     * A missing key leaves the id at 0.
     */
    @Expose
    @SerializedName("RecordingTransactionIdentifier")
    long transactionId;
}
