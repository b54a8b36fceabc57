/*
 * Custom layout showing a loan's PMI state. inflateLayout looks up the child views,
 * onLifecycleOwnerSet fetches the PmiViewModel, and bindLifecycleOwner subscribes each view-model
 * LiveData to a setter that updates one view. bindLifecycleOwner dereferences viewModel, so it
 * relies on onLifecycleOwnerSet having run first; the click-listener setters rely on inflateLayout
 * having found the buttons. The progress value drives both the bar and the horizontal position of
 * the percentage label.
 */
package com.valdatro.lsd.bklibrary.loan.pmi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.DimenIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.views.LifecycleConstraintLayout;

public class PmiView extends LifecycleConstraintLayout {

    private TextView contentTitleView;
    private TextView dropDateValueView;
    private TextView percentageTextView;
    private ProgressBar progressBar;
    private Button pmiCalculatorButton;
    private Button removePmiRequestButton;
    private TextView monthlyPmiAmountView;
    private PmiViewModel viewModel;

    public PmiView(Context context,
                   AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * A null value leaves the title untouched; otherwise the formatted value fills the string
     * resource's placeholder.
     */
    private void setBasedOnOriginalValue(String value) {
        if (value != null) {
            String contentTitleText = getResources().getString(StringResources.bklib_pmi_based_on_original_value, value);
            contentTitleView.setText(contentTitleText);
        }
    }

    private void setDropDateText(String dateText) {
        dropDateValueView.setText(dateText);
    }

    private void setPercentageText(String percentText) {
        percentageTextView.setText(percentText);
    }

    /**
     * Null is skipped, so the bar keeps its last position instead of unboxing a null Integer.
     */
    private void setProgress(Integer progress) {
        if (progress != null) {
            progressBar.setProgress(progress);
        }
    }

    /**
     * Inserts the formatted monthly amount into the string resource's placeholder.
     */
    private void setMonthlyPaymentText(String monthlyPmi) {
        String monthlyPmiText = getResources().getString(StringResources.bklib_pmi_monthly_payment_text, monthlyPmi);
        monthlyPmiAmountView.setText(monthlyPmiText);
    }

    // moves the percentage label along with the progress bar
    private void updatePercentageMargin(Integer progress) {
        if (progress != null) {
            // Only the left margin changes; the other three are copied from the current params, so
            // they are kept.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) percentageTextView.getLayoutParams();
            float maxLeftMargin = ResourceAccessor.getDimension(DimenIds.bklib_loan_pmi_progress_margin_left_max);
            float viewWidth = ResourceAccessor.getDimension(DimenIds.bklib_loan_pmi_progress_text_width);
            // The arithmetic is done in floats. With a max margin of 300 and a label width of 40,
            // progress 50 gives 300*50/100-40 = 110. The offset grows linearly with progress and
            // is shifted left by the label width, so a small progress can give a negative margin,
            // which the int cast keeps.
            double leftMargin = maxLeftMargin * progress / 100 - viewWidth;
            params.setMargins((int) leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
            // Setting the params again is what makes the view request a new layout with the
            // changed margin.
            percentageTextView.setLayoutParams(params);
        }
    }


    private void setRemovePmiButtonEnabled(Boolean enabled) {
        setVisibleIf(removePmiRequestButton, enabled);
    }

    private void setPmiCalculatorButtonEnabled(Boolean enabled) {
        setVisibleIf(pmiCalculatorButton, enabled);
    }

    @Override
    protected void bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // progress has two observers, this one and setProgress below, so each progress value moves
        // both the label and the bar.
        viewModel.progress.observe(lifecycleOwner, this::updatePercentageMargin);

        viewModel.removePmiEnabled.observe(lifecycleOwner, this::setRemovePmiButtonEnabled);
        viewModel.calculatorEnabled.observe(lifecycleOwner, this::setPmiCalculatorButtonEnabled);

        viewModel.propertyValue.observe(lifecycleOwner, this::setBasedOnOriginalValue);
        viewModel.dropDate.observe(lifecycleOwner, this::setDropDateText);
        viewModel.loanToValuePercent.observe(lifecycleOwner, this::setPercentageText);
        viewModel.progress.observe(lifecycleOwner, this::setProgress);

        viewModel.monthlyPayment.observe(lifecycleOwner, this::setMonthlyPaymentText);

    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, AttributeSet attrs) {
        View view = inflater.inflate(LayoutIds.bklib_layout_loan_pmi, this, true);

        contentTitleView = view.findViewById(BklibResourceIds.bklib_loan_pmi_content_title);
        dropDateValueView = view.findViewById(BklibResourceIds.bklib_loan_pmi_drop_date_value);
        percentageTextView = view.findViewById(BklibResourceIds.bklib_pmi_percentage_text);
        progressBar = view.findViewById(BklibResourceIds.bklib_pmi_progress_bar);
        pmiCalculatorButton = view.findViewById(BklibResourceIds.bklib_loan_pmi_calculator);
        removePmiRequestButton = view.findViewById(BklibResourceIds.bklib_loan_pmi_request_remove_pmi);
        monthlyPmiAmountView = view.findViewById(BklibResourceIds.bklib_monthly_pmi_amount);

    }

    @Override
    protected void onLifecycleOwnerSet(ViewModelProvider viewModelProvider, LifecycleOwner lifecycleOwner) {
        // Stored for bindLifecycleOwner and setLoanId; until this runs, viewModel is null.
        viewModel = viewModelProvider.get(PmiViewModel.class);
    }

    /**
     * Calls made before the view model is set are dropped, not queued, so the loan id must be set
     * after onLifecycleOwnerSet.
     */
    public void setLoanId(String loanId) {
        if (viewModel != null) {
            viewModel.setLoanId(loanId);
        }
    }

    /**
     * Requires inflateLayout to have run; before that the button field is null.
     */
    public void setPmiCalculatorOnClickListener(OnClickListener listener) {
        pmiCalculatorButton.setOnClickListener(listener);
    }

    public void setRemovePmiRequestOnClickListener(OnClickListener listener) {
        removePmiRequestButton.setOnClickListener(listener);
    }

}
