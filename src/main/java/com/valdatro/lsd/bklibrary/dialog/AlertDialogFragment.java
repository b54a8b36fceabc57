/*
 * Builds and shows a styled alert dialog fragment. A nested Builder collects a heading, a
 * subheading, one of three message forms, an optional custom view, three ordered groups of
 * labelled buttons, an icon type and error details, and build copies them into the fragment
 * through protected setters. onCreateView then inflates the alert layout, fills or hides views
 * from those fields, adds buttons in primary, secondary, text order and picks the icon from the
 * DialogType. Button clicks go through onButtonClicked, which runs the caller's listener and then
 * dismisses when autoDismiss is set, and onDismiss forwards to an optional listener.
 */
package com.valdatro.lsd.bklibrary.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.BklibStyle;
import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.DrawableResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Alert dialog whose content is held in fields and read once by onCreateView, so setters only take
 * effect if they are called before onCreateView runs.
 */
public class AlertDialogFragment extends DialogFragment {
    /**
     * Kept only for show(), which needs it to be a FragmentActivity; it is null when the framework
     * uses the no-argument constructor.
     */
    private final Context context;
    private String heading;
    private String subheading;
    private String message;
    /**
     * onCreateView reads the three message fields in priority order: spannableMessage, then
     * htmlMessage, then message, and shows only the first one that is set.
     */
    private SpannableString spannableMessage;
    private Spanned htmlMessage;
    private View customView;
    /**
     * Maps from button label to listener. The Builder passes LinkedHashMaps, so buttons appear in
     * insertion order, and a repeated label replaces the earlier listener while keeping its
     * original position.
     */
    private Map<String, View.OnClickListener> primaryButtons;
    private Map<String, View.OnClickListener> secondaryButtons;
    private Map<String, View.OnClickListener> textButtons;
    private boolean autoDismiss;
    /**
     * Null means no content was ever set; onCreateView takes that as the sign of a recreated
     * dialog.
     */
    private DialogType type;
    /**
     * When non-null, applyIcon uses this drawable in place of the type's icon, but it still gets
     * the type's tint.
     */
    private Integer iconResOverride;
    private ApiErrorInfo errorInfo;
    /**
     * Null keeps the layout's message gravity, except for CONFIRM dialogs, which get
     * Gravity.START.
     */
    private Integer gravity = null;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * The view references below are set in onCreateView and used later by the scroll listener, the
     * posted button runnables and onDestroyView.
     */
    private ConstraintLayout contentLayout;
    private ScrollView messageScrollView;
    private View scrollGradientTop;
    private View scrollGradientBottom;
    /**
     * Pixel value of 16dp, recomputed on each onCreateView from the display density.
     */
    private int buttonMarginBottom;

    /**
     * Shows the top gradient while the message can still scroll up (it is not at the top) and the
     * bottom one while it can still scroll down; when the content fits, both are hidden.
     */
    private void updateScrollGradients() {
        boolean topVisible = messageScrollView.canScrollVertically(-1);
        boolean bottomVisible = messageScrollView.canScrollVertically(1);

        scrollGradientTop.setVisibility(topVisible ? View.VISIBLE : View.GONE);
        scrollGradientBottom.setVisibility(bottomVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Themes the button by wrapping the fragment context in the given style, so that style applies
     * without any layout XML. The button is added to the container before anything else, so it
     * already has the container's LayoutParams when the posted runnable changes them.
     */
    private void addButton(int newStyleResId, LinearLayout container, String label, View.OnClickListener listener) {
        androidx.appcompat.view.ContextThemeWrapper style = new androidx.appcompat.view.ContextThemeWrapper(getContext(), newStyleResId);
        Button button = new Button(style, null, 0);
        container.addView(button);
        button.setText(label);
        button.setOnClickListener(v -> onButtonClicked(listener, v));
        // Margins are set in a posted runnable that reads buttonMarginBottom, which onCreateView sets before
        // it calls addButtons.
        button.post(() -> applyButtonMargins(button));
    }

    /**
     * Adds primary buttons first, then secondary, then text buttons, each group in its map's
     * iteration order; a null map skips its group.
     */
    private void addButtons(LinearLayout container, DialogType type) {
        if (primaryButtons != null) {
            int primaryStyle;

            // type is non-null here because onCreateView returns before this call when it is null,
            // and a switch on a null enum would throw NullPointerException. Only WARN changes the
            // primary style, to the warning style.
            switch (type) {
                case WARN:
                    primaryStyle = BklibStyle.BklibButtonStyleWarning;
                    break;
                default:
                    primaryStyle = BklibStyle.BklibButtonStylePrimary;
            }

            for (Map.Entry<String, View.OnClickListener> entry : primaryButtons.entrySet()) {
                addButton(primaryStyle, container, entry.getKey(), entry.getValue());
            }
        }

        if (secondaryButtons != null) {
            int secondaryStyle = BklibStyle.BklibButtonStyleSecondary;

            for (Map.Entry<String, View.OnClickListener> entry : secondaryButtons.entrySet()) {
                addButton(secondaryStyle, container, entry.getKey(), entry.getValue());
            }
        }

        if (textButtons != null) {
            int textStyle = BklibStyle.BklibTextButtonStyle;

            for (Map.Entry<String, View.OnClickListener> entry : textButtons.entrySet()) {
                addButton(textStyle, container, entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * A null listener is allowed and skipped. dismiss() still runs when autoDismiss is set, which is
     * the Builder default.
     */
    private void onButtonClicked(View.OnClickListener listener, View view) {
        if (listener != null) {
            listener.onClick(view);
        }

        if (autoDismiss) {
            dismiss();
        }
    }

    /**
     * Runs after the button is attached, and the instanceof check skips containers whose params
     * carry no margins. Each button fills the width and gets only a bottom margin, the last one
     * included; for example, density 2.0 gives 32px below each button.
     */
    private void applyButtonMargins(Button button) {
        if (button.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.setMargins(0,0,0,buttonMarginBottom);
            button.setLayoutParams(params);
            button.requestLayout();
        }
    }

    /**
     * Any Context is accepted, but show() does something only when it is a FragmentActivity.
     */
    public AlertDialogFragment(Context C) {
        this.context = C;
    }

    /** The framework recreates a showing dialog (rotation, process restore) through this, without its content. */
    public AlertDialogFragment() {
        this(null);
    }

    private void setErrorInfo(ApiErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    private void setIconResOverride(Integer iconResOverride) {
        this.iconResOverride = iconResOverride;
    }

    /**
     * Starts from the secondary brand colour and an icon id of 0, then each type picks its
     * drawable; FROZEN also switches the tint to the primary brand colour. CONFIRM picks no
     * drawable and hides the view, so ico stays 0 there unless an override is set. SRC_ATOP paints
     * the tint over the drawable's opaque pixels only.
     */
    private void applyIcon(ImageView iconView) {
        int ico = 0;
        int color = getResources().getColor(ColorResources.bkColorBrandSecondary);

        switch (type) {
            case SUCCESS:
                ico = DrawableResourceIds.bklib_ico_modal_check;
                break;

            case LOGIN_ERROR:
            case APP_ERROR:
                ico = DrawableResourceIds.bklib_ico_modal_appfailure;
                break;

            case CALL:
                ico = DrawableResourceIds.bklib_ico_modal_phone;
                break;

            case USER_ERROR:
                ico = DrawableResourceIds.bklib_ico_modal_fail;
                break;

            case WARN:
                ico = DrawableResourceIds.bklib_ico_modal_warn;
                break;

            case FROZEN:
                ico = DrawableResourceIds.bklib_ico_modal_phone;
                color = getResources().getColor(ColorResources.bkColorBrandPrimary);
                break;

            case CONFIRM:
                iconView.setVisibility(View.GONE);
                break;

        }

        iconView.setImageResource(iconResOverride != null ? iconResOverride : ico);
        iconView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    protected void setSecondaryButtons(Map<String, View.OnClickListener> secondaryButtons) {
        this.secondaryButtons = secondaryButtons;
    }

    @Override
    public void onDestroyView() {
        // Detaches the custom view so the same instance can be added again by a later onCreateView.
        // ViewGroup.addView throws IllegalStateException for a child that already has a parent.
        if (customView != null && contentLayout != null) {
            contentLayout.removeView(customView);
        }

        super.onDestroyView();
    }

    protected void setSubheading(String subheading) {
        this.subheading = subheading;
    }

    protected void setTextButtons(Map<String, View.OnClickListener> textButtons) {
        this.textButtons = textButtons;
    }

    /**
     * Does nothing unless context is an androidx.fragment.app.FragmentActivity. toString() is passed as the
     * tag.
     */
    public void show() {
        if (context instanceof androidx.fragment.app.FragmentActivity) {
            show(((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager(), toString());
        }
    }

    protected void setType(DialogType type) {
        this.type = type;
    }

    /**
     * Calls super first, so DialogFragment's own dismiss handling runs before the caller's
     * listener, which receives the same DialogInterface.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        DialogInterface.OnDismissListener listener = dismissListener;

        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }

    protected void setCustomView(View customView) {
        this.customView = customView;
    }

    protected void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    protected void setHeading(String heading) {
        this.heading = heading;
    }

    /**
     * setStyle only affects a dialog created after it, so it runs before super.onCreate. Style 0
     * is STYLE_NORMAL, themed with the library dialog style.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStyle(0, BklibStyle.BklibDialogStyle);
        super.onCreate(savedInstanceState);
    }


    /**
     * A null argument leaves htmlMessage as it was. Below API 24 the one-argument Html.fromHtml is
     * used because the flags overload does not exist there; on later versions HtmlCompat runs in
     * legacy mode.
     */
    protected void setHtmlMessage(String arg) {
        if (arg != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                htmlMessage = Html.fromHtml(arg);
            } else {
                htmlMessage = androidx.core.text.HtmlCompat.fromHtml(arg, Html.FROM_HTML_MODE_LEGACY);
            }
        }
    }

    /**
     * A null argument leaves the field as it was. String.valueOf reduces the argument to its plain
     * text, which is then parsed as HTML, so the stored value holds only spans built from markup
     * in that text.
     */
    protected void setSpannableMessage(SpannableString arg) {
        if (arg != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                spannableMessage = SpannableString.valueOf(Html.fromHtml(String.valueOf(arg)));
            } else {
                spannableMessage = SpannableString.valueOf(androidx.core.text.HtmlCompat.fromHtml(String.valueOf(arg), Html.FROM_HTML_MODE_LEGACY));
            }
        }
    }

    protected void setMessage(String message) {
        this.message = message;
    }

    protected void setGravity(Integer gravity) {
        this.gravity = gravity;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A recreated dialog lost its content with its instance, so it closes instead of showing empty.
        if (type == null) {
            dismiss();
            return null;
        }
        // Converts 16dp to pixels; for example, density 2.625 gives 42.0 and the cast keeps 42.
        // This must run before addButtons, because the posted margin runnables read the value.
        buttonMarginBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());

        // attachToRoot is false because DialogFragment attaches the returned view itself.
        View root = inflater.inflate(LayoutIds.bklib_dialog_alert,container, false);
        contentLayout = root.findViewById(BklibResourceIds.bklib_content);
        ImageView icon = root.findViewById(BklibResourceIds.bklib_icon);
        TextView heading = root.findViewById(BklibResourceIds.bklib_heading);
        TextView subheading = root.findViewById(BklibResourceIds.bklib_subheading);
        TextView message = root.findViewById(BklibResourceIds.bklib_message);
        TextView errorID = root.findViewById(BklibResourceIds.bklib_errorid);
        TextView errorCode = root.findViewById(BklibResourceIds.bklib_errorcode);
        TextView errorDate = root.findViewById(BklibResourceIds.bklib_errordate);
        LinearLayout buttonContainer = root.findViewById(BklibResourceIds.bklib_button_container);
        messageScrollView = root.findViewById(BklibResourceIds.bklib_message_scrollview);
        scrollGradientTop = root.findViewById(BklibResourceIds.bklib_scroll_gradient_top);
        scrollGradientBottom = root.findViewById(BklibResourceIds.bklib_scroll_gradient_bottom);

        // Local TextViews shadow the fields of the same names, so this. picks the stored strings.
        // A null or empty string hides its view rather than leaving a blank line.
        heading.setText(this.heading);
        if (this.heading == null || this.heading.isEmpty()) {
            heading.setVisibility(View.GONE);
        }

        subheading.setText(this.subheading);
        if (this.subheading == null || this.subheading.isEmpty()) {
            subheading.setVisibility(View.GONE);
        }

        // LinkifyCompat turns web URLs and phone numbers in the spannable text into links, and
        // LinkMovementMethod makes those links respond to taps.
        if (spannableMessage != null) {
            message.setText(spannableMessage);
            androidx.core.text.util.LinkifyCompat.addLinks(message, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
            message.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (htmlMessage != null) {
            message.setText(htmlMessage);
            // Links already in the HTML and the phone links added below are all drawn in the dark
            // coral colour.
            message.setLinkTextColor(ResourceAccessor.getColor2(ColorResources.dark_coral));
            // Matches a digit or '(' followed by at least four characters from a set of digits,
            // horizontal whitespace, dots, hyphens, parentheses and '|', ending in one or more
            // digits, so the shortest match is six characters.
            String myStringPattern = "([\\d|(][\\h|(\\d{3})|.|\\-|\\d]{4,}\\d{1,})";
            String myPhoneScheme = "tel://";
            Pattern pattern = Pattern.compile(myStringPattern);
            androidx.core.text.util.LinkifyCompat.addLinks(message,pattern, myPhoneScheme,null,null,null);
            message.setMovementMethod(LinkMovementMethod.getInstance());
        }
        else {
            // Plain text is the fallback; a null or empty message hides the view.
            if (this.message == null || this.message.isEmpty()) {
                message.setVisibility(View.GONE);
            }else{
                message.setText(this.message);
            }
        }

        if (customView != null) {
            // Removes every child the layout placed in the content area, so the custom view
            // replaces that content, at full width and wrapped height.
            contentLayout.removeAllViews();
            customView.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentLayout.addView(customView);
        }

        if (gravity != null) {
            message.setGravity(gravity);
        } else if (type == DialogType.CONFIRM) {
            message.setGravity(Gravity.START);
        }

        // Buttons and icon both read type, which was checked for null above.
        addButtons(buttonContainer, type);
        applyIcon(icon);

        // Replaces the window background with the library drawable. getWindow can return null,
        // hence the check.
        Window window = getDialog().getWindow();

        if(window != null) {
            window.setBackgroundDrawableResource(DrawableResourceIds.bklib_bg_dialog);
        }

        // The listener updates the gradients on each scroll. The posted call sets their first
        // state once the message has been laid out, because before layout there is no scroll
        // extent to test.
        messageScrollView.getViewTreeObserver().addOnScrollChangedListener(this::updateScrollGradients);
        messageScrollView.post(this::updateScrollGradients);
        // The error rows start hidden and each one appears only when errorInfo supplies its value.
        // For example, an info holding only an error code shows just the code row, formatted with
        // its prefix string.
        errorID.setVisibility(View.GONE);
        errorCode.setVisibility(View.GONE);
        errorDate.setVisibility(View.GONE);

        if(errorInfo != null){
            if (errorInfo.getDateString() != null) {
                errorDate.setText(errorInfo.getDateString());
                errorDate.setVisibility(View.VISIBLE);
            }
            if (errorInfo.getErrorCode() != null) {
                errorCode.setText(getString(StringResources.bklib_error_code_prefix,errorInfo.getErrorCode()));
                errorCode.setVisibility(View.VISIBLE);
            }
            if (errorInfo.getId() != null) {
                errorID.setText(getString(StringResources.bklib_error_id_prefix,errorInfo.getId()));
                errorID.setVisibility(View.VISIBLE);
            }
        }

        return root;
    }

    protected void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    protected void setPrimaryButtons(Map<String, View.OnClickListener> primaryButtons) {
        this.primaryButtons = primaryButtons;
    }

    /**
     * Chooses the icon and tint in applyIcon. WARN also changes the primary button style, and
     * CONFIRM hides the icon and aligns the message to the start by default.
     */
    public enum DialogType {
        CONFIRM, SUCCESS, CALL, FROZEN, WARN, USER_ERROR, LOGIN_ERROR, APP_ERROR
    }

    /**
     * Collects dialog content through chained setters. The resource-id overloads resolve strings
     * at once through context, so they need a non-null context. Defaults are the SUCCESS type,
     * auto-dismiss on and cancelable.
     */
    public static final class Builder {
        private String heading;
        private String subheading;
        private String message;
        private String htmlMessage; //allow a html organization string with Html.fromHtml
        private SpannableString spannableMessage; //allow a html organization string with Html.fromHtml
        private View customView;
        private Context context;
        private ApiErrorInfo errorInfo;

        /**
         * build passes these same map objects to the fragment, so buttons added after build still
         * reach a fragment whose view has not been created yet.
         */
        private Map<String, View.OnClickListener> primaryButtons = new LinkedHashMap<>();
        private Map<String, View.OnClickListener> secondaryButtons = new LinkedHashMap<>();
        private Map<String, View.OnClickListener> textButtons = new LinkedHashMap<>();
        private boolean autoDismiss = true;
        private DialogInterface.OnDismissListener dismissListener;
        private DialogType type = DialogType.SUCCESS;
        private Integer iconResOverride;
        private Integer gravity = null;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addPrimaryButton(@StringRes int label, View.OnClickListener onClickListener) {
            this.primaryButtons.put(context.getString(label), onClickListener);

            return this;
        }

        public Builder addPrimaryButton(String label, View.OnClickListener onClickListener) {
            this.primaryButtons.put(label, onClickListener);

            return this;
        }

        public Builder addSecondaryButton(@StringRes int label, View.OnClickListener onClickListener) {
            this.secondaryButtons.put(context.getString(label), onClickListener);

            return this;
        }

        public Builder addSecondaryButton(String label, View.OnClickListener onClickListener) {
            this.secondaryButtons.put(label, onClickListener);

            return this;
        }

        public Builder addTextButton(@StringRes int label, View.OnClickListener onClickListener) {
            this.textButtons.put(context.getString(label), onClickListener);

            return this;
        }

        public Builder addTextButton(String label, View.OnClickListener onClickListener) {
            this.textButtons.put(label, onClickListener);

            return this;
        }

        /**
         * Copies every field through the fragment's setters. The HTML and spannable messages are
         * parsed here, at build time. setCancelable is DialogFragment's own, so closing by back
         * press or outside tap follows the Builder's cancelable value.
         */
        public AlertDialogFragment build() {
            AlertDialogFragment dialogFragment = new AlertDialogFragment(context);
            dialogFragment.setType(type);
            dialogFragment.setHeading(heading);
            dialogFragment.setSubheading(subheading);
            dialogFragment.setMessage(message);
            dialogFragment.setSpannableMessage(spannableMessage);
            dialogFragment.setHtmlMessage(htmlMessage);
            dialogFragment.setCustomView(customView);
            dialogFragment.setPrimaryButtons(primaryButtons);
            dialogFragment.setSecondaryButtons(secondaryButtons);
            dialogFragment.setTextButtons(textButtons);
            dialogFragment.setAutoDismiss(autoDismiss);
            dialogFragment.setDismissListener(dismissListener);
            dialogFragment.setIconResOverride(iconResOverride);
            dialogFragment.setErrorInfo(errorInfo);
            dialogFragment.setGravity(gravity);
            dialogFragment.setCancelable(cancelable);

            return dialogFragment;
        }

        public Builder setType(DialogType type) {
            this.type = type;
            return this;
        }

        public Builder setErrorInfo(ApiErrorInfo errorInfo) {
            this.errorInfo = errorInfo;
            return this;
        }

        /**
         * The value is unboxed into the boolean field, so a null argument throws
         * NullPointerException.
         */
        public Builder setCancelable(Boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder consumeBoolean(Boolean b) {
            b.booleanValue();
            return this;
        }

        /**
         * Once this is set, build passes a non-null override, so every type shows this drawable.
         */
        public Builder setIconResOverride(@DrawableRes int iconResOverride) {
            this.iconResOverride = iconResOverride;
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setHeading(@StringRes int heading) {
            this.heading = context.getString(heading);
            return this;
        }

        public Builder setHeading(String heading) {
            this.heading = heading;
            return this;
        }

        public Builder setHtmlMessage(String htmlMessage) {
            this.htmlMessage = htmlMessage;
            return this;
        }
        public Builder setSpannableMessage(SpannableString spannableMessage) {
            this.spannableMessage = spannableMessage;
            return this;
        }

        public Builder setMessage(@StringRes int message) {
            this.message = context.getString(message);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setGravity(Integer gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }


        public Builder setSubheading(@StringRes int heading) {
            this.subheading = context.getString(heading);
            return this;
        }

        public Builder setSubheading(String heading) {
            this.subheading = heading;
            return this;
        }

        /**
         * Builds and shows in one step; nothing appears unless the Builder's context is a
         * FragmentActivity.
         */
        public void show() {
            AlertDialogFragment build = build();
            build.show();
        }
    }
}
