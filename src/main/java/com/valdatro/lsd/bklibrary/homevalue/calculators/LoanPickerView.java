/*
 * Composite view that pairs a LoanPickerHeader with a horizontal RecyclerView of LoanItems backed
 * by LoanAdapter. A constraint Group shows or hides the picker rows. setLoans hands the list to
 * the adapter, resets the selection and scroll to the first entry, decides picker visibility from
 * the list size, and forwards the list to the header, which shows a balance only when the picker
 * is hidden for a single loan. setShowPickerWithOnlyOneLoan affects only later setLoans calls,
 * because it just stores a flag.
 */
package com.valdatro.lsd.bklibrary.homevalue.calculators;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.List;

public class LoanPickerView extends ConstraintLayout {

    private RecyclerView recycler;
    private LoanPickerHeader header;
    private LoanAdapter adapter;
    private Group group;
    private boolean showSingleLoan = false;

    public LoanPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds.bklib_layout_loan_picker, this, true);

        recycler = findViewById(BklibResourceIds.bklib_loans);
        header = findViewById(BklibResourceIds.bklib_loan_picker_header);
        group = findViewById(BklibResourceIds.bklib_loan_picker_group);

        adapter = new LoanAdapter();

        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recycler.setAdapter(adapter);
        // The divider starts out visible. The header's bindBalance later hides it whenever a
        // balance is shown.
        header.setDividerVisible(true);
    }

    public void scrollToIndex(int index) {
        recycler.scrollToPosition(index);
    }

    public void setSecondaryValues(String label, String amount) {
        header.setSecondaryValues(label, amount);
    }

    public void setFooterText(String barText) {
        header.setFooterText(barText);
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        header.setLifecycleOwner(lifecycleOwner);
    }

    public void setLoans(List<LoanItem> loans) {
        adapter.setItems(loans);
        // Each new list starts with its first entry selected and in view. For an empty list, the
        // adapter ignores index 0.
        setSelectedPosition(0);
        scrollToIndex(0);

        // With showSingleLoan false, the picker needs at least two loans; with true, it needs one.
        // Example: one loan with the default gives 1 > 1, which is false, so the group is GONE and
        // the header shows that loan's amount.
        boolean showPicker = loans != null && loans.size() > (showSingleLoan ? 0 : 1);
        int visibility = showPicker ? VISIBLE : GONE;
        group.setVisibility(visibility);
        header.setLoans(loans, showPicker);
    }

    public void setOnLoanSelectedListener(OnLoanSelectedListener onLoanSelectedListener) {
        // The method reference adapts this listener to the adapter's callback. Passing null throws
        // NullPointerException right here, when the reference is evaluated.
        adapter.setOnItemSelectedListener(onLoanSelectedListener::onLoanSelected);
    }

    public void setSelectedPosition(int index) {
        adapter.selectPosition(index);
    }

    public void setShowPickerWithOnlyOneLoan(boolean showSingleLoan) {
        this.showSingleLoan = showSingleLoan;
    }

    static class AmountFormatter {
        /**
         * Returns null for a null amount. Otherwise isLoan true gives formatCurrencyRounded and
         * false gives formatCurrency.
         */
        static String format(Double amount, boolean isLoan) {
            return amount == null ? null : isLoan
                ? LoanFormatUtils.formatCurrencyRounded(amount)
                : LoanFormatUtils.formatCurrency(amount);
        }
    }

    public interface OnLoanSelectedListener {

        void onLoanSelected(int position, LoanItem item);
    }
}
