package com.valdatro.lsd.bklibrary.pay.paymentmethod;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;
import androidx.lifecycle.s;
import androidx.lifecycle.y;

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
	@NonNull private final q<List<AccountItem>> paymentMethodItems = new q<>();

	@NonNull private final s<Boolean> showPaymentMethods = new s<>();

	/**
	 * Models the payment methods.
	 */
	@NonNull private final q<List<FundingSources>> fundingSources = new q<>();

	/**
	 * Models the loading of payment methods.
	 */
	@NonNull private final s<Boolean> loading = new s<>();

	@NonNull private final LiveData<Integer> titleResId;

	@NonNull private final LiveData<Boolean> editButtonVisible;

	/**
	 * Constructor.
	 */
	public PaymentMethodViewModel()
	{
		super();

		this.paymentMethodItems.o(this.fundingSources, this::onFundingSourcesChanged);

		// true shows bklib_payment_methods. false or null shows bklib_payment_method_manage.
		this.titleResId = y.a(this.showPaymentMethods,
			(show) -> Boolean.TRUE.equals(show)? StringResources.bklib_payment_methods : StringResources.bklib_payment_method_manage);

		// Edit button visibility is showPaymentMethods unchanged, so null stays null.
		this.editButtonVisible = y.a(this.showPaymentMethods, PaymentMethodViewModel::identity);
	}

	/**
	 * Creates the payment method items from the funding sources.
	 */
	private void rebuildPaymentMethodItems()
	{
		final List<FundingSources> fundingSourcesList = this.fundingSources.d();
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

		this.paymentMethodItems.n(result);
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
		if (result.getStatus() == 0)
		{
			this.fundingSources.n((List<FundingSources>) result.getData());
		}
		else
		{
			this.getErrorSignal().n(result.getErrorInfo());
		}

		// loading is cleared after both success and failure, but a null result leaves it true.
		this.loading.n(false);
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
		this.showPaymentMethods.n(show);
	}

	/**
	 * Loads the funding sources from the repository.
	 */
	void loadFundingSources()
	{
		this.loading.n(true);

		final LiveData<Resource<List<FundingSources>>> result = PaymentRepository.getFundingSources();
		// onFundingSourcesResult stores the list and clears loading for each result of this
		// request.
		this.fundingSources.o(result, this::onFundingSourcesResult);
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
