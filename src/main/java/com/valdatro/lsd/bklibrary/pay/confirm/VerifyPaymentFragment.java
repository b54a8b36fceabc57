/*
 * Lets the user review a payment before submitting it: a list of verify items, the total, a note
 * and, when required, a terms switch that gates the confirm button. onCreateView caches the views,
 * obtains PaymentVerifyViewModel and hands the navigation arguments to initArguments, which seeds
 * the view model and wires every observer and listener. Confirm calls triggerPayment; the view
 * model answers through one-time events that either navigate to the confirmed screen or show one
 * of three dialogs, while a loading overlay follows the request state. The confirmation number
 * rendered by the view model is kept in a field and forwarded along with the confirmation.
 */
package com.valdatro.lsd.bklibrary.pay.confirm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.dialog.DialogFactory;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.payment.PaymentConfirmation;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;
import com.valdatro.lsd.bklibrary.util.navigation.UriUtils;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;
import com.valdatro.lsd.bklibrary.views.DividerItemDecoration;

public class VerifyPaymentFragment extends BaseNavFragment
{
	private PaymentVerifyViewModel viewModel;
	
	private RecyclerView feeList;
	
	private TextView totalText;
	private Button confirmButton;
	private Button backButton;
	
	private BklibLoadingOverlay loadingOverlay;
	
	private TextView noteContent;
	private TextView termsText;
	private SwitchCompat termsSwitch;
	private ConstraintLayout termsLayout;
	
	/**
	 * Last value emitted by renderedMessage; stays null until that LiveData emits and is passed
	 * unchanged to the confirmed screen.
	 */
	private String confirmationNumber = null;
	
	private void callSupport(String phoneNumber, View v)
	{
		// The clicked view is ignored; the number is the one captured when the retry dialog was
		// built.
		GeneralUtils.callNumber(getContext(), phoneNumber);
	}
	
	@MainThread
	private void showTermsLink(String link)
	{
		// The whole terms sentence is shown, and only the link phrase from the second resource is
		// made tappable and recolored.
		final String terms = ResourceAccessor.getString(StringResources.bklib_payment_enroll_terms);
		final String linkString = getString(StringResources.bklib_payment_enroll_terms_link);
		final SpannableString linkText = GeneralUtils.highlightText(terms, linkString);
		final ClickableSpan linkSpan = new ClickableSpan()
		{
			@Override
			public void onClick(@NonNull View widget)
			{
				final Intent intent = new Intent(Intent.ACTION_VIEW);
				// The URL comes from paymentMethodText and goes through ensureHttpsScheme before a
				// view intent is started for it.
				intent.setData(UriUtils.ensureHttpsScheme(Uri.parse(link)));
				startActivity(intent);
			}
		};
		@ColorInt final int color = ContextCompat.getColor(requireContext(), ColorResources.bklibButtonPrimary);
		final ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
		final int offset = terms.indexOf(linkString);
		final int offsetEnd = offset + linkString.length();
		// EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the phrase out of the link and
		// color spans.
		linkText.setSpan(linkSpan, offset, offsetEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		linkText.setSpan(colorSpan, offset, offsetEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		termsText.setText(linkText);
		// LinkMovementMethod routes taps to the ClickableSpan; without it the phrase would be
		// colored but not clickable.
		termsText.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	@MainThread
	private void showErrorDialog(final PaymentAlert alert)
	{
		final AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(getContext());
		builder.setType(AlertDialogFragment.DialogType.USER_ERROR);
		builder.setHeading(alert.getTitle());
		builder.setMessage(alert.getMessage());
		builder.addPrimaryButton(StringResources.bklib_ok, null);
		builder.build().show();
	}
	
	@MainThread
	private void showLoadingError()
	{
		DialogFactory.createServerErrorDialog(getContext()).show();
	}
	
	@MainThread
	private void showRetryDialog(final PaymentAlert alert)
	{
		// Read when the dialog is built, so the call button dials the number current at that
		// moment even if the LiveData changes later.
		final String phoneNumber = viewModel.getContactPhoneNumber().getValue();
		final AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
		builder.setType(AlertDialogFragment.DialogType.CONFIRM);
		builder.setHeading(alert.getTitle());
		builder.setMessage(alert.getMessage());
		builder.addPrimaryButton(StringResources.bklib_payment_other_fail_call, (v) -> callSupport(phoneNumber, v));
		builder.addSecondaryButton(StringResources.bklib_payment_other_fail_retry, null);
		builder.setGravity(Gravity.CENTER);
		builder.build().show();
	}
	
	@MainThread
	private void showConfirmation(final PaymentConfirmation confirmation)
	{
		String loanId = viewModel.getLoanId().getValue();
		// Without a loan id the navigation is skipped and nothing else is shown.
		if (loanId != null)
		{
			NavigationSafe.navigateToDirectionsSafely(navController, VerifyPaymentFragmentDirections.actionVerifyPaymentFragmentToPaymentConfirmedDialog(
				loanId,
				confirmation,
				viewModel.paymentAccountLabel.getValue(),
				confirmationNumber));
		}
	}
	
	private void initArguments(final VerifyPaymentFragmentArgs extras)
	{
		viewModel.setLoanId(extras.getLoanId());
		viewModel.setPaymentModel(extras.getPayment());
		
		viewModel.renderedMessage.observe(getViewLifecycleOwner(), this::setConfirmationNumber);
		
		backButton.setOnClickListener(this::onBackClicked);
		confirmButton.setOnClickListener(this::onConfirmClicked);
		
		final PaymentVerificationAdapter adapter = new PaymentVerificationAdapter();
		feeList.setLayoutManager(new LinearLayoutManager(requireContext()));
		feeList.addItemDecoration(new DividerItemDecoration(requireContext()));
		feeList.setAdapter(adapter);
		
		viewModel.getVerifyItems().observe(getViewLifecycleOwner(), adapter::setItems);
		viewModel.getTotalAmountText().observe(getViewLifecycleOwner(), this::setTotalText);
		
		viewModel.getLoading().observe(getViewLifecycleOwner(), this::setLoadingVisible);
		
		// A confirmation navigates, a payment error shows an OK dialog, another payment failure
		// offers call or retry, and an API error shows the generic server error dialog.
		viewModel.getPaymentConfirmation().observe(getViewLifecycleOwner(), (event) -> handleConfirmation(event));
		viewModel.getPaymentError().observe(getViewLifecycleOwner(), (event) -> handleEnrollResult(event));
		viewModel.getOtherPaymentError().observe(getViewLifecycleOwner(), (event) -> handleFailResult(event));
		viewModel.getApiError().observe(getViewLifecycleOwner(), (event) -> handleSessionResult(event));
		
		viewModel.getFormattedAmount().observe(getViewLifecycleOwner(), (text) -> setNoteText(text));
		
		// canSubmit and the terms switch both write the confirm button's enabled state, whichever
		// fires last wins.
		viewModel.canSubmit.observe(getViewLifecycleOwner(), this::setConfirmEnabledState);
		viewModel.paymentMethodText.observe(getViewLifecycleOwner(), this::onTermsTextChanged);
		
		termsSwitch.setOnCheckedChangeListener(this::onTermsToggled);
	}
	
	@Override
	public View onCreateView(
		final LayoutInflater inflater,
		final ViewGroup container,
		final Bundle savedInstanceState
	)
	{
		View view = inflater.inflate(LayoutIds.bklib_fragment_verify_payment, container, false);
		
		feeList = view.findViewById(BklibResourceIds.item_list);
		totalText = view.findViewById(BklibResourceIds.bklib_total);
		confirmButton = view.findViewById(BklibResourceIds.bklib_confirm);
		backButton = view.findViewById(BklibResourceIds.bklib_back);
		loadingOverlay = view.findViewById(BklibResourceIds.bklib_loading);
		ConstraintLayout noteContainer = view.findViewById(BklibResourceIds.bklib_note_container);
		noteContent = view.findViewById(BklibResourceIds.bklib_note_content);
		termsLayout = view.findViewById(BklibResourceIds.bklib_terms_layout);
		termsSwitch = view.findViewById(BklibResourceIds.bklib_terms_switch);
		termsText = view.findViewById(BklibResourceIds.bklib_terms);
		
		viewModel = new ViewModelProvider(this).get(PaymentVerifyViewModel.class);
		
		// requireArguments throws IllegalStateException when the fragment was opened without
		// arguments.
		initArguments(VerifyPaymentFragmentArgs.fromBundle(requireArguments()));
		
		return view;
	}
	
	private void setConfirmationNumber(String value)
	{
		confirmationNumber = value;
	}
	
	private void onBackClicked(final View view)
	{
		navController.navigateUp();
	}
	
	@MainThread
	private void setConfirmEnabledState(final Boolean enabledState)
	{
		// True shows the terms row and disables confirm until the switch is checked; false hides
		// the row and, like null, leaves confirm enabled.
		setVisibleOrGone(termsLayout, enabledState);
		confirmButton.setEnabled(enabledState == null || !enabledState);
	}
	
	@MainThread
	private void onTermsTextChanged(final String terms)
	{
		if (terms != null)
		{
			showTermsLink(terms);
		}
	}
	
	@MainThread
	private void onTermsToggled(final CompoundButton compoundButton, final boolean checked)
	{
		// Checking enables confirm and unchecking disables it, regardless of what canSubmit last
		// set.
		confirmButton.setEnabled(checked);
	}
	
	@MainThread
	private void setTotalText(final String totalText)
	{
		this.totalText.setText(totalText);
	}
	
	@MainThread
	private void setLoadingVisible(final Boolean loading)
	{
		setVisibleOrGone(loadingOverlay, loading);
	}
	
	private void onConfirmClicked(final View confirmView)
	{
		viewModel.triggerPayment();
	}
	
	@MainThread
	private void handleConfirmation(final Event<PaymentConfirmation> event)
	{
		// The non-null check consumes the event through getContentIfNotHandled; peekContent then
		// reads the same confirmation past that gate.
		if (event != null && event.getContentIfNotHandled() != null)
		{
			showConfirmation(event.peekContent());
		}
	}
	
	@MainThread
	private void handleEnrollResult(final Event<PaymentAlert> event)
	{
		if (event != null && event.getContentIfNotHandled() != null)
		{
			showErrorDialog(event.peekContent());
		}
	}
	
	@MainThread
	private void handleFailResult(final Event<PaymentAlert> event)
	{
		if (event != null && event.getContentIfNotHandled() != null)
		{
			showRetryDialog(event.peekContent());
		}
	}
	
	@MainThread
	private void handleSessionResult(final Event<?> error)
	{
		// Unlike the other handlers this uses isHandled and markHandled, so the wildcard event is
		// never unwrapped; marking after showing makes the dialog appear once per event.
		if (error != null && !error.isHandled())
		{
			showLoadingError();
			error.markHandled();
		}
	}
	
	@MainThread
	private void setNoteText(final SpannableString noteText)
	{
		noteContent.setText(noteText);
		// Set each time so any ClickableSpan inside the formatted note responds to taps.
		noteContent.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
