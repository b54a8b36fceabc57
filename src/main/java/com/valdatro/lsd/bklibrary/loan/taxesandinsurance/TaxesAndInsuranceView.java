/*
 * Custom layout that renders a loan's escrow summary: the balance, previous-year and year-to-date
 * tax and insurance totals, and lists of upcoming tax and insurance payments. The base
 * LifecycleConstraintLayout drives three callbacks. inflateLayout finds the child views,
 * onLifecycleOwnerSet obtains TaxesAndInsuranceViewModel, and bindLifecycleOwner subscribes the
 * observers and installs the click listeners and adapters, so it needs the view model to be in
 * place already. Every displayed value comes from the view model's LiveData; the only state the
 * view keeps itself is the loan id used to open the optional-coverage screen. Taps on the
 * learn-more button, the optional-coverage button and any payment row each navigate away.
 */
package com.valdatro.lsd.bklibrary.loan.taxesandinsurance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker.AnalyticsAction;
import com.valdatro.lsd.bklibrary.loan.LoanFragmentDirections;
import com.valdatro.lsd.bklibrary.loan.taxesandinsurance.payments.InsurancePaymentAdapter;
import com.valdatro.lsd.bklibrary.loan.taxesandinsurance.payments.TaxPaymentAdapter;
import com.valdatro.lsd.bklibrary.model.closed.loan.EscrowInsurancePayment;
import com.valdatro.lsd.bklibrary.model.closed.loan.InsurancePayeeDetails;
import com.valdatro.lsd.bklibrary.model.closed.loan.TaxDetail;
import com.valdatro.lsd.bklibrary.model.closed.loan.TaxPayeeDetails;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;
import com.valdatro.lsd.bklibrary.views.DividerItemDecoration;
import com.valdatro.lsd.bklibrary.views.LifecycleConstraintLayout;

import java.util.Calendar;

public class TaxesAndInsuranceView extends LifecycleConstraintLayout {
    private TextView escrowBalance;

    private TextView taxHeader;
    private View taxDivider;
    private RecyclerView taxContent;

    private TextView insHeader;
    private View insDivider;
    private RecyclerView insContent;

    private View previousDivider;
    private Button escrowInfoButton;

    private TextView previousTaxValue;
    private TextView previousInsValue;
    private TextView previousHeader;

    private TextView yearToDateTaxValue;
    private TextView yearToDateInsValue;

    private Button optionalCoverageButton;
    private TaxesAndInsuranceViewModel viewModel;

    /**
     * Stored by setLoanId and read only when navigating to optional coverage; null until setLoanId
     * is called.
     */
    private String loanId;

    public TaxesAndInsuranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void onOptionalCoverageClick(View view) {
        navigateToOptionalCoverage();
    }

    /**
     * Tax and insurance rows share one destination, and both adapters hand over the same four
     * payee values.
     */
    private void onTaxItemClick(TaxDetail detail, EscrowInsurancePayment item, TaxPayeeDetails services, InsurancePayeeDetails details) {
        navigateToPayeeDetails(detail, item, services, details);
    }

    private void onInsuranceItemClick(TaxDetail detail, EscrowInsurancePayment item, TaxPayeeDetails services, InsurancePayeeDetails details) {
        navigateToPayeeDetails(detail, item, services, details);
    }

    private void setPreviousInsValue(String text) {
        previousInsValue.setText(text);
    }

    private void setYearToDateTaxValue(String text) {
        yearToDateTaxValue.setText(text);
    }

    private void setYearToDateInsValue(String text) {
        yearToDateInsValue.setText(text);
    }

    /**
     * Header, list and divider are toggled together, so a section with no upcoming items collapses
     * entirely.
     */
    private void setTaxVisible(Boolean visibility) {
        setViewVisible(taxHeader, visibility);
        setViewVisible(taxContent, visibility);
        setViewVisible(taxDivider, visibility);
    }

    private void setInsuranceVisible(Boolean visibility) {
        setViewVisible(insHeader, visibility);
        setViewVisible(insContent, visibility);
        setViewVisible(insDivider, visibility);
    }

    private void setPreviousDividerVisible(Boolean visibility) {
        setViewVisible(previousDivider, visibility);
    }

    private void setEscrowInfoVisible(Boolean visibility) {
        setViewVisible(escrowInfoButton, visibility);
    }

    private void setOptionalCoverageVisible(Boolean visibility) {
        setViewVisible(optionalCoverageButton, visibility);
    }

    private void navigateToEscrowInfo() {
        AnalyticsTracker.trackAction(AnalyticsAction.ACTION_MYLOAN_TANDI_LEARNMORE);
        viewModel.openLearnMore();
        // The learn-more call on the view model runs before navigating, and the details screen is
        // opened with the fixed section key "TAXESINSUR".
        Navigation.findNavController(this).navigate(LoanFragmentDirections.actionToLoanDetailsFragment("TAXESINSUR"));
    }

    private void navigateToOptionalCoverage() {
        // Passes whatever loanId holds at tap time, which is null if setLoanId has not run.
        Navigation.findNavController(this).navigate(LoanFragmentDirections.actionToOptionalCoverageMortgageFragment(this.loanId));
    }

    private void navigateToPayeeDetails(TaxDetail detail, EscrowInsurancePayment item, TaxPayeeDetails services, InsurancePayeeDetails details) {
        viewModel.openUpcomingDetails();
        NavigationSafe.navigateToDirectionsSafely(Navigation.findNavController(this), LoanFragmentDirections.actionToTaxesAndInsuranceDetailsFragment(detail, item, services, details));
    }

    private void setViewVisible(View view, Boolean visibility) {
        // visibility == true unboxes the Boolean, so the null check must come first or a null
        // value would throw NullPointerException. Null and false both give GONE, which also
        // removes the view from the layout; only an explicit true shows it.
        view.setVisibility(visibility != null && visibility == true ? View.VISIBLE : View.GONE);
    }

    private void setEscrowBalance(String balance) {
        escrowBalance.setText(balance);
    }

    private void setPreviousTaxValue(String taxes) {
        previousTaxValue.setText(taxes);
    }

    private void onWhatIsEscrowClick(View view) {
        navigateToEscrowInfo();
    }

    @Override
    protected void bindLifecycleOwner(LifecycleOwner owner) {
        // Every subscription uses the owner passed in, so they all stop together when that
        // lifecycle ends. viewModel must already have been set by onLifecycleOwnerSet, or these
        // calls fail.
        viewModel.escrowBalanceText.observe(owner, this::setEscrowBalance);

        viewModel.previousYearTaxPaidText.observe(owner, this::setPreviousTaxValue);
        viewModel.previousYearInsurancePaidText.observe(owner, this::setPreviousInsValue);

        viewModel.yearToDateTaxLienText.observe(owner, this::setYearToDateTaxValue);
        viewModel.yearToDateInsurancePaidText.observe(owner, this::setYearToDateInsValue);

        // hasEscrowDetails drives only the divider above the previous-year block, not that block's
        // values.
        viewModel.hasUpcomingTaxes.observe(owner, this::setTaxVisible);
        viewModel.hasUpcomingInsurance.observe(owner, this::setInsuranceVisible);
        viewModel.hasEscrowDetails.observe(owner, this::setPreviousDividerVisible);

        viewModel.taxIdGroupVisible.observe(owner, this::setEscrowInfoVisible);
        viewModel.bothFlagsSet.observe(owner, this::setOptionalCoverageVisible);

        // Listeners are attached whatever the buttons' visibility; a hidden button simply cannot
        // be tapped.
        escrowInfoButton.setOnClickListener(this::onWhatIsEscrowClick);
        optionalCoverageButton.setOnClickListener(this::onOptionalCoverageClick);

        TaxPaymentAdapter taxPaymentAdapter = new TaxPaymentAdapter(getContext());
        InsurancePaymentAdapter insurancePaymentAdapter = new InsurancePaymentAdapter(getContext());

        taxContent.setLayoutManager(new LinearLayoutManager(getContext()));
        taxContent.addItemDecoration(new DividerItemDecoration(getContext()));
        taxContent.setAdapter(taxPaymentAdapter);

        taxPaymentAdapter.setOnPaymentClickListener(this::onTaxItemClick);

        insContent.setLayoutManager(new LinearLayoutManager(getContext()));
        insContent.addItemDecoration(new DividerItemDecoration(getContext()));
        insContent.setAdapter(insurancePaymentAdapter);

        insurancePaymentAdapter.setOnPaymentClickListener(this::onInsuranceItemClick);

        viewModel.taxRows.observe(owner, taxPaymentAdapter::setPayments);
        viewModel.insuranceRows.observe(owner, insurancePaymentAdapter::setPayments);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, AttributeSet attrs) {
        // attachToRoot is true, so the layout's children become children of this view and the
        // returned view is this layout itself.
        View view = inflater.inflate(LayoutIds.bklib_layout_taxes_insurance, this, true);

        escrowBalance = view.findViewById(BklibResourceIds.bklib_loan_taxes_escrow_balance);

        taxHeader = view.findViewById(BklibResourceIds.bklib_tax_header);
        taxDivider = view.findViewById(BklibResourceIds.bklib_tax_divider);
        taxContent = view.findViewById(BklibResourceIds.bklib_tax_content);

        insHeader = view.findViewById(BklibResourceIds.bklib_ins_header);
        insDivider = view.findViewById(BklibResourceIds.bklib_ins_divider);
        insContent = view.findViewById(BklibResourceIds.bklib_ins_content);

        previousDivider = view.findViewById(BklibResourceIds.bklib_previous_divider_1);

        optionalCoverageButton = view.findViewById(BklibResourceIds.bklib_loan_ins_optional_coverage_button);
        escrowInfoButton = view.findViewById(BklibResourceIds.bklib_loan_taxes_what_is_escrow);

        previousTaxValue = view.findViewById(BklibResourceIds.bklib_previous_tax_value);
        previousInsValue = view.findViewById(BklibResourceIds.bklib_previous_ins_value);
        previousHeader = view.findViewById(BklibResourceIds.bklib_previous_header);

        yearToDateTaxValue = view.findViewById(BklibResourceIds.bklib_year_to_date_tax_value);
        yearToDateInsValue = view.findViewById(BklibResourceIds.bklib_year_to_date_ins_value);
        TextView yearToDateHeader = view.findViewById(BklibResourceIds.bklib_year_to_date_header);

        // The previous-year header is computed once from the device calendar when the layout
        // inflates, not from loan data. It therefore does not change while this view stays alive
        // across a new year.
        int prevYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        previousHeader.setText(String.valueOf(prevYear));

    }

    @Override
    protected void onLifecycleOwnerSet(ViewModelProvider owner, LifecycleOwner lifecycleOwner) {
        // Uses whichever ViewModelProvider the base layout passes in, so the view model is shared
        // with anything else that resolves TaxesAndInsuranceViewModel from the same provider.
        viewModel = owner.get(TaxesAndInsuranceViewModel.class);
    }

    /**
     * Can run before or after the view model exists. The id is always stored for navigation, but
     * it reaches the view model only when one is already attached.
     */
    public void setLoanId(String loanId) {
        this.loanId = loanId;

        if(viewModel != null) {
            viewModel.setLoanId(loanId);
        }
    }
}
