/*
 * Shows optional coverage Policy rows in a RecyclerView. The adapter keeps its own copy of the
 * list given to setPolicies, inflates one data-bound item layout per holder and binds the policy
 * at each position. The bind step fills type, description, payee, premium and due date, using
 * string resources when the description or payee is missing and splitting the description over two
 * lines.
 */
package com.valdatro.lsd.bklibrary.loan.optionalcoverage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.databinding.BklibListItemOptionalCoverageBinding;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.loan.Policy;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.ArrayList;
import java.util.List;

class OptionalCoveragePolicyAdapter extends RecyclerView.Adapter<OptionalCoveragePolicyAdapter.PolicyViewHolder> {
    /**
     * Created lazily from the first parent's context, then reused for every holder.
     */
    private LayoutInflater inflater;
    private final List<Policy> policies = new ArrayList<>();

    @NonNull
    @Override
    public PolicyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        BklibListItemOptionalCoverageBinding binding = BklibListItemOptionalCoverageBinding.inflate(inflater, parent, false);
        return new PolicyViewHolder(binding);
    }

    public void setPolicies(List<Policy> policies) {
        this.policies.clear();
        // The list must be non-null, because addAll throws on null; its items are copied into the
        // adapter's own list before every row is redrawn.
        this.policies.addAll(policies);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return policies.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PolicyViewHolder holder, int position) {
        Policy policy = policies.get(position);
        holder.bind(policy);
    }

    static class PolicyViewHolder extends RecyclerView.ViewHolder {
        private final BklibListItemOptionalCoverageBinding binding;

        PolicyViewHolder(BklibListItemOptionalCoverageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private String insertLineBreak(String description) {
            // Prefers a break after the first "and", so "Life and Disability" becomes "Life and\n
            // Disability", with the space kept at the start of the second line. Without "and", the
            // first space becomes the break, so "Term Life" becomes "Term\nLife".
            if (description.contains("and")) {
                return description.replaceFirst("and", "and\n");
            } else {
                return description.replaceFirst(" ", "\n");
            }
        }

        void bind(Policy policy) {
            String policyDescription = policy.getOptionalTypeDescription();
            // TextUtils.isEmpty treats null and "" alike, so both fall back to a string resource,
            // and that fallback is not split across lines.
            if (TextUtils.isEmpty(policyDescription)) {
                policyDescription = ResourceAccessor.getString(StringResources.bklib_optional_coverage_policy_description_not_found);
            } else {
                policyDescription = insertLineBreak(policyDescription);
            }

            String policyPayee = policy.getOptionalProductPayee();
            // The payee gets the same null-or-empty fallback but no line break.
            if (TextUtils.isEmpty(policyPayee)) {
                policyPayee = ResourceAccessor.getString(StringResources.bklib_optional_coverage_policy_payee_not_found);
            }

            // Type, premium and due date have no fallback and are passed straight through.
            binding.bklibListItemOptionalCoveragePolicyTypeValue.setText(policy.getPolicyType());
            binding.bklibListItemOptionalCoveragePolicyDescValue.setText(policyDescription);
            binding.bklibListItemOptionalCoveragePolicyPayeeValue.setText(policyPayee);
            binding.bklibListItemOptionalCoveragePremiumAmountValue.setText(LoanFormatUtils.formatCurrency(policy.getPolicyPremiumAmount()));
            binding.bklibListItemOptionalCoverageDueDateValue.setText(LoanFormatUtils.formatDateSlash(policy.getPolicyDueDate()));
            // Forces the binding to apply immediately, so a recycled row shows the new policy on
            // its next draw.
            binding.executePendingBindings();
        }
    }
}
