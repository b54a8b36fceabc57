/*
 * Collects the current, new and confirm passwords, mirrors them into ChangePasswordViewModel and
 * colours each password requirement line from the view model's flags. The base class calls the
 * methods in order: inflateLayout builds the binding, onLifecycleOwnerSet obtains the view model,
 * and bindLifecycleOwner subscribes to its LiveData and attaches the text watchers. The
 * new-password watcher computes the requirement flags on each keystroke and writes them into the
 * view model, which then derives whether submit is enabled. Submitting hides the keyboard and asks
 * the view model to send the request. Results come back as events: success goes to
 * PasswordChangeListener, a mapped error code fills the error container and goes to
 * ErrorMessageListener, and raw error text appears as a toast.
 */
package com.valdatro.lsd.bklibrary.settings.changepassword;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;

import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.databinding.BklibLayoutChangePasswordBinding;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.util.Validators;
import com.valdatro.lsd.bklibrary.views.LifecycleConstraintLayout;

import java.util.Objects;

public class ChangePasswordView extends LifecycleConstraintLayout
{
    public interface PasswordChangeListener
    {
        void onPasswordChangeRequested(String newPassword);
    }

    public interface ErrorMessageListener
    {
        void onError(String errorMessage);
    }

    @SuppressWarnings("FieldCanBeLocal")
    private BklibLayoutChangePasswordBinding binding;
    private ChangePasswordViewModel viewModel;
    private ErrorMessageListener errorMessageListener;
    private PasswordChangeListener passwordChangeListener;
    /**
     * Latest contact message from the view model; it is only shown as the sub-header when an error
     * resource arrives, and stays null until contactMessage emits.
     */
    private String errorMessage;

    public ChangePasswordView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, AttributeSet attrs)
    {
        binding = BklibLayoutChangePasswordBinding.inflate(inflater, this, true);
        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_PROFILE_CHANGE_PASSWORD);
    }

    @Override
    protected void onLifecycleOwnerSet(ViewModelProvider storeOwner, LifecycleOwner viewLifecycleOwner)
    {
        // A model injected through setViewModel is kept; the provider is asked only when none is
        // set. Either way viewModel must be non-null before bindLifecycleOwner runs.
        if (viewModel == null)
        {
            viewModel = storeOwner.get(ChangePasswordViewModel.class);
        }
    }

    @Override
    protected void bindLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        // observables
        viewModel.numCharsValid.observe(lifecycleOwner, this::setNumCharsValid);
        viewModel.upperValid.observe(lifecycleOwner, this::setUpperValid);
        viewModel.lowerValid.observe(lifecycleOwner, this::setLowercaseValid);
        viewModel.numericValid.observe(lifecycleOwner, this::setNumericValid);
        viewModel.specialValid.observe(lifecycleOwner, this::setSpecialValid);
        viewModel.usernameValid.observe(lifecycleOwner, this::setUsernameValid);
        viewModel.matchValid.observe(lifecycleOwner, this::setMatchValid);
        viewModel.submitEnabled.observe(lifecycleOwner, this::setSubmitEnabled);
        viewModel.inProgress.observe(lifecycleOwner, this::setProgressVisible);

        // event streams
        viewModel.errorResult.observe(lifecycleOwner, this::showErrorToast);
        // errorResId is a SingleLiveEvent, so each error code is shown once; the sub-header uses
        // whatever contact message has arrived by then.
        viewModel.errorResId.observe(lifecycleOwner, this::showErrorResource);
        viewModel.contactMessage.observe(lifecycleOwner, this::setErrorMessage);
        // Success results arrive through successResult, and observing it is also what keeps the
        // request LiveData attached to it active.
        viewModel.successResult.observe(lifecycleOwner, this::notifyPasswordChanged);

        // click handlers
        binding.passwordChangeButton.setOnClickListener(this::onSubmitClick);

        // The watchers write straight into the view model's LiveData, so viewModel must be
        // assigned before the fields receive any text.
        binding.currentPassword.removeTextChangedListener(currentPasswordWatcher);
        binding.currentPassword.addTextChangedListener(currentPasswordWatcher);

        binding.newPassword.removeTextChangedListener(newPasswordWatcher);
        binding.newPassword.addTextChangedListener(newPasswordWatcher);

        binding.newPasswordConfirm.removeTextChangedListener(confirmPasswordWatcher);
        binding.newPasswordConfirm.addTextChangedListener(confirmPasswordWatcher);
    }

    private void setMatchValid(Boolean validFlag)
    {
        applyRequirementColor(binding.bklibTextviewMatch, validFlag);
    }

    private void setSubmitEnabled(Boolean enableFlag)
    {
        // A null value counts as disabled, so the button stays off until the view model has
        // computed a value.
        binding.passwordChangeButton.setEnabled(enableFlag != null && enableFlag);
    }

    private void setProgressVisible(Boolean inProgress)
    {
        setVisibleIf(binding.changePasswordProgress, inProgress);
    }

    /**
     * Requirement color display
     */
    private void setNumCharsValid(Boolean validFlag)
    {
        applyRequirementColor(binding.bklibTextviewNumchars, validFlag);
    }

    private void setUsernameValid(Boolean validFlag)
    {
        applyRequirementColor(binding.bklibTextviewUsername, validFlag);
    }

    private void setUpperValid(Boolean validFlag)
    {
        applyRequirementColor(binding.bklibTextviewUpper, validFlag);
    }

    private void setLowercaseValid(Boolean validFlag)
    {
        applyRequirementColor(binding.bklibTextviewLower, validFlag);
    }

    private void setNumericValid(Boolean validFlag)
    {
        applyRequirementColor(binding.bklibTextviewNumeric, validFlag);
    }

    private void setSpecialValid(Boolean validFlag)
    {
        applyRequirementColor(binding.bklibTextviewSpecial, validFlag);
    }

    private void notifyPasswordChanged(Event<String> passwordEvent)
    {
        // getContentIfNotHandled marks the event consumed, so a redelivered success is not
        // forwarded twice; the text is then read with peekContent. The event is consumed even when
        // no listener is set, so a listener added later does not receive it.
        if (passwordEvent != null && passwordEvent.getContentIfNotHandled() != null && passwordChangeListener != null)
        {
            passwordChangeListener.onPasswordChangeRequested(passwordEvent.peekContent());
        }
    }

    private void setErrorMessage(String message)
    {
        // Only stored here; it becomes visible the next time showErrorResource runs.
        this.errorMessage = message;
    }

    private void showErrorResource(Integer errorId)
    {
        if (errorId != null)
        {
            // For example, if the server code maps to the old-password-incorrect string, the
            // header shows that string, the sub-header shows the stored contact message, and the
            // listener receives the same header string.
            setVisibleIf(binding.bklibErrorContainer, true);
            binding.headerText.setText(ResourceAccessor.getString(errorId));
            binding.subHeaderText.setText(errorMessage);
            if (errorMessageListener != null)
            {
                errorMessageListener.onError(ResourceAccessor.getString(errorId));
            }
        }
    }

    private void showErrorToast(Event<String> errorContent)
    {
        // don't display empty toasts
        if (errorContent != null && errorContent.getContentIfNotHandled() != null)
        {
            // Same consume-then-peek pattern as notifyPasswordChanged, so each error text is
            // toasted once.
            GeneralUtils.showErrorMessage(getContext(), errorContent.peekContent());
        }
    }

    /**
     * The view's context must be an Activity, because it is cast to find the focused view; when
     * nothing has focus, the keyboard step is skipped.
     */
    private void onSubmitClick(View button)
    {
        // Hide the keyboard
        View focusedView = ((Activity)getContext()).getCurrentFocus();
        if (focusedView != null)
        {
            InputMethodManager inputMethodManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }

        // Not guarded here; the button's enabled state, driven by submitEnabled, is the only gate
        // on submission.
        viewModel.submitPasswordChange();
    }

    private void applyRequirementColor(TextView view, Boolean validFlag)
    {
        // A met requirement gets hint-coloured text and a success-tinted icon, while an unmet or
        // null one gets normal text and a transparent icon, so only met lines show their mark.
        int textColorId = validFlag != null && validFlag ? ColorResources.bklibTextHint : ColorResources.bklibText;
        int iconColorId = validFlag != null && validFlag ? ColorResources.bklibSuccess : android.R.color.transparent;

        view.setTextColor(ContextCompat.getColor(getContext(), textColorId));
        for (Drawable drawable : view.getCompoundDrawables())
        {
            // mutate() gives this view its own drawable state, so the tint does not spread to
            // other views that share the same drawable resource.
            if (drawable != null)
            {
                //noinspection ConstantConditions
                drawable.mutate().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), iconColorId), PorterDuff.Mode.SRC_ATOP));
            }
        }
    }

    // Watchers are removed before being added so a field never gets the same watcher twice.
    private final TextWatcher currentPasswordWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // Feeds the view model's currentPassword, which is one of submitEnabled's sources.
            viewModel.currentPassword.setValue(s.toString());
        }
    };

    private final TextWatcher newPasswordWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // Both fields are read from the binding rather than from s, so every flag is
            // recomputed from the full text; requireNonNull throws if an EditText returns null
            // text.
            String newPassword = Objects.requireNonNull(binding.newPassword.getText()).toString();
            String confirmPassword = Objects.requireNonNull(binding.newPasswordConfirm.getText()).toString();

            // These flags are set in onTextChanged, before afterTextChanged updates
            // viewModel.newPassword, so the submitEnabled recomputes they trigger still see the
            // old text. The final recompute from newPassword's own update sees both up to date.
            viewModel.numCharsValid.setValue(Validators.hasValidLength(newPassword));
            viewModel.numericValid.setValue(Validators.hasDigit(newPassword));
            viewModel.lowerValid.setValue(Validators.hasLowercase(newPassword));
            viewModel.upperValid.setValue(Validators.hasUppercase(newPassword));

            // With checkUsername true, or when no username is known, the generic rule is used.
            // Only a non-null getUsername combined with checkUsername false reaches the literal
            // text comparison.
            if (viewModel.checkUsername || viewModel.getUsername() == null)
            {
                viewModel.usernameValid.setValue(Validators.doesNotContainUsername(newPassword));
            }
            else
            {
                viewModel.usernameValid.setValue(Validators.doesNotContainText(newPassword, viewModel.getUsername()));

            }

            // Both parts must hold, so a password that has a special character but also a
            // character outside the allowed set leaves the flag false.
            viewModel.specialValid.setValue(Validators.hasSpecialChar(newPassword) && Validators.matchesAllowedChars(newPassword));
            // Set directly here for edits to the new password. Edits to the confirm field update
            // matchValid only through the view model's sources, and both paths compare the same
            // two strings.
            viewModel.matchValid.setValue(newPassword.equals(confirmPassword));
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // Setting newPassword makes the view model recompute matchValid and submitEnabled from
            // the finished text.
            viewModel.newPassword.setValue(s.toString());
        }
    };

    final private TextWatcher confirmPasswordWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // This is the only way confirm-field edits reach matchValid and submitEnabled.
            viewModel.confirmPassword.setValue(s.toString());
        }
    };

    public void setPasswordChangeListener(PasswordChangeListener listener)
    {
        this.passwordChangeListener = listener;
    }

    public void setPasswordErrorListener(ErrorMessageListener listener)
    {
        this.errorMessageListener = listener;
    }

    /**
     * A model set before onLifecycleOwnerSet runs is kept instead of the provider's.
     */
    public void setViewModel(ChangePasswordViewModel viewModel)
    {
        this.viewModel = viewModel;
    }
}
