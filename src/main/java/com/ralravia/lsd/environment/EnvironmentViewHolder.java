/*
 * Binds one environment row: the item view, cast to Button, shows the entry's applicant name and
 * forwards a click with its FormData to the listener.
 */
package com.ralravia.lsd.environment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.main.FormData;

final class EnvironmentViewHolder extends RecyclerView.ViewHolder {

    EnvironmentViewHolder(View itemView) {
        super(itemView);
    }

    void bind(FormData data, EnvironmentAdapter.OnItemClickListener listener) {

        ((Button) itemView).setText(data.getApplicantName());

        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(data);
            }
        });
    }
}
