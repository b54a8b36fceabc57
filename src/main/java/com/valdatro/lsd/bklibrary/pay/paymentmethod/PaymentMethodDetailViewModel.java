/*
 * Backs a form that creates, edits or deletes a manual bank funding source. The text fields feed
 * saveEnabled. saveAccount validates and sanitizes the fields, encrypts the account number and
 * sends an add or update request, and removeAccount sends a delete. Each request's LiveData is
 * attached to a private result mediator. Those mediators are sources of loading, so results reach
 * handleFundingResult or onRemoveResult only while loading has an active observer. For an existing
 * account, initFromAccount sets accountId, which makes fundingSource load, and
 * initFromFundingSource then fills the form.
 */
package com.valdatro.lsd.bklibrary.pay.paymentmethod;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.livedata.event.SingleLiveEvent;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.payment.Account;
import com.valdatro.lsd.bklibrary.model.closed.payment.AccountType;
import com.valdatro.lsd.bklibrary.model.closed.payment.FundingSource;
import com.valdatro.lsd.bklibrary.model.closed.payment.FundingSourceManual;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.repository.open.Resource;
import com.valdatro.lsd.bklibrary.util.CryptoUtils;

/**
 * View model for adding, deleting or updating payment methods.
 */
public final class PaymentMethodDetailViewModel extends LoanViewModel
{

	@NonNull public final MutableLiveData<String> nameOnAccount = new MutableLiveData<>();

	@NonNull public final MutableLiveData<String> accountNickname = new MutableLiveData<>();

	@NonNull public final MutableLiveData<String> routingNumber = new MutableLiveData<>();

	@NonNull public final MutableLiveData<String> accountNumber = new MutableLiveData<>();

	@NonNull public final MutableLiveData<String> confirmAccountNumber = new MutableLiveData<>();

	@NonNull public final MutableLiveData<AccountType> accountType = new MutableLiveData<>();

	/**
	 * Null until initFromAccount runs; saveAccount treats null as false and therefore sends an
	 * update.
	 */
	@NonNull public final MutableLiveData<Boolean> isNewAccount = new MutableLiveData<>();

	/**
	 * When this is null at save time, false is sent.
	 */
	@NonNull public final MutableLiveData<Boolean> defaultIndicator = new MutableLiveData<>();

	/**
	 * Recomputed on every text field change; true only when all five text fields are non-empty.
	 */
	@NonNull public final MediatorLiveData<Boolean> saveEnabled = new MediatorLiveData<>();

	/**
	 * Set true while a request or the initial load is pending; its sources also deliver the result
	 * handlers, so it must be observed.
	 */
	@NonNull public final MediatorLiveData<Boolean> loading = new MediatorLiveData<>();

	/**
	 * Each of these one-shot events is delivered once; the Integer events carry string resource
	 * ids.
	 */
	@NonNull public final SingleLiveEvent<String> accountNameEvent = new SingleLiveEvent<>();

	@NonNull public final SingleLiveEvent<Void> addedEvent = new SingleLiveEvent<>();

	@NonNull public final SingleLiveEvent<Void> updatedEvent = new SingleLiveEvent<>();

	@NonNull public final SingleLiveEvent<Void> removedEvent = new SingleLiveEvent<>();

	@NonNull public final SingleLiveEvent<Integer> updateErrorEvent = new SingleLiveEvent<>();

	@NonNull public final SingleLiveEvent<Integer> addErrorEvent = new SingleLiveEvent<>();

	@NonNull public final SingleLiveEvent<Integer> removeErrorEvent = new SingleLiveEvent<>();

	@NonNull public final SingleLiveEvent<Integer> nameErrorEvent = new SingleLiveEvent<>();

	@NonNull public final SingleLiveEvent<Integer> routingErrorEvent = new SingleLiveEvent<>();

	@NonNull public final SingleLiveEvent<Integer> accountNumberErrorEvent = new SingleLiveEvent<>();

	@NonNull public final SingleLiveEvent<Integer> confirmErrorEvent = new SingleLiveEvent<>();

	@NonNull public final SingleLiveEvent<Integer> nicknameErrorEvent = new SingleLiveEvent<>();

	/**
	 * Drives fundingSource and supplies the id used by update and remove.
	 */
	@NonNull private final MutableLiveData<String> accountId = new MutableLiveData<>();

	/**
	 * Each of these three mediators gains a fresh repository source for every request sent.
	 */
	@NonNull private final MediatorLiveData<Resource<Void>> addResult = new MediatorLiveData<>();

	@NonNull private final MediatorLiveData<Resource<Void>> updateResult = new MediatorLiveData<>();

	@NonNull private final MediatorLiveData<Resource<Void>> removeResult = new MediatorLiveData<>();

	@NonNull public final LiveData<Resource<FundingSource>> fundingSource;
	/**
	 * Permits one automatic resend after error code 20206; nothing here resets it, so a view model
	 * resends at most once.
	 */
	private boolean encryptRetried = false;

	/**
	 * Constructor.
	 */
	public PaymentMethodDetailViewModel()
	{
		super();

		// accountType is not a source, so picking a type alone never changes saveEnabled.
		this.saveEnabled.addSource(this.nameOnAccount, this::onNameOnAccountChanged);
		this.saveEnabled.addSource(this.accountNickname, this::onAccountNicknameChanged);
		this.saveEnabled.addSource(this.routingNumber, this::onRoutingNumberChanged);
		this.saveEnabled.addSource(this.accountNumber, this::onAccountNumberChanged);
		this.saveEnabled.addSource(this.confirmAccountNumber, this::onConfirmAccountNumberChanged);

		this.loading.addSource(this.addResult, this::onAddFundingResult);
		this.loading.addSource(this.updateResult, this::onUpdateFundingResult);
		this.loading.addSource(this.removeResult, this::onRemoveResult);

		// Each new accountId replaces the previous repository LiveData; nothing loads until
		// accountId is set and fundingSource is observed.
		this.fundingSource = Transformations.switchMap(this.accountId, this::loadFundingSource);

		// Seeded with false so observers see a defined state before any input or request.
		this.saveEnabled.setValue(false);
		this.loading.setValue(false);
	}

	/**
	 * @param accountNickname Nickname for the account.
	 */
	private void onAccountNicknameChanged(final String accountNickname)
	{
		updateSaveEnabled();
	}

	/**
	 * @param routingNumber Routing number for the account.
	 */
	private void onRoutingNumberChanged(final String routingNumber)
	{
		updateSaveEnabled();
	}

	/**
	 * @param accountNumber Number of the account.
	 */
	private void onAccountNumberChanged(final String accountNumber)
	{
		updateSaveEnabled();
	}

	/**
	 * @param confirmAccountNumber Account number confirmation.
	 */
	private void onConfirmAccountNumberChanged(final String confirmAccountNumber)
	{
		updateSaveEnabled();
	}

	/**
	 * @param result Resource for adding funding.
	 */
	private void onAddFundingResult(final Resource result)
	{
		handleFundingResult(result, true);
	}

	/**
	 * @param result Resource for updating funding.
	 */
	private void onUpdateFundingResult(final Resource result)
	{
		handleFundingResult(result, false);
	}

	/**
	 * Replaces typographic quotes with plain ones; returns null for empty input.
	 */
	private String normalizeQuotes(String input)
	{
		// For example, "Bob’s" becomes "Bob's". Null or empty input returns null, and that null is
		// what the validators receive.
		return (TextUtils.isEmpty(input)) ?
			null : input.replaceAll("[\\u2018\\u2019]", "'").replaceAll("[\\u201C\\u201D]", "\"");
	}

	/**
	 * Updates the save button enabled state based on whether all the text fields are filled in.
	 */
	private void updateSaveEnabled()
	{
		/// must have all text fields to enable the Save button
		if ((this.nameOnAccount.getValue() == null) || this.nameOnAccount.getValue().isEmpty() ||
			(this.accountNickname.getValue() == null) || this.accountNickname.getValue().isEmpty() ||
			(this.routingNumber.getValue() == null) || this.routingNumber.getValue().isEmpty() ||
			(this.accountNumber.getValue() == null) || this.accountNumber.getValue().isEmpty() ||
			(this.confirmAccountNumber.getValue() == null) || this.confirmAccountNumber.getValue().isEmpty())
		{
			// A field holding only spaces counts as filled, because only null and empty are
			// checked; format checks are left to saveAccount.
			this.saveEnabled.setValue(false);
		}
		else
		{
			this.saveEnabled.setValue(true);
		}
	}

	/**
	 * @param result Resource for removing funding.
	 */
	private void onRemoveResult(@Nullable final Resource<Void> result)
	{
		// Null results are ignored and leave loading unchanged.
		if (result != null)
		{
			this.loading.setValue(false);

			if (result.getStatus() == Resource.SUCCESS)
			{
				this.removedEvent.sendNull();
			}
			else
			{
				// The generic remove message is used unless the error code maps to a specific one.
				int message = StringResources.bklib_payment_error_body_remove;
				if (result.getErrorInfo() != null)
				{
					final String error = result.getErrorInfo().getErrorCode();

					// Only these two codes get their own message; any other code keeps the generic
					// text.
					switch (error)
					{
						case "20209":
							message = StringResources.bklib_funding_error_linked_draft;
							break;
						case "20208":
							message = StringResources.bklib_funding_error_linked_otp;
							break;
						default:
							break;
					}
				}

				this.removeErrorEvent.setValue(message);
			}
		}
	}

	/**
	 * @param result Resource for the handling funding requests.
	 * @param isAdd  Whether the funding is being added to the list.
	 */
	private void handleFundingResult(final Resource<Void> result, final boolean isAdd)
	{
		// loading is cleared first on every path. On the retry path, saveAccount sets it back to
		// true.
		this.loading.setValue(false);

		// A null result counts as failure here, whereas onRemoveResult ignores it.
		if ((result == null) || (result.getStatus() != Resource.SUCCESS))
		{
			// The fallback message depends on whether this was an add or an update.
			int message = (isAdd) ?
				StringResources.bklib_payment_error_body_add : StringResources.bklib_payment_error_body_update;

			if ((result != null) && (result.getErrorInfo() != null))
			{
				final String error = result.getErrorInfo().getErrorCode();

				switch (error)
				{
					case "20201":
						message = StringResources.bklib_funding_error_routing_missing;
						break;
					case "20200":
						message = StringResources.bklib_funding_error_routing_invalid;
						break;
					case "20204":
						message = StringResources.bklib_funding_error_name_invalid;
						break;
					case "20205":
						message = StringResources.bklib_funding_error_nickname_invalid;
						break;
					case "20203":
						message = StringResources.bklib_funding_error_type_invalid;
						break;
					case "20207":
						message = StringResources.bklib_funding_error_exist;
						break;
					case "20209":
						message = StringResources.bklib_funding_error_linked_draft;
						break;
					case "20208":
						message = StringResources.bklib_funding_error_linked_otp;
						break;
					case "99999":
						message = StringResources.bklib_funding_error_nacha_99999;
						break;
					case "20211":
						message = StringResources.bklib_funding_error_nacha_failed;
						break;
					case "20206":
						//retry once before giving up
						if (!this.encryptRetried)
						{
							this.saveAccount();
							this.encryptRetried = true;
							return;
						}
						message = StringResources.bklib_funding_error_encrypt_invalid;
						break;
					default:
						break;
				}
			}

			// Add and update failures go to separate events so the screen can tell them apart.
			if (isAdd)
			{
				this.addErrorEvent.setValue(message);
			}
			else
			{
				this.updateErrorEvent.setValue(message);
			}
		}
		else // success
		{
			// Success fires a payload-free event for the operation that was performed.
			if (isAdd)
			{
				this.addedEvent.sendNull();
			}
			else
			{
				this.updatedEvent.sendNull();
			}
		}
	}

	/**
	 * @param accountId Identifier of the account.
	 * @return Live data of the funding source resource for the account.
	 */
	private LiveData loadFundingSource(String accountId)
	{
		// Called by the switchMap each time accountId changes.
		return configRepo.getFundingSource(accountId);
	}

	/**
	 * @param nameOnAccount Name on the account.
	 */
	private void onNameOnAccountChanged(final String nameOnAccount)
	{
		this.updateSaveEnabled();
	}

	void publishAccountName()
	{
		// Emits the current name once; it is null if the field was never set.
		this.accountNameEvent.setValue(this.nameOnAccount.getValue());
	}

	void removeAccount()
	{
		// Stays true until onRemoveResult receives a non-null result.
		this.loading.setValue(true);
		// Uses the current accountId, which is only set when initFromAccount received an account.
		this.removeResult.addSource(configRepo.removeFundingSource(this.accountId.getValue()), this.removeResult::setValue);
	}

	void saveAccount()
	{
		// The account type is checked before the text fields. A missing type is reported through
		// the shared error signal and nothing else is validated.
		if (this.accountType.getValue() == null)
		{
			String text = ResourceAccessor.getString(StringResources.bklib_payment_account_error);
			this.getErrorSignal().setValue(new ApiErrorInfo(text));
			return;
		}

		// Only the name and nickname are quote-normalized; the routing and account numbers are
		// validated and sent as entered.
		final String sanitizedName = this.normalizeQuotes(nameOnAccount.getValue());
		final String sanitizedNickname = this.normalizeQuotes(accountNickname.getValue());

		// Checks run in the order name, nickname, routing, account number, confirmation. Only the
		// first failing field's event fires, and no request is sent.
		if (!FundingSourceManual.isNameOnAccountValid(sanitizedName))
		{
			this.nameErrorEvent.setValue(StringResources.bklib_payment_name_error);
		}
		else if (!FundingSourceManual.isAccountNicknameValid(sanitizedNickname))
		{
			this.nicknameErrorEvent.setValue(StringResources.bklib_payment_nickname_error);
		}
		else if (!FundingSourceManual.isRoutingNumberValid(this.routingNumber.getValue()))
		{
			this.routingErrorEvent.setValue(StringResources.bklib_payment_routing_error);
		}
		else if (!FundingSourceManual.isAccountNumberValid(this.accountNumber.getValue()))
		{
			this.accountNumberErrorEvent.setValue(StringResources.bklib_payment_account_num_error);
		}
		else if (!FundingSourceManual.isConfirmAccountNumberValid(this.accountNumber.getValue(), this.confirmAccountNumber.getValue()))
		{
			this.confirmErrorEvent.setValue(StringResources.bklib_payment_confirm_error);
		}
		else
		{
			FundingSourceManual manualSource = new FundingSourceManual();
			// Only the encrypted account number is sent; the confirmation value is used for
			// validation alone.
			manualSource.setEncryptedAccountNumber(CryptoUtils.encrypt(this.accountNumber.getValue()));
			manualSource.setRoutingNumber(this.routingNumber.getValue());
			manualSource.setNameOnAccount(sanitizedName);
			manualSource.setAccountNickname(sanitizedNickname);
			manualSource.setAccountType(this.accountType.getValue());
			if (this.defaultIndicator.getValue() != null)
			{
				manualSource.setDefaultIndicator(this.defaultIndicator.getValue());
			}
			else
			{
				manualSource.setDefaultIndicator(false);
			}
			// Stays true until handleFundingResult runs for this request.
			this.loading.setValue(true);
			// A null isNewAccount takes the update branch.
			if (this.isNewAccount.getValue() != null && this.isNewAccount.getValue())
			{
				this.addResult.addSource(configRepo.addManualFundingSource(manualSource), this.addResult::setValue);
			}
			else
			{
				this.updateResult.addSource(configRepo.updateFundingSource(this.accountId.getValue(), manualSource), this.updateResult::setValue);
			}
		}
	}

	/**
	 * @param account Payment account.
	 */
	void initFromAccount(@Nullable final Account account)
	{
		// A null account puts the form in add mode and leaves every field untouched.
		this.isNewAccount.setValue(account == null);

		if (account != null)
		{
			// loading stays true until initFromFundingSource receives a non-null source.
			this.loading.setValue(true);
			this.defaultIndicator.setValue(account.isDefaultIndicator());
			this.accountId.setValue(account.getId());
			this.accountType.setValue(account.getAccountType());
		}
	}

	/**
	 * @param source Funding source data.
	 */
	void initFromFundingSource(@Nullable final FundingSource source)
	{
		if (source != null)
		{
			this.loading.setValue(false);
			this.nameOnAccount.setValue(source.getNameOnAccount());
			this.accountNickname.setValue(source.getAccountNickname());
			this.routingNumber.setValue(source.getRoutingTransitNumber());
			// The decrypted number fills both fields, so the confirmation matches and Save can
			// enable once the other fields are set.
			final String accountNumber = CryptoUtils.decrypt(source.getEncryptedAccountNumber());
			this.accountNumber.setValue(accountNumber);
			this.confirmAccountNumber.setValue(accountNumber);
		}
	}
}
