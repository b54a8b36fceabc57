/*
 * Lets the user replace their email address or phone number and confirm the change with a one-time
 * PIN. The view model's contact type, set from the navigation arguments, drives the title, label,
 * hint, keyboard and whether the phone options show. Confirm sends the trimmed value and the
 * chosen delivery method through the view model, then opens the verification dialog. The PIN typed
 * there is checked through the view model, and success shows a saved alert that navigates back.
 * The shared loading LiveData drives the progress bar and the confirm button, and both steps
 * report failures through showError.
 */
package com.valdatro.lsd.bklibrary.settings.contact;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.databinding.ContactInfoUpdateFragmentBinding;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.dialog.MfaVerificationDialog;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.model.closed.registration.OneTimePinResponse;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.repository.open.Resource;

/**
 * Changes the user's email address or phone number (ContactInfoUpdateFragmentArgs tells which):
 * the new value is sent, a one-time PIN goes to it (by text or call for a phone), and the change
 * holds once the PIN typed in the verification dialog is accepted.
 */
public class ContactInfoUpdateFragment extends BaseNavFragment
        implements MfaVerificationDialog.MfaVerificationDialogListener {

    private ContactInfoUpdateFragmentBinding binding;
    private ContactVerificationViewModel viewModel;
    private MfaVerificationDialog verificationDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ContactInfoUpdateFragmentBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(ContactVerificationViewModel.class);
        // This must run before the getters below, because title, label, hint and isPhone all
        // depend on the contact type.
        viewModel.setContactType(ContactInfoUpdateFragmentArgs.fromBundle(requireArguments()).getContactType());

        binding.toolbar.setTitle(viewModel.getEditContactTitle());
        binding.toolbar.setNavigationOnClickListener(v -> navController.navigateUp());
        binding.contactLabel.setText(viewModel.getContactLabel());
        binding.contactField.setHint(viewModel.getEnterNewContactHint());
        // A phone gets the phone keypad, and anything else gets an email keyboard.
        binding.contactField.setInputType(viewModel.isPhone()
                ? InputType.TYPE_CLASS_PHONE
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        setVisibleOrGone(binding.phoneGroup, viewModel.isPhone());
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, while
        // the view model itself survives.
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::setLoading);

        return binding.getRoot();
    }

    private void setLoading(Boolean loading) {
        setVisibleOrGone(binding.updateProgress, loading);
        // A null value counts as not loading, so the button stays enabled.
        binding.confirmButton.setEnabled(!Boolean.TRUE.equals(loading));
    }

    private void onConfirmClick(View view) {
        sendOneTimePin();
    }

    private void sendOneTimePin() {
        // Trimming makes a field of only spaces count as empty. The error then shows the hint
        // text.
        String value = binding.contactField.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            binding.contactField.setError(viewModel.getEnterNewContactHint());
            return;
        }
        viewModel.setContactValue(value);
        // Email contacts always use EMAIL. For a phone, a checked call button picks CALL, and
        // otherwise SMS is used.
        if (!viewModel.isPhone()) {
            viewModel.setCommunicationMethod(CommunicationMethod.EMAIL);
        } else if (binding.callBtn.isChecked()) {
            viewModel.setCommunicationMethod(CommunicationMethod.CALL);
        } else {
            viewModel.setCommunicationMethod(CommunicationMethod.SMS);
        }
        viewModel.sendOneTimePin();
        // The observer is attached after the request starts. LiveData hands its latest value to a
        // new observer, so a result that has already arrived still reaches onOneTimePinSent.
        viewModel.getOneTimePinResponse().observe(getViewLifecycleOwner(), this::onOneTimePinSent);
    }

    private void onOneTimePinSent(Resource<OneTimePinResponse> response) {
        // Loading emissions are skipped, so only a final success or failure clears the loading
        // flag.
        if (response == null || response.isLoading()) {
            return;
        }
        viewModel.getLoading().setValue(false);
        if (!response.isSuccessful()) {
            showError(response.getErrorInfo());
        } else if (verificationDialog == null || !verificationDialog.isAdded()) {
            verificationDialog = new MfaVerificationDialog(viewModel.getVerificationDialogTitle(), this);
            verificationDialog.show(getChildFragmentManager(), MfaVerificationDialog.class.getSimpleName());
        }
    }

    @Override
    public void onVerifyClicked(String otp) {
        // An empty PIN is ignored and the dialog stays open.
        if (TextUtils.isEmpty(otp)) {
            return;
        }
        viewModel.getLoading().setValue(true);
        // Each verify attempt gets its own LiveData from the view model.
        viewModel.verifyOneTimePin(otp).observe(getViewLifecycleOwner(), this::onVerified);
    }

    @Override
    public void onResendClicked() {
        sendOneTimePin();
    }

    private void onVerified(Resource<Void> result) {
        if (result == null || result.isLoading()) {
            return;
        }
        viewModel.getLoading().setValue(false);
        if (!result.isSuccessful()) {
            showError(result.getErrorInfo());
            return;
        }
        // The dialog is dismissed only on success. After a failure it stays open so the user can
        // try the PIN again.
        verificationDialog.dismiss();
        new AlertDialogFragment.Builder(requireContext())
                .setType(AlertDialogFragment.DialogType.SUCCESS)
                .setHeading(StringResources.bklib_change_saved)
                .addPrimaryButton(StringResources.bklib_ok, v -> navController.navigateUp())
                .show();
    }

    @Override
    protected void showError(ApiErrorInfo errorInfo) {
        // The base class handles the error first. The alert then shows the server message, or a
        // default text when errorInfo or its message is null.
        super.showError(errorInfo);
        new AlertDialogFragment.Builder(requireContext())
                .setType(AlertDialogFragment.DialogType.APP_ERROR)
                .setHeading(StringResources.bklib_error_default_title)
                .setMessage(errorInfo == null || errorInfo.getMessage() == null
                        ? getString(StringResources.bklib_default_dialog_linkout_error) : errorInfo.getMessage())
                .addPrimaryButton(StringResources.bklib_ok, null)
                .show();
    }
}
