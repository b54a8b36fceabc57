/*
 * Edits an existing bank account payment method or creates a new one. onCreateView inflates the
 * binding, then onActivityCreated gets the view model, seeds it from the optional Account
 * argument, and wires observers and listeners. View model LiveData fills the fields, and typed
 * text flows back in two ways. Name, nickname and routing number are copied only when Save is
 * tapped, while both account-number fields push every masked-field change straight to the view
 * model. Validation, success and failure events from the view model drive dialogs, analytics and
 * navigation, and for an existing account a backspace in either account-number field clears both
 * through onReset.
 */
package com.valdatro.lsd.bklibrary.pay.paymentmethod;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentPayPaymentMethodDetailBinding;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.payment.Account;
import com.valdatro.lsd.bklibrary.model.closed.payment.AccountType;
import com.valdatro.lsd.bklibrary.model.closed.payment.FundingSource;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;

import java.util.Map;

public final class PaymentMethodDetailFragment extends BaseNavFragment
    implements MaskedEditText.ResetListener {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it survives configuration
     * changes together with the fragment.
     */
    private PaymentMethodDetailViewModel viewModel;
    /**
     * Assigned only in onCreateView; every other method reads it, so none may run before the view
     * exists.
     */
    private BklibFragmentPayPaymentMethodDetailBinding binding;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Uses binding, which only onCreateView assigns, so onCreateView must already have run.
        super.onActivityCreated(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(PaymentMethodDetailViewModel.class);
        if (getArguments() != null) {
            Account account = PaymentMethodDetailFragmentArgs
                    .fromBundle(getArguments()).getAccount();
            // Called whenever arguments exist, even when the account argument is null, which is
            // how the list screen's add action arrives.
            viewModel.initFromAccount(account);
            if (account != null) {
                // Reset listeners are attached only for an existing account, so backspacing into a
                // stored number forces both fields to be cleared, while a new entry can be
                // backspaced normally.
                binding.bklibPaymentDetailsAccountNumber.setResetListener(this);
                binding.bklibPaymentDetailsAccountNumberConfirm.setResetListener(this);
            }
        } else {
            // Without arguments the screen is treated as an add and tracked as one.
            AnalyticsTracker.track(
                    AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_METHOD_ADD);
        }

        markRequiredFields();
        observeViewModel();
        bindListeners();
    }

    private void observeViewModel() {
        // Observers are tied to the view lifecycle owner, so they are removed with the view and
        // registered again for the next one.
        viewModel.nameOnAccount.observe(getViewLifecycleOwner(), this::showAccountName);
        viewModel.accountNickname.observe(getViewLifecycleOwner(), this::showNickname);
        viewModel.routingNumber.observe(getViewLifecycleOwner(), this::showRoutingNumber);
        viewModel.defaultIndicator.observe(getViewLifecycleOwner(), this::showDefaultChecked);
        viewModel.accountType.observe(getViewLifecycleOwner(), this::showAccountType);
        // isNew decides both whether Delete is visible and whether the account type defaults to
        // checking.
        viewModel.isNewAccount.observe(getViewLifecycleOwner(), this::updateDeleteVisibility);

        // Each validation error moves focus to its field and shows a user-error dialog; null ids
        // are ignored.
        viewModel.nameErrorEvent.observe(getViewLifecycleOwner(), this::onAccountNameError);
        viewModel.nicknameErrorEvent.observe(getViewLifecycleOwner(), this::onNicknameError);
        viewModel.routingErrorEvent.observe(getViewLifecycleOwner(), this::onRoutingNumberError);
        viewModel.accountNumberErrorEvent.observe(getViewLifecycleOwner(), this::onAccountNumberError);
        viewModel.confirmErrorEvent.observe(getViewLifecycleOwner(), this::onConfirmError);

        viewModel.accountNumber.observe(getViewLifecycleOwner(), this::showAccountNumber);
        // The masked field reports its unmasked value here, and the view model's observer writes
        // values back into the field, which links the two in both directions.
        binding.bklibPaymentDetailsAccountNumber.setValueChangedListener(this::onAccountNumberChanged);
        viewModel.confirmAccountNumber.observe(getViewLifecycleOwner(), this::showAccountNumberConfirm);
        binding.bklibPaymentDetailsAccountNumberConfirm.setValueChangedListener(this::onAccountNumberConfirmChanged);

        // API errors arrive wrapped in Event objects and are unwrapped in showApiError.
        viewModel.getWrappedErrors().observe(getViewLifecycleOwner(), this::showApiError);
        viewModel.loading.observe(getViewLifecycleOwner(), this::showLoading);

        // The String from this event becomes the nickname in the delete-confirmation heading.
        viewModel.accountNameEvent.observe(getViewLifecycleOwner(), this::onDeleteRequested);
        viewModel.addedEvent.observe(getViewLifecycleOwner(), this::onAddSuccess);
        viewModel.updatedEvent.observe(getViewLifecycleOwner(), this::onUpdateSuccess);
        viewModel.removedEvent.observe(getViewLifecycleOwner(), this::onDeleteSuccess);

        viewModel.removeErrorEvent.observe(getViewLifecycleOwner(), this::onDeleteFailure);
        viewModel.addErrorEvent.observe(getViewLifecycleOwner(), this::onAddFailure);
        // Update failures share the app-error dialog, but unlike add and delete failures they
        // record no analytics event.
        viewModel.updateErrorEvent.observe(getViewLifecycleOwner(), errorRes -> showErrorDialog(errorRes));

        // fundingSource has two observers: this one reseeds the view model's fields, and the next
        // one locks the default switch when the loaded source is already the default.
        viewModel.fundingSource.observe(getViewLifecycleOwner(), this::applyFundingSource);
        viewModel.fundingSource.observe(getViewLifecycleOwner(), this::applyDefaultIndicator);
        viewModel.getContactNumbers().observe(getViewLifecycleOwner(), this::showFieldErrors);
    }

    private void onAccountNumberChanged(String s) {
        viewModel.accountNumber.setValue(s);
    }

    private void onAccountNumberConfirmChanged(String s) {
        viewModel.confirmAccountNumber.setValue(s);
    }

    private void showLoading(Boolean loading) {
        // A null loading value counts as not loading.
        binding.bklibLoading.setVisibility(loading != null && loading ? View.VISIBLE : View.GONE);
    }

    private void bindListeners() {
        binding.bklibPaymentDetailsRadioGroup.setOnCheckedChangeListener(this::onAccountTypeChanged);
        binding.bklibPaymentDetailsSave.setOnClickListener(this::onSaveClicked);
        binding.bklibPaymentDetailsDelete.setOnClickListener(this::onDeleteClicked);
        binding.bklibIsDefaultMethod.setOnCheckedChangeListener(this::onDefaultToggled);
    }

    private void onAccountTypeChanged(RadioGroup radioGroup, int selectedResId) {
        // Any other checked id, such as -1 when the group is cleared, leaves the account type
        // unchanged.
        if (selectedResId == BklibResourceIds.bklib_payment_details_checking_button) {
            viewModel.accountType.setValue(AccountType.CHECKING);
        } else if (selectedResId == BklibResourceIds.bklib_payment_details_savings_button) {
            viewModel.accountType.setValue(AccountType.SAVINGS);
        }
    }

    private void showDefaultChecked(Boolean checked) {
        // Setting the same checked state does not re-notify the switch's listener, so the round
        // trip through onDefaultToggled and this observer settles after one pass.
        binding.bklibIsDefaultMethod.setChecked(checked);
    }

    private void onSaveClicked(View v) {
        // These three fields reach the view model only here, just before saveAccount, so
        // validation sees what is on screen when Save is tapped; the account numbers arrived
        // earlier through their value-change listeners.
        viewModel.nameOnAccount.setValue(binding.bklibPaymentDetailsAccountName.getText().toString());
        viewModel.accountNickname.setValue(binding.bklibPaymentDetailsNickname.getText().toString());
        viewModel.routingNumber.setValue(binding.bklibPaymentDetailsRoutingNumber.getText().toString());
        viewModel.saveAccount();
    }

    private void showAccountType(AccountType accountType) {
        // Any value other than CHECKING, including null, checks the savings button.
        if (accountType == AccountType.CHECKING) {
            binding.bklibPaymentDetailsCheckingButton.setChecked(true);
        } else {
            binding.bklibPaymentDetailsSavingsButton.setChecked(true);
        }
    }

    private void onDeleteClicked(View v) {
        viewModel.publishAccountName();
    }

    private void updateDeleteVisibility(Boolean isNew) {
        if (isNew == null) {
            return;
        }
        // Delete is shown only for existing accounts.
        setVisibleOrGone(binding.bklibPaymentDetailsDelete, !isNew);

        // If the account is new, default to "Checking"
        if (isNew) {
            // Setting CHECKING makes showAccountType check the checking button, which feeds back
            // through onAccountTypeChanged with the same value.
            viewModel.accountType.setValue(AccountType.CHECKING);
        }

        // The Save label is the same bklib_save text in both add and edit modes.
        binding.bklibPaymentDetailsSave.setText(StringResources.bklib_save);
    }

    private void onDefaultToggled(CompoundButton view, boolean checked) {
        viewModel.defaultIndicator.setValue(checked);
    }

    private void onDeleteRequested(String nickname) {
        // Tracked when the confirmation dialog opens, before the user confirms anything.
        AnalyticsTracker.track(
                AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_METHOD_DELETE);
        showDeleteDialog(nickname);
    }

    private void showAccountName(String s) {
        binding.bklibPaymentDetailsAccountName.setText(s);
    }

    private void onAccountNameError(Integer stringResourceId) {
        if (stringResourceId != null) {
            binding.bklibPaymentDetailsAccountName.requestFocus();
            showUserErrorDialog(stringResourceId);
        }
    }

    private void showNickname(String s) {
        binding.bklibPaymentDetailsNickname.setText(s);
    }

    private void onNicknameError(Integer stringResourceId) {
        if (stringResourceId != null) {
            binding.bklibPaymentDetailsNickname.requestFocus();
            showUserErrorDialog(stringResourceId);
        }
    }

    private void onAccountNumberError(Integer stringResourceId) {
        if (stringResourceId != null) {
            binding.bklibPaymentDetailsAccountNumber.requestFocus();
            showUserErrorDialog(stringResourceId);
        }
    }

    private void showRoutingNumber(String s) {
        binding.bklibPaymentDetailsRoutingNumber.setText(s);
    }

    private void onRoutingNumberError(Integer stringResourceId) {
        if (stringResourceId != null) {
            binding.bklibPaymentDetailsRoutingNumber.requestFocus();
            showUserErrorDialog(stringResourceId);
        }
    }

    private void showAccountNumber(String s) {
        binding.bklibPaymentDetailsAccountNumber.setText(s);
    }

    private void showAccountNumberConfirm(String s) {
        binding.bklibPaymentDetailsAccountNumberConfirm.setText(s);
    }

    private void onConfirmError(Integer stringResourceId) {
        if (stringResourceId != null) {
            binding.bklibPaymentDetailsAccountNumberConfirm.requestFocus();
            showUserErrorDialog(stringResourceId);
        }
    }

    private void onAddSuccess(Void ignored) {
        AnalyticsTracker.track(
                AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_METHOD_ADD_SUCCESS);
        // Navigating up waits for OK on the success dialog, which is built non-cancelable.
        showSuccessDialog(this::onAddDoneClicked);
    }

    private void onUpdateSuccess(Void ignored) {
        showSuccessDialog(this::onUpdateDoneClicked);
    }

    private void onDeleteSuccess(Void ignored) {
        AnalyticsTracker.track(
                AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_METHOD_DELETE_SUCCESS);
        // A successful delete leaves the screen at once, with no dialog.
        navController.navigateUp();
    }

    private void onDeleteFailure(Integer errorResourceId) {
        AnalyticsTracker.track(
                AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_METHOD_DELETE_FAILURE);
        showErrorDialog(errorResourceId);
    }

    private void onAddFailure(Integer errorResourceId) {
        AnalyticsTracker.track(
                AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_METHOD_ADD_FAILURE);
        showErrorDialog(errorResourceId);
    }

    private void applyFundingSource(Resource<FundingSource> fundingSourceResource) {
        if (fundingSourceResource != null) {
            // A null Resource is skipped, but a Resource whose getData() is null is still passed
            // to initFromFundingSource.
            viewModel.initFromFundingSource(fundingSourceResource.getData());
        }
    }

    private void applyDefaultIndicator(Resource<FundingSource> fundingSourceResource) {
        if (fundingSourceResource != null &&
                fundingSourceResource.getData() != null &&
                fundingSourceResource.getData().isDefaultIndicator()) {

            // Once the loaded source is the default, the switch is disabled and given the disabled
            // thumb tint; nothing in this fragment re-enables it.
            binding.bklibIsDefaultMethod.setEnabled(false);
            ColorStateList buttonTint = ColorStateList.valueOf(ContextCompat.getColor(requireContext(),
                            ColorResources.bklibPrimaryDisabled));
            binding.bklibIsDefaultMethod.setThumbTintList(buttonTint);
        }
    }

    private void showFieldErrors(Map fieldErrors) {
        // The map from getContactNumbers is handed straight back to the view model through
        // setContactInfo.
        viewModel.setContactInfo(fieldErrors);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        binding = BklibFragmentPayPaymentMethodDetailBinding.inflate(inflater, container, false);
        // Lets data-binding expressions in the layout observe LiveData under the fragment's
        // lifecycle.
        binding.setLifecycleOwner(this);

        binding.bklibToolbar.setNavigationOnClickListener(this::onToolbarNavigate);

        // Tracked on every view creation, in edit mode as well as add mode.
        AnalyticsTracker.track(
                AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_METHOD_ADD);
        return binding.getRoot();
    }

    private void onToolbarNavigate(View view) {
        navController.navigateUp();
    }

    private void onAddDoneClicked(View v) {
        navController.navigateUp();
    }

    private void onUpdateDoneClicked(View v) {
        navController.navigateUp();
    }

    @Override
    public void onReset() {
        // Account number was backspaced, cannot trust raw value, clear both fields
        // to be sure the user re-enters
        binding.bklibPaymentDetailsAccountNumber.clearResetListener();
        // Both listeners are cleared before the values are emptied, because writing empty text
        // into a field is itself a deletion and would call onReset again. After this, further
        // backspaces edit the fields normally.
        binding.bklibPaymentDetailsAccountNumberConfirm.clearResetListener();
        viewModel.accountNumber.setValue("");
        viewModel.confirmAccountNumber.setValue("");
    }

    private void markRequiredFields() {
        // The five required-field labels are passed, with the "*" marker and the localized
        // required-field text, to GeneralUtils.replaceContentDescription.
        GeneralUtils.replaceContentDescription(
                new TextView[] {binding.bklibPaymentDetailsAccountNameLabel,
                        binding.bklibPaymentDetailsNicknameLabel,
                        binding.bklibPaymentDetailsRoutingNumberLabel,
                        binding.bklibPaymentDetailsAccountNumberLabel,
                        binding.bklibPaymentDetailsAccountNumberConfirmLabel},
                "*", ResourceAccessor.getString(
                        StringResources.bklib_payment_required_field));
    }

    /**
     * A USER_ERROR dialog for validation messages, with a single OK button that has no handler.
     */
    private void showUserErrorDialog(int contentResId) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(requireContext());
        dialogBuilder.setType(AlertDialogFragment.DialogType.USER_ERROR);
        dialogBuilder.setHeading(StringResources.bklib_error_default_title);
        dialogBuilder.setMessage(contentResId);
        dialogBuilder.addPrimaryButton(StringResources.bklib_ok, null);
        dialogBuilder.build().show();
    }

    private void showDeleteDialog(String nickname) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(requireContext());
        dialogBuilder.setType(AlertDialogFragment.DialogType.CONFIRM);
        // The nickname is the format argument of the dialog title resource.
        dialogBuilder.setHeading(getString(
                StringResources.bklib_payment_delete_dialog_title, nickname));
        dialogBuilder.setMessage(
                StringResources.bklib_payment_delete_dialog_message);
        // Only the primary button deletes; Cancel has no handler.
        dialogBuilder.addPrimaryButton(
                StringResources.bklib_payment_delete_dialog_positive, this::onDeleteConfirmed);
        dialogBuilder.addTextButton(StringResources.bklib_cancel, null);
        dialogBuilder.build().show();
    }

    private void showSuccessDialog(View.OnClickListener dismissListener) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(requireContext());
        dialogBuilder.setHeading(StringResources.bklib_success_title);
        dialogBuilder.setType(AlertDialogFragment.DialogType.SUCCESS);
        dialogBuilder.addPrimaryButton(
                getString(StringResources.bklib_ok), dismissListener);
        // Non-cancelable, so the user leaves through OK and its dismissListener.
        dialogBuilder.setCancelable(Boolean.FALSE);
        dialogBuilder.build().show();
    }

    private void onDeleteConfirmed(View view) {
        // The result comes back through removedEvent or removeErrorEvent.
        viewModel.removeAccount();
        // Handled by success listener
    }

    private void showErrorDialog(int contentResId) {
        AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(requireContext());
        // APP_ERROR is used for add, update and delete failures, as opposed to USER_ERROR for
        // field validation.
        dialogBuilder.setType(AlertDialogFragment.DialogType.APP_ERROR);
        dialogBuilder.setHeading(StringResources.bklib_error_default_title);
        dialogBuilder.setMessage(contentResId);
        dialogBuilder.addPrimaryButton(
                StringResources.bklib_ok, null);
        dialogBuilder.build().show();
    }

    private void showApiError(Event event) {
        // Shows an error only when getContentIfNotHandled returns non-null; the content is then
        // read again with peekContent and cast to ApiErrorInfo for the inherited showError.
        if (event != null && event.getContentIfNotHandled() != null) {
            showError((ApiErrorInfo) event.peekContent());
        }
    }
}
