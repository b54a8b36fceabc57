/*
 * Collects a phone number and starts phone verification through VerifyPhoneViewModel. The shared
 * verify layout is inflated with the email field hidden, the input is formatted as the user types,
 * and onActivityCreated prefills it from primaryPhone. Next registers the result observers once,
 * then submits the number with every non-digit removed. A non-empty request id from the view model
 * leads to the phone-type screen with that id and the digits. An empty id, a phoneChangeSuccess
 * emission or an invalid-phone flag shows an error dialog instead.
 */
package com.valdatro.lsd.bklibrary.verify;

import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.google.android.material.textfield.TextInputEditText;

/**
 * This fragment handles the user input for their phone number.
 */
public final class VerifyPhoneFragment extends BaseNavFragment {

    private VerifyPhoneViewModel viewModel;
    private TextInputEditText phoneInput;
    private NavController navController;

    /**
     * Each override only calls the PhoneNumberFormattingTextWatcher implementation, so the field
     * is formatted as digits are typed. stripNonDigits removes the inserted separators again
     * before the number leaves this screen.
     */
    private TextWatcher phoneFormatter = new PhoneNumberFormattingTextWatcher() {

        @Override
        public void afterTextChanged( android.text.Editable text ) {
            super.afterTextChanged( text );
        }

        @Override
        public void beforeTextChanged( CharSequence s, int start, int count, int after ) {
            super.beforeTextChanged( s, start, count, after );
        }

        @Override
        public void onTextChanged( CharSequence s, int start, int before, int count ) {
            super.onTextChanged( s, start, before, count );
        }
    };

    @Override
    public void onActivityCreated( Bundle savedInstanceState ) {
        super.onActivityCreated( savedInstanceState );
        bindPhoneText();
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedState ) {
        View view = inflater.inflate( LayoutIds.bklib_fragment_verify, container, false );

        viewModel = new ViewModelProvider( this ).get( VerifyPhoneViewModel.class );
        navController = NavHostFragment.findNavController( this );
        Toolbar toolbar = view.findViewById(BklibResourceIds.bklib_toolbar );
        toolbar.setNavigationOnClickListener( v -> onBackClicked( v ) );
        TextView heading = view.findViewById(BklibResourceIds.bklib_title );
        phoneInput = view.findViewById(BklibResourceIds.bklib_phoneNumber );
        phoneInput.addTextChangedListener( phoneFormatter );
        phoneInput.requestFocus();
        view.findViewById(BklibResourceIds.bklib_email ).setVisibility( View.GONE );
        Button nextButton = view.findViewById(BklibResourceIds.bklib_next_button );
        nextButton.setOnClickListener( v -> onNextClicked( v ) );
        // The title uses the same format resource as the email screen, filled with the localized
        // phone number label.
        heading.setText( getString( StringResources.bklib_verify_title, getString( StringResources.bklib_phone_number ) ) );
        return view;
    }

    @SuppressWarnings( "ConstantConditions" )
    private void submitPhone() {
        bindResults();
        // Example: a field showing "(555) 123-4567" is sent as "5551234567".
        viewModel.setPhoneNumber( stripNonDigits( phoneInput.getText().toString() ) );
        viewModel.submitPhoneChange();

    }

    private void onBackClicked( View view ) {
        navController.navigateUp();
    }

    private void onNextClicked( View view ) {
        submitPhone();
    }

    private void onPhoneResult( Event<String> requestUuid ) {
        // getContentIfNotHandled gates the event, and the id itself is then read with peekContent.
        if( requestUuid != null && requestUuid.getContentIfNotHandled() != null ) {
            String uuid = requestUuid.peekContent();
            if( uuid != null && !uuid.isEmpty() ) {
                // The number passed on is re-read from the field and stripped the same way as on
                // submit. navigate is called directly here rather than through NavigationSafe.
                navController.navigate( VerifyPhoneFragmentDirections.toVerifyPhoneType( uuid, stripNonDigits( phoneInput.getText().toString() ) ) );
            } else {
                // no request uuid presented to go to the next fragment.
                showError( requireContext().getString( StringResources.bklib_error ) );
            }
        }
    }

    /**
     * Every emission of phoneChangeSuccess lands here and shows the generic error alert.
     */
    private void onGenericError( Void nothing ) {
        showError( requireContext().getString( StringResources.bklib_error ) );
    }

    private void onInvalidPhone( Boolean phoneInvalid ) {
        if( phoneInvalid ) {
            showError( requireContext().getString( StringResources.bklib_alert_verify_phone_invalid ) );
        }
    }

    private void setPhoneText( String phoneNumber ) {
        if( phoneNumber != null ) {
            phoneInput.setText( phoneNumber );
            // Moves the cursor to the end of the prefilled number.
            phoneInput.setSelection( phoneInput.getText().length() );
        }
    }

    private void showAlert( String message ) {
        if( message == null ) {
            return;
        }

        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder( getContext() );
        builder.setHeading( requireContext().getString( StringResources.bklib_error ) );
        builder.setMessage( message );
        builder.setType( AlertDialogFragment.DialogType.USER_ERROR );
        builder.addPrimaryButton( requireContext().getString( StringResources.bklib_ok ), null );
        AlertDialogFragment dialog = builder.build();
        dialog.show( requireActivity().getSupportFragmentManager(), dialog.toString() );
    }

    private void showError( String message ) {
        showAlert( message );
    }

    private String stripNonDigits( String digits ) {
        // Keeps only digits. A null input is returned as null, and an input with no digits becomes
        // "".
        return digits != null ? digits.replaceAll( "[^\\d]", "" ) : digits;
    }

    private void bindResults() {
        // requestUuid stands in for all three observers because they are registered together.
        // Without the guard each Next tap would add another set, and results would be handled
        // repeatedly.
        if( viewModel.requestUuid.hasObservers() ) {
            return;
        }
        viewModel.requestUuid.observe( getViewLifecycleOwner(), requestUuid -> onPhoneResult( requestUuid ) );
        viewModel.phoneChangeSuccess.observe( getViewLifecycleOwner(), nothing -> onGenericError( nothing ) );
        viewModel.invalidPhone.observe( getViewLifecycleOwner(), invalidPhone -> onInvalidPhone( invalidPhone ) );
    }

    private void bindPhoneText() {
        viewModel.primaryPhone.observe( getViewLifecycleOwner(), primaryPhone -> setPhoneText( primaryPhone ) );
    }
}
