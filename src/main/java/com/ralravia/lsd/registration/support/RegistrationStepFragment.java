/*
 * Base for registration screen fragments: it shares an activity-scoped RegistrationViewModel and
 * offers the navigation moves between steps. onCreate fetches the view model, and onViewCreated
 * starts copying its mfaEnabled value into a local flag. navigateToVerifyIdentity reads that flag
 * to choose between the verify-request screen and the account setup start. Backward moves check
 * the current destination id and navigate only from the borrower info or loan info screens.
 */
package com.ralravia.lsd.registration.support;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;
import com.ralravia.lsd.AppNavDirections;
import com.ralravia.lsd.main.BaseFragment;
import com.ralravia.lsd.register.borrowerinfo.BorrowerInfoFragmentDirections;
import com.ralravia.lsd.register.loan.LoanInfoFragmentDirections;
import com.ralravia.lsd.register.verify.VerifyType;
import com.servicemac.servicing.movement.R;

/**
 * A step in the registration process.  This holds common code between
 * registration steps.
 */
public class RegistrationStepFragment extends BaseFragment {

    /**
     * Assigned in onCreate; onViewCreated dereferences it, so onCreate must already have run.
     */
    protected RegistrationViewModel registrationViewModel;

    /**
     * Stays false until mfaEnabled first emits, so a call to navigateToVerifyIdentity before then
     * goes to account setup.
     */
    private boolean verifyIdentityRequired = false;

    private void setVerifyIdentityRequired(Boolean mfaEnabled) {
        verifyIdentityRequired = mfaEnabled;
    }

    private void navigateToRegistrationStart() {
        NavigationSafe.navigateToDirectionsSafely(navController, AppNavDirections.toAccountSetupFragment());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // added again on the next onViewCreated.
        registrationViewModel.mfaEnabled.observe(getViewLifecycleOwner(), mfaEnabled -> this.setVerifyIdentityRequired(mfaEnabled));
    }

    protected void navigateToAccountInUse() {
        // Clearing the request notifies its observers before the move to the account-in-use
        // screen.
        registrationViewModel.setEligibilityRequest(null);
        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_REGISTRATION_ACCOUNT_EXISTS);
        NavigationSafe.navigateToDestinationSafely(navController, R.id.accountInUseFragment);
    }

    protected void navigateToError() {
        NavigationSafe.navigateToDestinationSafely(navController, R.id.errorFragment);
    }

    protected void navigateBackToBorrowerInfo() {
        // Does nothing unless getCurrentDestination().getId() equals the borrowerInfoFragment id.
        if (navController.getCurrentDestination().getId() == R.id.borrowerInfoFragment) {
            NavigationSafe.navigateToDirectionsSafely(navController, BorrowerInfoFragmentDirections.toLoanInfoFragment());
        }
    }

    protected void navigateToVerifyIdentity() {

        // Navigate to verify identity if MFA is supported by the institution
        if (verifyIdentityRequired) {
            AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_REGISTRATION_VERIFY_IDENTITY);
            NavigationSafe.navigateToDirectionsSafely(navController, AppNavDirections.toVerifyRequestFragment(VerifyType.REGISTRATION));
        } else {
            navigateToRegistrationStart();
        }
    }

    /**
     * From borrower info or loan info it returns to verify contact info; on any other destination
     * it does nothing.
     */
    protected void navigateBackToPreviousStep() {
        if (navController.getCurrentDestination().getId() == R.id.borrowerInfoFragment) {
            NavigationSafe.navigateToDirectionsSafely(navController, BorrowerInfoFragmentDirections.toVerifyContactInfoFragment());
        } else if (navController.getCurrentDestination().getId() == R.id.loanInfoFragment) {
            NavigationSafe.navigateToDirectionsSafely(navController, LoanInfoFragmentDirections.toVerifyContactInfoFragment());
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so every step fragment in it gets the same instance and the
        // entered data carries across steps.
        registrationViewModel = new ViewModelProvider(requireActivity()).get(RegistrationViewModel.class);
    }
}
