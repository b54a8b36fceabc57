/*
 * Feeds a RecyclerView of payment rows, each bound through a PaymentDisplayModel, and lets at most
 * one editable row be expanded at a time. onBindViewHolder decides whether a row is editable and
 * passes that, with the row's selection state and the shared expandable flag, to
 * PaymentViewHolder.bind. It also installs a click handler that toggles the selection, and
 * toggling notifies the affected rows so they are rebound. setPayments, setExpandable and
 * setCancelEnabled change state shared by all rows and rebind everything, while the setListener
 * listener receives modify and cancel taps on PendingPayment rows.
 */
package com.valdatro.lsd.bklibrary.loan.allpayments;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentActivity;
import com.valdatro.lsd.bklibrary.model.closed.payment.PendingPayment;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * Adapter for the recycler view. A selectable background on the payment items indicates if the
 * payment can be edited, and if so, a tap on the item expands it. Modify and cancel
 * actions are only wired up for PendingPayments.
 */
public class PaymentActivityAdapter extends RecyclerView.Adapter<
        PaymentActivityAdapter.PaymentViewHolder> {
    /**
     * Fixed at construction; when false no row is editable, so no row can be selected or expanded,
     * whatever its payment type.
     */
    private boolean modifiable;
    private List<PaymentActivity> payments = new ArrayList<>();
    /**
     * Adapter positions of expanded rows. toggleSelection keeps this to at most one entry, and
     * setPayments empties it because positions in the old list mean nothing in the new one.
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    private PaymentActionListener listener;
    private boolean cancelEnabled;
    private boolean expandable;

    /**
     * Receives the PendingPayment behind the row whose modify or cancel button was tapped.
     */
    public interface PaymentActionListener {
        void onModify(PendingPayment modifiablePayment);
        void onCancel(PendingPayment payment);
    }

    /**
     * A row is editable only when the adapter is modifiable and the payment is a mortgage or
     * scheduled payment; the result drives both the row's look and whether taps select it.
     */
    private boolean isEditable(PaymentActivity payment) {
        return modifiable &&
                (payment.isMortgagePaymentType() || payment.isScheduledPayment());
    }

    /**
     * Taps on rows that are not editable are ignored, so those rows never expand.
     */
    private void onItemClick(boolean selectable, int position, View view) {
        if (selectable) {
            toggleSelection(position);
        }
    }

    /**
     * Example: with row 3 expanded, tapping row 5 notifies row 3, drops it, records 5 and notifies
     * row 5, so 3 collapses and 5 expands when rebound; tapping 5 again only removes it and
     * collapses it.
     */
    private void toggleSelection(int position) {
        if (selectedPositions.contains(position)) {
            // indexOf is needed because remove(int) removes by index, not by value; passing the
            // position straight in would drop whatever entry sits at that index.
            selectedPositions.remove(selectedPositions.indexOf(position));
        } else {
            // retain one selection
            if (selectedPositions.size() > 0) {
                // The old row is notified so it rebinds with selected false and hides its details.
                notifyItemChanged(selectedPositions.get(0));
                selectedPositions.remove(0);
            }
            selectedPositions.add(position);
        }
        notifyItemChanged(position);
    }

    public final class PaymentViewHolder extends RecyclerView.ViewHolder {
        private final TextView paymentType;
        private final ImageView warningIcon;
        private final TextView paymentDate;
        private final TextView paymentAmount;
        private final TextView paymentStatus;
        private final ConstraintLayout expandableLayout;
        private final Group mortgageGroup;
        private final Group scheduledGroup;
        private final TextView principalAmount;
        private final TextView interestAmount;
        private final TextView taxesInsuranceAmount;
        private final TextView latePaymentDaysAmount;
        private final TextView feesAmount;
        private final TextView scheduledValue;
        private final TextView paidValue;
        private final Button modifyButton;
        private final Button cancelButton;

        PaymentViewHolder(View v) {
            super(v);

            paymentType = v.findViewById(BklibResourceIds.bklib_payment_type);
            warningIcon = v.findViewById(BklibResourceIds.bklib_warning_icon);
            paymentDate = v.findViewById(BklibResourceIds.bklib_payment_date);
            paymentAmount = v.findViewById(BklibResourceIds.bklib_payment_amount);
            paymentStatus = v.findViewById(BklibResourceIds.bklib_payment_status);
            expandableLayout = v.findViewById(BklibResourceIds.bklib_expandable_layout);
            mortgageGroup = v.findViewById(BklibResourceIds.bklib_mortgage_group);
            scheduledGroup = v.findViewById(BklibResourceIds.bklib_scheduled_group);

            // mortgage payments
            principalAmount = v.findViewById(BklibResourceIds.bklib_line_item_principal_amount);
            interestAmount = v.findViewById(BklibResourceIds.bklib_line_item_interest_amount);
            taxesInsuranceAmount = v.findViewById(BklibResourceIds.bklib_line_item_taxes_insurance_amount);
            feesAmount = v.findViewById(BklibResourceIds.bklib_line_item_fees_amount);
            latePaymentDaysAmount = v.findViewById(BklibResourceIds.bklib_late_payment_days_amount);

            // scheduled payments
            scheduledValue = v.findViewById(BklibResourceIds.bklib_scheduled_value);
            paidValue = v.findViewById(BklibResourceIds.bklib_paid_value);
            modifyButton = v.findViewById(BklibResourceIds.bklib_modify_button);
            cancelButton = v.findViewById(BklibResourceIds.bklib_cancel_button);
        }

        /**
         * The listener is read at click time, so one set after binding still gets taps, and with a
         * null listener taps do nothing.
         */
        private void onModifyClick(PendingPayment p, View view) {
            if (listener != null) {
                listener.onModify(p);
            }
        }

        private void onCancelClick(PendingPayment p, View view) {
            if (listener != null) {
                listener.onCancel(p);
            }
        }

        private void setVisible(View v, boolean visible) {
            v.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void bind(PaymentActivity paymentActivity, boolean editable,
                         boolean selected, boolean expandable) {
            PaymentDisplayModel displayModel = new PaymentDisplayModel(paymentActivity);
            Resources resources = itemView.getResources();

            // Click listeners for modify and cancel.
            if (paymentActivity instanceof PendingPayment) {
                PendingPayment payment = (PendingPayment) paymentActivity;
                paidValue.setText(LoanFormatUtils.formatDateSlash(payment.getEffectiveDate()));
                scheduledValue.setText(LoanFormatUtils.formatDateSlash(payment.getScheduledDate()));
                modifyButton.setOnClickListener(view -> onModifyClick(payment, view));
                cancelButton.setOnClickListener(view -> onCancelClick(payment, view));
            }

            if (editable) {
                // selectable background and primary text color
                TypedValue typedValue = new TypedValue();
                // Resolving the theme attribute gives the platform's pressed-state background,
                // marking editable rows as tappable; non-editable rows get no background at all.
                itemView.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
                        typedValue, true);
                itemView.setBackgroundResource(typedValue.resourceId);

                paymentType.setTextColor(resources.getColor(ColorResources.bklibTextPrimary));
            } else {
                itemView.setBackground(null);
                paymentType.setTextColor(resources.getColor(ColorResources.bklibText));
            }

            paymentType.setText(displayModel.getEventTypeText());
            paymentDate.setText(displayModel.getPaymentDate());
            paymentAmount.setText(displayModel.getFormattedAmount());

            // mortgage payments
            principalAmount.setText(displayModel.getPrincipalAmount());
            interestAmount.setText(displayModel.getInterestAmount());
            taxesInsuranceAmount.setText(displayModel.getEscrowAmount());
            feesAmount.setText(displayModel.getFeesAmount());

            // Details show only on the selected row, and isScheduledPayment picks either the
            // mortgage breakdown or the scheduled dates, never both.
            setVisible(expandableLayout, selected);
            setVisible(mortgageGroup, !paymentActivity.isScheduledPayment());
            setVisible(scheduledGroup, paymentActivity.isScheduledPayment());
            setVisible(modifyButton, false);
            // The cancel button needs all three: a scheduled payment, cancelling enabled on the
            // adapter, and expandable rows.
            setVisible(cancelButton, paymentActivity.isScheduledPayment() &&
                    cancelEnabled && expandable);

            // Scheduled or on-time payments show in normal colors with no status. Anything else is
            // marked late with the error color, the warning icon and the late-days message, which
            // is empty while the payment is within its grace period.
            if (displayModel.isScheduled() || displayModel.isOnTime()) {
                int color = itemView.getResources().getColor(ColorResources.bklibText);
                paymentAmount.setTextColor(color);
                paymentStatus.setText("");
                warningIcon.setVisibility(View.GONE);
                latePaymentDaysAmount.setVisibility(View.GONE);
            } else {
                int color = itemView.getResources().getColor(ColorResources.bklibError);
                paymentAmount.setTextColor(color);
                // Uses the resource-id overload of setText, so the localized late text is shown.
                paymentStatus.setText(StringResources.bklib_loan_payment_late_payment);
                paymentStatus.setTextColor(color);
                warningIcon.setVisibility(View.VISIBLE);
                latePaymentDaysAmount.setVisibility(View.VISIBLE);
                latePaymentDaysAmount.setText(displayModel.getLateMessage());
            }
        }
    }

    /**
     * The flag gates the cancel button of every row, so all rows are rebound.
     */
    void setExpandable(boolean expandable) {
        this.expandable = expandable;
        notifyDataSetChanged();
    }

    public PaymentActivityAdapter(boolean modifiable) {
        this.modifiable = modifiable;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not reach the adapter until setPayments is called again.
     */
    public void setPayments(List<PaymentActivity> payments) {
        selectedPositions.clear();
        this.payments.clear();
        this.payments.addAll(payments);
        notifyDataSetChanged();
    }

    /**
     * Read in every bind, so all rows are rebound to update their cancel buttons.
     */
    public void setCancelEnabled(boolean enabled) {
        this.cancelEnabled = enabled;
        notifyDataSetChanged();
    }

    public void setListener(PaymentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent,
                                                             int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.bklib_list_item_payment, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentActivityAdapter.PaymentViewHolder holder,
                                 int position) {
        PaymentActivity payment = payments.get(position);
        boolean selectable = isEditable(payment);

        holder.bind(payment, selectable,
                selectedPositions.contains(position), expandable);

        // The lambda captures this bind's position and editable flag; the row is rebound whenever
        // its selection changes.
        holder.itemView.setOnClickListener(view ->
                onItemClick(selectable, position, view));
    }

    @Override
    public int getItemCount() {
        return payments != null ? payments.size() : 0;
    }
}
