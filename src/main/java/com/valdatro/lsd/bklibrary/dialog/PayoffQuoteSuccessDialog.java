/*
 * Builds a confirmation dialog that shows a payoff quote's amounts, target date and reason, with a
 * download button and a close button. The quote comes in through the constructor and is read only
 * in onCreate, which fills the inflated content and registers the buttons. Each button forwards
 * its click to a listener the caller sets. The button handlers read the listener fields at click
 * time, so the listeners may be set before or after onCreate.
 */
package com.valdatro.lsd.bklibrary.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.databinding.BklibDialogPayoffQuoteSuccessBinding;
import com.valdatro.lsd.bklibrary.model.closed.loan.PayoffQuote;
import com.valdatro.lsd.bklibrary.util.BklibDate;

import java.util.LinkedHashMap;
import java.util.Map;

public class PayoffQuoteSuccessDialog extends AlertDialogFragment {

    /**
     * Stays null when the dialog is built through the no-argument constructor, and onCreate then
     * returns before building any content.
     */
    private PayoffQuote quote;
    private View.OnClickListener downloadListener;
    private View.OnClickListener closeListener;

    /**
     * The quote is kept by reference and only read in onCreate, when the content view is built.
     */
    public PayoffQuoteSuccessDialog(@NonNull Context context, @NonNull PayoffQuote quote) {
        super(context);

        this.quote = quote;
    }

    /** The framework recreates a showing dialog through this, without its quote; it then closes. */
    public PayoffQuoteSuccessDialog() {
    }

    /**
     * Looks up the listener when the button is clicked, so a click with no listener set does
     * nothing.
     */
    private void onDownloadClicked(View view) {
        if (downloadListener != null) {
            downloadListener.onClick(view);
        }
    }

    private void onCloseClicked(View view) {
        if (closeListener != null) {
            closeListener.onClick(view);
        }
    }

    /**
     * Works even after onCreate has run, because the close button's lambda reads this field only
     * when it is clicked.
     */
    public void setCloseClickListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setDownloadClickListener(View.OnClickListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a quote no type is set either, so AlertDialogFragment closes the dialog.
        if (quote == null) {
            return;
        }

        // Inflated with no parent and not attached, since the root view is handed to setCustomView
        // below.
        BklibDialogPayoffQuoteSuccessBinding content = BklibDialogPayoffQuoteSuccessBinding.inflate(
                requireActivity().getLayoutInflater(),
                null,
                false);

        // Each amount becomes "$" followed by the getter's string form, so a value rendering as
        // 1234.5 shows as "$1234.5", with no rounding or grouping added here; a null amount would
        // show as "$null".
        content.bklibLoanBalance.setText(String.format("$%s", quote.getUnpaidPrincipalBalanceAmount()));
        content.bklibPayoffFees.setText(String.format("$%s", quote.getTotalNonWaiveableFees()));
        content.bklibInterestToTargetDate.setText(String.format("$%s", quote.getInterestAmount()));
        content.bklibTotalPayoffAmount.setText(String.format("$%s", quote.getTotalPayoffQuoteAmount()));

        // The quote's date string is parsed by parse2 and shown as an abbreviated month, an
        // unpadded day and a four-digit year.
        BklibDate date = BklibDate.parse2(quote.getSelectedPayoffAsOfDate());
        content.bklibTargetDate.setText(date.toPattern("MMM d, yyyy"));

        content.bklibPayoffReason.setText(quote.getSelectedPayoffReasonType());

        setType(DialogType.CONFIRM);
        setCustomView(content.getRoot());
        setCancelable(false);

        // LinkedHashMap keeps insertion order, so labels keep the order they were put in; each
        // entry maps button text to its click handler.
        Map<String,View.OnClickListener> primary = new LinkedHashMap<>();
        primary.put(getResources().getString(StringResources.bklib_payoff_quote_success_dialog_download_pdf),
                view -> onDownloadClicked(view));

        Map<String,View.OnClickListener> secondary = new LinkedHashMap<>();
        secondary.put(getResources().getString(StringResources.bklib_close),
                view -> onCloseClicked(view));

        setPrimaryButtons(primary);
        setSecondaryButtons(secondary);
    }
}
