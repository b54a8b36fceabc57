/*
 * Holds one learning-center row whose root view must itself be a TextView; bind renders the
 * subject as HTML and replaces any earlier click listener.
 */
package com.valdatro.lsd.bklibrary.learningcenter.list;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

final class LearningItemViewHolder extends RecyclerView.ViewHolder {

    private final TextView textView;

    LearningItemViewHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView;
    }

    void bind(LearningItem item, View.OnClickListener clickListener){
        textView.setText(Html.fromHtml(item.getSubject()));
        textView.setOnClickListener(clickListener);
    }
}
