/*
 * Binds SectionTitleCard's statusMessage into a colored, clickable contact line. inflateLayout
 * finds the text view and onLifecycleOwnerSet fetches the view model. bindLifecycleOwner needs
 * both before it can observe.
 */
package com.valdatro.lsd.bklibrary.dashboard.cards;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.R;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.views.LifecycleFrameLayout;

/**
 * Card showing the contact phone line from SectionTitleCard.statusMessage. Tapping the line dials
 * the number.
 */
public class LossMitCardView extends LifecycleFrameLayout {

    private SectionTitleCard viewModel;

    private TextView contactInfo;

    public LossMitCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void callContact(String phoneNumber, View v) {
        GeneralUtils.callNumber(getContext(), phoneNumber);
    }

    private void setContactText(String phoneNumber) {
        // Null values are ignored, so the previous text and click listener stay in place.
        if (phoneNumber != null) {
            String contactText = String.format(getResources().getString(R.string.bklib_lossmit_call_line), phoneNumber);

            SpannableString txtSpannable = new SpannableString(contactText);
            // The color span runs from just after the first colon to the end. For "Call: 555" the
            // span covers " 555". With no colon, indexOf gives -1, so the start becomes 0 and the
            // whole line is colored.
            int startIndex = contactText.indexOf(":") + 1;
            int endIndex = contactText.length();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.bklibError));
            txtSpannable.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            contactInfo.setText(txtSpannable);
            // Each non-null number replaces the earlier listener, and the lambda captures that
            // number for dialing.
            contactInfo.setOnClickListener((view) -> callContact(phoneNumber, view));
        }
    }

    @Override
    protected void bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
        viewModel.statusMessage.observe(lifecycleOwner, this::setContactText);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, AttributeSet attrs) {
        View view = inflater.inflate(R.layout.bklib_cardview_lossmit, this, true);
        contactInfo = view.findViewById(R.id.contact_info);
    }

    @Override
    protected void onLifecycleOwnerSet(ViewModelProvider store, LifecycleOwner owner) {
        viewModel = store.get(SectionTitleCard.class);
    }
}
