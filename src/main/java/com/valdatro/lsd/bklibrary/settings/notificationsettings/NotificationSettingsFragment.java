/*
 * Shows the notification settings screen: a toolbar whose navigation button goes up through the
 * nav controller, and a switch bound to NotificationSettingsViewModel. The switch starts from the
 * view model's receiveNotifications flag, and each click writes the new checked state back through
 * setNotificationsEnabled.
 */
package com.valdatro.lsd.bklibrary.settings.notificationsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;

public final class NotificationSettingsFragment extends BaseNavFragment {
    private void onNavigationClick(View v) {
        navigateBack();
    }
    private void navigateBack() {
        navController.navigateUp();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.bklib_fragment_notification_settings, container, false);
        // Scoped to this fragment, so the view model and its flag survive configuration changes
        // while the fragment remains.
        NotificationSettingsViewModel viewModel = new ViewModelProvider(this).get(NotificationSettingsViewModel.class);
        Toolbar toolbar = root.findViewById(BklibResourceIds.bklib_toolbar);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        SwitchCompat switchView = root.findViewById(BklibResourceIds.bklib_receive_notifications);
        // A click listener, unlike a checked-change listener, is not fired by the setChecked call
        // below, so showing the initial state triggers no preference write or repository call.
        switchView.setOnClickListener((v) -> viewModel.setNotificationsEnabled(switchView.isChecked()));
        switchView.setChecked(viewModel.receiveNotifications);
        return root;
    }
}
