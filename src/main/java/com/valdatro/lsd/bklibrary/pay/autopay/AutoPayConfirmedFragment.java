/*
 * Confirmation screen shown after an autopay change. onCreate gets a fragment-scoped
 * AutoPayQuestionsViewModel and reads the confirmation type from the arguments. onCreateView then
 * inflates the layout, finds the three views and calls setupListeners. setupListeners picks the
 * title from the type and observes the view model's questionsText and mutableQuestions for the
 * view's lifecycle. Tapping the questions text asks the view model to publish questions, and the
 * confirm button navigates up.
 */
package com.valdatro.lsd.bklibrary.pay.autopay;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;

public class AutoPayConfirmedFragment extends BaseNavFragment {

    private AutoPayQuestionsViewModel viewModel;
    private AutopayConfirmationType confirmationType;

    private TextView titleView;
    private TextView confirmButton;
    private TextView questionsView;

    private void setupListeners() {
        // Relies on onCreate having set confirmationType from the arguments. Any type other than
        // the three listed leaves the layout's own title text in place.
        switch (confirmationType) {
            case CREATED:
                titleView.setText(StringResources.bklib_autopay_confirm_created);
                break;
            case UPDATED:
                titleView.setText(StringResources.bklib_autopay_confirm_updated);
                break;
            case CANCELED:
                titleView.setText(StringResources.bklib_autopay_confirm_canceled);
                break;
            default:
                break;
        }

        questionsView.setOnClickListener(this::onConfirmClick);
        confirmButton.setOnClickListener(this::onBackClick);

        // Both observers are tied to getViewLifecycleOwner, so they end with the view and are
        // added again on each onCreateView.
        viewModel.questionsText.observe(getViewLifecycleOwner(), this::setQuestionsText);
        viewModel.mutableQuestions.observe(getViewLifecycleOwner(), this::showMessage);
    }

    private void onConfirmClick(View v) {
        viewModel.publishQuestions();
    }

    private void onBackClick(View v) {
        NavHostFragment.findNavController(this).navigateUp();
    }

    private void setQuestionsText(String questionsText) {
        questionsView.setText(Html.fromHtml(questionsText));
    }

    private void showMessage(String message) {
        // Null values are ignored; any other string goes to GeneralUtils.callNumber with the
        // current context.
        if (message != null) {
            GeneralUtils.callNumber(getContext(), message);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(AutoPayQuestionsViewModel.class);

        if (getArguments() != null) {
            confirmationType = AutoPayConfirmedFragmentArgs.fromBundle(getArguments()).getConfirmationType();
            AutoPayConfirmedFragmentArgs.fromBundle(getArguments()).getInclusivePopUpTo();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.bklib_fragment_autopay_success, container, false);

        titleView = rootView.findViewById(BklibResourceIds.bklib_title);
        confirmButton = rootView.findViewById(BklibResourceIds.bklib_confirm_button);
        questionsView = rootView.findViewById(BklibResourceIds.bklib_questions);

        // Must run after the findViewById calls, because it sets text and listeners on those
        // views.
        setupListeners();

        return rootView;
    }
}
