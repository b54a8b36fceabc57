/*
 * Feeds refinance term choices into the scaling picker. createItemView inflates one row per term,
 * bindItem hands the item to TermViewHolder.bindTerm, and the picker calls setHighlighted to
 * recolor the row it highlights. Each row shows the term length in years. It also shows a
 * preferred label, but only for the term the view model marked as best.
 */
package com.valdatro.lsd.bklibrary.homevalue.save.refinance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.views.scalingpicker.PickerViewHolder;
import com.valdatro.lsd.bklibrary.views.scalingpicker.ScalingPickerAdapter;

public class RefinanceTermAdapter
        extends ScalingPickerAdapter<SaveRefinanceViewModel.RefinanceTermItem, RefinanceTermAdapter.TermViewHolder> {

    @Override
    public void bindItem(
            @NonNull TermViewHolder holder, @NonNull SaveRefinanceViewModel.RefinanceTermItem item
    ) {
        holder.bindTerm(item);
    }

    @NonNull
    @Override
    public TermViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.bklib_list_item_refinance_term, parent, false);
        return new TermViewHolder(view);
    }

    static final class TermViewHolder extends PickerViewHolder {

        private final TextView labelView;
        private final TextView preferredView;

        /**
         * Both colors are resolved once in the constructor, so highlighting only swaps cached
         * ints.
         */
        private final int normalColor;
        private final int primaryColor;

        TermViewHolder(View view) {
            super(view);
            labelView = view.findViewById(BklibResourceIds.bklib_text);
            preferredView = view.findViewById(BklibResourceIds.bklib_text_preferred);
            normalColor = view.getResources().getColor(ColorResources.bklibText);
            primaryColor = view.getResources().getColor(ColorResources.bklibPrimary);
        }

        @Override
        public void setHighlighted(boolean highlighted) {
            // Both text views change together, so the preferred label always has the same color as
            // the term label.
            labelView.setTextColor(highlighted ? primaryColor : normalColor);
            preferredView.setTextColor(highlighted ? primaryColor : normalColor);
        }

        /**
         * The years value is already rounded by the view model; for example, 360 payments give 30.
         * item.selected is the best-term mark set by markBestTerm, not the user's pick. Unmarked
         * rows hide the label with GONE, so it takes no space.
         */
        public void bindTerm(SaveRefinanceViewModel.RefinanceTermItem item) {
            String term = ResourceAccessor
                    .getFormattedString(StringResources.bklib_save_refinance_term_format,
                            item.years);
            labelView.setText(term);
            if(item.selected == true){
                preferredView.setVisibility(View.VISIBLE);
            } else {
                preferredView.setVisibility(View.GONE);
            }
        }
    }
}
