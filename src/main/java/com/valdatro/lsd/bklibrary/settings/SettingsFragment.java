/*
 * Shows the settings list and turns each tapped SettingType into a navigation, an external browser
 * launch or a logout event. onCreate reads the account id from the arguments, and onCreateView
 * builds the RecyclerView and adapter. onActivityCreated then gets a fragment-scoped
 * SettingsViewModel and an activity-scoped MessageThreadViewModel. It feeds the unread count into
 * the former, observes the item list and the feedback URL, and installs the click listener last.
 * The feedback URL is cached in a field so openFeedback can read it synchronously on tap.
 */
package com.valdatro.lsd.bklibrary.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.dialog.DialogFactory;
import com.valdatro.lsd.bklibrary.extras.EmptyHolder;
import com.valdatro.lsd.bklibrary.home.HomeNavDirections;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.settings.messagecenter.MessageThreadViewModel;
import com.valdatro.lsd.bklibrary.util.IntentKeys;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;
import com.valdatro.lsd.bklibrary.util.navigation.UriUtils;
import com.valdatro.lsd.bklibrary.views.DividerItemDecoration;

import java.util.List;

/**
 * Fragment containing settings list.
 */
public class SettingsFragment extends BaseNavFragment {
    /**
     * Created in onCreateView and used by onActivityCreated, which relies on running after it.
     */
    private SettingsAdapter adapter;
    SettingsViewModel viewModel;
    private String feedbackUrl;

    /**
     * The account id goes into the arguments Bundle, which Android restores when it recreates the
     * fragment; onCreate reads it back from there.
     */
    public static SettingsFragment newInstance(String accountId) {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        args.putString(IntentKeys.ACCOUNT_ID, accountId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays null if the fragment has no arguments. It is passed as-is to several navigation
     * directions.
     */
    private String accountId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            accountId = getArguments().getString(IntentKeys.ACCOUNT_ID, null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.bklib_fragment_settings, parent, false);
        adapter = new SettingsAdapter();
        RecyclerView recyclerView = root.findViewById(BklibResourceIds.bklib_settings_list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext()));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        // Scoped to the activity, so this instance is shared with other fragments of the same
        // activity rather than created for this screen.
        MessageThreadViewModel messageCenterViewModel = new ViewModelProvider(requireActivity()).get(MessageThreadViewModel.class);
        // Observers tied to the view lifecycle are removed when the view is destroyed, so they
        // never update an adapter belonging to a discarded view.
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        viewModel.items.observe(lifecycleOwner, this::onItemsChanged);
        // The unread count flows into SettingsViewModel, which turns it into the Message Center
        // row's subtitle.
        messageCenterViewModel.getUnreadCount().observe(lifecycleOwner, viewModel::setMessageCount);
        // Observing is also what keeps feedbackUrl computing: a Transformations.map only pulls
        // from its source while it has an active observer.
        viewModel.feedbackUrl.observe(lifecycleOwner, this::setFeedbackUrl);
        adapter.setListener(this::onSettingSelected);
    }

    private void setFeedbackUrl(String url) {
        feedbackUrl = url;
    }

    private void onSettingSelected(SettingsViewModel.SettingType type) {
        // There is no default branch, so a SettingType without a case here does nothing when
        // tapped.
        switch (type) {
            case MY_LOANS:
                openMyLoans();
                break;
            case PAYMENT_METHODS:
                openPaymentMethods();
                break;
            case NOTIFICATIONS:
                openNotifications();
                break;
            case MY_PROFILE_CONTACT_INFO:
                openContactInfo();
                break;
            case CHANGE_PASSWORD:
                openChangePassword();
                break;
            case DOCUMENT_CENTER:
                openDocumentCenter();
                break;
            case CALLBACK:
                openCallback();
                break;
            case MESSAGE_CENTER:
                openMessageCenter();
                break;
            case CONTACT_US:
                openContactUs();
                break;
            case LOGOUT:
                logout();
                break;
            case FEEDBACK:
                openFeedback();
                break;
        }
    }

    private void openDocumentCenter() {
        NavigationSafe.navigateToDirectionsSafely(navController, HomeNavDirections.toDocumentCenter());
    }

    private void openChangePassword() {
        NavigationSafe.navigateToDirectionsSafely(navController, HomeNavDirections.toChangePassword());
    }

    private void openContactInfo() {
        NavigationSafe.navigateToDirectionsSafely(navController, HomeNavDirections.toContactInfo());
    }

    /**
     * resolveActivity returns null when no installed app can handle the intent. Calling
     * startActivity in that case would throw ActivityNotFoundException.
     */
    private boolean canResolveIntent(Intent i) {
        return i.resolveActivity(requireContext().getPackageManager()) != null;
    }

    private void logout() {
        // No navigation happens here. Logout is only signalled by posting an EmptyHolder on the
        // library event bus, for whatever subscribes to it.
        BkLibrary.getEventBus().post(new EmptyHolder());
    }

    private void openPaymentMethods() {
        // The analytics action is recorded before navigating.
        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_PROFILE_PAYMENT_METHOD_MANAGE);
        NavigationSafe.navigateToDirectionsSafely(navController, HomeNavDirections.toAccountPayment(accountId, null, false));
    }

    private void openNotifications() {
        NavigationSafe.navigateToDirectionsSafely(navController, HomeNavDirections.toSettingsNotifications(accountId));
    }

    private void openMessageCenter() {
        NavigationSafe.navigateToDirectionsSafely(navController, HomeNavDirections.toMessageCenterFragment());
    }

    private void openCallback() {
        NavigationSafe.navigateToDirectionsSafely(navController, HomeNavDirections.toCallHistory(accountId));
    }

    private void openContactUs() {
        NavigationSafe.navigateToDirectionsSafely(navController, HomeNavDirections.toContactUs(accountId));
    }

    private void openMyLoans() {
        NavigationSafe.navigateToDirectionsSafely(navController, HomeNavDirections.toManageMyLoans());
    }

    private void onItemsChanged(List<SettingsViewModel.SettingsItem> items) {
        adapter.setItems(items);
    }

    private void openFeedback() {
        // feedbackUrl is null until the mapped config value arrives, or when the FEEDBACK feature
        // has no URL property. Either case shows the server error dialog instead.
        if (feedbackUrl != null) {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(
                    UriUtils.ensureHttpsScheme(Uri.parse(feedbackUrl)),
                    "text/html");
            if (canResolveIntent(intent)) {
                startActivity(intent);
            }
            // The survey visit is recorded whether or not a browser could be started.
            viewModel.openSurvey();
        } else {
            DialogFactory.createServerErrorDialog(getContext())
                    .show();
        }
    }

}
