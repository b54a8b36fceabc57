package com.valdatro.lsd.bklibrary.loan.disaster;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;

/**
 * Screen shown after a disaster assistance request. Its action button opens a dialog that offers
 * to call the number supplied by the view model.
 */
public class DisasterProgressFragment extends BaseNavFragment {

    DisasterProgressViewModel viewModel;
    String callNumber;
    String dialogTitle;
    String dialogMessage;

    private Button actionButton;

    /**
     * creates and returns a `DisasterProgressFragment` UI view
     * binds the xml and view model to this fragment
     *
     * @param inflater -- inflates the xml layout
     * @param container -- indicates the fragment container
     * @param savedInstanceState -- saved state, if available
     * @return -- the view that the fragment has inflated
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                    ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.bklib_fragment_disaster_progess, container, false);
        navController = NavHostFragment.findNavController(this);

        Toolbar toolbar = view.findViewById(BklibResourceIds.bklib_toolbar);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        TextView titleTextView = view.findViewById(BklibResourceIds.bklib_title);
        TextView section1TextView = view.findViewById(BklibResourceIds.bklib_disaster_section1);
        TextView alertTextView = view.findViewById(BklibResourceIds.bklib_disaster_alert);

        actionButton = view.findViewById(BklibResourceIds.bklib_button_action);
        actionButton.setOnClickListener(this::onActionClick);
        // The button gets its click listener above, but it stays disabled until setCallNumber
        // receives a non-null number.
        actionButton.setEnabled(false);   // disable button until we have data

        // bind widgets to view model
        viewModel = new ViewModelProvider(this)
                .get(DisasterProgressViewModel.class);

        // Null or empty titles are skipped, so the layout's own text stays until real content
        // arrives.
        viewModel.getLmTitle().observe(getViewLifecycleOwner(), value -> {
            if (value != null && !value.isEmpty()) {
                titleTextView.setText(value);
            }
        });
        viewModel.getAsstSection1().observe(getViewLifecycleOwner(), value -> {
            if (value != null && !value.isEmpty()) {
                section1TextView.setText(value);
            }
        });
        // An empty number falls back to the view model's default number. A null number leaves the
        // alert text as it is.
        viewModel.getContactNumber().observe(getViewLifecycleOwner(), value -> setAlertText(alertTextView, value));
        // The dialog title and message are only stored here. They are read when the button is
        // tapped, so the dialog shows whatever was last received.
        viewModel.getDisasterBtnTitle().observe(getViewLifecycleOwner(), this::setDialogTitle);
        viewModel.getDisasterBtnSection().observe(getViewLifecycleOwner(), this::setDialogMessage);
        viewModel.getContactNumber().observe(getViewLifecycleOwner(), this::setCallNumber);

        return view;
    }

    private void onNavigationClick(View button){
        navigateBack();
    }   // end onNavigationClick()

    /**
     * Defines the action that will take place when the call button is pressed
     * @param unused
     */
    private void onActionClick(View unused){
        showCallDialog(requireContext());
    }   // end onActionClick()

    /**
     * sets the alert text containing the contact number
     * @param textView the TextView
     * @param value the Value to be set into the TextView
     */
    private void setAlertText(TextView textView, String value){
        // Null means there is no data yet, so the TextView is not written at all.
        if (value != null){
            // if phone number isn't set yet, get it from view model manually
            if(value.isEmpty()){
                value = viewModel.getBusinessDaysContactNumber();
            }
            // The number is formatted into the alert string resource, so that resource must take
            // one string argument.
            textView.setText(requireContext().getString(StringResources.bklib_disaster_alert_text, value));
        }
    }

    /**
     * sets the dialog title
     * @param value the Value to be set into the dialog title
     */
    private void setDialogTitle(String value){
        // A null value keeps the previous title. If no title has arrived, the dialog heading is
        // null.
        if (value != null){
            this.dialogTitle = value;
        }
    }

    /**
     * sets the dialog message
     * @param value the Value to be set into the dialog message
     */
    private void setDialogMessage(String value){
        if (value != null){
            this.dialogMessage = value;
        }
    }

    /**
     * sets the call number string
     * @param callNumber the call number Value to store
     */
    private void setCallNumber(String callNumber){
        // This is the only place that enables the button, so the call dialog can only be opened
        // after callNumber has a non-null value.
        if (callNumber != null){
            this.callNumber = callNumber;
            // enable the action button (call button)
            actionButton.setEnabled(true);
        }
    }

    /**
     * Callback for the call button click in the alert dialog.
     * @param dialog -- the Context used to place the call
     * @param id -- the clicked view
     */
    private void onCallClick(Context dialog, View id) {
        GeneralUtils.callNumber(dialog, callNumber);
    }   // end onCallClick()

    /**
     * Attempts to navigate to the previous screen
     */
    private void navigateBack() {
        navController.navigateUp();
    }

    /**
     * Shows a success dialog that offers to call the stored number.
     * @param context -- Context
     */

    private void showCallDialog(Context context){
        // callNumber is formatted into the button label, so the label and the dialed number always
        // match.
        String buttonText = getString(StringResources.bklib_call_number, callNumber);
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(getContext());
        builder.setType(AlertDialogFragment.DialogType.SUCCESS);
        builder.setHeading(dialogTitle);
        builder.setSubheading(dialogMessage);
        // The call is placed with the context passed to this method, not the dialog's own context.
        builder.addPrimaryButton(buttonText, view -> onCallClick(context, view));
        builder.addSecondaryButton(StringResources.bklib_close, null);
        AlertDialogFragment alertDialog = builder.build();
        alertDialog.show();
    }

}
