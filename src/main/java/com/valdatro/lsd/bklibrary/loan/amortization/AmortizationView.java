/*
 * Layout section showing the amortization chart with a heading, HTML copy, the selected month's
 * balance, principal and interest, and a button that opens the details list. inflateLayout finds
 * the views, onLifecycleOwnerSet obtains the view model, and bindLifecycleOwner subscribes each
 * view to it. Tapping a chart point sends the entry to the view model, whose derived strings
 * return through those observers.
 */
package com.valdatro.lsd.bklibrary.loan.amortization;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.charts.amortization.AmortizationChart;
import com.valdatro.lsd.bklibrary.charts.amortization.AmortizationDataSet;
import com.valdatro.lsd.bklibrary.charts.amortization.AmortizationChartEntry;
import com.valdatro.lsd.bklibrary.loan.LoanFragmentDirections;
import com.valdatro.lsd.bklibrary.views.LifecycleConstraintLayout;

public class AmortizationView extends LifecycleConstraintLayout {


    private AmortizationChart chart;
    private TextView balanceView;
    private TextView principalView;
    private TextView interestView;
    private TextView chartTitleView;
    private Button detailsButton;
    private TextView headerView;
    private TextView copyView;

    /**
     * Set in onLifecycleOwnerSet; bindLifecycleOwner and the click and selection handlers
     * dereference it, so it must exist before they run, while setLoanId tolerates its absence.
     */
    private AmortizationViewModel viewModel;

    public AmortizationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, AttributeSet attrs) {
        // attachToRoot is true, so the inflated layout becomes this view's children and the
        // returned view is this layout itself.
        View contentView = inflater.inflate(LayoutIds.bklib_layout_loan_amortization, this, true);
        headerView = contentView.findViewById(BklibResourceIds.bklib_header);
        copyView = contentView.findViewById(BklibResourceIds.bklib_copy);
        balanceView = contentView.findViewById(BklibResourceIds.bklib_balance_value);
        principalView = contentView.findViewById(BklibResourceIds.bklib_principal_value);
        interestView = contentView.findViewById(BklibResourceIds.bklib_interest_value);
        chartTitleView = contentView.findViewById(BklibResourceIds.bklib_chart_title);
        chart = contentView.findViewById(BklibResourceIds.chart);
        detailsButton = contentView.findViewById(BklibResourceIds.bklib_details);
    }

    @Override
    protected void onLifecycleOwnerSet(ViewModelProvider viewModelProvider, LifecycleOwner lifecycleOwner) {
        viewModel = viewModelProvider.get(AmortizationViewModel.class);
    }

    @Override
    protected void bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Selection flows one way: the chart reports an entry, the view model stores it, and the
        // balance, principal, interest and label observers below update the text.
        chart.setEntrySelectedListener(this::onEntrySelected);
        viewModel.getHeader().observe(lifecycleOwner, this::setHeader);
        viewModel.getCopy().observe(lifecycleOwner, this::setCopy);
        viewModel.getSchedule().observe(lifecycleOwner, this::setChartData);
        viewModel.getEndBalance().observe(lifecycleOwner, this::setBalance);
        viewModel.getPtd().observe(lifecycleOwner, this::setPrincipal);
        viewModel.getItd().observe(lifecycleOwner, this::setInterest);
        viewModel.getLabel().observe(lifecycleOwner, this::setChartTitle);
        detailsButton.setOnClickListener(this::onDetailsClick);
    }

    private void setCopy(String copy) {
        // The copy is parsed as HTML, so markup in configured content is rendered rather than
        // shown literally.
        copyView.setText(Html.fromHtml(copy));
    }

    private void setHeader(String header) {
        headerView.setText(header);
    }

    private void onEntrySelected(AmortizationChartEntry entry) {
        viewModel.selectEntry(entry);
    }

    private void onDetailsClick(View view) {
        // The click is recorded before the loan id is checked, so it is tracked even when no
        // navigation follows.
        viewModel.trackDetailsClick();
        String loanId = viewModel.getLoanId().getValue();
        if (loanId != null) {
            // The controller is found by walking up from this view, so the view must sit inside a
            // navigation host.
            NavController navController = Navigation.findNavController(AmortizationView.this);
            navController.navigate(LoanFragmentDirections.actionToAmortizationDetailsFragment(loanId));
        }
    }

    private void setChartTitle(String title) {
        chartTitleView.setText(title);
    }

    private void setInterest(String interest) {
        interestView.setText(interest);
    }

    private void setPrincipal(String principal) {
        principalView.setText(principal);
    }

    private void setBalance(String balance) {
        balanceView.setText(balance);
    }

    private void setChartData(AmortizationDataSet dataSet) {
        chart.setDataSet(dataSet);
    }

    public void setLoanId(String loanId) {
        // An id passed before the view model is obtained is dropped, not kept for later.
        if (viewModel != null) {
            viewModel.setLoanId(loanId);
        }
    }
}
