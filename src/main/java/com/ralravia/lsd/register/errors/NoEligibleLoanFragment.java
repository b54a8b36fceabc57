/*
 * Shows the no-eligible-loans page and turns its button into a call action. Whenever the shared
 * contact number emits a non-null value, the button gets the formatted call text, and a click
 * dials that number through GeneralUtils.
 */
package com.ralravia.lsd.register.errors;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.ralravia.lsd.binding.FragmentAccountNoEligibleLoansBinding;
import com.ralravia.lsd.registration.support.RegistrationStepFragment;
import com.servicemac.servicing.movement.R;

/**
 * Fragment that presents the user with a "no eligible loans" page.
 */
public class NoEligibleLoanFragment extends RegistrationStepFragment {
    private FragmentAccountNoEligibleLoansBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAccountNoEligibleLoansBinding.inflate(inflater, container, false);

        Button button = binding.tryLoggingInButton;
        // bindAltText receives the LiveData itself, while the observer on the next line reacts to
        // each value it emits.
        bindAltText(registrationViewModel.getContactNumber(), button);
        registrationViewModel.getContactNumber().observe(getViewLifecycleOwner(), phoneNumber -> bindCallButton(button, phoneNumber));

        return binding.getRoot();
    }

    private void bindCallButton(Button button, String phoneNumber) {
        // A null number leaves the button's text and any earlier listener untouched; each new
        // number replaces both.
        if (phoneNumber != null) {
            button.setText(getString(R.string.bklib_call_number, phoneNumber));
            button.setOnClickListener(v -> callNumber(phoneNumber, v));
        }
    }

    /**
     * The clicked view is not used; only the captured number and the fragment's context are passed
     * on.
     */
    private void callNumber(String phoneNumber, View v) {
        GeneralUtils.callNumber(getContext(), phoneNumber);
    }
}
