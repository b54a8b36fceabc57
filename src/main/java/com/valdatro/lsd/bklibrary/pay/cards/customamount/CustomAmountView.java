/*
 * Renders the custom-amount card of a payment screen as a frame layout whose widgets mirror
 * LiveData held by CustomAmountViewModel. inflateLayout looks up the child views and
 * onLifecycleOwnerSet fetches the view model. bindLifecycleOwner then wires observers and click
 * and switch listeners, and it uses both the views and the view model, so those two steps must
 * already have run. Values flow from the view model into visibility and text, while switch
 * toggles, the two buttons and the public setters push values back into it.
 */
package com.valdatro.lsd.bklibrary.pay.cards.customamount;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.Navigation;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.pay.PayFragmentDirections;
import com.valdatro.lsd.bklibrary.pay.model.NewPaymentModel;
import com.valdatro.lsd.bklibrary.views.LifecycleFrameLayout;

public class CustomAmountView extends LifecycleFrameLayout {

    /**
     * Null until onLifecycleOwnerSet runs; bindLifecycleOwner and every public setter other than
     * setAdditionalAmountToggle, setCustomAmountChecked and setCustomPaymentCheckedListener
     * dereference it, so calling them earlier throws a NullPointerException.
     */
    private CustomAmountViewModel viewModel;

    private ConstraintLayout additionalAmountContainer;
    private TextView infoText;
    private SwitchCompat customAmountSwitch;
    private LinearLayout expandedGroup;
    private ConstraintLayout extraPrincipalContainer;
    private ConstraintLayout escrowContainer;
    private View divider;
    /**
     * Exposed directly to callers; nothing in this class reads or writes its text, and its
     * saved-state restore is turned off in bindLifecycleOwner.
     */
    public EditText principalInput;
    private Button calcButton;

    private TextView currentEquityText;
    private TextView afterPaymentText;

    private Button addToPaymentButton;

    public EditText escrowInput;
    private TextView escrowBalanceText;

    /**
     * Optional outside listener, held one at a time; it is called only after the view model has
     * received the new switch state.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener;

    public CustomAmountView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }


    private void setEscrowBalanceText(final String text) {
        escrowBalanceText.setText(text);
    }

    private void setExpandedGroupVisible(final Boolean visible) {
        setVisibleIf(expandedGroup, visible);
    }

    private void setExtraPrincipalVisible(final Boolean visible) {
        setVisibleIf(extraPrincipalContainer, visible);
    }

    private void setEscrowContainerVisible(final Boolean visible) {
        setVisibleIf(escrowContainer, visible);
    }


    private void setDividerVisible(final Boolean visible) {
        setVisibleIf(divider, visible);
    }

    private void setCurrentEquityVisible(final Boolean visible) {
        setVisibleIf(currentEquityText, visible);
    }

    private void openCalculator() {
        // A null extraPrincipal becomes an empty string, while a value such as "250" is passed on
        // as its text, together with the current loan id, into the calculator destination.
        final String value = viewModel.extraPrincipal.getValue() != null ? viewModel.extraPrincipal.getValue().toString() : "";
        // findNavController walks up the view tree, so this only works while the card sits inside
        // a navigation host; otherwise it throws.
        Navigation.findNavController(this).navigate(PayFragmentDirections.actionPayFragmentToExtraPrincipalFragment(viewModel.getLoanId().getValue(), value));
    }

    private void setAdditionalAmountVisible(final Boolean visible) {
        // Hiding the card also unchecks the switch, which through onCustomAmountCheckedChanged
        // collapses the expanded group and tells the outside listener. No stale checked state
        // survives while the card is hidden.
        if (!visible) {
            customAmountSwitch.setChecked(false);
        }

        setVisibleIf(additionalAmountContainer, visible);
    }

    private void setInfoText(final String text) {
        infoText.setText(text);
    }


    private void setAfterPaymentVisible(Boolean visible) {
        setVisibleIf(afterPaymentText, visible);
    }

    private void setEscrowBalanceVisible(Boolean visible) {
        setVisibleIf(escrowBalanceText, visible);
    }

    private void setAddToPaymentVisible(Boolean visible) {
        // A null value leaves the button's current visibility untouched instead of hiding it.
        if (visible != null) {
            setVisibleIf(addToPaymentButton, visible);
        }
    }

    private void onCalcClicked(final View view) {
        openCalculator();
    }

    private void onAddToPaymentClicked(final View view) {
        viewModel.sendAddToEveryPaymentEvent();
    }

    private void onCustomAmountCheckedChanged(final CompoundButton button, final boolean checked) {
        // The view model is updated first, so the expanded group already follows the new state
        // before the outside listener sees it.
        viewModel.setCustomPaymentChecked(checked);

        if (checkedListener != null) {
            checkedListener.onCheckedChanged(button, checked);
        }
    }

    private void setCurrentEquityText(final String text) {
        currentEquityText.setText(text);
    }

    private void setAfterPaymentText(final String text) {
        afterPaymentText.setText(text);
    }

    public void setCustomAmountEnabled(final Boolean available) {
        viewModel.setCustomAmountAvailable(available);
    }

    @Override
    protected void bindLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Each observer only forwards one view-model value into a widget; the view model decides
        // every visibility and text.
        viewModel.customAmountVisible.observe(lifecycleOwner, visible -> setAdditionalAmountVisible(visible));
        viewModel.customAmountInfo.observe(lifecycleOwner, text -> setInfoText(text));
        viewModel.currentEquityText.observe(lifecycleOwner, text -> setCurrentEquityText(text));
        viewModel.afterPaymentText.observe(lifecycleOwner, text -> setAfterPaymentText(text));
        viewModel.escrowBalanceText.observe(lifecycleOwner, text -> setEscrowBalanceText(text));

        // The expanded inputs open and close with the switch, because the switch listener writes
        // its state into customPaymentChecked.
        viewModel.customPaymentChecked.observe(lifecycleOwner, visible -> setExpandedGroupVisible(visible));
        viewModel.principalSelectable.observe(lifecycleOwner, visible -> setExtraPrincipalVisible(visible));
        viewModel.escrowSelectable.observe(lifecycleOwner, visible -> setEscrowContainerVisible(visible));
        // The divider shows only when both principal and escrow are selectable, because
        // customAmountAllowed is their logical AND.
        viewModel.customAmountAllowed.observe(lifecycleOwner, visible -> setDividerVisible(visible));

        viewModel.hasCurrentEquity.observe(lifecycleOwner, visible -> setCurrentEquityVisible(visible));
        // A single hasCurrentEquity flag drives both equity lines, so the after-payment figure
        // never appears without the current one.
        viewModel.hasCurrentEquity.observe(lifecycleOwner, visible -> setAfterPaymentVisible(visible));
        viewModel.hasEscrowBalance.observe(lifecycleOwner, visible -> setEscrowBalanceVisible(visible));

        // With saving disabled, Android does not restore these inputs' text after recreation; they
        // show only what code puts in them.
        principalInput.setSaveEnabled(false);
        escrowInput.setSaveEnabled(false);

        viewModel.additionalAmountChecked.observe(lifecycleOwner, visible -> setAddToPaymentVisible(visible));
        calcButton.setOnClickListener(view -> onCalcClicked(view));
        addToPaymentButton.setOnClickListener(view -> onAddToPaymentClicked(view));
        // The lambda adapts the listener signature so toggles go through
        // onCustomAmountCheckedChanged and reach both the view model and the outside listener.
        customAmountSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onCustomAmountCheckedChanged(buttonView, isChecked));
    }

    @Override
    protected void inflateLayout(final LayoutInflater inflater, final AttributeSet attrs) {
        // Inflating with attachToRoot true adds the layout under this frame, so the returned view
        // is this frame and every lookup searches the inflated children.
        final View view = inflater.inflate(LayoutIds.bklib_layout_pay_custom_amount, this, true);

        additionalAmountContainer = view.findViewById(BklibResourceIds.bklib_additional_amount_tile_container);
        infoText = view.findViewById(BklibResourceIds.bklib_make_payment_custom_amount_info);
        customAmountSwitch = view.findViewById(BklibResourceIds.bklib_make_payment_custom_amount_switch);
        expandedGroup = view.findViewById(BklibResourceIds.bklib_expanded_group);
        extraPrincipalContainer = view.findViewById(BklibResourceIds.bklib_extra_principal_container);
        escrowContainer = view.findViewById(BklibResourceIds.bklib_additional_escrow_container);
        divider = view.findViewById(BklibResourceIds.divider);

        principalInput = view.findViewById(BklibResourceIds.bklib_make_payment_principal_value);
        calcButton = view.findViewById(BklibResourceIds.bklib_make_payment_calc_icon);
        currentEquityText = view.findViewById(BklibResourceIds.bklib_make_payment_current_equity);
        afterPaymentText = view.findViewById(BklibResourceIds.bklib_make_payment_after_payment);

        addToPaymentButton = view.findViewById(BklibResourceIds.bklib_add_to_payment_button);

        escrowInput = view.findViewById(BklibResourceIds.bklib_make_payment_escrow_value);
        escrowBalanceText = view.findViewById(BklibResourceIds.bklib_make_payment_escrow_balance);

    }

    @Override
    protected void onLifecycleOwnerSet(final ViewModelProvider viewModelStoreOwner, final LifecycleOwner lifecycleOwner) {
        // ViewModelProvider returns one instance per class for a given store owner, so every card
        // bound to the same owner shares this view model and its state.
        viewModel = viewModelStoreOwner.get(CustomAmountViewModel.class);
    }

    /**
     * Fires after the add-to-payment button has recorded its activity; wrapping in Event lets an
     * observer tell a fresh click from a replayed value.
     */
    public LiveData<Event<Void>> getAddToEveryPaymentEvent() {
        return viewModel.addToEveryPaymentEvent;
    }

    public void setAdditionalAmountToggle(final Boolean value) {
        // The Boolean is unboxed, so the value must not be null; an actual change fires the switch
        // listener just like a user toggle.
        customAmountSwitch.setChecked(value);
    }

    public void setAdditionalEscrow(final String value) {
        viewModel.setAdditionalEscrow(value);
    }

    public void setCustomAmountChecked(final Boolean value) {
        // Unlike setAdditionalAmountToggle, a null value is ignored here.
        if (value != null) {
            customAmountSwitch.setChecked(value);
        }
    }

    public void setCustomPaymentCheckedListener(final CompoundButton.OnCheckedChangeListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public void setExtraPrincipal(final String value) {
        viewModel.setExtraPrincipal(value);
    }

    public void setLoanId(final String value) {
        viewModel.setLoanId(value);
    }

    public void setPayment(final NewPaymentModel value) {
        viewModel.setPayment(value);
    }
}
