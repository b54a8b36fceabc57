package com.valdatro.lsd.bklibrary.model.closed.documentcenter;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import com.google.gson.Gson;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DocumentDeliveryListItemTest {

    /** The delivery screen's navigation argument, with its contact, comes back from saved state. */
    @Test
    public void navigationArgumentSurvivesTheSavedStateParcel() {
        LoanContact contact = new Gson().fromJson("{\"MailingCity\":\"Columbus\"}", LoanContact.class);
        Bundle arguments = new Bundle();
        arguments.putParcelable("loanPreferenceDetails", new DocumentDeliveryListItem("1420 Maple Ridge Dr", "401",
                "1001234567", StatementDeliveryPreference.EmailStatements, contact));

        Parcel parcel = Parcel.obtain();
        arguments.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();
        DocumentDeliveryListItem item = restored.getParcelable("loanPreferenceDetails");

        assertEquals("1001234567", item.getLoanIdentifier());
        assertEquals(StatementDeliveryPreference.EmailStatements, item.getStatementDeliveryPreference());
        assertEquals("Columbus", item.getLoanContact().getMailingCity());
    }
}
