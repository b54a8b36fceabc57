/*
 * Shows one dashboard alert as a page of a ViewPager and turns taps on it into page moves,
 * navigation or a phone call. newInstance stores the alert in the arguments; onCreateView reads it
 * back, hides the left chevron on the first page and the right one on the last by comparing the
 * 1-based sort order with the total item count, then fills the icon and texts and keeps the parent
 * pager. One shared click listener moves the pager by the sort order or, for the center area,
 * either dials the contact number or follows the alert's navigation directions.
 */
package com.valdatro.lsd.bklibrary.dashboard.alert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentAlertBinding;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.valdatro.lsd.bklibrary.model.closed.dashboard.DashboardAlert;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;

/**
 * DashboardAlertFragment is the fragment used to display the content of a dashboard alert.
 */
public class DashboardAlertFragment extends BaseNavFragment {

    /**
     * Newinstance is a convenience method for the calling class to create a new instance of
     * {@link DashboardAlertFragment}.
     *
     * @param alert the {@link DashboardAlert} to display in the view
     * @return a new instance of {@link DashboardAlertFragment}
     */
    public static DashboardAlertFragment newInstance(DashboardAlert alert) {
        DashboardAlertFragment f = new DashboardAlertFragment();

        Bundle args = new Bundle();
        // The key must match the one read back in onCreateView, otherwise the fragment finds no
        // alert.
        args.putParcelable("dashboardAlert", alert);
        f.setArguments(args);

        return f;
    }

    /**
     * dashboardAlert is the alert displayed in the fragment.
     */
    private DashboardAlert dashboardAlert;

    /**
     * viewPager is the pager that hosts this fragment.
     */
    private ViewPager viewPager;

    /**
     * Looked up on each view creation and used only by the center click to follow the alert's
     * directions.
     */
    private NavController navController;
    /**
     * Scoped to this fragment; the center click on a listed alert reads the contact phone number
     * from it.
     */
    private LoanViewModel alertViewModel;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        BklibFragmentAlertBinding binding =
                BklibFragmentAlertBinding.inflate(inflater, container, false);

        // Scoped to this fragment, so each page gets its own instance.
        AlertDetailViewModel alertDetailViewModel =
                new ViewModelProvider(this).get(AlertDetailViewModel.class);

        navController = NavHostFragment.findNavController(DashboardAlertFragment.this);
        alertViewModel = new ViewModelProvider(this).get(LoanViewModel.class);

        Bundle bundle = getArguments();
        if (bundle != null) {
            dashboardAlert = bundle.getParcelable("dashboardAlert");

            if (dashboardAlert != null) {
                alertDetailViewModel.setAlert(dashboardAlert);

                // Sort order is 1-based: with three alerts the third page has sort order 3, equal
                // to the total, so its right chevron is hidden and no next listener is attached; a
                // single alert hides both chevrons.
                if (dashboardAlert.getSortOrder() == dashboardAlert.getTotalItems()) {
                    binding.bklibAlertChevronRight.setVisibility(View.GONE);
                } else {
                    binding.bklibAlertChevronRight.setVisibility(View.VISIBLE);
                    binding.bklibAlertNextClick.setOnClickListener(clickListener);
                }

                if (dashboardAlert.getSortOrder() == 1) {
                    binding.bklibAlertChevronLeft.setVisibility(View.GONE);
                } else {
                    binding.bklibAlertChevronLeft.setVisibility(View.VISIBLE);
                    binding.bklibAlertBackClick.setOnClickListener(clickListener);
                }

                // Only these four kinds of alert get a listener on the center area; a tap there on
                // any other alert does nothing.
                if (dashboardAlert.isPasswordExpirationDashboardAlert() ||
                        dashboardAlert.isListedDashboardAlert() ||
                        dashboardAlert.isHomeEquityDashboardAlert() ||
                        dashboardAlert.isVerifyIdentityDashboardAlert()) {
                    binding.bklibAlertCenterClick.setOnClickListener(clickListener);
                }
            }
        }

        binding.bklibAlertIcon.setImageDrawable(dashboardAlert.getLogoDrawableResource());
        binding.bklibAlertHeader.setText(dashboardAlert.getTitle());
        binding.bklibAlertText.setText(dashboardAlert.getSubTitle());
        binding.bklibAlertMessageCounter.setText(dashboardAlert.getOrderDescription());
        setVisibleOrGone(binding.bklibAlertMessageCounter, dashboardAlert.isOrderDescriptionVisible());

        // The fragment expects its container to be the pager; a different parent makes this cast
        // throw.
        viewPager = (ViewPager) container;

        return binding.getRoot();
    }

    /**
     * clickListener is the onclick listener for the view.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(@NonNull View widget) {
            if (widget.getId() == BklibResourceIds.bklib_alert_next_click) {
                // sort order is 1-based, so it is already the index of the next page
                viewPager.setCurrentItem(dashboardAlert.getSortOrder());
            } else if (widget.getId() == BklibResourceIds.bklib_alert_back_click) {
                // Going back from sort order 3, which is index 2, lands on index 1, hence the
                // subtraction of 2.
                viewPager.setCurrentItem(dashboardAlert.getSortOrder() - 2);
            } else if (widget.getId() == BklibResourceIds.bklib_alert_center_click) {
                if (dashboardAlert.isListedDashboardAlert()) {
                    // Earlier observers are removed first so repeated taps leave a single observer
                    // and dial once per number change.
                    alertViewModel.getContactPhoneNumber().removeObservers(getViewLifecycleOwner());
                    alertViewModel.getContactPhoneNumber().observe(getViewLifecycleOwner(), this::showMessage);
                } else {
                    // The alert decides the destination; a null result leaves the screen where it
                    // is.
                    NavDirections navDirections = dashboardAlert.getNavDirections();
                    if (navDirections != null) {
                        navController.navigate(navDirections);
                    }
                }
            }
        }

        // A null number is skipped, so no call is started.
        private void showMessage(String message) {
            if (message != null) {
                GeneralUtils.callNumber(getContext(), message);
            }
        }
    };
}
