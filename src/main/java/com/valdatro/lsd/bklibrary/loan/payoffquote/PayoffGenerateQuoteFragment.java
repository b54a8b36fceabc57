/*
 * Shows a payoff quote received through navigation arguments and lets the user pick a target date
 * and a payoff reason before requesting a new quote. onCreate hands the argument quote to the view
 * model, and onCreateView inflates the binding, then wires the pickers, observers and buttons.
 * bindQuote fills the balance, cards and pickers, and it seeds the view model with the first date
 * and reason. A successful request event opens a success dialog whose download button decodes the
 * base64 PDF into the app's files directory and opens it through a FileProvider chooser.
 * Validation messages become required-field dialogs, and API errors become a server-error dialog
 * that goes back when dismissed.
 */
package com.valdatro.lsd.bklibrary.loan.payoffquote;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentPayoffGenerateQuoteBinding;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment.DialogType;
import com.valdatro.lsd.bklibrary.dialog.PayoffQuoteSuccessDialog;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.model.closed.loan.PayoffQuote;
import com.valdatro.lsd.bklibrary.model.closed.loan.PayoffReasonType;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.views.scalingpicker.TextPickerAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class PayoffGenerateQuoteFragment extends BaseNavFragment {

    private BklibFragmentPayoffGenerateQuoteBinding binding;
    private PayoffGenerateQuoteViewModel viewModel;
    private PayoffTargetDateAdapter targetDateAdapter;
    private PayoffReasonAdapter reasonAdapter;

    private void onBackClicked(View v) {
        navController.navigateUp();
    }

    /**
     * Downloads from the quote held in the view model, which is the quote this screen was opened
     * with. A missing PDF string makes the tap do nothing beyond the analytics event.
     */
    private void onDownloadClicked(View v) {
        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_MYHOME_PAYOFF_DOWNLOAD_QUOTE);
        if(viewModel.getPayoffQuote().getValue().getQuoteLetterBase64EncodedPDF() != null) {
            saveQuoteFile(viewModel.getPayoffQuote().getValue().getQuoteLetterBase64EncodedPDF());
        }
    }

    private void onRequestClicked(View v) {
        viewModel.validateAndRequest();
    }

    /**
     * Dismissing the server-error dialog leaves the screen through the activity's back handling.
     */
    private void onErrorDismissed(View view) {
        getActivity().onBackPressed();
    }

    private void showServerError(ApiErrorInfo apiErrorInfo) {
        if(apiErrorInfo != null) {
            showErrorDialog(DialogType.APP_ERROR,
                    getString(StringResources.bklib_default_dialog_server_error_message_text),
                    getString(StringResources.bklib_default_dialog_server_error_title_text),
                    (View view) -> onErrorDismissed(view));
        }
    }

    /**
     * Both picker callbacks ignore the position and store only the selected value in the view
     * model.
     */
    private void onDateSelected(int position, String date) {
        viewModel.setPayoffAsOfDate(date);
    }

    private void onReasonSelected(int index, PayoffReasonType payoffReasonType) {
        viewModel.setPayoffReasonType(payoffReasonType);
    }

    private void showBalance(Double balance) {
        if(balance != null) {
            binding.bklibLoanBalance.setText(LoanFormatUtils.formatCurrency(balance));
        }
    }

    /**
     * Runs on every emission of the view model's quote. A null quote means there is nothing to
     * show, so the screen navigates up.
     */
    private void bindQuote(PayoffQuote quote) {
        if(quote != null) {
            // Without an unpaid principal balance on the quote, the balance comes from the view
            // model's combinedUpbAmount instead.
            if(quote.getUnpaidPrincipalBalanceAmount() == null) {
                viewModel.combinedUpbAmount.observe(getViewLifecycleOwner(), d -> showBalance(d));
            } else {
                binding.bklibLoanBalance.setText(LoanFormatUtils.formatCurrency(quote.getUnpaidPrincipalBalanceAmount()));
            }

            // The first card is visible only when the quote reports an active existing quote.
            setVisibleOrGone(binding.bklibCard1, quote.getActiveQuoteExistsIndicator());

            final List<String> dates = quote.getPayoffTargetDate();
            targetDateAdapter.setItems(dates);

            reasonAdapter.setItems(quote.getPayoffReasonTypes());

            // The second card is visible only when at least one target date exists.
            setVisibleOrGone(binding.bklibCard2, dates.size() > 0);

            // Seeds the view model with the first entries so that a request sent without touching
            // the pickers still carries values. With three target dates, the first is sent unless
            // the user picks another. An empty reason list leaves the reason unset.
            if(dates.size() > 0) {
                viewModel.setPayoffAsOfDate(dates.get(0));
            }
            if(quote.getPayoffReasonTypes().size() > 0) {
                viewModel.setPayoffReasonType(quote.getPayoffReasonTypes().get(0));
            }
        } else {
            navController.navigateUp();
        }
    }

    private void setLoading(Boolean loading) {
        if(loading != null) {
            setVisibleOrGone(binding.bklibLoadingOverlay, loading);
        }
    }

    private void showQuote(PayoffQuote quote) {
        if(quote != null) {
            showQuoteDialog(quote);
        }
    }

    /**
     * The isHandled check skips an event that was already consumed. getContentIfNotHandled then
     * takes the content, so the quote dialog is not opened again for the same event.
     */
    private void onQuoteResource(Event resource) {

        if(resource != null && !resource.isHandled()) {
            showQuote((PayoffQuote) resource.getContentIfNotHandled());
        }

    }

    private void onQuoteError(String response) {
        // these errors are always required field errors
        if(response != null) {
            showRequiredError(response);
        }
    }

    /**
     * Both adapters are created before any observer is registered, because bindQuote writes into
     * them through setItems.
     */
    private void observeViewModel() {

        // Set up target date adapter
        targetDateAdapter = new PayoffTargetDateAdapter();
        targetDateAdapter.setOnItemSelectedListener(this::onDateSelected);
        binding.bklibPickerTargetDate.setAdapter(targetDateAdapter);

        // Set up payoff reason adapter
        reasonAdapter = new PayoffReasonAdapter();
        reasonAdapter.setOnItemSelectedListener(this::onReasonSelected);
        binding.bklibPickerPayoffReason.setAdapter(reasonAdapter);

        viewModel.getPayoffQuote().observe(getViewLifecycleOwner(), this::bindQuote);

        viewModel.isLoading().observe(getViewLifecycleOwner(), this::setLoading);

        viewModel.getQuoteResource().observe(getViewLifecycleOwner(), this::onQuoteResource);
        viewModel.getValidationError().observe(getViewLifecycleOwner(), this::onQuoteError);
        viewModel.getApiError().observe(getViewLifecycleOwner(), this::showServerError);
    }

    private void showErrorDialog(DialogType type, String title, String message, View.OnClickListener listener) {
        AlertDialogFragment.Builder b = new AlertDialogFragment.Builder(requireContext());
        b.setType(type);
        b.setHeading(title);
        b.setMessage(message);
        b.addPrimaryButton(getString(StringResources.bklib_ok), listener);
        AlertDialogFragment dialog = b.build();
        dialog.show();
    }

    /**
     * Opens the success dialog for the quote returned by the request. Download saves that quote's
     * PDF, and close navigates up, away from this screen.
     */
    private void showQuoteDialog(PayoffQuote quote) {
        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_MYHOME_PAYOFF_GENERATE_QUOTE_SUCCESS);
        PayoffQuoteSuccessDialog dialog = new PayoffQuoteSuccessDialog(requireContext(), quote);
        View.OnClickListener downloadListener = (View v) -> downloadQuote(quote, v);
        View.OnClickListener dismissListener = (View v) -> onCloseClicked(v);
        dialog.setDownloadClickListener(downloadListener);
        dialog.setCloseClickListener(dismissListener);
        dialog.show(getChildFragmentManager(), "payoffDialog");
    }

    private void downloadQuote(PayoffQuote quote, View v) {
        if(quote.getQuoteLetterBase64EncodedPDF() != null) {
            AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_MYHOME_PAYOFF_DOWNLOAD_QUOTE);
            saveQuoteFile(quote.getQuoteLetterBase64EncodedPDF());
        }
    }

    private void onCloseClicked(View v) {
        navController.navigateUp();
    }

    /**
     * Formats the validation text into a string resource and shows it as the dialog message, with
     * no heading.
     */
    private void showRequiredError(String response) {
        if(response != null) {
            showErrorDialog(
                    DialogType.APP_ERROR,
                    null,
                    getString(StringResources.bklib_payoff_quote_required_dialog_title, response),
                    null);
        }
    }

    /**
     * The authority is the application id plus ".provider" and must match the FileProvider
     * declared for the app. The read-permission flag lets the chosen viewer read the file from
     * private storage. Checking resolveActivity first shows an error dialog instead of starting an
     * intent that nothing can handle. getUriForFile throws IllegalArgumentException when the file
     * is outside the provider's configured paths, which is caught below.
     */
    private void openPdf(File file) {
        try {
            Uri uri = FileProvider.getUriForFile(requireContext(), GeneralUtils.getApplicationId(requireContext()) + ".provider", file);

            Intent pdfIntent = new Intent();
            pdfIntent.setAction(Intent.ACTION_VIEW);
            pdfIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            pdfIntent.setDataAndType(uri, "application/pdf");

            PackageManager pm = requireContext().getPackageManager();
            if(pdfIntent.resolveActivity(pm) != null) {
                startActivity(Intent.createChooser(pdfIntent, "Open file"));
            } else {
                showErrorDialog(
                        DialogType.APP_ERROR,
                        getString(StringResources.bklib_payoff_quote_file_error_dialog_title),
                        getString(StringResources.bklib_payoff_quote_file_error_dialog_message),
                        null);
            }

        } catch (IllegalArgumentException e) {
            AppLogger.logModuleDefault(e.toString());
            showErrorDialog(
                    DialogType.APP_ERROR,
                    getString(StringResources.bklib_payoff_quote_file_error_dialog_title),
                    getString(StringResources.bklib_payoff_quote_file_error_dialog_message),
                    null);
        }
    }

    /**
     * Writes to a fixed file name, so each download overwrites the previous quote. The stream is
     * closed before openPdf so the viewer reads the complete file. The finally block covers the
     * case where an exception skipped that close. Any failure while opening or writing is logged
     * and shown as the file-error dialog.
     */
    private void saveQuoteFile(String base64EncodedPdf) {
        FileOutputStream fOutputStream = null;

        // NO_WRAP decodes the string as one continuous base64 block.
        byte[] decoded = Base64.decode(base64EncodedPdf, Base64.NO_WRAP);

        try {
            File pdfQuote;
            pdfQuote = new File(requireContext().getFilesDir(), "PayoffQuote.pdf");

            fOutputStream = new FileOutputStream(pdfQuote);
            fOutputStream.write(decoded);

            fOutputStream.close();

            openPdf(pdfQuote);

        } catch (FileNotFoundException e) {
            AppLogger.logModuleDefault(e.toString());
            showErrorDialog(DialogType.APP_ERROR, getString(StringResources.bklib_payoff_quote_file_error_dialog_title), getString(StringResources.bklib_payoff_quote_file_error_dialog_message), null);
        } catch (IOException e) {
            AppLogger.logModuleDefault(e.toString());
            showErrorDialog(DialogType.APP_ERROR, getString(StringResources.bklib_payoff_quote_file_error_dialog_title), getString(StringResources.bklib_payoff_quote_file_error_dialog_message), null);
        } finally {
            if(fOutputStream != null) {
                try {
                    fOutputStream.close();
                } catch (IOException e) {
                    AppLogger.logModuleDefault(e.toString());
                    showErrorDialog(DialogType.APP_ERROR, getString(StringResources.bklib_payoff_quote_file_error_dialog_title), getString(StringResources.bklib_payoff_quote_file_error_dialog_message), null);
                }
            }
        }
    }

    /**
     * The view model is scoped to this fragment. The quote from the navigation arguments is stored
     * there once, so the observers set up in onCreateView find it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        viewModel = new ViewModelProvider(this).get(PayoffGenerateQuoteViewModel.class);

        if(getArguments() != null) {
            viewModel.setPayoffQuote(PayoffGenerateQuoteFragmentArgs.fromBundle(getArguments()).getPayoffQuote());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = BklibFragmentPayoffGenerateQuoteBinding.inflate(inflater, container, false);

        binding.bklibToolbar.setNavigationOnClickListener(this::onBackClicked);

        // Must run after the binding is inflated, because it attaches adapters to the binding's
        // pickers.
        observeViewModel();

        binding.bklibDownloadQuoteButton.setOnClickListener(this::onDownloadClicked);
        binding.bklibRequestButton.setOnClickListener(this::onRequestClicked);

        return binding.getRoot();
    }

    /**
     * Parses each date string with BklibDate and shows it as an abbreviated month name, the day
     * without a leading zero, and a four-digit year.
     */
    private class PayoffTargetDateAdapter extends TextPickerAdapter<String> {

        @Override
        public void bindText(TextView v, String item) {
            String date = BklibDate.parse(item).toPattern("MMM d, yyyy");
            v.setText(date);
        }
    }

    private class PayoffReasonAdapter extends TextPickerAdapter<PayoffReasonType> {

        @Override
        public void bindText(TextView v, PayoffReasonType item) {
            // Shows the reason type's text value.
            v.setText(item.getPayoffReasonType());
        }
    }
}
