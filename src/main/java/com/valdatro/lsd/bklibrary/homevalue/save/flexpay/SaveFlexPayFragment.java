/*
 * Shows the flexible-payment offer: the payment amount, interest saved and term reduction, plus a
 * learn-more button and an enroll button, all driven by FlexPayViewModel. Views are found in
 * onCreateView, and observers are attached afterwards in onActivityCreated against the view
 * lifecycle, so they detach when the view is destroyed. Enrolling records the request and then
 * hands off to the SubmitViewModel. Learning more records the tap and navigates with the ids the
 * view model captured.
 */
package com.valdatro.lsd.bklibrary.homevalue.save.flexpay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.NavigationDirections;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.util.ConfigActionFragmentHelper;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;

public class SaveFlexPayFragment extends BaseNavFragment {

    private FlexPayViewModel viewModel;
    private Button learnButton;
    private Button enrollButton;
    private TextView payValueView;
    private TextView savingsValueView;
    private TextView reductionValueView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the same view model and its fetches survive configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(FlexPayViewModel.class);
        // Runs after onCreateView, so the view fields the callbacks use are already bound.
        observeViewModel(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.bklib_fragment_save_flexpay, container, false);
        payValueView = v.findViewById(BklibResourceIds.bklib_pay_value);
        savingsValueView = v.findViewById(BklibResourceIds.bklib_savings_value);
        reductionValueView = v.findViewById(BklibResourceIds.bklib_reduction_value);
        learnButton = v.findViewById(BklibResourceIds.bklib_learn_button);
        enrollButton = v.findViewById(BklibResourceIds.bklib_enroll_button);
        return v;
    }

    private void observeViewModel(FlexPayViewModel viewModel) {
        viewModel.paymentAmount.observe(getViewLifecycleOwner(), this::showPayValue);
        viewModel.interestSaved.observe(getViewLifecycleOwner(), this::showSavingsValue);
        viewModel.reducedYears.observe(getViewLifecycleOwner(), this::showReductionValue);

        viewModel.flexPayEnabled.observe(getViewLifecycleOwner(), this::updateEnrollButton);
        viewModel.featureState.observe(getViewLifecycleOwner(), this::bindFeatureState);
        viewModel.enrollAvailable.observe(getViewLifecycleOwner(), this::updateLearnButton);
    }

    private void updateLearnButton(Boolean enabled) {
        if (enabled == null) {
            return;
        }
        // The button is shown only when content exists and both ids were captured; otherwise it is
        // hidden even when enabled is true.
        if (enabled && viewModel.portfolioId.getValue() != null && viewModel.loanId.getValue() != null) {
            // The listener is set before the button becomes visible, so it can never be tapped
            // without one.
            learnButton.setOnClickListener(view -> onLearnMoreClick(viewModel, view));
            setVisibleOrGone(learnButton, true);
        } else {
            setVisibleOrGone(learnButton, false);
        }
    }

    private void onLearnMoreClick(FlexPayViewModel viewModel, View view) {
        viewModel.trackLearnMore();
        String portfolioId = viewModel.portfolioId.getValue();
        String loanId = viewModel.loanId.getValue();
        // The ids are read at click time, so they match the latest values the view model captured.
        navController.navigate(NavigationDirections.actionLearnMore(portfolioId, loanId));
    }

    private void updateEnrollButton(Boolean enabled) {
        // The raw Boolean, which may be null, is passed straight to the base helper.
        setVisibleOrGone(enrollButton, enabled);
    }

    private void bindFeatureState(SubmitViewModel t) {
        if (t == null) {
            return;
        }
        // The helper receives the view lifecycle owner, so whatever it observes can be scoped to
        // this view.
        ConfigActionFragmentHelper.observe(requireContext(), getViewLifecycleOwner(), t);
        enrollButton.setOnClickListener(view -> onEnrollClick(t, view));
    }

    private void onEnrollClick(SubmitViewModel t, View view) {
        // Logging runs first; it is skipped when no loan is loaded, but submit still runs.
        viewModel.requestFlexPay();
        t.submit();
    }

    private void showPayValue(String amount) {
        payValueView.setText(amount);
    }

    private void showSavingsValue(String savings) {
        savingsValueView.setText(savings);
    }

    private void showReductionValue(String reduction) {
        reductionValueView.setText(reduction);
    }
}
