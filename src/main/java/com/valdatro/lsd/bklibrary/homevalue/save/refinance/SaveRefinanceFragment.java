/*
 * Shows the refinance options for the user's loans: two pickers, one for the loan and one for the
 * term, plus the savings, rate and payment difference of the chosen option. User picks go to
 * SaveRefinanceViewModel through selectLoan and selectTerm. The view model rebuilds its lists and
 * derived text, and the observers here write them back into the views and move the pickers.
 * onCreate runs first: it creates the view model and passes the sort flag from the arguments. Then
 * onCreateView looks up the views and registers observers against the view lifecycle. The
 * refinance button and loading overlay are driven by the SubmitViewModel the view model publishes.
 */
package com.valdatro.lsd.bklibrary.homevalue.save.refinance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.home.HomeNavDirections;
import com.valdatro.lsd.bklibrary.homevalue.calculators.LoanItem;
import com.valdatro.lsd.bklibrary.homevalue.calculators.LoanPickerView;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.util.ConfigActionFragmentHelper;
import com.valdatro.lsd.bklibrary.util.IntentKeys;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;
import com.valdatro.lsd.bklibrary.views.scalingpicker.ScalingPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment to display savings with refinancing opportunities.
 */
public final class SaveRefinanceFragment extends BaseNavFragment {

    /**
     * Scoped to this fragment, so it outlives view recreation, while the view fields below are
     * reassigned on every onCreateView.
     */
    private SaveRefinanceViewModel viewModel;

    private LoanPickerView loanPicker;
    private ScalingPickerView termPicker;

    private TextView savingsText;
    private TextView savingsLabelView;
    private TextView rateText;
    private TextView differenceText;
    private TextView differenceLabel;

    private Button learnButton;
    private Button refinanceButton;
    private BklibLoadingOverlay loadingOverlay;

    private RefinanceTermAdapter termAdapter;

    /**
     * Only the position is used. The view model indexes its current term list with it, so it must
     * match the adapter's item order.
     */
    private void onTermPicked(
            int position, SaveRefinanceViewModel.RefinanceTermItem termItem
    ) {
        viewModel.selectTerm(position);
    }

    /**
     * Null events are ignored. The content shown comes from peekContent, which is called only
     * after getContentIfNotHandled returned non-null for the same event.
     */
    private void showApiError(Event<ApiErrorInfo> event) {
        if (event != null && event.getContentIfNotHandled() != null) {
            showError(event.peekContent());
        }
    }

    private void setSavingsLabel(String label) {
        savingsLabelView.setText(label);
    }

    /**
     * The flag reaches the view model in onCreate. A fragment created without these arguments
     * leaves sortBySavings unset, which the view model treats as false, so the best term is marked
     * by monthly payment.
     */
    public static SaveRefinanceFragment newInstance(boolean sortBySavings) {
        Bundle args = new Bundle();
        args.putBoolean(IntentKeys.ARG_SORT_BY_SAVINGS, sortBySavings);
        SaveRefinanceFragment fragment = new SaveRefinanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * contactInfo is set once in the view model's initializer. This runs on every new view,
     * binding the helper, click listener and loading overlay to the current view lifecycle.
     */
    private void bindContactInfo(SubmitViewModel submit) {
        ConfigActionFragmentHelper.observe(requireContext(), getViewLifecycleOwner(), submit);
        refinanceButton.setOnClickListener(v -> onContactClick(submit, v));
        submit.loading.observe(getViewLifecycleOwner(), this::setLoading);
    }

    /**
     * Every observer uses the view lifecycle owner, so they are removed when the view is destroyed
     * and registered again for the next view.
     */
    private void observeViewModel() {
        viewModel.loanGroups.observe(getViewLifecycleOwner(), this::updateLoans);
        viewModel.termItems.observe(getViewLifecycleOwner(), this::submitTerms);
        viewModel.learnEnabled.observe(getViewLifecycleOwner(), this::setLearnEnabled);
        viewModel.loanPickerPosition.observe(getViewLifecycleOwner(), this::setLoanPosition);
        viewModel.termPickerPosition.observe(getViewLifecycleOwner(), this::setTermPosition);

        loanPicker.setOnLoanSelectedListener(this::onLoanPicked);
        termAdapter.setOnItemSelectedListener(this::onTermPicked);

        viewModel.getWrappedErrors().observe(getViewLifecycleOwner(), this::showApiError);
        viewModel.savingsLabel.observe(getViewLifecycleOwner(), this::setSavingsLabel);
        viewModel.savingsAmount.observe(getViewLifecycleOwner(), this::setSavingsText);
        viewModel.rateText.observe(getViewLifecycleOwner(), this::setRateText);
        viewModel.paymentDifferenceText.observe(getViewLifecycleOwner(), this::setDifferenceText);
        viewModel.paymentDifference.observe(getViewLifecycleOwner(), this::setDifferenceLabel);
        viewModel.contactInfo.observe(getViewLifecycleOwner(), this::bindContactInfo);
    }

    /**
     * The request is recorded before the submit starts.
     */
    private void onContactClick(
            SubmitViewModel submit, View v
    ) {
        viewModel.trackRequest();
        submit.submit();
    }

    private void setLoading(Boolean loading) {
        setVisibleOrGone(loadingOverlay, loading);
    }

    /**
     * A null list still clears the picker, because an empty list is passed. Order is kept as
     * built: the current loan's group comes first and the combined group, if any, comes last, so
     * picker positions match the view model's loan index.
     */
    private void updateLoans(List<SaveRefinanceViewModel.LoanRefiGroup> loanRefiGroups) {
        List<LoanItem> loans = new ArrayList<>();

        if(loanRefiGroups != null) {
            for (SaveRefinanceViewModel.LoanRefiGroup loansGroup : loanRefiGroups) {
                loans.add(loansGroup.loanItem);
            }
        }

        loanPicker.setLoans(loans);
    }


    private void submitTerms(List<SaveRefinanceViewModel.RefinanceTermItem> items) {
        termAdapter.setItems(items);
    }

    private void setSavingsText(String savings) {
        savingsText.setText(savings);
    }

    private void setRateText(String rate) {
        rateText.setText(rate);
    }

    private void setDifferenceText(String difference) {
        differenceText.setText(difference);
    }

    /**
     * The sign picks the wording. A positive difference such as 120.0 uses the negative-format
     * string, while zero or a negative value such as -45.0 uses the positive-format one. The
     * amount itself is shown unsigned by setDifferenceText.
     */
    private void setDifferenceLabel(Double differenceLabelAmount) {
        if(differenceLabelAmount == null) {
            return;
        }

        if(differenceLabelAmount > 0) {
            differenceLabel.setText(StringResources.bklib_save_refinance_new_payment_negative_format);
        } else {
            differenceLabel.setText(StringResources.bklib_save_refinance_new_payment_positive_format);
        }
    }

    private void onLearnMoreClick(View v) {
        viewModel.trackLearnMore();
        navController.navigate(HomeNavDirections.toPaymentComplete());
    }

    /**
     * The click listener is set only when enabled. When disabled the button is hidden, but any
     * earlier listener stays attached.
     */
    private void setLearnEnabled(Boolean learnMoreEnabled) {
        setVisibleOrGone(learnButton, learnMoreEnabled);

        if (learnMoreEnabled) {
            learnButton.setOnClickListener(this::onLearnMoreClick);
        }
    }

    /**
     * Null positions are skipped. The view model starts loanPickerPosition at 0, so the first view
     * opens on the first loan group.
     */
    private void setLoanPosition(Integer loanPosition) {
        if (loanPosition != null) {
            loanPicker.setSelectedPosition(loanPosition);
        }
    }

    private void setTermPosition(Integer termPosition) {
        if (termPosition != null) {
            termPicker.setSelectedPosition(termPosition);
        }
    }

    private void onLoanPicked(int loanPosition, LoanItem loanItem) {
        viewModel.selectLoan(loanPosition);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flag is set here so it is in the view model before any view observes it.
        viewModel = new ViewModelProvider(this)
                .get(SaveRefinanceViewModel.class);

        if (getArguments() != null) {
            viewModel.sortBySavings.setValue(
                    getArguments().getBoolean(IntentKeys.ARG_SORT_BY_SAVINGS)
            );
        }
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        View root = inflater.inflate(
                LayoutIds.bklib_fragment_save_refinance, container, false);

        loanPicker = root.findViewById(BklibResourceIds.bklib_loan_picker);
        termPicker = root.findViewById(BklibResourceIds.bklib_term_picker);

        savingsText = root.findViewById(BklibResourceIds.bklib_savings);
        savingsLabelView = root.findViewById(BklibResourceIds.bklib_savings_label);
        rateText = root.findViewById(BklibResourceIds.bklib_rate);

        differenceText = root.findViewById(BklibResourceIds.bklib_difference);
        differenceLabel = root.findViewById(BklibResourceIds.bklib_difference_label);
        learnButton = root.findViewById(BklibResourceIds.bklib_learn_button);
        refinanceButton = root.findViewById(BklibResourceIds.bklib_refinance_button);
        loadingOverlay = root.findViewById(BklibResourceIds.bklib_loading);

        // A new adapter is made for each view and is given the term listener in observeViewModel.
        termAdapter = new RefinanceTermAdapter();
        termPicker.setAdapter(termAdapter);

        // The picker is bound to the fragment's own lifecycle, not to the view lifecycle used by
        // the observers.
        loanPicker.setLifecycleOwner(this);
        loanPicker.setShowPickerWithOnlyOneLoan(true);

        // Called after every view is looked up. Observers can fire immediately for values already
        // set, such as loanPickerPosition and contactInfo.
        observeViewModel();
        return root;
    }
}
