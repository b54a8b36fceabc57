/*
 * Immutable row describing one loan's statement delivery choice: an address line, portfolio and
 * loan identifiers, the StatementDeliveryPreference and the LoanContact. It is Parcelable so it
 * can be passed between Android components. writeToParcel and the Parcel constructor must handle
 * the five values in the same order. getCurrentPreferenceString derives the text for the current
 * choice from the contact.
 */
package com.valdatro.lsd.bklibrary.model.closed.documentcenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.valdatro.lsd.bklibrary.model.closed.loan.LoanContact;

import java.util.Objects;

public class DocumentDeliveryListItem implements Parcelable {
    private static final String TAG = DocumentDeliveryListItem.class.getSimpleName();

    private final String addressLine;
    private final String portfolioIdentifier;
    private final String loanIdentifier;
    private final StatementDeliveryPreference statementDeliveryPreference;
    private final LoanContact loanContact;

     public DocumentDeliveryListItem(String addressLine, String portfolioIdentifier, String loanIdentifier, StatementDeliveryPreference statementDeliveryPreference, LoanContact loanContact) {
        this.addressLine = addressLine;
        this.portfolioIdentifier = portfolioIdentifier;
        this.loanIdentifier = loanIdentifier;
        this.statementDeliveryPreference = statementDeliveryPreference;
        this.loanContact = loanContact;
    }

    public String getAddressLine() {
        return addressLine;
    }

    /**
     * EmailStatements yields the contact's email address, and every other value, which today means
     * only MailStatements, yields the mailing street. A null preference makes the enum switch
     * throw NullPointerException.
     */
    public String getCurrentPreferenceString() {
        String preferenceString;
        switch (statementDeliveryPreference) {
            case EmailStatements:
                preferenceString = loanContact.getEmailAddress();
                break;
            default:
                preferenceString = loanContact.getMailingAddressStreet();
        }
        return preferenceString;
    }

    public LoanContact getLoanContact() {
        return loanContact;
    }

    public String getLoanIdentifier() {
        return loanIdentifier;
    }

    public String getPortfolioIdentifier() {
        return portfolioIdentifier;
    }

    public StatementDeliveryPreference getStatementDeliveryPreference() {
        return statementDeliveryPreference;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getAddressLine());
        dest.writeString(getPortfolioIdentifier());
        dest.writeString(getLoanIdentifier());
        // Writes the ordinal rather than the name. The reader indexes values() with it, so both
        // sides must share the same constant order, and a null preference throws here.
        dest.writeInt(getStatementDeliveryPreference().ordinal());
        // Passes the caller's flags on to LoanContact's own parceling.
        dest.writeParcelable(getLoanContact(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DocumentDeliveryListItem> CREATOR = new Parcelable.Creator<DocumentDeliveryListItem>() {

        @Override
        public DocumentDeliveryListItem createFromParcel(Parcel source) {
            return new DocumentDeliveryListItem(source);
        }

        @Override
        public DocumentDeliveryListItem[] newArray(int size) {
            return new DocumentDeliveryListItem[size];
        }
    };

    /**
     * Reads the values in exactly the order writeToParcel wrote them. Every string and the contact
     * go through requireNonNull, so an item written with a null address, identifier or contact is
     * written without error but fails here with NullPointerException.
     */
    public DocumentDeliveryListItem(Parcel parcel) {
        addressLine = Objects.requireNonNull(parcel.readString());
        portfolioIdentifier = Objects.requireNonNull(parcel.readString());
        loanIdentifier = Objects.requireNonNull(parcel.readString());
        // Turns the stored ordinal back into a constant: 0 gives MailStatements and 1 gives
        // EmailStatements. Any other value throws ArrayIndexOutOfBoundsException.
        statementDeliveryPreference = StatementDeliveryPreference.values()[parcel.readInt()];
        loanContact = Objects.requireNonNull(parcel.readParcelable(LoanContact.class.getClassLoader()));
    }
}
