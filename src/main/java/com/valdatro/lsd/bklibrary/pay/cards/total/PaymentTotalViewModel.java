/*
 * Holds the payment model for the total card and derives from it the formatted total, the update
 * flag and the validity flag that the view observes. confirmPayment wraps the current model in a
 * one-time event.
 */
package com.valdatro.lsd.bklibrary.pay.cards.total;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.pay.model.NewPaymentModel;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;

public class PaymentTotalViewModel extends LoanViewModel
{
	/**
	 * Wrapped in an event so that the confirmation is only handled once.
	 */
	final MutableLiveData<Event<NewPaymentModel>> confirmResult = new MutableLiveData<>();
	
	private final MutableLiveData<NewPaymentModel> paymentModel = new MutableLiveData<>();
	
	final LiveData<String> totalText = Transformations.map(paymentModel, model ->
	{
		// No model yet maps to a null total, which empties the view's label.
		if (model == null)
		{
			return null;
		}
		return LoanFormatUtils.formatCurrency(model.getTotalPaymentAmount());
	});
	final LiveData<Boolean> isPaymentUpdate = Transformations.map(paymentModel, model ->
	{
		if (model == null)
		{
			return null;
		}
		//noinspection ConstantConditions
		return model.isPaymentUpdate();
	});
	final LiveData<Boolean> isValid = Transformations.map(paymentModel, model ->
	{
		if (model == null)
		{
			// Unlike the other two mappings, a missing model maps to FALSE rather than null, so
			// confirm starts disabled.
			return Boolean.FALSE;
		}
		//noinspection ConstantConditions
		return model.isValid();
	});
	
	void confirmPayment()
	{
		// Publishes whatever model is current, which is null if setPayModel was never called.
		confirmResult.setValue(new Event<>(paymentModel.getValue()));
	}
	
	void setPayModel(NewPaymentModel newPaymentModel)
	{
		paymentModel.setValue(newPaymentModel);
	}
}
