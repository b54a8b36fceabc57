/*
 * Builds the registration terms sentence from string resources once, at construction. It then puts
 * a bold style and a clickable span over each of the three titles, and reports taps through a
 * listener that can be set later. initialize calls setupLinkSpan for each link type against
 * fullText and then installs LinkMovementMethod so the spans receive touches. The listener field
 * is read only at click time, so setting it after construction still takes effect.
 */
package com.ralravia.lsd.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.servicemac.servicing.movement.R;

/**
 * Shows the registration terms text with the terms, privacy and data policy titles as bold,
 * clickable links that report clicks to the listener.
 */
public class TermsView extends AppCompatTextView {

    /**
     * Null until setOnLinkClickedListener is called; taps are ignored while it is null.
     */
    private LinkClickListener linkClickListener;

    private String fullText;

    private String termsTitle;

    private String privacyTitle;
    private String dataPolicyTitle;

    /**
     * Holds the same characters as fullText, so offsets found in fullText are valid spans here.
     */
    private SpannableString spannedText;

    /**
     * Only the attribute-set constructor exists, so this view is created from a layout.
     */
    public TermsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        Resources resources = getResources();
        termsTitle = resources.getString(R.string.registration_terms_terms);
        privacyTitle = resources.getString(R.string.registration_privacy_title);
        dataPolicyTitle = resources.getString(R.string.registration_data_policy_title);
        // Only the terms title is formatted in. The privacy and data policy titles must appear
        // literally in the string resource, or they get no link.
        fullText = resources.getString(R.string.registration_terms, termsTitle);
        spannedText = new SpannableString(fullText);

        setupLinkSpan(LinkType.TERMS);
        setupLinkSpan(LinkType.PRIVACY_POLICY);
        setupLinkSpan(LinkType.DATA_POLICY);
        setText(spannedText);
        // Without this movement method ClickableSpan.onClick is never invoked on touch.
        setMovementMethod(LinkMovementMethod.getInstance());
        setLinkTextColor(ContextCompat.getColor(context, R.color.bkColorLink));
    }

    private void setupLinkSpan(LinkType linkType) {
        final StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        LinkSpan urlSpan = new LinkSpan(linkType);

        String linkText;
        switch (linkType) {
            case TERMS:
                linkText = termsTitle;
                break;
            case PRIVACY_POLICY:
                linkText = privacyTitle;
                break;
            case DATA_POLICY:
                linkText = dataPolicyTitle;
                break;
            default:
                linkText = "";
        }

        int linkStart = fullText.indexOf(linkText);
        int linkEnd = linkStart + linkText.length();

        if (linkStart > -1) {
            spannedText.setSpan(urlSpan, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannedText.setSpan(boldSpan, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops reporting.
     */
    public void setOnLinkClickedListener(LinkClickListener listener) {
        linkClickListener = listener;
    }

    // Clickable span without underline that reports clicks to the link listener
    private class LinkSpan extends ClickableSpan {

        private LinkType linkType;

        LinkSpan(LinkType linkType) {
            this.linkType = linkType;
        }

        /**
         * Reads the outer listener at click time, so a listener set after initialize is used.
         */
        @Override
        public void onClick(View widget) {
            if (linkClickListener != null)
                linkClickListener.onLinkClicked(linkType);
        }

        /**
         * Keeps the link colour from the base span but drops the underline; the bold look comes
         * from the separate StyleSpan.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }


    public interface LinkClickListener {
        void onLinkClicked(LinkType type);
    }

    /**
     * Each value is matched to one title string in setupLinkSpan.
     */
    public enum LinkType {
        TERMS,
        PRIVACY_POLICY,
        DATA_POLICY
    }

}
