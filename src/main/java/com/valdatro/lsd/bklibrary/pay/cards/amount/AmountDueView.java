/*
 * A card view for a loan payment due. It shows the amount, a due-date sentence, a switch or check
 * mark, a payment-count spinner, a skip-payment button and an expandable area. Callers set values
 * through its public setters, which write into an AmountDueViewModel. The view model's LiveData
 * then drives each widget through the observers registered in bindLifecycleOwner. The view needs
 * inflateLayout to have found the widgets and onLifecycleOwnerSet to have fetched the view model
 * before bindLifecycleOwner or any view-model setter runs, because those methods dereference both.
 */
package com.valdatro.lsd.bklibrary.pay.cards.amount;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.util.ConfigActionFragmentHelper;
import com.valdatro.lsd.bklibrary.util.SubmitViewModel;
import com.valdatro.lsd.bklibrary.views.LifecycleFrameLayout;

import java.util.List;

// ============================================================================================
public class AmountDueView extends LifecycleFrameLayout
// ============================================================================================
{
  /**
   * Saves the owner for setupActionEvents, then subscribes each widget to its LiveData. All
   * observers stop when this owner's lifecycle ends.
   */
  @Override
  protected void bindLifecycleOwner(LifecycleOwner lifecycleOwner)
  // ------------------------------------------------------------------------------------------
  {
    this.lifecycleOwner = lifecycleOwner;

    Context context = getContext();
    // Starts empty. updatePaymentCounts fills it each time paymentCounts emits.
    ArrayAdapter<Integer> adapter = new ArrayAdapter<Integer>(context, LayoutIds.bklib_list_item_payment_count);
    paymentsSpinner.setAdapter(adapter);

    viewModel.paymentAmountText.observe(lifecycleOwner, this::showAmountValue);
    viewModel.paymentDueText.observe(lifecycleOwner, this::showAmountInfo);
    viewModel.cantPayEnabled.observe(lifecycleOwner, this::showSkipButton);
    viewModel.paymentRequired.observe(lifecycleOwner, this::updateCheckState);

    // Built once here and handed to updatePaymentCounts, which keeps it detached while the
    // spinner's items are swapped.
    AdapterView.OnItemSelectedListener paymentSelectedListener = new AdapterView.OnItemSelectedListener()
    {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
      {
        // The item is the payment count itself, not its position. With items [2, 3, 4], position 1
        // gives 3, and setNumPayments maps that back to index 1.
        int selectedCount = (int) parent.getItemAtPosition(position);
        viewModel.setNumPayments(selectedCount);

        if (paymentsChangedListener != null)
        {
          // The external listener hears about a choice only after the view model has recorded it.
          paymentsChangedListener.onPaymentsChanged(selectedCount);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent)
      {
        // ignore
      }
    };

    // The view model sets skipActions once in its constructor, so this normally fires when the
    // observer is registered.
    viewModel.skipActions.observe(lifecycleOwner, this::setupActionEvents);
    viewModel.paymentCounts.observe(lifecycleOwner, listData -> updatePaymentCounts(adapter, paymentSelectedListener, listData));
    viewModel.selectedIndex.observe(lifecycleOwner, this::selectPaymentCount);

    // A switch toggle goes to the view model, whose paymentChecked value then shows or hides the
    // expanded container through the observer below.
    amountSwitch.setOnCheckedChangeListener(this::onPaymentCheckedChanged);
    viewModel.paymentChecked.observe(lifecycleOwner, this::showExpandedContainer);
  }

  @Override
  protected void inflateLayout(LayoutInflater layoutInflater, AttributeSet attrs)
  // ------------------------------------------------------------------------------------------
  {
    // With attachToRoot true, the layout's children are added to this FrameLayout itself, so the
    // lookups below find them inside this view.
    View containerLayout = layoutInflater.inflate(LayoutIds.bklib_layout_pay_amount_due, this, true);

    checkIcon = containerLayout.findViewById(BklibResourceIds.bklib_make_payment_check_icon);
    amountSwitch = containerLayout.findViewById(BklibResourceIds.bklib_make_payment_amount_switch);
    amountInfo = containerLayout.findViewById(BklibResourceIds.bklib_make_payment_amount_info);
    amountValue = containerLayout.findViewById(BklibResourceIds.bklib_make_payment_amount_value);
    paymentsSpinner = containerLayout.findViewById(BklibResourceIds.bklib_make_payment_num_payments_value);
    skipButton = containerLayout.findViewById(BklibResourceIds.bklib_skip_payment_request);
    expandedContainer = containerLayout.findViewById(BklibResourceIds.expanded_container);
  }

  @Override
  protected void onLifecycleOwnerSet(ViewModelProvider storeOwner, LifecycleOwner lifecycleOwner)
  // ------------------------------------------------------------------------------------------
  {
    // Fetched from the provider that was passed in. Views given providers backed by the same store
    // get the same AmountDueViewModel instance.
    viewModel = storeOwner.get(AmountDueViewModel.class);
  }

  /**
   * Like most setters here, this writes straight to the view model and so fails if called before
   * onLifecycleOwnerSet.
   */
  public void setCantPayEnabled(Boolean isEnabled)
  // ------------------------------------------------------------------------------------------
  {
    viewModel.setCantPayEnabled(isEnabled);
  }

  public void setLoanId(String loanId)
  // ------------------------------------------------------------------------------------------
  {
    viewModel.setLoanId(loanId);
  }

  /**
   * Each non-null max or min rebuilds the count list and resets the selection to index 0. Call
   * setNumPayments after both of them, or the selection it makes is lost.
   */
  public void setMaxPayments(Integer maxPayments)
  // ------------------------------------------------------------------------------------------
  {
    viewModel.setMaxPayments(maxPayments);
  }

  public void setMinPayments(Integer minPayments)
  // ------------------------------------------------------------------------------------------
  {
    viewModel.setMinPayments(minPayments);
  }

  /**
   * Selects the matching spinner entry only when this count is already in the current list.
   */
  public void setNumPayments(Integer numPayments)
  // ------------------------------------------------------------------------------------------
  {
    viewModel.setNumPayments(numPayments);
  }

  public void setPaymentAmount(Double amount)
  // ------------------------------------------------------------------------------------------
  {
    viewModel.setPaymentAmount(amount);
  }

  /**
   * Goes through the switch, so a change in state reaches onPaymentCheckedChanged and then the
   * view model and checkedListener. The switch only has that listener once bindLifecycleOwner has
   * run. A null value leaves the switch untouched.
   */
  public void setPaymentChecked(Boolean isChecked)
  // ------------------------------------------------------------------------------------------
  {
    if (isChecked != null)
    {
      amountSwitch.setChecked(isChecked);
    }
  }

  /**
   * Called after the view model has been updated, with the same button and state.
   */
  public void setPaymentCheckedListener(CompoundButton.OnCheckedChangeListener listener)
  // ------------------------------------------------------------------------------------------
  {
    checkedListener = listener;
  }

  public void setPaymentDueDate(String dueDate)
  // ------------------------------------------------------------------------------------------
  {
    viewModel.setPaymentDueDate(dueDate);
  }

  public void setPaymentRequired(Boolean paymentRequired)
  // ------------------------------------------------------------------------------------------
  {
    viewModel.setPaymentRequired(paymentRequired);
  }

  public void setPaymentsChangedListener(PaymentsChangedListener changedListener)
  // ------------------------------------------------------------------------------------------
  {
    // Fired only for spinner selections made while the internal selection listener is attached.
    paymentsChangedListener = changedListener;
  }

  // Interface
  // ----------------------------------------------------------------------------------------
  public interface PaymentsChangedListener
  {
    void onPaymentsChanged(int selectedCount);
  }

  private ConstraintLayout expandedContainer;
  private ImageView checkIcon;
  private Button skipButton;
  private CompoundButton.OnCheckedChangeListener checkedListener;
  private PaymentsChangedListener paymentsChangedListener;
  private SwitchCompat amountSwitch;
  private Spinner paymentsSpinner;
  private TextView amountInfo;
  private TextView amountValue;
  private AmountDueViewModel viewModel;
  /**
   * Package-private, and set by bindLifecycleOwner. setupActionEvents reads it to observe the skip
   * actions.
   */
  LifecycleOwner lifecycleOwner;

  public AmountDueView(Context context, AttributeSet attrs)
  // ------------------------------------------------------------------------------------------
  {
    super(context, attrs);
  }

  private void showAmountValue(String value)
  // ------------------------------------------------------------------------------------------
  {
    amountValue.setText(value);
  }

  private void showAmountInfo(String info)
  // ------------------------------------------------------------------------------------------
  {
    amountInfo.setText(info);
  }

  private void showSkipButton(Boolean isVisible)
  // ------------------------------------------------------------------------------------------
  {
    setVisibleIf(skipButton, isVisible);
  }

  /**
   * Receives paymentRequired. When true, the fixed check icon replaces the switch so the payment
   * can't be toggled off. False or null shows the switch instead.
   */
  private void updateCheckState(Boolean isChecked)
  // ------------------------------------------------------------------------------------------
  {
    if (isChecked != null && isChecked)
    {
      checkIcon.setVisibility(View.VISIBLE);
      amountSwitch.setVisibility(View.GONE);
    }
    else
    {
      checkIcon.setVisibility(View.GONE);
      amountSwitch.setVisibility(View.VISIBLE);
    }
  }

  private void updatePaymentCounts(ArrayAdapter<Integer> adapter,
      AdapterView.OnItemSelectedListener selectedListener, List<Integer> listData)
  // ------------------------------------------------------------------------------------------
  {
    // The selection listener is removed before the adapter is cleared and refilled, and reattached
    // afterwards. When listData is null, the listener stays removed until a later non-null list
    // arrives.
    paymentsSpinner.setOnItemSelectedListener(null);
    if (listData != null)
    {
      paymentsSpinner.setOnItemSelectedListener(null);
      adapter.clear();
      adapter.addAll(listData);
      paymentsSpinner.setOnItemSelectedListener(selectedListener);
    }
  }

  /**
   * Hands the skip actions to the helper with three analytics actions, then binds the button. Each
   * new skipActions value replaces the earlier click listener.
   */
  private void setupActionEvents(SubmitViewModel actions)
  // ------------------------------------------------------------------------------------------
  {
    Context context = this.getContext();
    LifecycleOwner lifecycleOwner = this.lifecycleOwner;

    ConfigActionFragmentHelper.observeWithCallbacks(context,
        lifecycleOwner, actions,
        AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_REQUEST_SKIP_CALL,
        AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_REQUEST_SKIP_TASK_SUCCESS,
        AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_REQUEST_SKIP_TASK_SUCCESS);

    skipButton.setOnClickListener(v -> {
      AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsAction.ACTION_PAYMENT_REQUEST_SKIP);
      // The skip tap is tracked before submit is called.
      actions.submit();
    });
  }

  /**
   * A null index is ignored. Otherwise the spinner jumps straight to that position without
   * animation.
   */
  private void selectPaymentCount(Integer index)
  // ------------------------------------------------------------------------------------------
  {
    if (index != null)
    {
      paymentsSpinner.setSelection(index.intValue(), false /* do not animate */);
    }
  }

  private void onPaymentCheckedChanged(CompoundButton buttonView, boolean isChecked)
  // ------------------------------------------------------------------------------------------
  {
    // The view model is updated before the external listener runs, so that listener already sees
    // the new checked state.
    viewModel.setPaymentChecked(isChecked);

    if (checkedListener != null)
    {
      checkedListener.onCheckedChanged(buttonView, isChecked);
    }
  }

  private void showExpandedContainer(Boolean isVisible)
  {
    // Driven by paymentChecked, so the extra content is visible only while the switch is on.
    setVisibleIf(expandedContainer, isVisible);
  }
}
