/*
 * Shows the home value screen. It inflates the layout, finds five cards and shows or hides each
 * one from Boolean LiveData exposed by HomeValueViewModel. Four cards get the fragment as
 * lifecycle owner at once. The pay card gets it only when shown, which needs both the payment
 * feature flag and payment availability to be true, and this is rechecked whenever either changes.
 * API errors arrive as Event objects and are shown only when not yet handled. The toolbar's back
 * action drops the session's last message, then navigates up.
 */
package com.valdatro.lsd.bklibrary.homevalue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.dashboard.cards.HomeCardView;
import com.valdatro.lsd.bklibrary.dashboard.cards.PayView;
import com.valdatro.lsd.bklibrary.homevalue.homeequity.card.EquityCardView;
import com.valdatro.lsd.bklibrary.homevalue.reduce.card.ReduceCardView;
import com.valdatro.lsd.bklibrary.homevalue.save.card.SaveCardView;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;

public class HomeValueFragment extends BaseNavFragment {

    private HomeCardView homeCard;
    private SaveCardView savingsCard;
    private EquityCardView equityCard;
    private ReduceCardView reduceCard;
    private PayView paymentCard;

    private HomeValueViewModel viewModel;

    private void onNavigateBack(View view) {
        session.removeLastMessage();
        navController.navigateUp();
    }

    private void showApiError(Event<ApiErrorInfo> errors) {
        // The non-null result of getContentIfNotHandled decides whether to show the error.
        // peekContent then reads the same content for display.
        if (errors != null && errors.getContentIfNotHandled() != null) {
            ApiErrorInfo errorInfo = errors.peekContent();
            showError(errorInfo);
        }
    }

    private void updateHomeCard(Boolean paymentAvailable) {
        setVisibleOrGone(homeCard, paymentAvailable);
    }

    private void updateSavingsCard(Boolean savingsAvailable) {
        setVisibleOrGone(savingsCard, savingsAvailable);
    }

    private void updateEquityCard(Boolean eligible) {
        setVisibleOrGone(equityCard, eligible);
    }

    private void updateReduceCard(Boolean available) {
        setVisibleOrGone(reduceCard, available);
    }

    /**
     * The emitted value is ignored because refreshPayCard reads both flags itself.
     */
    private void onEligibilityChanged(Boolean ignored) {
        refreshPayCard();
    }

    private void onPaymentStateChanged(Boolean ignored) {
        refreshPayCard();
    }

    private void refreshPayCard() {
        Boolean featureEnabled = viewModel.paymentFeatureEnabled.getValue();
        Boolean paymentAvailable = viewModel.paymentEnabled.getValue();

        // Boolean.TRUE.equals treats a null flag as false, so the pay card stays hidden until both
        // flags have arrived and are true.
        if (Boolean.TRUE.equals(featureEnabled) && Boolean.TRUE.equals(paymentAvailable)) {
            // The pay card only gets a lifecycle owner when it is shown, unlike the other four
            // cards, which get one in attachLifecycleOwners.
            paymentCard.setLifecycleOwner(this);
            setVisibleOrGone(paymentCard, true);
        } else {
            setVisibleOrGone(paymentCard, false);
        }
    }

    private void attachLifecycleOwners() {
        homeCard.setLifecycleOwner(this);
        savingsCard.setLifecycleOwner(this);
        equityCard.setLifecycleOwner(this);
        reduceCard.setLifecycleOwner(this);
    }

    private void observeErrors() {
        // Observed with the view's lifecycle, so the observer is removed with the view while the
        // event source lives on in the view model.
        viewModel.getWrappedErrors().observe(getViewLifecycleOwner(), this::showApiError);
    }

    /**
     * Card-to-flag pairing is not one-to-one by name: equityCard follows savingsVisible and
     * reduceCard follows summaryVisible. The last two flags only feed refreshPayCard.
     */
    private void observeCards() {
        viewModel.paymentFlowAvailable.observe(getViewLifecycleOwner(), this::updateHomeCard);
        viewModel.savedInterestAvailable.observe(getViewLifecycleOwner(), this::updateSavingsCard);
        viewModel.savingsVisible.observe(getViewLifecycleOwner(), this::updateEquityCard);
        viewModel.summaryVisible.observe(getViewLifecycleOwner(), this::updateReduceCard);
        viewModel.paymentFeatureEnabled.observe(getViewLifecycleOwner(), this::onEligibilityChanged);
        viewModel.paymentEnabled.observe(getViewLifecycleOwner(), this::onPaymentStateChanged);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(LayoutIds.bklib_fragment_homevalue, container, false);
        // Scoped to the fragment with ViewModelProvider(this), so the same view model is reused
        // when the view is recreated.
        viewModel = new ViewModelProvider(this).get(HomeValueViewModel.class);
        navController = NavHostFragment.findNavController(this);

        homeCard = result.findViewById(BklibResourceIds.bklib_homevalue_home);
        savingsCard = result.findViewById(BklibResourceIds.bklib_savings);
        equityCard = result.findViewById(BklibResourceIds.bklib_homeequity);
        reduceCard = result.findViewById(BklibResourceIds.bklib_payment);
        paymentCard = result.findViewById(BklibResourceIds.bklib_pay_card);

        Toolbar toolbar = result.findViewById(BklibResourceIds.bklib_toolbar);
        toolbar.setNavigationOnClickListener(this::onNavigateBack);

        // Lifecycle owners are set before observing. LiveData only delivers values once the view
        // lifecycle is started, so the hidden pay card below is the starting state until
        // refreshPayCard runs.
        attachLifecycleOwners();
        observeCards();
        observeErrors();
        setVisibleOrGone(paymentCard, false);

        return result;
    }
}
