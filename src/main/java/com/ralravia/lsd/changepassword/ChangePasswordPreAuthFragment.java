/*
 * Screen that asks for the current password before a password change. onCreateView must run first,
 * because it creates the binding, passwordView and both ViewModels that onActivityCreated uses.
 * onActivityCreated copies the navigation arguments into the ViewModel and routes the view's
 * submit to a login with the current password. It then observes three results. Success leaves for
 * the main activity and removes this screen. An MFA requirement puts the detail and login data in
 * the activity-scoped shared ViewModel and opens verification. Any other error shows a server
 * error dialog.
 */
package com.ralravia.lsd.changepassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;

import com.valdatro.lsd.bklibrary.dialog.DialogFactory;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.model.closed.error.MFADetail;
import com.valdatro.lsd.bklibrary.model.open.login.UserLogin;
import com.valdatro.lsd.bklibrary.settings.changepassword.ChangePasswordView;
import com.ralravia.lsd.binding.FragmentChangePasswordBinding;
import com.ralravia.lsd.login.LoginData;
import com.ralravia.lsd.main.MainActivity;
import com.ralravia.lsd.main.ToolbarConfig;
import com.ralravia.lsd.register.verify.VerifySharedViewModel;
import com.ralravia.lsd.register.verify.VerifyType;
import com.servicemac.servicing.movement.R;

public class ChangePasswordPreAuthFragment extends BaseNavFragment {

  private ChangePasswordPreAuthViewModel viewModel;
  private ChangePasswordView passwordView;
  private FragmentChangePasswordBinding binding;
  /**
   * Activity-scoped, so the verification screen reads the same instance this fragment fills.
   */
  private VerifySharedViewModel sharedViewModel;

  private void onBackClicked(View view) {
    navController.navigateUp();
  }

  /**
   * Only the current password is submitted here, and the ViewModel keeps it for sendLoginData.
   */
  private void submitCurrentPassword(String password) {
    viewModel.login(password);
  }

  /**
   * Despite its name, this opens the main activity.
   */
  private void navigateToVerifyRequest(Event<Void> evt) {
    // This event is used to ask us to navigate away.
    NavOptions.Builder builder = new NavOptions.Builder();
    // Inclusive pop removes this fragment too, so Back does not return to it.
    builder.setPopUpTo(R.id.changePasswordPreAuthFragment, true);
    NavOptions options = builder.build();
    NavDirections navigationAction =
        ChangePasswordPreAuthFragmentDirections.actionToMainActivity();
    navController.navigate(navigationAction, options);
  }

  private void handleDialogEvent(Event<Void> evt) {
    // LiveData re-delivers its last value to a new observer, such as after rotation. The isHandled
    // check stops the dialog from showing twice.
    if (evt != null && !evt.isHandled()) {
      // This event is used to display a dialog.
      DialogFactory.createServerErrorDialog(requireContext()).show();
      evt.markHandled();
    }
  }

  private void onMfaRequired(MFADetail mfaDetails) {
    // Both values are set before navigating, so the verify screen finds them when it starts.
    sharedViewModel.mfaDetail.setValue(mfaDetails);
    sendLoginData();

    navController.navigate(
        ChangePasswordPreAuthFragmentDirections.actionToVerifyRequest(VerifyType.LOGIN));
  }

  /**
   * The password is the one last passed to login. It is null if login has not run.
   */
  private void sendLoginData() {

    // Reads state kept by the ViewModel: username and checkboxes from the arguments, and the
    // password from login.
    LoginData loginData =
        new LoginData(
            new UserLogin(viewModel.getUsername(), viewModel.getPassword()),
            viewModel.isRememberUsernameChecked(),
            viewModel.isTermsAcceptedChecked());

    sharedViewModel.loginData.setValue(loginData);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The toolbar is configured only when hosted by MainActivity. Other hosts keep theirs
    // unchanged.
    if (requireActivity() instanceof MainActivity) {
      Toolbar toolbar = ((MainActivity) requireActivity()).getToolbar();
      ToolbarConfig.visibleWith(this::onBackClicked).applyTo(toolbar);
    }

    // Without arguments, username stays null and login is sent with a null username. When a bundle
    // is present but lacks a key, fromBundle throws.
    if (getArguments() != null) {
      ChangePasswordPreAuthFragmentArgs preAuthFragmentArgs =
          ChangePasswordPreAuthFragmentArgs.fromBundle(getArguments());
      viewModel.setUsername(preAuthFragmentArgs.getUsername());
      viewModel.setRememberUsernameChecked(preAuthFragmentArgs.isRememberUsernameChecked());
      viewModel.setTermsAcceptedChecked(preAuthFragmentArgs.isTermsAcceptedChecked());
    }
    passwordView.setViewModel(viewModel);
    ((EditText) passwordView.findViewById(R.id.current_password))
        .setHint(R.string.bklib_password_current_temporary_hint);
    // Data binding needs a lifecycle owner to react to LiveData in the ViewModel.
    passwordView.setLifecycleOwner(this);

    // Log in with the current password when the change is submitted.
    passwordView.setPasswordChangeListener(this::submitCurrentPassword);

    // Observing with the view lifecycle detaches these observers when the view is destroyed, so
    // none are duplicated after recreation.
    viewModel.navigateLiveData.observe(
        getViewLifecycleOwner(), (Event<Void> evt) -> navigateToVerifyRequest(evt));

    viewModel.errorLiveData.observe(
        getViewLifecycleOwner(), (Event<Void> evt) -> handleDialogEvent(evt));

    viewModel.mfaLiveData.observe(getViewLifecycleOwner(), (MFADetail mfa) -> onMfaRequired(mfa));
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Obtain our binding, extract the PasswordView, and instantiate our ViewModels.
    binding = FragmentChangePasswordBinding.inflate(inflater, container, false);
    passwordView = binding.changePasswordView;

    // Fragment-scoped, so the ViewModel and its pending login survive configuration changes.
    ViewModelProvider viewModelLocator = new ViewModelProvider(this);
    viewModel = viewModelLocator.get(ChangePasswordPreAuthViewModel.class);

    ViewModelProvider activityViewModelLocator = new ViewModelProvider(requireActivity());
    sharedViewModel = activityViewModelLocator.get(VerifySharedViewModel.class);

    return binding.getRoot();
  }
}
