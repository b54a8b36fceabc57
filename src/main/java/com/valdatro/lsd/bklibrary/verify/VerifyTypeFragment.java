/*
 * Shows the user's phone number and email with their verification status and lets the user choose
 * one to verify next. onCreateView inflates the layout, gets a fragment-scoped
 * UserProfileViewModel and wires the toolbar, both radio buttons and the submit button, and
 * onActivityCreated then starts observing the profile. onClick keeps the two radios mutually
 * exclusive by unchecking the other one. Submit navigates to the phone or email verification flow
 * for whichever radio is checked.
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

public final class VerifyTypeFragment extends Fragment implements View.OnClickListener {

    private UserProfileViewModel viewModel;
    private RadioButton phoneRadio;
    private RadioButton emailRadio;
    private TextView phoneText;
    private TextView phoneStatusText;
    private TextView emailText;
    private TextView emailStatusText;
    /**
     * Found in onCreateView from this fragment's host and used by both the up button and submit.
     */
    private NavController navController;

    // onNavigateUp
    private void onNavigateUp(View v) {
        navController.navigateUp();
    }

    // onSubmitClicked
    private void onSubmitClicked(View v) {
        // With neither radio checked, submit does nothing. The phone radio is tested first.
        if (phoneRadio.isChecked()) {
            NavigationSafe.navigateToDirectionsSafely(navController, VerifyNavigation.toVerifyPhone());
        } else if (emailRadio.isChecked()) {
            NavigationSafe.navigateToDirectionsSafely(navController, VerifyNavigation.toVerifyEmail());
        }
    }

    // showProfile
    private void showProfile(UserProfile userProfile) {
        // setup phone text or hide
        if (userProfile.getPrimaryTelephoneNumber() != null) {
            // A missing number or address hides its text view. A later profile with a value sets
            // the text but does not make a hidden view visible again.
            phoneText.setText(userProfile.getPrimaryTelephoneNumber());
        } else {
            phoneText.setVisibility(View.GONE);
        }

        // setup email text or hide
        if (userProfile.getEmailAddress() != null) {
            emailText.setText(userProfile.getEmailAddress());
        } else {
            emailText.setVisibility(View.GONE);
        }

        // verified status text
        setVerifiedText(userProfile.isPhoneNumberVerifiedIndicator(), phoneStatusText, "phone number");
        // The status texts are set even when the matching value is hidden.
        setVerifiedText(userProfile.isEmailVerifiedIndicator(), emailStatusText, "email");
    }

    private void setVerifiedText(boolean verifiedInd, TextView textView, String label) {
        if (verifiedInd) {
            textView.setText(getString(StringResources.bklib_verify_type_verified));
        } else {
            // The label is passed as a format argument to the unverified string resource.
            textView.setText(getString(StringResources.bklib_verify_type_label, label));
        }
    }

    // observeProfile
    private void observeProfile() {
        // Observing with the view lifecycle owner stops updates once the view is destroyed and
        // avoids duplicate observers when the view is recreated.
        viewModel.userProfile.observe(getViewLifecycleOwner(), is -> showProfile(is));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the views that showProfile writes to are already bound.
        observeProfile();
    }

    // onClick
    @Override
    public void onClick(View v) {
        // The cast relies on this listener being registered only on the two radio buttons in
        // onCreateView.
        RadioButton radio = (RadioButton)v;
        if (radio.isChecked()) {
            if (radio == phoneRadio) {
                emailRadio.setChecked(false);
            } else {
                phoneRadio.setChecked(false);
            }
        }
    }

    // onCreateView
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.bklib_fragment_verify_type, container, false);
        viewModel = new ViewModelProvider(this).get(UserProfileViewModel.class);
        navController = NavHostFragment.findNavController(this);
        Toolbar toolbar = view.findViewById(BklibResourceIds.bklib_toolbar);
        toolbar.setNavigationOnClickListener(v -> onNavigateUp(v));

        phoneRadio = view.findViewById(BklibResourceIds.verify_phone_select);
        emailRadio = view.findViewById(BklibResourceIds.verify_email_select);
        phoneText = view.findViewById(BklibResourceIds.verify_phone);
        emailText = view.findViewById(BklibResourceIds.verify_email);
        phoneStatusText = view.findViewById(BklibResourceIds.phone_col1);
        emailStatusText = view.findViewById(BklibResourceIds.email_col1);

        phoneRadio.setOnClickListener(this);
        emailRadio.setOnClickListener(this);

        Button submitButton = view.findViewById(BklibResourceIds.submit_button);
        submitButton.setOnClickListener(v -> onSubmitClicked(v));

        return view;
    }
}
