/*
 * Hosts the change-password screen: it inflates the layout, wires toolbar back navigation and
 * connects the ChangePasswordView callbacks. When the view reports a successful change, the new
 * password is handed to a FingerprintSession that is created in onCreateView. Only that session's
 * onError and onFailure callbacks open the success dialog; onError also turns remember-me off
 * first. The dialog's OK button navigates up, the same as the toolbar's back arrow.
 */
package com.valdatro.lsd.bklibrary.settings.changepassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.fingerprint.FingerprintSession;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;

public class ChangePasswordFragment extends BaseNavFragment
{

    /**
     * Created by startPasswordChange during onCreateView, so it is already set by the time the
     * view can report a changed password.
     */
    private FingerprintSession changer;

    private void onPasswordSubmit(String password)
    {
        // The session's outcome arrives through the listener registered in startPasswordChange,
        // not as a return value.
        changer.resetAndLogin(password);
    }

    private void startPasswordChange()
    {
        changer = new FingerprintSession(getContext());
        changer.setListener(new FingerprintSession.FingerprintSessionListener()
        {
            @Override
            public void onError(String message)
            {
                // On the error path remember-me is cleared before the dialog is shown, so stored
                // credentials are not kept.
                changer.setRememberMe(false);
                showSuccessDialog();
            }

            @Override
            public void onFailure()
            {
                showSuccessDialog();
            }

            @Override
            public void onSuccess(String passphrase)
            {
            }

            @Override
            public void onHint(String fingerprintHint)
            {
            }
        });
    }

    private void showSuccessDialog()
    {
        AlertDialogFragment.Builder alertBuilder = new AlertDialogFragment.Builder(requireContext());
        alertBuilder.setType(AlertDialogFragment.DialogType.SUCCESS);
        alertBuilder.setMessage(StringResources.bklib_password_change_success);

        // Dismissing with OK leaves the screen through the same navigateUp call as the toolbar.
        alertBuilder.addPrimaryButton(StringResources.bklib_ok, this::onSuccessDismiss);

        alertBuilder.build().show();
    }

    private void onNavigationClick(View v)
    {
        navController.navigateUp();
    }

    private void onSuccessDismiss(View v)
    {
        navController.navigateUp();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View layout = inflater.inflate(LayoutIds.bklib_fragment_settings_change_password, container, false);

        Toolbar toolbar = layout.findViewById(BklibResourceIds.bklib_toolbar);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        ChangePasswordView passwordView = layout.findViewById(BklibResourceIds.change_password_view);
        passwordView.setLifecycleOwner(this);
        passwordView.setPasswordChangeListener(this::onPasswordSubmit);
        // Null errors are ignored; a non-null error replaces the toolbar title with the fixed
        // unable-to-change string, not with the error text.
        passwordView.setPasswordErrorListener(error -> {
            if (error != null)
            {
                toolbar.setTitle(StringResources.bklib_password_change_unable_change);
            }
        });
        // Must run before any submission can happen, because onPasswordSubmit dereferences changer
        // without a null check.
        startPasswordChange();

        return layout;
    }
}
