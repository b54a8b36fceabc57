/*
 * Holds the views of one loan card row and fills them from a LoanItemViewModel. create inflates
 * the row layout. bind sets the title from Loan.getLoanIdLastFour of the loan id and wires the
 * view-loan button to navigate to the loan landing screen. It then passes the item to the card
 * view and shows the button only for loans that allow viewing.
 */
package com.valdatro.lsd.bklibrary.dashboard.loanlist;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.R;
import com.valdatro.lsd.bklibrary.home.HomeNavDirections;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.model.closed.loan.LoanDetails;

class LoanViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;
    private final LoanInfoView loanCardView;
    private final Button viewLoanButton;

    private LoanViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.bklib_title);
        loanCardView = itemView.findViewById(R.id.bklib_loan_card);
        viewLoanButton = itemView.findViewById(R.id.bklib_view_button);
    }

    static LoanViewHolder create(final ViewGroup parent) {
        // Inflated with the parent for layout parameters but not attached, since RecyclerView
        // attaches the row itself.
        final View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.bklib_list_item_loan, parent, false);
        return new LoanViewHolder(item);
    }

    /**
     * Holders are reused, so a row with neither details nor purged status keeps the title and
     * description of whatever loan it showed before.
     */
    void bind(final LoanItemViewModel item) {
        final LoanDetails details = item.getLoanDetails();
        final Resources resources = itemView.getResources();

        if (details != null) {
            final String title = resources.getString(R.string.bklib_home_loan_card_payments_title,
                    Loan.getLoanIdLastFour(details.getLoanId()));

            titleView.setText(title);

            titleView.setContentDescription(resources
                    .getString(R.string.loan_ending_with_content_description, Loan.getLoanIdLastFour(details.getLoanId())));

            // The listener captures this bind's details, so a rebound holder navigates to its new
            // loan.
            viewLoanButton.setOnClickListener(v -> {
                final HomeNavDirections.MainToLoanLandingAction action =
                        HomeNavDirections.toLoanLanding(details.getLoanId());
                Navigation.findNavController(v).navigate(action);
            });

        } else if (item.isPurged()) {

            // Only the title and content description are set here. The click listener stays as
            // last bound, and the button is hidden below.
            final String title = resources.getString(R.string.bklib_home_loan_card_payments_title,
                    Loan.getLoanIdLastFour(item.getPurgedLoanId()));
            titleView.setText(title);

            titleView.setContentDescription(resources
                    .getString(R.string.loan_ending_with_content_description, Loan.getLoanIdLastFour(item.getPurgedLoanId())));

        }

        // The card is bound for every row, purged rows included, with a fixed FALSE flag.
        loanCardView.bind(item, Boolean.FALSE);

        // All three conditions are required, so a row whose details disable viewing also hides the
        // button, not only purged rows and rows without details.
        boolean enableViewLoan = details != null && details.isViewLoanEnabled() && !item.isPurged();
        viewLoanButton.setVisibility(enableViewLoan ? View.VISIBLE : View.GONE);
    }
}
