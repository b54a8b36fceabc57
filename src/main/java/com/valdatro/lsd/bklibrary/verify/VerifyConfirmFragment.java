/*
 * Collects a verification code and reacts to the outcome that VerifyConfirmViewModel reports.
 * onCreateView caches the views and the view model. onActivityCreated then pushes the requestUuid
 * argument into the view model, fills the title and prompt, and wires the observers, all of which
 * need those cached views. Typed text flows through a TextWatcher into viewModel.pinInput, and
 * submit asks the view model to check it. The verified event either ends the flow at the main
 * screen or moves to VerifyAnotherFragment while one contact method is still unverified.
 */
package com.valdatro.lsd.bklibrary.verify;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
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
import com.valdatro.lsd.bklibrary.model.closed.user.UserProfile;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;

/**
 * Screen where the user enters the verification code that was sent to them.
 */
public final class VerifyConfirmFragment extends BaseNavFragment {

    private VerifyConfirmViewModel viewModel;
    private Button submitButton;
    private ProgressBar progressBar;
    private NavController navController;
    private EditText pinInput;
    private TextView titleText;
    private TextView promptText;
    private TextView contactInfoText;
    private TextView resendText;
    private TextView invalidCodeText;
    /**
     * Read from the arguments and formatted into the prompt; it stays null when no arguments are
     * supplied.
     */
    private String changeType;

    @Override
    public void onActivityCreated( Bundle savedInstanceState ) {
        super.onActivityCreated( savedInstanceState );
        Bundle args = getArguments();
        if( args != null ) {
            String requestUuid = args.getString( "requestUuid", null );
            // The view model gets this id before any listener is bound, so it is already set when
            // submitPin can first be called.
            viewModel.requestUuid.setValue( requestUuid );
            changeType = args.getString( "changeType", null );
        }

        titleText.setText( getString( StringResources.bklib_verify_confirm_title ) );
        // changeType comes from the calling screen, for example "email address" from
        // VerifyEmailFragment or "phone number" from VerifyPhoneTypeFragment.
        promptText.setText( getString( StringResources.bklib_verify_confirm_prompt ,changeType ) );
        observeMessages();
        bindViewModel();
        bindListeners();
        showContactInfo();
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate( LayoutIds.bklib_fragment_verify_confirm, container, false );

        viewModel = new ViewModelProvider( this ).get( VerifyConfirmViewModel.class );
        navController = NavHostFragment.findNavController( this );
        Toolbar toolbar = view.findViewById(BklibResourceIds.bklib_toolbar );
        toolbar.setNavigationOnClickListener( v -> onBackClicked( v ) );
        titleText = view.findViewById(BklibResourceIds.bklib_title );
        promptText = view.findViewById(BklibResourceIds.bklib_prompt );
        contactInfoText = view.findViewById(BklibResourceIds.contact_info );
        submitButton = view.findViewById(BklibResourceIds.submit_button );
        progressBar = view.findViewById(BklibResourceIds.register_progress );
        pinInput = view.findViewById(BklibResourceIds.confirm_pin );
        resendText = view.findViewById(BklibResourceIds.confirm_resend_code );
        invalidCodeText = view.findViewById(BklibResourceIds.confirm_invalid_code );
        return view;
    }

    private void bindViewModel() {
        // Starts the stored pin empty; the watcher added next overwrites it on every edit.
        viewModel.pinInput.setValue( "" );
        setupPinFormatter();
        viewModel.pinRejected.observe( getViewLifecycleOwner(), isRejected -> setInvalidCodeVisible( isRejected ) );
        // pinLengthConfig has a second observer in bindListeners: this one caps the input field,
        // and that one hands the value to the view model.
        viewModel.pinLengthConfig.observe( getViewLifecycleOwner(), pinLength -> applyPinLength( pinLength ) );
    }

    private void bindListeners() {
        submitButton.setOnClickListener( view -> onSubmitClicked( view ) );
        resendText.setOnClickListener( view -> onCancelClicked( view ) );
        viewModel.loading.observe( getViewLifecycleOwner(), isLoading -> setProgressVisible( isLoading ) );
        // onAttemptsChanged forwards the pin length to setPinLength, and onCooldownChanged
        // forwards the maxAttemptsConfig value to setMaxAttempts.
        viewModel.pinLengthConfig.observe( getViewLifecycleOwner(), pinLength -> onAttemptsChanged( pinLength ) );
        viewModel.maxAttemptsConfig.observe( getViewLifecycleOwner(), maxRetries -> onCooldownChanged( maxRetries ) );
        // When attemptsExhausted becomes true, onCodeVerified leaves this screen with navigateUp.
        viewModel.attemptsExhausted.observe( getViewLifecycleOwner(), exhausted -> onCodeVerified( exhausted ) );
        viewModel.verifiedEvent.observe( getViewLifecycleOwner(), verifiedEvent -> onVerificationResult( verifiedEvent ) );
    }

    private void onBackClicked( View view ) {
        navController.navigateUp();
    }

    private void applyPinLength( Integer pinLength ) {
        if( pinLength == null ) {
            return;
        }
        // setFilters replaces every existing filter, so this LengthFilter becomes the only one.
        // For example, a pin length of 6 lets at most 6 characters be typed.
        InputFilter[] myFilterArray = new InputFilter[1];
        int filterLength = pinLength;
        myFilterArray[0] = new InputFilter.LengthFilter( filterLength );
        pinInput.setFilters( myFilterArray );
    }

    private void setInvalidCodeVisible( Boolean isRejected ) {
        // A null value counts as not rejected. INVISIBLE keeps the message's space in the layout,
        // so the form does not shift when the message appears.
        invalidCodeText.setVisibility( isRejected != null && isRejected ? View.VISIBLE : View.INVISIBLE );
    }

    private void onSubmitClicked( View view ) {
        viewModel.submitPin();
    }

    /**
     * The resend link goes back through requireActivity() rather than requesting a new code from this screen.
     */
    private void onCancelClicked( View view ) {
        requireActivity().onBackPressed();
    }

    private void setProgressVisible( Boolean isLoading ) {
        progressBar.setVisibility( isLoading ? View.VISIBLE : View.GONE );
    }

    private void onAttemptsChanged( Integer configInfo ) {
        // Null config values are not forwarded to the view model.
        if( configInfo != null ) {
            viewModel.setPinLength( configInfo );
        }
    }

    private void onCooldownChanged( Integer configInfo ) {
        if( configInfo != null ) {
            viewModel.setMaxAttempts( configInfo );
        }
    }

    private void onCodeVerified( Boolean verified ) {
        if( verified != null && verified ) {
            navController.navigateUp();
        }
    }

    private void onVerificationResult( Event<Boolean> verifiedEvent ) {
        UserProfile profile = viewModel.userProfile.getValue();
        // peekContent is checked first, so getContentIfNotHandled is only reached for a true
        // result. A profile is also required because the branch below reads both of its
        // verification flags.
        if( verifiedEvent != null && verifiedEvent.peekContent() && verifiedEvent.getContentIfNotHandled() != null &&
                profile != null ) {
            // When both contact methods are verified the flow ends; otherwise the user is sent to
            // pick the remaining method.
            if( profile.isPhoneNumberVerifiedIndicator() && profile.isEmailVerifiedIndicator() ) {
                showSuccessAlert( getString( StringResources.bklib_success ) );
                // Keeps mainFragment and removes the verification screens above it.
                navController.popBackStack( BklibResourceIds.mainFragment, false );
            } else {
                NavigationSafe.navigateToDirectionsSafely( navController, VerifyConfirmFragmentDirections.toVerifyAnotherFragment() );
            }
        }
    }

    private void showSuccessAlert( String message ) {
        if( message == null ) {
            return;
        }

        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder( getContext() );
        builder.setHeading( getContext().getString( StringResources.bklib_verify_alert_title ) );
        builder.setMessage( message );
        builder.setType( AlertDialogFragment.DialogType.SUCCESS );
        builder.addPrimaryButton( getContext().getString( StringResources.bklib_ok ), null );
        AlertDialogFragment alertDialog = builder.build();
        // The dialog is shown through the activity's fragment manager, so it is not tied to this
        // fragment, which is popped right after. The dialog's toString is used as its tag.
        alertDialog.show( getActivity().getSupportFragmentManager(), alertDialog.toString() );
    }

    private void onContactSupportClicked( String phoneNumber, View view ) {
        GeneralUtils.callNumber( getContext(), phoneNumber );
    }

    private void showContactInfo() {
        // When there is no support number, the contact line is hidden rather than left empty.
        final String phoneNumber = viewModel.getPhoneNumber();
        if( phoneNumber != null ) {
            contactInfoText.setText( getString( StringResources.bklib_call_support, phoneNumber ) );
            contactInfoText.setOnClickListener( view -> onContactSupportClicked( phoneNumber, view ) );
        } else {
            contactInfoText.setVisibility( View.GONE );
        }
    }

    private void showMessage( Integer resourceId ) {
        if( resourceId != null ) {
            GeneralUtils.showError( getContext(), resourceId );
        }
    }

    private void setupPinFormatter() {
        // Each edit sets the hint to every character followed by a space, so a typed "123" becomes
        // the hint "1 2 3 ". It also stores the trimmed text in the view model.
        pinInput.addTextChangedListener( new TextWatcher() {
            @Override
            public void afterTextChanged( Editable s ) {
                // don't want to update the edit text, only the hint; the typed pin goes to the view
                // model, which submitPin checks.
                pinInput.setHint( s.toString().trim().replaceAll( ".", "$0 " ) );
                viewModel.pinInput.setValue( s.toString().trim() );
            }

            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after ) {
            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count ) {
            }
        } );
    }

    private void observeMessages() {
        // Error ids from the view model are shown through GeneralUtils.showError; showMessage
        // skips null ids.
        viewModel.getErrorMessageId().observe( getViewLifecycleOwner(), messageId -> showMessage( messageId ) );
    }
}
