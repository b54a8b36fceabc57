/*
 * Binds SettingsViewModel.SettingsItem rows into a RecyclerView and forwards row taps to a
 * Listener as SettingType values. setItems swaps the whole list and redraws every row. A non-empty
 * subtitle is shown as a tag next to the title and makes the title bold.
 */
package com.valdatro.lsd.bklibrary.settings;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;

import java.util.List;

/**
 * Adapter for settings list
 */
public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder> {
    /**
     * Null until setItems is first called. getItemCount treats null as zero rows.
     */
    private List<SettingsViewModel.SettingsItem> items;
    private Listener listener;

    @Override
    public void onBindViewHolder(SettingsViewHolder holder, int position) {
        SettingsViewModel.SettingsItem item = items.get(position);
        String tag = item.getSubtitle();
        holder.labelView.setText(item.getTitle());
        // Both branches set visibility and typeface because holders are recycled. Without the else
        // branch, a reused row would keep another item's tag and bold title.
        if (!TextUtils.isEmpty(tag)) {
            holder.tagView.setText(tag);
            holder.tagView.setVisibility(View.VISIBLE);
            holder.labelView.setTypeface(null, Typeface.BOLD);
        } else {
            holder.tagView.setVisibility(View.GONE);
            holder.labelView.setTypeface(null, Typeface.NORMAL);
        }
        // The listener is read at bind time. Rows bound before setListener is called get no click
        // handler until they are bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener((view) -> {
                onItemClick(item, view);
            });
        }
    }

    private void onItemClick(SettingsViewModel.SettingsItem item, View view) {
        listener.onActionSelected(item.getType());
    }

    @Override
    public SettingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.bklib_list_item_settings, parent, false);
        return new SettingsViewHolder(itemView);
    }

    void setItems(List<SettingsViewModel.SettingsItem> items) {
        this.items = items;
        // The list is replaced wholesale with no diff, so every row is rebound.
        notifyDataSetChanged();
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    interface Listener {
        void onActionSelected(SettingsViewModel.SettingType types);
    }

    static final class SettingsViewHolder extends RecyclerView.ViewHolder {
        final TextView labelView;
        final TextView tagView;

        SettingsViewHolder(View itemView) {
            super(itemView);
            labelView = itemView.findViewById(BklibResourceIds.bklib_list_item_settings_label);
            tagView = itemView.findViewById(BklibResourceIds.bklib_list_item_settings_tag);
        }
    }
}
