/*
 * Tells the user they are ineligible for disaster relief and offers a call button.
 * DisasterFinalViewModel supplies the title, a message template and a contact phone number. The
 * number labels and enables the button. Once a non-empty template arrives, a second phone observer
 * fills the number into the template's placeholder and shows the result.
 */
package com.valdatro.lsd.bklibrary.loan.disaster;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;

public class DisasterIneligibleFragment extends BaseNavFragment {

    private Button actionButton;
    private TextView messageView;
    /**
     * Null until the view model emits a number. callPhone dials whatever value it holds.
     */
    String phoneNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.bklib_fragment_disaster_ineligible, container, false);
        navController = NavHostFragment.findNavController(DisasterIneligibleFragment.this);
        Toolbar toolbar = root.findViewById(BklibResourceIds.bklib_toolbar);
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));

        TextView titleView = root.findViewById(BklibResourceIds.bklib_title);
        this.messageView = root.findViewById(BklibResourceIds.bklib_message);
        actionButton = root.findViewById(BklibResourceIds.bklib_button_action);

        actionButton.setOnClickListener(view -> onCallClick(view));
        // Disabled until setPhoneNumber receives a non-null number, so a tap cannot dial before
        // the number arrives.
        actionButton.setEnabled(false);

        DisasterFinalViewModel viewModel = new ViewModelProvider(this).get(DisasterFinalViewModel.class);
        viewModel.getContactPhoneNumber().observe(getViewLifecycleOwner(), (number) -> setPhoneNumber(number));
        viewModel.getDisasterFinalTitle().observe(getViewLifecycleOwner(), (title) -> {
            // A null or empty title keeps the layout's default text.
            if (title != null && !title.isEmpty()) {
                titleView.setText(title);
            }
        });
        viewModel.getDisasterFinalSection().observe(getViewLifecycleOwner(), (section) -> observePhone(viewModel, section));

        return root;
    }

    private void onNavigationClick(View view) {
        navigateUp();
    }

    private void onCallClick(View view) {
        callPhone(requireContext());
    }

    private void setPhoneNumber(String phoneNumber) {
        // A null number is ignored. Otherwise the button text becomes the call_number string
        // formatted with the number.
        if (phoneNumber != null) {
            this.phoneNumber = phoneNumber;
            String title = getString(StringResources.bklib_call_number, this.phoneNumber);
            actionButton.setText(title);
            actionButton.setEnabled(true);
        }
    }

    private void navigateUp() {
        navController.navigateUp();
    }

    private void callPhone(Context context) {
        GeneralUtils.callNumber(context, phoneNumber);
    }

    private void observePhone(DisasterFinalViewModel viewModel, String section) {
        // A null or empty template is ignored. Each non-empty template emission adds another
        // observer on the phone number LiveData.
        if (section != null && !section.isEmpty()) {
            viewModel.getContactPhoneNumber().observe(getViewLifecycleOwner(), (phone) -> onMessageTemplateLoaded(section, phone));
        }
    }

    private void onMessageTemplateLoaded(String section, String phoneNumber) {
        // Nothing is shown until a non-null number arrives.
        if (phoneNumber != null) {
            showMessage(section, phoneNumber);
        }
    }

    private void showMessage(String section, String phoneNumber) {
        // Every "${phoneNumber1}" in the template is replaced. For example, "Call ${phoneNumber1}
        // now" with "5550100" becomes "Call 5550100 now".
        String message = section.replace("${phoneNumber1}", phoneNumber);
        this.messageView.setText(message);
    }

}
