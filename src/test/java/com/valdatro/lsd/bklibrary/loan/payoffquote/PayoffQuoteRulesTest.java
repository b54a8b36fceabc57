/*
 * Drives the payoff-quote view model directly, without a screen. A request with no payoff date is
 * refused first, then one with a date but no reason. A complete request for a date the server will
 * not quote comes back on the API-error LiveData, and the quote stays empty.
 */
package com.valdatro.lsd.bklibrary.loan.payoffquote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.valdatro.lsd.bklibrary.model.closed.loan.PayoffReasonType;
import com.valdatro.lsd.bklibrary.util.BklibDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checks and the server answer behind generating a payoff quote. */
@RunWith(RobolectricTestRunner.class)
public class PayoffQuoteRulesTest {

    static final long WAIT_MS = 20_000;

    @Test
    public void payoffQuoteNeedsADateAndReasonAndReportsARefusedDate() {
        Harness.signIn();
        PayoffGenerateQuoteViewModel viewModel = new PayoffGenerateQuoteViewModel();
        // Each LiveData gets an empty observer so that it is active; the assertions read getValue
        // and never use what the observers receive.
        viewModel.getValidationError().observeForever(error -> { });
        viewModel.getApiError().observeForever(error -> { });
        viewModel.getQuoteResource().observeForever(event -> { });

        // Nothing is set yet, so the date check fails before the reason is looked at.
        viewModel.validateAndRequest();
        assertEquals("payoff date", viewModel.getValidationError().getValue());
        viewModel.setPayoffAsOfDate(BklibDate.today().toPattern("yyyy-MM-dd"));
        viewModel.validateAndRequest();
        assertEquals("reason", viewModel.getValidationError().getValue());

        // a date the servicer does not quote for comes back as an error, not a quote
        viewModel.setPayoffAsOfDate("2000-01-03");
        viewModel.setPayoffReasonType(reason("Sale"));
        viewModel.validateAndRequest();
        // The request does not answer at once, so the test waits until an error arrives and fails
        // after WAIT_MS if none does.
        Screens.waitUntil(() -> viewModel.getApiError().getValue() != null, WAIT_MS);
        assertEquals("10103", viewModel.getApiError().getValue().getErrorCode());
        assertNull(viewModel.getQuoteResource().getValue());
    }

    private static PayoffReasonType reason(String type) {
        PayoffReasonType reason = new PayoffReasonType();
        reason.setPayoffReasonType(type);
        return reason;
    }
}
