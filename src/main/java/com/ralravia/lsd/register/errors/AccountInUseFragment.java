/*
 * Shows the account-in-use page of the registration flow. onCreateView inflates the view binding
 * and fills the contact line from the shared registration view model's contact number. It also
 * wires the try-logging-in button to navigateToLogin, which follows the generated action to the
 * login screen.
 */
package com.ralravia.lsd.register.errors;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;
import com.ralravia.lsd.binding.FragmentAccountInUseBinding;
import com.ralravia.lsd.registration.support.RegistrationStepFragment;

/**
 * Fragment that tells the user that the account is already in use.
 */
public class AccountInUseFragment extends RegistrationStepFragment {
    private FragmentAccountInUseBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAccountInUseBinding.inflate(inflater, container, false);

        TextView contact = binding.contactInfo;
        // Each binding field is checked for null, so the text or click wiring is skipped when that
        // view is absent.
        if (contact != null) {
            bindLinkText(registrationViewModel.getContactNumber(), contact);
        }

        Button tryLoggingInButton = binding.tryLoggingInButton;
        if (tryLoggingInButton != null) {
            tryLoggingInButton.setOnClickListener(this::navigateToLogin);
        }

        return binding.getRoot();
    }

    /**
     * Navigates the user back to the Login screen.
     */
    private void navigateToLogin(View v) {
        // Hands the inherited navController and the action to the library's navigation helper
        // rather than calling navigate directly.
        NavigationSafe.navigateToDirectionsSafely(navController, AccountInUseFragmentDirections.toLoginFragment());
    }
}
