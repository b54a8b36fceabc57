/*
 * A payment-details card that shows the chosen payment method and date, an autopay section and an
 * optional late-fee waiver entry, with its displayed state kept in a PaymentInfoViewModel. Callers
 * push inputs through the public value setters, which only forward to the view model; the view
 * model derives text, icons and visibility as LiveData, and bindLifecycleOwner observes each of
 * them and writes it into the views. The three overridden hooks split the work: inflateLayout
 * finds the views, onLifecycleOwnerSet obtains the view model and bindLifecycleOwner wires
 * observers.
 */
package com.valdatro.lsd.bklibrary.pay.cards.info;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.model.closed.payment.Account;
import com.valdatro.lsd.bklibrary.util.ConfigActionFragmentHelper;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;
import com.valdatro.lsd.bklibrary.views.LifecycleFrameLayout;

public class PaymentInfoView extends LifecycleFrameLayout {
    public PaymentInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Obtained in onLifecycleOwnerSet; the value setters and bindLifecycleOwner dereference it, so
     * calling them before then throws NullPointerException.
     */
    private PaymentInfoViewModel viewModel;

    // UI
    private ConstraintLayout paymentMethodContainer;
    private TextView paymentMethodValue;
    private ConstraintLayout paymentDateContainer;
    private TextView paymentDateValue;
    private ConstraintLayout autoPayContainer;

    private ImageView autoPayIcon;
    private TextView autoPayButton;
    private TextView autoPayCall;
    private TextView autoPayLabel;
    private TextView autoPayError;

    private View divider;

    private ConstraintLayout lateFeeWaiveContainer;

    /**
     * Kept so setupActionEvents, which runs later from an observer, can register its own observers
     * against the same owner.
     */
    LifecycleOwner lifecycleOwner;

    public void setAutoPayEnabled(Boolean enabled) {
        viewModel.setAutoPayEnabled(enabled);
    }
    public void setWaiveFeeEnabled(Boolean enabled) {
        viewModel.setWaiveFeeEnabled(enabled);
    }

    /**
     * Writes isLoading directly, but the view model also recomputes it whenever the auto-draft
     * data changes, and that recomputation replaces this value.
     */
    public void setIsLoading(Boolean isLoading) {
        viewModel.isLoading.setValue(isLoading);
    }

    public void setPaymentMethod(Account method) {
        viewModel.setPaymentMethod(method);
    }
    public void setPaymentDate(String date) {
        viewModel.setPaymentDate(date);
    }
    public void setLoanId(String loanId) { viewModel.setLoanId(loanId); }

    public void setPaymentMethodClickListener(OnClickListener clickListener) {
        paymentMethodContainer.setOnClickListener(clickListener);
    }
    public void setPaymentDateClickListener(OnClickListener clickListener) {
        paymentDateContainer.setOnClickListener(clickListener);
    }

    private void setAutoPayButtonText(String text) {
        autoPayButton.setText(text);
    }
    private void onAutoPayButtonClicked(View v) {
        viewModel.onAutoPayClicked();
    }

    /**
     * The divider and the waiver entry are given the same visibility here.
     */
    private void setWaiveSectionVisible(Boolean visible) {
        setVisibleIf(divider, visible);
        setVisibleIf(lateFeeWaiveContainer, visible);
    }

    private void setPaymentMethodText(String text) {
        paymentMethodValue.setText(text);
    }

    private void setPaymentDateText(String text) {
        paymentDateValue.setText(text);
    }

    /**
     * Styles the phone number in bold link colour. placeholderIndex is where %s sat in the format,
     * set by buildCallText while producing this text; for format Call %s and number 12 the text is
     * Call 12 and the span covers 5 to 7. The span runs to the end of the text, so anything after
     * the placeholder is styled too. Null or empty text, which buildCallText returns when there is
     * no phone or no placeholder, leaves the view unchanged, so an index of -1 is never used.
     */
    private void setAutoPayCallText(String text) {
        if(text == null || text.isEmpty())
            return;

        int startIndex = viewModel.placeholderIndex;
        int endIndex = text.length();

        ForegroundColorSpan colorSpan =
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorResources.bkColorLink));

        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(colorSpan, startIndex, endIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(boldSpan, startIndex, endIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        autoPayCall.setText(builder);
    }

    private void onPaymentCallClicked(String phoneNumber, View v) {
        AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_CALL);
        GeneralUtils.callNumber(getContext(), phoneNumber);
    }

    /**
     * A missing number leaves any earlier click listener in place; each new number replaces it.
     */
    private void bindAutoPayCall(String phoneNumber) {
        if(phoneNumber == null || phoneNumber.isEmpty())
            return;

        autoPayCall.setOnClickListener((v) -> onPaymentCallClicked(phoneNumber, v));
    }

    private void setAutoPayContainerVisible(Boolean visible) {
        setVisibleIf(autoPayContainer, visible);
    }

    private void setAutoPayButtonEnabled(Boolean enabled) {
        autoPayButton.setEnabled(Boolean.TRUE.equals(enabled));
    }
    /**
     * The error shows whenever autopay is not known to be on, including while the value is still
     * null.
     */
    private void setAutoPayErrorVisible(Boolean enabled) {
        setVisibleIf(autoPayError, enabled == null || !enabled);
    }
    /**
     * Unboxes the resource id; autoPayIconRes maps every input, null included, to one of two
     * drawables, so it never passes null.
     */
    private void setAutoPayIcon(Integer iconRes) {
        autoPayIcon.setImageResource(iconRes);
    }
    private void setAutoPayLabel(String text) {
        autoPayLabel.setText(text);
    }

    /**
     * Runs for each value of actionModel, which the view model sets once in its constructor. It
     * registers the submit model's analytics callbacks with the stored owner and makes a tap on
     * the waiver entry track the request before submitting.
     */
    private void setupActionEvents(SubmitViewModel model) {
        ConfigActionFragmentHelper.observeWithCallbacks(
                getContext(), lifecycleOwner, model,
                AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_REQUEST_WAIVE_LATE_FEE_CALL,
                AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_REQUEST_WAIVE_LATE_FEE_TASK_SUC,
                AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_REQUEST_WAIVE_LATE_FEE_TASK_FAIL
        );

        lateFeeWaiveContainer.setOnClickListener((v) -> {
            AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_REQUEST_WAIVE_LATE_FEE);
            model.submit();
        });
    }

    @Override
    protected void bindLifecycleOwner(LifecycleOwner owner) {
        // Stored first because observing actionModel can call setupActionEvents straight away, and
        // that reads lifecycleOwner.
        lifecycleOwner = owner;
        viewModel.paymentMethodName.observe(owner, this::setPaymentMethodText);
        viewModel.paymentDateText.observe(owner, this::setPaymentDateText);

        viewModel.autoPayVisible.observe(owner, this::setAutoPayContainerVisible);
        // One value drives two views: the button is enabled only when autopay is on, and the error
        // shows otherwise.
        viewModel.autoPayOn.observe(owner, this::setAutoPayButtonEnabled);
        viewModel.autoPayOn.observe(owner, this::setAutoPayErrorVisible);
        viewModel.autoPayIconRes.observe(owner, this::setAutoPayIcon);
        viewModel.autoPayLabel.observe(owner, this::setAutoPayLabel);
        viewModel.autoPayButtonText.observe(owner, this::setAutoPayButtonText);
        autoPayButton.setOnClickListener(this::onAutoPayButtonClicked);

        viewModel.waiveVisible.observe(owner, this::setWaiveSectionVisible);
        viewModel.actionModel.observe(owner, this::setupActionEvents);

        // buildCallText sets placeholderIndex while producing each callText value, so the index
        // this observer reads matches the text it receives.
        viewModel.callText.observe(owner, this::setAutoPayCallText);
        viewModel.phoneNumber.observe(owner, this::bindAutoPayCall);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, AttributeSet attrs) {
        View view = inflater.inflate(LayoutIds.bklib_layout_pay_info, this, true);
        paymentMethodContainer = view.findViewById(BklibResourceIds.bklib_make_payment_method_container);
        paymentMethodValue = view.findViewById(BklibResourceIds.bklib_make_payment_method_value);
        paymentDateContainer = view.findViewById(BklibResourceIds.bklib_make_payment_date_container);
        paymentDateValue = view.findViewById(BklibResourceIds.bklib_make_payment_date_value);
        autoPayContainer = view.findViewById(BklibResourceIds.bklib_make_payment_autopay_container);
        autoPayLabel = view.findViewById(BklibResourceIds.bklib_make_payment_autopay_label);
        autoPayButton = view.findViewById(BklibResourceIds.bklib_make_payment_autopay_button);
        autoPayCall = view.findViewById(BklibResourceIds.bklib_make_payment_autopay_call);
        autoPayError = view.findViewById(BklibResourceIds.bklib_make_payment_autopay_error);
        autoPayIcon = view.findViewById(BklibResourceIds.bklib_make_payment_autopay_icon);
        divider = view.findViewById(BklibResourceIds.bklib_divider3);
        lateFeeWaiveContainer = view.findViewById(BklibResourceIds.bklib_late_fee_waive_request_container);
    }

    @Override
    protected void onLifecycleOwnerSet(ViewModelProvider provider, LifecycleOwner owner) {
        // Returns the PaymentInfoViewModel already held by the provider's store, or creates one.
        viewModel = provider.get(PaymentInfoViewModel.class);
    }

    public LiveData<Event<Void>> getAutoPayClickedEvent() {
        return viewModel.autoPayClicked;
    }

    public LiveData<Boolean> getIsLoading() {
        return viewModel.isLoading;
    }
}
