package com.valdatro.lsd.bklibrary.pay.paymentmethod;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.payment.Account;
import com.valdatro.lsd.bklibrary.model.closed.payment.FundingSources;
import com.valdatro.lsd.bklibrary.repository.open.Resource;

import java.util.ArrayList;
import java.util.List;

/**
 * Models the view model for the payment method.
 */
public final class PaymentMethodViewModel extends LoanViewModel
{

	/**
	 * Flat list of AccountItem, rebuilt whenever fundingSources changes.
	 */
	@NonNull private final MediatorLiveData<List<AccountItem>> paymentMethodItems = new MediatorLiveData<>();

	@NonNull private final MutableLiveData<Boolean> showPaymentMethods = new MutableLiveData<>();

	/**
	 * Models the payment methods.
	 */
	@NonNull private final MediatorLiveData<List<FundingSources>> fundingSources = new MediatorLiveData<>();

	/**
	 * Models the loading of payment methods.
	 */
	@NonNull private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

	@NonNull private final LiveData<Integer> titleResId;

	@NonNull private final LiveData<Boolean> editButtonVisible;

	/**
	 * Constructor.
	 */
	public PaymentMethodViewModel()
	{
		super();

		this.paymentMethodItems.addSource(this.fundingSources, this::onFundingSourcesChanged);

		// true shows bklib_payment_methods. false or null shows bklib_payment_method_manage.
		this.titleResId = Transformations.map(this.showPaymentMethods,
			(show) -> Boolean.TRUE.equals(show)? StringResources.bklib_payment_methods : StringResources.bklib_payment_method_manage);

		// Edit button visibility is showPaymentMethods unchanged, so null stays null.
		this.editButtonVisible = Transformations.map(this.showPaymentMethods, PaymentMethodViewModel::identity);
	}

	/**
	 * Creates the payment method items from the funding sources.
	 */
	private void rebuildPaymentMethodItems()
	{
		final List<FundingSources> fundingSourcesList = this.fundingSources.getValue();
		// With no data yet, the previous items are kept.
		if (fundingSourcesList == null)
		{
			return;
		}

		final List<AccountItem> result = new ArrayList<>();

		// Accounts are flattened in order: all accounts of the first FundingSources, then those of
		// the next.
		for (final FundingSources fundingSources : fundingSourcesList)
		{
			for (Account account : fundingSources.getAccounts())
			{
				result.add(new AccountItem(account));
			}
		}

		this.paymentMethodItems.setValue(result);
	}

	/**
	 * Manages the obtaining of funding/payment methods resource.
	 *
	 * @param result The funding/payment method resource.
	 */
	private void onFundingSourcesResult(final Resource result)
	{
		if (result == null)
		{
			return;
		}

		// Status 0 is success, and the data is cast to a list without a check. On failure the
		// previous list stays and the error goes to the shared signal.
		if (result.getStatus() == Resource.SUCCESS)
		{
			this.fundingSources.setValue((List<FundingSources>) result.getData());
		}
		else
		{
			this.getErrorSignal().setValue(result.getErrorInfo());
		}

		// loading is cleared after both success and failure, but a null result leaves it true.
		this.loading.setValue(false);
	}

	/**
	 * Handles changes to the funding/payment methods.
	 *
	 * @param fundingSources The funding/payment method to handle changes for.
	 */
	private void onFundingSourcesChanged(final List fundingSources)
	{
		this.rebuildPaymentMethodItems();
	}

	/**
	 * Sets whether payment methods are shown.
	 *
	 * @param show Flag determining whether payment methods are shown.
	 */
	void setShowPaymentMethods(final boolean show)
	{
		this.showPaymentMethods.setValue(show);
	}

	/**
	 * Loads the funding sources from the repository.
	 */
	void loadFundingSources()
	{
		this.loading.setValue(true);

		final LiveData<Resource<List<FundingSources>>> result = configRepo.getFundingSources();
		// onFundingSourcesResult stores the list and clears loading for each result of this
		// request.
		this.fundingSources.addSource(result, this::onFundingSourcesResult);
	}

	/**
	 * Getter.
	 */
	@NonNull LiveData<Boolean> getEditButtonVisible()
	{
		return editButtonVisible;
	}

	/**
	 * Getter.
	 */
	@NonNull LiveData<Boolean> getLoading()
	{
		return this.loading;
	}

	/**
	 * Getter.
	 *
	 * @return A live data of a list of payment/funding items.
	 */
	@NonNull LiveData<List<AccountItem>> getPaymentMethodItems()
	{
		return this.paymentMethodItems;
	}

	/**
	 * Getter.
	 *
	 * @return A live data of an integer value for the title resource ID.
	 */
	@NonNull LiveData<Integer> getTitleResId()
	{
		return titleResId;
	}

	/**
	 * Wrapper method.
	 *
	 * @param visible Flag to determine whether the value is visible.
	 * @return Whether the value is visible.
	 */
	static Boolean identity(final Boolean visible)
	{
		// Returns the value unchanged so it can serve as the mapping for editButtonVisible.
		return visible;
	}
}
