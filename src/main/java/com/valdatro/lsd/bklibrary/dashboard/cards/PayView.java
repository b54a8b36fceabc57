/*
 * Pay card view with a single button. Its label comes from PayViewModel.buttonText, and its click
 * opens the payment screen with the value emitted by getLoanId(). onLifecycleOwnerSet must fetch
 * the view model before bindLifecycleOwner or setLoanId can reach it.
 */
package com.valdatro.lsd.bklibrary.dashboard.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.valdatro.lsd.bklibrary.R;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker.AnalyticsAction;
import com.valdatro.lsd.bklibrary.analytics.AnalyticsTracker.AnalyticsLocation;
import com.valdatro.lsd.bklibrary.home.HomeNavDirections;
import com.valdatro.lsd.bklibrary.views.LifecycleFrameLayout;

public class PayView extends LifecycleFrameLayout {

    private PayViewModel viewModel;
    private Button payButton;

    public PayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setPayLink(String paymentUrl) {
        // Null values leave any earlier listener in place. Each non-null value replaces it with
        // one that captures the new value.
        if (paymentUrl != null) {
            payButton.setOnClickListener((v) -> {
                // Track analytics event.
                AnalyticsTracker.trackAction(
                        AnalyticsAction.ACTION_PAYMENT_START,
                        AnalyticsLocation.UI_LOCATION_DASHBOARD
                );

                // Navigate to a new page.
                NavController navController = Navigation.findNavController(v);
                // The value goes in as toPayment's first argument, and the other two are left
                // null.
                NavDirections action =
                        HomeNavDirections.toPayment(paymentUrl, null, null);
                navController.navigate(action);
            });
        }
    }

    private void setPayText(String text) {
        payButton.setText(text);
    }

    @Override
    public void bindLifecycleOwner(LifecycleOwner owner) {
        viewModel.getLoanId().observe(owner, this::setPayLink);
        viewModel.buttonText.observe(owner, this::setPayText);
    }

    @Override
    public void inflateLayout(LayoutInflater inflater, AttributeSet attrs) {
        inflater.inflate(R.layout.bklib_cardview_pay, this, true);
        // Looked up on this layout, which the inflater has just attached the inflated views to.
        payButton = findViewById(R.id.bklib_pay_button);
    }

    @Override
    public void onLifecycleOwnerSet(ViewModelProvider store, LifecycleOwner owner) {
        viewModel = store.get(PayViewModel.class);
    }

    public LiveData<Boolean> getShowPlaceholder() {
        return viewModel.showPlaceholder;
    }

    public void setLoanId(String loanId) {
        // Calls made before onLifecycleOwnerSet are dropped, not queued.
        if (viewModel != null) {
            viewModel.setLoanId(loanId);
        }
    }
}
