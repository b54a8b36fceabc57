/*
 * Builds a screen that explains refinancing. It inflates the layout, fills a title and a
 * description from RefinanceLearnViewModel, makes the toolbar's navigation icon go up one step,
 * and wires the contact button to dial a number from the contact map. Every observer is tied to
 * the view lifecycle, so a recreated view gets fresh bindings. The analytics event is recorded on
 * each onCreateView call, not once per fragment.
 */
package com.valdatro.lsd.bklibrary.homevalue.save.refinance;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;

import java.util.Map;

public class RefinanceLearnFragment extends BaseNavFragment {

    /**
     * Bound as the toolbar's navigation click listener; it returns to the previous destination
     * through the shared navController.
     */
    private void onNavigateBack(View view) {
        navController.navigateUp();
    }

    private void dialPhone5(Map<String, String> contactInfo, View view) {
        GeneralUtils.callNumber(getContext(), contactInfo.get("phoneNumber5"));
    }

    private void dialPhone1(Map<String, String> contactInfo, View view) {
        GeneralUtils.callNumber(getContext(), contactInfo.get("phoneNumber1"));
    }

    /**
     * Prefers the "phoneNumber5" entry over "phoneNumber1", so a map with both keys dials
     * phoneNumber5. With neither key no listener is set, and the button keeps whatever listener it
     * had before. Each new map from the observer rebinds the button with that map.
     */
    private void bindContactButton(Button button, Map<String, String> loanDetails) {
        if (loanDetails.containsKey("phoneNumber5")) {
            button.setOnClickListener(view -> dialPhone5(loanDetails, view));
        } else if(loanDetails.containsKey("phoneNumber1")){
            button.setOnClickListener(view -> dialPhone1(loanDetails, view));
        }
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        View root = inflater.inflate(
                LayoutIds.bklib_fragment_refinance_learn, container, false);
        RefinanceLearnViewModel viewModel = new ViewModelProvider(this)
                .get(RefinanceLearnViewModel.class);
        Toolbar toolbar = root.findViewById(BklibResourceIds.bklib_toolbar);
        Button contactInfobtn = root.findViewById(BklibResourceIds.bklib_contact_info);
        TextView refinanceTitle = root.findViewById(BklibResourceIds.bklib_refinance_title);
        TextView refinanceText = root.findViewById(BklibResourceIds.bklib_refinance_text);

        toolbar.setNavigationOnClickListener(this::onNavigateBack);

        viewModel.getContactNumbers().observe(getViewLifecycleOwner(), contactNumbers ->
                bindContactButton(contactInfobtn, contactNumbers));

        // A null title or description is skipped, so the view keeps its previous text. The title
        // is rendered with Html.fromHtml, while the description goes through
        // GeneralUtils.fromHtmlToText.
        viewModel.titleHtml.observe(getViewLifecycleOwner(), s -> {
            if(s != null) {
                refinanceTitle.setText(Html.fromHtml(s));
            }
        });

        viewModel.descriptionText.observe(getViewLifecycleOwner(), s -> {
            if(s != null) {
                refinanceText.setText(GeneralUtils.fromHtmlToText(s));
            }
        });
        AnalyticsTracker.track(AnalyticsTracker.AnalyticsAction.ACTION_MYHOME_PRINCIPAL);
        return root;
    }
}
