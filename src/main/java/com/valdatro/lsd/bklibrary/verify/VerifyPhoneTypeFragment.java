/*
 * Lets the user choose whether the phone verification code arrives by text or by call, then moves
 * on to code entry. onActivityCreated reads the requestUuid and phoneNumber arguments, shows the
 * number beside both choices, and pushes the id into VerifyPhoneTypeViewModel before the listeners
 * are bound. The radio handlers write "sms" or "call" into sendViaType, and submit asks the view
 * model for a one-time pin. A non-empty send response navigates to the confirm screen with the
 * same request id and the "phone number" label.
 */
package com.valdatro.lsd.bklibrary.verify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;

public final class VerifyPhoneTypeFragment extends Fragment {

    private VerifyPhoneTypeViewModel viewModel;
    private NavController navController;
    private RadioButton textRadio;
    private RadioButton voiceRadio;
    private TextView textText;
    private TextView voiceText;
    private Button submitButton;
    private TextView titleText;
    private ProgressBar progressBar;
    /**
     * Comes from the arguments and is passed on unchanged when navigating to the confirm screen.
     */
    private String requestUuid;
    private String phoneNumber;
    /**
     * Formatted into the title and passed as changeType, which the confirm screen puts into its
     * prompt.
     */
    private String phoneNumberLabel = "phone number";

    @Override
    public void onActivityCreated( Bundle savedInstanceState ) {
        super.onActivityCreated( savedInstanceState );
        Bundle args = getArguments();
        if( args != null ) {
            requestUuid = args.getString( "requestUuid", null );
            phoneNumber = args.getString( "phoneNumber", null );
        }
        titleText.setText( getString( StringResources.bklib_verify_title, phoneNumberLabel ) );
        // Both rows show the number as received; VerifyPhoneFragment passes it as digits only.
        textText.setText( phoneNumber );
        voiceText.setText( phoneNumber );
        // Runs before bindListeners, so the view model already holds the id when the first submit
        // can happen.
        requestVerificationCode();
        bindListeners();
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate( LayoutIds.bklib_fragment_verify_phone_type, container, false );

        viewModel = new ViewModelProvider( this ).get( VerifyPhoneTypeViewModel.class );
        navController = NavHostFragment.findNavController( this );
        Toolbar toolbar = view.findViewById(BklibResourceIds.bklib_toolbar );
        toolbar.setNavigationOnClickListener( v -> onBackClicked( v ) );
        voiceText = view.findViewById(BklibResourceIds.verify_voice );
        textText = view.findViewById(BklibResourceIds.verify_text );
        voiceRadio = view.findViewById(BklibResourceIds.verify_voice_select );
        textRadio = view.findViewById(BklibResourceIds.verify_text_select );
        submitButton = view.findViewById(BklibResourceIds.submit_button );
        progressBar = view.findViewById(BklibResourceIds.progress );
        titleText = view.findViewById(BklibResourceIds.bklib_title );
        return view;
    }

    private void onBackClicked( View view ) {
        navController.navigateUp();
    }

    private void onSubmitClicked( View v ) {
        viewModel.requestOneTimePin();
    }

    private void onVoiceSelected( View view ) {
        // Clearing the other radio by hand keeps at most one option checked after a click. The
        // chosen method is stored as "call" here and as "sms" in onTextSelected.
        textRadio.setChecked( false );
        viewModel.sendViaType.setValue( "call" );
    }

    private void onTextSelected( View view ) {
        voiceRadio.setChecked( false );
        viewModel.sendViaType.setValue( "sms" );
    }

    private void showMessage( Integer resourceId ) {
        if( resourceId != null ) {
            // The invalid-phone message is shown with the error title; every other id uses the
            // untitled error display.
            if( resourceId.equals( StringResources.bklib_alert_verify_phone_invalid ) ) {
                GeneralUtils.showErrorWithTitle( getContext(), StringResources.bklib_error, resourceId );
            } else {
                GeneralUtils.showError( getContext(), resourceId );
            }
        }
    }

    private void setProgressVisible( Boolean isLoading ) {
        // A null loading value leaves the progress bar as it is.
        if( isLoading != null ) {
            progressBar.setVisibility( isLoading ? View.VISIBLE : View.GONE );
        }
    }

    private void onCodeRequested( Event<String> next ) {
        // Returns unless getContentIfNotHandled yields content. The message is then read with
        // peekContent, and only a non-empty one navigates.
        if( next == null || next.getContentIfNotHandled() == null ) {
            return;
        }

        String message = next.peekContent();
        if( message != null && !message.isEmpty() ) {
            navController.navigate( VerifyPhoneTypeFragmentDirections.toVerifyConfirm( requestUuid, phoneNumberLabel ) );
        }
    }

    private void bindListeners() {
        submitButton.setOnClickListener( v -> onSubmitClicked( v ) );
        voiceRadio.setOnClickListener( v -> onVoiceSelected( v ) );
        textRadio.setOnClickListener( v -> onTextSelected( v ) );
        viewModel.alertMessage.observe( getViewLifecycleOwner(), messageId -> showMessage( messageId ) );
        viewModel.loading.observe( getViewLifecycleOwner(), isLoading -> setProgressVisible( isLoading ) );
        viewModel.sendToHintResponse.observe( getViewLifecycleOwner(), next -> onCodeRequested( next ) );
    }

    private void requestVerificationCode() {
        // Without an id, the view model's requestUuid is not set.
        if( requestUuid != null ) {
            viewModel.requestUuid.setValue( requestUuid );
        }
    }
}
