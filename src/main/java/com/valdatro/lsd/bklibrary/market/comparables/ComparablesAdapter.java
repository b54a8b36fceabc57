/*
 * Shows comparable sales as cards in a RecyclerView and reports taps on a card back as the sale
 * behind it. setSales swaps in a new list and redraws every row. The highlighted flag chosen at
 * construction picks one of two card backgrounds for all rows. Each bound row stores its sale as
 * the view tag, and the adapter itself is the click listener: it reads the tag back and passes it
 * to the registered OnSaleClickListener.
 */
package com.valdatro.lsd.bklibrary.market.comparables;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.DrawableResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.model.closed.property.comparablesales.ComparableSale;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class ComparablesAdapter extends RecyclerView.Adapter<ComparablesAdapter.ComparableViewHolder> implements View.OnClickListener {

    private OnSaleClickListener clickListener;
    /**
     * Starts empty so the adapter can be attached before data arrives; setSales may replace it
     * with null, which getItemCount treats as zero rows.
     */
    private List<ComparableSale> sales = new ArrayList<>();
    private boolean highlighted;
    private Context context;


    ComparablesAdapter(Context context, boolean highlighted) {
        this.context = context;
        this.highlighted = highlighted;
    }

    /**
     * Keeps a reference to the given list rather than copying it, and notifyDataSetChanged rebinds
     * all visible rows.
     */
    public void setSales(List<ComparableSale> sales) {
        this.sales = sales;
        notifyDataSetChanged();
    }

    /**
     * May be left unset; clicks are then ignored in onClick.
     */
    void setOnSaleClickListener(OnSaleClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public ComparableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.bklib_list_item_comparablesales, parent, false);
        // The background is chosen per adapter, not per item, so every card from one adapter looks
        // the same.
        v.setBackgroundResource(highlighted ? DrawableResourceIds.bklib_bg_card_detail : DrawableResourceIds.bklib_bg_card);
        return new ComparableViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return sales == null ? 0 : sales.size();
    }

    @Override
    public void onBindViewHolder(ComparableViewHolder holder, int position) {
        if (sales != null) {
            ComparableSale sale = sales.get(position);
            // A price of zero or less shows the generic comps label instead of an amount, for
            // example for a sale recorded with price 0.
            String priceText = sale.getPurchasePriceValue() > 0
                    ? LoanFormatUtils.formatCurrencyRounded(sale.getPurchasePriceValue())
                    : context.getString(StringResources.bklib_market_comps_label);
            holder.purchaseAmountView.setText(priceText);
            holder.addressView.setText(sale.getAddressLineText());
            holder.proximityView.setText(
                    context.getString(StringResources.bklib_market_comps_distance,
                            sale.getProximityToSubjectDescription())
            );
            // Lot size is formatted with two fixed decimal places before going into the lot size
            // string.
            holder.lotSizeView.setText(
                    context.getString(StringResources.bklib_market_comps_lot_size,
                            GeneralUtils.formatFixed(sale.getLotSizeArea(), 2))
            );
            holder.purchaseDateView.setText(context.getString(StringResources.bklib_market_comps_sold_on,
                            LoanFormatUtils.formatDateSlash(sale.getRecordingDate()))
            );
            holder.bedsView.setText(GeneralUtils.formatDecimal(sale.getBedroomCount()));
            holder.bathsView.setText(GeneralUtils.formatWithDigits(sale.getBathroomCount(), 1, 1));
            holder.grossSqftView.setText(GeneralUtils.formatNumber(sale.getGrossLivingSquareFeet()));
            holder.priceSqftView.setText(
                    context.getString(StringResources.bklib_market_comps_price_per_sqft,
                            LoanFormatUtils.formatCurrencyRounded(sale.getPricePerSquareFoot()))
            );
            // Setting the tag on every bind keeps a recycled card pointing at the sale it now
            // shows, so onClick reports the right sale.
            holder.itemView.setOnClickListener(this);
            holder.itemView.setTag(sale);
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onSaleClick((ComparableSale) v.getTag());
        }
    }

    /**
     * Looks up each text view once when the row is created, so binding does not search the view
     * tree again.
     */
    static class ComparableViewHolder extends RecyclerView.ViewHolder {

        TextView purchaseAmountView;
        TextView addressView;
        TextView proximityView;
        TextView lotSizeView;
        TextView purchaseDateView;
        TextView bedsView;
        TextView bathsView;
        TextView grossSqftView;
        TextView priceSqftView;

        ComparableViewHolder(View v) {
            super(v);
            purchaseAmountView = v.findViewById(BklibResourceIds.bklib_purchase_amount);
            addressView = v.findViewById(BklibResourceIds.bklib_address);
            proximityView = v.findViewById(BklibResourceIds.bklib_proximity);
            lotSizeView = v.findViewById(BklibResourceIds.bklib_lot_size);
            purchaseDateView = v.findViewById(BklibResourceIds.bklib_purchase_date);
            bedsView = v.findViewById(BklibResourceIds.bklib_beds);
            bathsView = v.findViewById(BklibResourceIds.bklib_baths);
            grossSqftView = v.findViewById(BklibResourceIds.bklib_gross_sqft);
            priceSqftView = v.findViewById(BklibResourceIds.bklib_price_sqft);
        }
    }

    public interface OnSaleClickListener {
        void onSaleClick(ComparableSale sale);
    }
}
