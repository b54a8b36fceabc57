/*
 * Collects an email address and starts email verification through VerifyEmailViewModel.
 * onCreateView reuses the shared verify layout with the phone field hidden, and onActivityCreated
 * prefills the field from the view model's emailAddress. Tapping Next first registers the result
 * observers, then passes the typed text to the view model and submits it. A non-empty send result
 * with a request id moves to the confirm screen, while the emailChangeDone and invalidEmail
 * signals show error dialogs instead.
 */
package com.valdatro.lsd.bklibrary.verify;

import android.os.Bundle;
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
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;
import com.google.android.material.textfield.TextInputEditText;

/**
 * This fragment handles the user input for their email address.
 */
public final class VerifyEmailFragment extends BaseNavFragment {

    /**
     * Used both in the title and as the changeType argument, which the confirm screen formats into
     * its prompt.
     */
    private static String emailLabel = "email address";
    private VerifyEmailViewModel viewModel;
    private NavController navController;
    private TextInputEditText emailInput;

    @Override
    public void onActivityCreated( Bundle savedInstanceState ) {
        super.onActivityCreated( savedInstanceState );
        bindEmailText();
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate( LayoutIds.bklib_fragment_verify, container, false );

        viewModel = new ViewModelProvider( this ).get( VerifyEmailViewModel.class );
        navController = NavHostFragment.findNavController( this );
        Toolbar toolbar = view.findViewById(BklibResourceIds.bklib_toolbar );
        toolbar.setNavigationOnClickListener( v -> onBackClicked( v ) );
        TextView heading = view.findViewById(BklibResourceIds.bklib_title );
        emailInput = view.findViewById(BklibResourceIds.bklib_email );
        emailInput.requestFocus();
        // The layout is shared with VerifyPhoneFragment, so the phone field it does not use is
        // hidden here.
        view.findViewById(BklibResourceIds.bklib_phoneNumber ).setVisibility( View.GONE );
        Button nextButton = view.findViewById(BklibResourceIds.bklib_next_button );
        nextButton.setOnClickListener( v -> onNextClicked( v ) );
        heading.setText( getString( StringResources.bklib_verify_title, emailLabel ) );
        return view;
    }

    @SuppressWarnings( "ConstantConditions" )
    private void submitEmail() {
        // Observers are attached before submitting so that a result posted by submitEmail has a
        // listener; later Next taps reuse the same observers.
        bindResults();
        viewModel.setEmail( emailInput.getText().toString() );
        viewModel.submitEmail();
    }

    private void onBackClicked( View view ) {
        navController.navigateUp();
    }

    private void onNextClicked( View view ) {
        submitEmail();
    }

    private void onEmailSent( Event<String> next ) {
        // Returns when the event is null or getContentIfNotHandled yields null; otherwise the
        // value is then read with peekContent.
        if( next == null || next.getContentIfNotHandled() == null ) {
            return;
        }

        String message = next.peekContent();
        // Navigation needs both a non-empty message and a request id, and the confirm screen reads
        // that id as requestUuid.
        if( message != null && !message.isEmpty() && viewModel.getRequestUuid() != null ) {
            NavigationSafe.navigateToDirectionsSafely( navController,VerifyEmailFragmentDirections.toVerifyConfirm( viewModel.getRequestUuid(), emailLabel ) );
        }
    }

    /**
     * Every emission of emailChangeDone lands here and shows the generic error alert.
     */
    private void onGenericError( Void nothing ) {
        showError( requireContext().getString( StringResources.bklib_error ) );
    }

    private void onInvalidEmail( Boolean emailInvalid ) {
        if( emailInvalid ) {
            showError( requireContext().getString( StringResources.bklib_alert_verify_email_invalid ) );
        }
    }

    private void setEmailText( String emailAddress ) {
        if( emailAddress != null ) {
            emailInput.setText( emailAddress );
            // Places the cursor after the prefilled text so typing continues at the end.
            emailInput.setSelection( emailInput.getText().length() );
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

    private void bindResults() {
        // Checking one LiveData is enough because all three observers are registered together.
        // Without this guard each Next tap would add another set of observers, and each result
        // would be handled more than once.
        if( viewModel.sendToHintEvent.hasObservers() ) {
            return;
        }
        viewModel.sendToHintEvent.observe( getViewLifecycleOwner(), next -> onEmailSent( next ) );
        viewModel.emailChangeDone.observe( getViewLifecycleOwner(), nothing -> onGenericError( nothing ) );
        viewModel.invalidEmail.observe( getViewLifecycleOwner(), emailInvalid -> onInvalidEmail( emailInvalid ) );
    }

    private void bindEmailText() {
        viewModel.emailAddress.observe( getViewLifecycleOwner(), emailAddress -> setEmailText( emailAddress ) );
    }
}
