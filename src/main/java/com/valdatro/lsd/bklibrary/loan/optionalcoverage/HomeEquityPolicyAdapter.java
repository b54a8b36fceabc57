/*
 * Shows home equity optional coverage policies as RecyclerView rows. setPolicies replaces the
 * adapter's own list and redraws every row. onCreateViewHolder inflates one data-bound item layout
 * per holder, and onBindViewHolder hands the policy at that position to the holder's bind method,
 * which fills each field with formatted text or a fallback.
 */
package com.valdatro.lsd.bklibrary.loan.optionalcoverage;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.databinding.BklibListItemHomeEquityOptionalCoverageBinding;
import com.valdatro.lsd.bklibrary.model.closed.loan.HomeEquityPolicy;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.ArrayList;
import java.util.List;

final class HomeEquityPolicyAdapter extends RecyclerView.Adapter<HomeEquityPolicyAdapter.HomeEquityPolicyViewHolder> {
    /**
     * Created once, from the first parent's context, and reused for every later row.
     */
    private LayoutInflater inflater;
    /**
     * The adapter keeps its own list, so later changes to a caller's list do not reach the rows
     * until setPolicies runs again.
     */
    private final List<HomeEquityPolicy> policies = new ArrayList<>();

    @NonNull
    @Override
    public HomeEquityPolicyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        BklibListItemHomeEquityOptionalCoverageBinding binding =
                BklibListItemHomeEquityOptionalCoverageBinding.inflate(inflater, parent, false);
        return new HomeEquityPolicyViewHolder(binding);
    }

    /**
     * Copies the list and refreshes the rows. The list must not be null.
     */
    public void setPolicies(List<HomeEquityPolicy> policies) {
        this.policies.clear();
        this.policies.addAll(policies);
        // Redraws every row instead of working out which items changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return policies.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HomeEquityPolicyViewHolder holder, int position) {
        HomeEquityPolicy policy = policies.get(position);
        holder.bind(policy);
    }

    static class HomeEquityPolicyViewHolder extends RecyclerView.ViewHolder {
        private final BklibListItemHomeEquityOptionalCoverageBinding binding;

        HomeEquityPolicyViewHolder(BklibListItemHomeEquityOptionalCoverageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private String insertLineBreak(String description) {
            // Splits only at the first space, so "Home Owners Insurance" becomes "Home\nOwners
            // Insurance"; text without a space comes back unchanged.
            return description.replaceFirst(" ", "\n");
        }

        void bind(HomeEquityPolicy policy) {
            // The second policy number is shown on its own line when present.
            if (policy.getPolicyNumber2() != null && !policy.getPolicyNumber2().isEmpty()) {
                // For example, "A100" and "B200" display as two lines, while a null or empty
                // second number shows the first number alone.
                binding.bklibListItemOptionalCoveragePolicyNumValue.setText(policy.getPolicyNumber1() + "\n" + policy.getPolicyNumber2());
            } else {
                binding.bklibListItemOptionalCoveragePolicyNumValue.setText(policy.getPolicyNumber1());
            }

            // Policy Description
            if (policy.getPolicyDescription() != null) {
                binding.bklibListItemOptionalCoveragePolicyDescValue.setText(policy.getPolicyDescription());
            } else {
                // Setting an empty string clears any text left from the policy a reused holder
                // showed before; the payee and due date branches do the same.
                binding.bklibListItemOptionalCoveragePolicyDescValue.setText("");
            }

            // Expiration Date
            if (policy.getPolicyExpirationDate() != null) {
                binding.bklibListItemOptionalCoverageExpirationDateValue.setText(LoanFormatUtils.formatDateSlash(policy.getPolicyExpirationDate()));
            } else {
                binding.bklibListItemOptionalCoverageExpirationDateValue.setText(insertLineBreak("n/a"));
            }

            // Payee
            if (policy.getOptionalProductPayee() != null) {
                binding.bklibListItemOptionalCoveragePayeeValue.setText(insertLineBreak(policy.getOptionalProductPayee()));
            } else {
                binding.bklibListItemOptionalCoveragePayeeValue.setText("");
            }

            // Due Date
            if (policy.getPolicyDueDate() != null) {
                binding.bklibListItemOptionalCoverageDueDateValue.setText(LoanFormatUtils.formatDateSlash(policy.getPolicyDueDate()));
            } else {
                binding.bklibListItemOptionalCoverageDueDateValue.setText("");
            }

            // Premium Amount
            binding.bklibListItemOptionalCoveragePremiumAmountValue.setText(LoanFormatUtils.formatCurrency(policy.getPolicyPremiumAmount()));

            // Applies the pending bindings now, so the row shows these values before it is drawn
            // rather than on a later frame.
            binding.executePendingBindings();
        }
    }
}
