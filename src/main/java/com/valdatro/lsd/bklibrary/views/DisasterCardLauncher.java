/*
 * Drives a dashboard card that leads the user into a disaster request flow for one of their loans.
 * A DisasterCardViewModel supplies eligible loans, section visibility, the title, error messages,
 * the current case and a not-found event. Each of these is observed once setViewModel runs, which
 * must follow setLifecycleOwner. Tapping the card either selects the only loan in the view model
 * or opens a loan-selection screen. Later case results from the view model choose which screen to
 * navigate to, reusing the loan id recorded on a single-loan tap.
 */
package com.valdatro.lsd.bklibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.dashboard.cards.DisasterCardViewModel;
import com.valdatro.lsd.bklibrary.home.HomeNavDirections;
import com.valdatro.lsd.bklibrary.model.closed.disaster.CurrentCaseResponse;
import com.valdatro.lsd.bklibrary.model.closed.loan.Loan;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;

import java.util.List;

public class DisasterCardLauncher extends LifecycleFrameLayout {

    private LifecycleOwner lifecycleOwner;

    DisasterCardViewModel viewModel;
    private ConstraintLayout layoutRoot;
    private BklibLoadingOverlay loadingOverlay;
    private TextView titleView;

    /**
     * Set only when the card is tapped with exactly one eligible loan. Otherwise it stays null and
     * is passed as null to the request and detail screens.
     */
    private String loanId;

    public DisasterCardLauncher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An empty list leaves the loading overlay visible and gives the card no click handler. Each
     * non-empty emission replaces the handler, so the handler captures the newest list.
     */
    private void onLoansLoaded(List<Loan> loans) {
        if (loans.size() > 0) {
            setVisibleIf(loadingOverlay, false);
            layoutRoot.setOnClickListener(view -> onLoanItemClick(loans, view));
        }
    }

    /**
     * With one loan, that loan is chosen at once. With two or more, the user picks on another
     * screen, and loanId is not changed here.
     */
    private void onLoanItemClick(final List<Loan> loans, View view) {
        if (loans.size() == 1) {
            loanId = loans.get(0).getLoanId();
            submitLoan(loans.get(0));
        } else {
            openLoanPicker(loans);
        }
    }

    /**
     * The emitted code is ignored; any not-found event opens the request screen for loanId.
     */
    private void onRecommendationChanged(Integer statusCode) {
        openRecommendation();
    }

    private void showMessage(String message) {
        showToast(message);
    }

    /**
     * Acts only when the case status is exactly "Active". The recommendation's status then selects
     * the Pending, Committed or Ineligible screen; any other status, or null, leaves the card as
     * it is.
     */
    private void handleCaseStatus(CurrentCaseResponse caseResponse) {
        String currentStatus = caseResponse.getStatus();
        if (currentStatus != null && currentStatus.equals("Active")) {
            currentStatus = caseResponse.getCurrentRecommendation().getStatus();
            if (currentStatus == null) {
                return;
            } else if (currentStatus.equals("Pending")) {
                openPending();
            } else if (currentStatus.equals("Committed")) {
                openCommitted();
            } else if (currentStatus.equals("Ineligible")) {
                openIneligible();
            }
        }
    }

    private void setLayoutVisible(Boolean visible) {
        setVisibleIf(layoutRoot, visible);
    }

    /**
     * Null or empty titles are skipped, so the card keeps the title it last showed.
     */
    private void setTitleIfNotEmpty(String title) {
        if (title != null && !title.isEmpty()) {
            setTitle(title);
        }
    }

    private void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * The message is shown in an error dialog through GeneralUtils, with a null second argument,
     * not as a toast.
     */
    private void showToast(String message) {
        GeneralUtils.showErrorDialog(getContext(), null, message);
    }

    private void openRecommendation() {
        NavController navController = Navigation.findNavController(this);
        navController.navigate(HomeNavDirections.toDisasterRequest(loanId));
    }

    private void openIneligible() {
        NavController navController = Navigation.findNavController(this);
        navController.navigate(HomeNavDirections.toDisasterIneligible());
    }

    private void openPending() {
        NavController navController = Navigation.findNavController(this);
        navController.navigate(HomeNavDirections.toDisasterProgress());
    }

    private void openCommitted() {
        NavController navController = Navigation.findNavController(this);
        navController.navigate(HomeNavDirections.toDisasterDetail(loanId));
    }

    /**
     * Only the loan ids are sent as the navigation argument, in list order.
     */
    private void openLoanPicker(List<Loan> loans) {
        String[] loanInfoArray = new String[loans.size()];
        for (int i = 0; i < loans.size(); i++) {
            loanInfoArray[i] = loans.get(i).getLoanId();
        }

        NavController navController = Navigation.findNavController(this);
        navController.navigate(HomeNavDirections.toDisasterLoanSelection(loanInfoArray));
    }

    @Override
    public void onLifecycleOwnerSet(androidx.lifecycle.ViewModelProvider viewModelStoreOwner, LifecycleOwner lifecycleOwner) {
    }

    @Override
    protected void bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, AttributeSet attrs) {
        View rootView = inflater.inflate(LayoutIds.bklib_disaster_card_launcher, this, true);

        titleView = rootView.findViewById(BklibResourceIds.bklib_disaster_card_title);
        layoutRoot = rootView.findViewById(BklibResourceIds.bklib_dashboard_disaster_layout);
        loadingOverlay = rootView.findViewById(BklibResourceIds.loading_progress);
    }

    public void setViewModel(DisasterCardViewModel viewModel) {
        this.viewModel = viewModel;
        this.viewModel.eligibleLoans.observe(lifecycleOwner, this::onLoansLoaded);
        this.viewModel.getSectionVisible().observe(lifecycleOwner, this::setLayoutVisible);
        this.viewModel.getDisasterSectionTitle().observe(lifecycleOwner, this::setTitleIfNotEmpty);
        this.viewModel.getErrorMessage().observe(lifecycleOwner, this::showMessage);
        this.viewModel.getCaseResponse().observe(lifecycleOwner, this::handleCaseStatus);
        this.viewModel.getNotFoundEvent().observe(lifecycleOwner, this::onRecommendationChanged);
    }

    public void setDisasterCardLauncherListener(DisasterCardLauncherListener listener) {

    }

    /**
     * Selection is handed to the view model. The case and not-found events that result come back
     * through the observers set in setViewModel.
     */
    public void submitLoan(Loan loan) {
        viewModel.selectLoan(loan);
    }

    public interface DisasterCardLauncherListener {

    }
}
