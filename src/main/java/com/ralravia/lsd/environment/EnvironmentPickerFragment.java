/*
 * Screen that lists the predefined environments and build details: onCreateView inflates the
 * layout and attaches the shared adapter, then onViewCreated gets the ViewModel, routes row clicks
 * to selectEnvironment and observes its LiveData to fill the list, build, UUID and confirmation. A
 * selection comes back as an Event<Boolean> on confirmation, and handleConfirmation turns it into
 * navigation to onboarding, followed by login when the Boolean is true. Tapping the commit or
 * version label opens a dialog with the change log.
 */
package com.ralravia.lsd.environment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;
import com.ralravia.lsd.BuildInfo;
import com.ralravia.lsd.binding.EnvironmentPickerBinding;
import com.ralravia.lsd.main.BaseFragment;
import com.ralravia.lsd.main.ToolbarConfig;
import com.ralravia.lsd.onboarding.OnboardingNavigation;
import com.servicemac.servicing.movement.R;

import java.util.Objects;

/**
 * Lets the user pick one of the predefined environments and shows build details,
 * the change log and the UUID.
 *
 * @see EnvironmentPickerViewModel
 * @see Environments
 */
public final class EnvironmentPickerFragment extends BaseFragment {

    /**
     * Created with the fragment, so it outlives view recreation and is reattached in each
     * onCreateView.
     */
    private final EnvironmentAdapter adapter = new EnvironmentAdapter();
    private EnvironmentPickerBinding binding;

    private void setBuildText(String buildTime) {
        binding.buildValue.setText(getString(R.string.env_build, buildTime));
    }

    /**
     * The commit and version labels both open the same change-log dialog.
     */
    private void onChangeLogClicked(EnvironmentPickerViewModel viewModel, View view) {
        showChangeLogDialog(viewModel.changeLog);
    }

    private void onVersionClicked(EnvironmentPickerViewModel viewModel, View view) {
        showChangeLogDialog(viewModel.changeLog);
    }

    private void setUuidText(String uuid) {
        binding.uuidLabel.setText(getString(R.string.env_uuid, uuid));
    }

    private void handleConfirmation(Event<Boolean> event) {
        // Acts only when getContentIfNotHandled yields content; peekContent then supplies the
        // Boolean, so a false value still navigates.
        if (event == null || event.getContentIfNotHandled() == null) {
            // Event already handled
            return;
        }

        final boolean success = event.peekContent();
        navigateAfterConfirm(success);
    }

    private void navigateAfterConfirm(boolean success) {
        // The Boolean is AppPreferences.isLoggedIn from the ViewModel: true goes to onboarding and
        // then straight on to login, false stops at onboarding.
        if (success) {
            NavigationSafe.navigateToDirectionsSafely(navController, EnvironmentPickerDirections.actionToOnboarding());
            NavigationSafe.navigateToDirectionsSafely(navController, OnboardingNavigation.toLoginAction());
        } else {
            NavigationSafe.navigateToDirectionsSafely(navController, EnvironmentPickerDirections.actionToOnboarding());
        }
    }

    private void showChangeLogDialog(String changeLog) {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(getContext());
        builder.setHeading("CHANGE LOG");
        builder.setMessage(changeLog);
        builder.setType(AlertDialogFragment.DialogType.CONFIRM);
        // Passes null as the button listener; requireNonNull throws if the fragment has no context
        // or activity.
        builder.addPrimaryButton(Objects.requireNonNull(getContext()).getString(
                R.string.error_inactivity_dismiss), null);
        AlertDialogFragment changeLogDialog = builder.build();
        changeLogDialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(),
                changeLogDialog.toString());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same ViewModel instance is returned across configuration
        // changes.
        final EnvironmentPickerViewModel model = new ViewModelProvider(this)
                .get(EnvironmentPickerViewModel.class);

        adapter.setListener(model::selectEnvironment);
        // Observing with the view lifecycle owner stops updates when the view is destroyed while
        // the fragment lives on.
        model.environments.observe(getViewLifecycleOwner(), adapter::setItems);
        model.build.observe(getViewLifecycleOwner(), this::setBuildText);
        binding.nameLabel.setText(BuildInfo.NAME);
        binding.commitLabel.setText(getString(R.string.env_commit, BuildInfo.COMMIT));
        binding.commitLabel.setOnClickListener(v -> onChangeLogClicked(model, v));
        binding.versionLabel.setText(getString(R.string.env_version, model.version));
        binding.versionLabel.setOnClickListener(v -> onVersionClicked(model, v));
        model.uuid.observe(getViewLifecycleOwner(), this::setUuidText);
        model.confirmation.observe(getViewLifecycleOwner(), this::handleConfirmation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setToolbarConfig(ToolbarConfig.invisible());
        // binding is assigned here, before onViewCreated reads it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_environment_picker, container, false);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.setAdapter(adapter);
        return binding.getRoot();
    }
}
