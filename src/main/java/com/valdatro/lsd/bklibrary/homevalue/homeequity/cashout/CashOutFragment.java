/*
 * Shows the cash-out page: a loan picker, a title, a content block and a marquee amount, with the
 * submit button hidden. The fragment gets its CashOutViewModel in onCreate, finds its views in
 * onCreateView and only then wires observers, so each observer can rely on the view fields being
 * set. Data flows from the view model's LiveData into the views. The picker's selection flows back
 * through selectPosition, which changes the marquee amount.
 */
package com.valdatro.lsd.bklibrary.homevalue.homeequity.cashout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.homevalue.calculators.LoanItem;
import com.valdatro.lsd.bklibrary.homevalue.calculators.LoanPickerView;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

public class CashOutFragment extends BaseNavFragment {

    /**
     * Scoped to this fragment through ViewModelProvider, so it outlives view re-creation and keeps
     * the loaded options and the selection.
     */
    private CashOutViewModel cashOutViewModel;
    private LoanPickerView loanPicker;
    private TextView title;
    private TextView marquee;
    private TextView content;
    private Button submitButton;

    /**
     * Unwraps each CashOutItem to the LoanItem the picker displays and keeps list order, so picker
     * positions match view model indexes; a null list empties the picker.
     */
    private void onLoansLoaded(List<CashOutViewModel.CashOutItem> cashOutItems) {
        List<LoanItem> items = new ArrayList<>();
        if (cashOutItems != null) {
            for (CashOutViewModel.CashOutItem cashOutItem : cashOutItems) {
                items.add(cashOutItem.loan);
            }
        }
        loanPicker.setLoans(items);
    }

    /**
     * A null position is ignored, so the picker keeps its current selection.
     */
    private void onSelectedPositionChanged(Integer position) {
        if (position != null) {
            loanPicker.setSelectedPosition(position);
        }
    }

    /**
     * Only the position is forwarded; the view model looks up the opportunity by that index in its
     * own list.
     */
    private void onLoanSelected(int position, LoanItem item) {
        cashOutViewModel.selectPosition(position);
    }

    private void showTitle(String stringId) {
        if(stringId != null) {
            setLinkifiedText(title, stringId);
        }
    }

    private void showContent(String stringContent) {
        if(stringContent != null) {
            setLinkifiedText(content, stringContent);
        }
    }

    /**
     * No null check here, unlike title and content, so a null marquee value clears the text.
     */
    private void showMarquee(String stringContent) {
        marquee.setText(stringContent);
    }

    public static CashOutFragment newInstance() {
        return new CashOutFragment();
    }

    /**
     * Observers use the view lifecycle owner, so they are removed when the view is destroyed and
     * added afresh for the next view without piling up.
     */
    private void observeViewModel() {
        cashOutViewModel.cashOutItems.observe(getViewLifecycleOwner(), this::onLoansLoaded);
        cashOutViewModel.selectedPosition.observe(getViewLifecycleOwner(), this::onSelectedPositionChanged);
        loanPicker.setOnLoanSelectedListener(this::onLoanSelected);
        cashOutViewModel.title.observe(getViewLifecycleOwner(), this::showTitle);
        cashOutViewModel.content.observe(getViewLifecycleOwner(), this::showContent);
        cashOutViewModel.marquee.observe(getViewLifecycleOwner(), this::showMarquee);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        cashOutViewModel = new ViewModelProvider(this).get(CashOutViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Reuses the invest page layout; this page shows the marquee and hides the submit button,
        // which nothing here wires up.
        View rootView = inflater.inflate(LayoutIds.bklib_view_invest_page, container, false);
        loanPicker = rootView.findViewById(BklibResourceIds.bklib_loan_picker);
        title = rootView.findViewById(BklibResourceIds.bklib_title);
        marquee = rootView.findViewById(BklibResourceIds.bklib_marquee);
        content = rootView.findViewById(BklibResourceIds.bklib_content);
        submitButton = rootView.findViewById(BklibResourceIds.bklib_submit_button);

        // Passes the fragment itself, not the view lifecycle owner.
        loanPicker.setLifecycleOwner(this);
        marquee.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.GONE);

        // Must run after the findViewById calls, because the callbacks write straight to these
        // fields.
        observeViewModel();
        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_MYHOME_EQUITY_CASHOUT);
        return rootView;
    }

}
