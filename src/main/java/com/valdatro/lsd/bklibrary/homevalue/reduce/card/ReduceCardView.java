/*
 * Home-screen card that shows the borrower's monthly mortgage insurance premium and its
 * termination date, or a no-PMI message, with a button leading to the loan payment screen.
 * inflateLayout caches the child views, onLifecycleOwnerSet fetches ReduceCardViewModel from the
 * given provider, and bindLifecycleOwner then wires LiveData observers to those views, so the view
 * model must be set before binding. Loan details drive the amount text, the termination date
 * drives the date row, and the PMI flag alone decides which texts are visible.
 */
package com.valdatro.lsd.bklibrary.homevalue.reduce.card;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.home.HomeNavDirections;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.views.LifecycleFrameLayout;

/**
 * Card that shows the monthly PMI amount and its termination date, with a button
 * that opens the reduce payment screen.
 */
public class ReduceCardView extends LifecycleFrameLayout {

    /**
     * Obtained in onLifecycleOwnerSet and null until then, so every use in bindLifecycleOwner
     * depends on that call having run first.
     */
    private ReduceCardViewModel viewModel;
    private TextView noPmiSubheading;
    private TextView pmiSubheading;
    private LinearLayout pmiDateLayout;
    private TextView pmiDateValue;
    private Button reduceButton;

    public ReduceCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater,
                                 AttributeSet attrs) {
        // Inflates with attachToRoot true, so v is this card itself and the lookups below search
        // the inflated children.
        View v = inflater.inflate(LayoutIds.bklib_layout_homevalue_payment, this, true);
        noPmiSubheading = v.findViewById(BklibResourceIds.bklib_payment_no_pmi_subheading);
        pmiSubheading = v.findViewById(BklibResourceIds.bklib_payment_pmi_subheading);
        pmiDateLayout = v.findViewById(BklibResourceIds.bklib_payment_pmi_date);
        pmiDateValue = v.findViewById(BklibResourceIds.bklib_pmi_date_value);
        reduceButton = v.findViewById(BklibResourceIds.bklib_reduce_button);
    }

    @Override
    protected void onLifecycleOwnerSet(ViewModelProvider viewModelStore,
                                       LifecycleOwner lifecycleOwner) {
        viewModel = viewModelStore.get(ReduceCardViewModel.class);
    }

    @Override
    protected void bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Show the PMI date, if they have PMI
        viewModel.terminationDate.observe(lifecycleOwner, this::showPmiDate);
        // Visibility is driven only by this flag; the date and amount observers still fill their
        // text while those views are hidden.
        viewModel.hasPmi.observe(lifecycleOwner, this::updatePmiVisibility);
        viewModel.getLoanIdStore().getLoanDetails().observe(lifecycleOwner, this::showPmiAmount);
        reduceButton.setOnClickListener(this::onReduceClicked);
    }

    /**
     * Inserts the currency-formatted monthly premium into the string template, then colors and
     * bolds just the amount. A null loan leaves the previous text in place.
     */
    private void showPmiAmount(LoanDetails loanDetails) {
        if (loanDetails != null) {
            String template = getResources().getString(StringResources.bklib_homevalue_remove_pmi);
            String amount = LoanFormatUtils.formatCurrency(loanDetails.getMiPremiumMonthlyPayment());
            String whole = String.format(template, amount);
            SpannableStringBuilder sb = new SpannableStringBuilder(whole);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                    ContextCompat.getColor(getContext(), ColorResources.bklibPrimary));
            StyleSpan bss = new StyleSpan(Typeface.BOLD); // Span to make text bold
            // Span bounds cover the first occurrence of the amount in the final text; for example,
            // if whole were "Pay $85.00 monthly", start is 4 and end is 10, covering "$85.00".
            int start = whole.indexOf(amount);
            int end = whole.indexOf(amount) + amount.length();
            // Both spans share one range, and EXCLUSIVE_EXCLUSIVE keeps them from spreading onto
            // text inserted at either edge.
            sb.setSpan(foregroundColorSpan,
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(bss,
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            pmiSubheading.setText(sb);
        }
    }

    /**
     * A null date is ignored, so the row keeps its previous value.
     */
    private void showPmiDate(String date) {
        if (date != null) {
            pmiDateValue.setText(LoanFormatUtils.formatMonthYearLong(date));
        }
    }

    /**
     * A null flag hides all three views; true shows the PMI subheading and date row; false shows
     * only the no-PMI subheading.
     */
    private void updatePmiVisibility(Boolean hasPmi) {
        if (hasPmi == null) {
            noPmiSubheading.setVisibility(GONE);
            pmiSubheading.setVisibility(GONE);
            pmiDateLayout.setVisibility(GONE);
        } else if (hasPmi) {
            noPmiSubheading.setVisibility(GONE);
            pmiSubheading.setVisibility(VISIBLE);
            pmiDateLayout.setVisibility(VISIBLE);
        } else {
            noPmiSubheading.setVisibility(VISIBLE);
            pmiSubheading.setVisibility(GONE);
            pmiDateLayout.setVisibility(GONE);
        }
    }

    private void onReduceClicked(View view) {
        navigateToReduce();
    }

    private void navigateToReduce() {
        // Passes null to the payment route and resolves the nav controller from this view's place
        // in the hierarchy.
        NavDirections navDirections = HomeNavDirections.toLoanPayment(null);
        Navigation.findNavController(this).navigate(navDirections);
    }
}
