/*
 * Shows which of the user's two contact methods still needs verifying and routes to that flow.
 * onCreateView inflates the layout, gets a fragment-scoped ProfileViewModel and caches the views.
 * onActivityCreated then subscribes to the view model's userProfile, and every emission runs
 * showProfile. showProfile hides the phone section when the phone is already verified and hides
 * the email section otherwise, and onSubmitClicked later reads that visibility to pick the phone
 * or email screen. Done pops back to the main destination.
 */
package com.valdatro.lsd.bklibrary.verify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.valdatro.lsd.bklibrary.model.closed.user.UserProfile;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;

public final class VerifyAnotherFragment extends Fragment {

    /**
     * ViewModelProvider(this) creates this per fragment in onCreateView, so it does not share an
     * instance with the view models of the other verify screens.
     */
    private ProfileViewModel viewModel;
    private NavController navController;
    private RadioButton phoneRadio;
    private RadioButton emailRadio;
    private TextView phoneText;
    private TextView emailText;
    private TextView phoneLabel;
    private TextView emailLabel;
    /**
     * Its visibility is both what the user sees and the choice that onSubmitClicked reads to
     * decide where submit goes.
     */
    private View phoneLayout;
    private View emailLayout;

    @Override
    public void onActivityCreated( Bundle savedInstanceState ) {
        super.onActivityCreated( savedInstanceState );
        // This can run here rather than in onCreateView because onActivityCreated comes after the
        // view exists, so getViewLifecycleOwner and the cached views are ready.
        observeProfile();
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate( LayoutIds.bklib_fragment_verify_another, container, false );
        viewModel = new ViewModelProvider( this ).get( ProfileViewModel.class );
        navController = NavHostFragment.findNavController( this );
        Toolbar toolbar = view.findViewById(BklibResourceIds.bklib_toolbar );
        toolbar.setNavigationOnClickListener( v -> onBackClicked( v ) );
        phoneRadio = view.findViewById(BklibResourceIds.verify_phone_select );
        emailRadio = view.findViewById(BklibResourceIds.verify_email_select );
        phoneText = view.findViewById(BklibResourceIds.verify_phone );
        emailText = view.findViewById(BklibResourceIds.verify_email );
        phoneLabel = view.findViewById(BklibResourceIds.phone_col1 );
        emailLabel = view.findViewById(BklibResourceIds.email_col1 );
        phoneLayout = view.findViewById( BklibResourceIds.bklib_phone_layout );
        emailLayout = view.findViewById( BklibResourceIds.bklib_email_layout );

        Button submitButton = view.findViewById(BklibResourceIds.submit_button );
        submitButton.setOnClickListener( v -> onSubmitClicked( v ) );
        Button doneButton = view.findViewById(BklibResourceIds.done_button );
        doneButton.setOnClickListener( v -> onDoneClicked( v ) );
        return view;
    }

    private void onBackClicked( View view ) {
        navController.navigateUp();
    }

    private void onSubmitClicked( View view ) {
        // Example: a verified phone makes showProfile set phoneLayout to GONE, so submit opens
        // email verification. An unverified phone leaves phoneLayout visible, so submit opens
        // phone verification.
        if( phoneLayout.getVisibility() == View.VISIBLE ) {
            NavigationSafe.navigateToDirectionsSafely( navController,VerifyAnotherFragmentDirections.toVerifyPhoneFragment() );
        } else {
            NavigationSafe.navigateToDirectionsSafely( navController,VerifyAnotherFragmentDirections.toVerifyEmailFragment() );
        }
    }

    private void onDoneClicked( View view ) {
        // Passing false keeps mainFragment itself on the back stack and removes every destination
        // above it.
        navController.popBackStack( BklibResourceIds.mainFragment, false );
    }

    private void showProfile( UserProfile profile ) {
        // Only one section stays visible, and its radio is checked so that the remaining choice is
        // preselected.
        if( profile.isPhoneNumberVerifiedIndicator() ) {
            phoneLayout.setVisibility( View.GONE );
            if (profile.getEmailAddress() != null) {
                emailText.setText(profile.getEmailAddress());
            } else {
                // A null address hides only the text; the label and radio of the email section
                // stay visible.
                emailText.setVisibility(View.GONE);
            }
            setVerifiedText( profile.isEmailVerifiedIndicator(), emailLabel, "email" );
            emailRadio.setChecked( true );

        } else {
            emailLayout.setVisibility( View.GONE );
            if (profile.getPrimaryTelephoneNumber() != null) {
                phoneText.setText(profile.getPrimaryTelephoneNumber());
            } else {
                phoneText.setVisibility(View.GONE);
            }
            // In this branch the phone flag is always false, so the label always gets the
            // unverified format with the word "phone".
            setVerifiedText( profile.isPhoneNumberVerifiedIndicator(), phoneLabel, "phone" );
            phoneRadio.setChecked( true );
        }
    }

    private void setVerifiedText( boolean verified, TextView textView, String label ) {
        if( verified ) {
            textView.setText( getString( StringResources.bklib_verify_type_verified ) );
        } else {
            // The label word passed in, "email" or "phone", is formatted into the string resource.
            textView.setText( getString( StringResources.bklib_verify_type_label, label ) );
        }
    }

    private void observeProfile() {
        viewModel.userProfile.observe( getViewLifecycleOwner(), profile -> showProfile( profile ) );
    }
}
