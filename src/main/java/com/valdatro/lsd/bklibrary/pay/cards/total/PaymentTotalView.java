/*
 * Shows a payment's formatted total and a confirm button inside a lifecycle-aware frame layout,
 * and hands the confirmed payment to one registered listener. inflateLayout caches the two child
 * views, onLifecycleOwnerSet obtains the PaymentTotalViewModel, and bindLifecycleOwner then wires
 * four LiveData streams and the click handler, so those steps must run in that order before any
 * public setter is used. A click asks the view model to publish a confirmation event, and the
 * observer of that event passes the payment model to the listener.
 */
package com.valdatro.lsd.bklibrary.pay.cards.total;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.pay.model.NewPaymentModel;
import com.valdatro.lsd.bklibrary.views.LifecycleFrameLayout;

public class PaymentTotalView extends LifecycleFrameLayout
{
	/**
	 * Null until onLifecycleOwnerSet runs; bindLifecycleOwner, setLoanId and setPayModel all
	 * dereference it and would throw NullPointerException if called earlier.
	 */
	private PaymentTotalViewModel viewModel;
	
	private TextView totalText;
	
	private Button confirmButton;
	
	private VerifyPaymentListener verifyListener;
	
	public PaymentTotalView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	@MainThread
	private void setTotalText(final String newVal)
	{
		totalText.setText(newVal);
	}
	
	@MainThread
	private void setConfirmEnabled(final Boolean newVal)
	{
		// A null from the view model counts as disabled, so the button stays off until a valid
		// model has been mapped.
		confirmButton.setEnabled(newVal != null && newVal);
	}
	
	@MainThread
	private void updateConfirmLabel(final Boolean isFromAutoPay)
	{
		// A null flag, as produced when no model is set, leaves whatever label the button already
		// shows.
		if (isFromAutoPay != null)
		{
			if (isFromAutoPay)
			{
				confirmButton.setText(StringResources.bklib_payment_update_button);
			}
			else
			{
				confirmButton.setText(StringResources.bklib_payment_confirm_button);
			}
		}
	}
	
	@MainThread
	private void handlePaymentResource(final Event<NewPaymentModel> event)
	{
		if (event != null)
		{
			// The model is forwarded only when getContentIfNotHandled returns non-null, which
			// keeps one confirmation from reaching the listener twice; peekContent then supplies
			// that same payment.
			final NewPaymentModel paymentModel = event.getContentIfNotHandled();
			if (paymentModel != null)
			{
				notifyVerified(event.peekContent());
			}
		}
	}
	
	@Override
	protected void bindLifecycleOwner(@NonNull final LifecycleOwner owner)
	{
		viewModel.totalText.observe(owner, this::setTotalText);
		viewModel.isValid.observe(owner, this::setConfirmEnabled);
		viewModel.isPaymentUpdate.observe(owner, this::updateConfirmLabel);
		viewModel.confirmResult.observe(owner, this::handlePaymentResource);
		
		// Attached after the observers so a click can only reach a view model that is already set.
		confirmButton.setOnClickListener(this::onConfirmClicked);
	}
	
	@Override
	protected void inflateLayout(@NonNull final LayoutInflater inflater, final AttributeSet attrs)
	{
		final View view = inflater.inflate(LayoutIds.bklib_layout_pay_total, this, true);
		
		totalText = view.findViewById(BklibResourceIds.bklib_make_payment_total_value);
		confirmButton = view.findViewById(BklibResourceIds.bklib_make_payment_confirm_button);
	}
	
	@Override
	protected void onLifecycleOwnerSet(
		@NonNull final ViewModelProvider viewModelProvider,
		@NonNull final LifecycleOwner lifecycleOwner
	)
	{
		viewModel = viewModelProvider.get(PaymentTotalViewModel.class);
	}
	
	private void onConfirmClicked(View buttonView)
	{
		viewModel.confirmPayment();
	}
	
	private void notifyVerified(NewPaymentModel newPaymentModel)
	{
		// Read once into a local so the null check and the call use the same listener even if it
		// is replaced in between.
		VerifyPaymentListener listener = verifyListener;
		if (listener != null)
		{
			listener.onVerified(newPaymentModel);
		}
	}
	
	public void setLoanId(final String loanId)
	{
		viewModel.setLoanId(loanId);
	}
	
	public void setOnVerifyPaymentListener(VerifyPaymentListener listener)
	{
		verifyListener = listener;
	}
	
	public void setPayModel(NewPaymentModel newPaymentModel)
	{
		viewModel.setPayModel(newPaymentModel);
	}
	
	public interface VerifyPaymentListener
	{
		void onVerified(NewPaymentModel paymentModel);
	}
}
