package com.valdatro.lsd.bklibrary.dashboard;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Parcel;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.navigation.NavDirections;

import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.home.HomeViews;
import com.valdatro.lsd.bklibrary.model.closed.dashboard.DashboardAlert;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Job 3: the dashboard tab as the seeded borrower sees it. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Rule
    public final TestRule screens = Harness.closingScreens();

    @Test
    public void showsLoanCardsAlertBannerAndHomeCard() {
        Activity home = Harness.signIn();
        View root = home.getWindow().getDecorView();

        // loan card of the selected property's first loan, with its due lines and pay button
        TextView title = HomeViews.waitForText(home, "Loan ending 4567");
        View card = (View) title.getParent();
        TextView line1 = card.findViewById(BklibResourceIds.bklib_payment_line1);
        Button pay = card.findViewById(BklibResourceIds.bklib_pay_button);
        Screens.waitUntilAdvancingClock(() -> line1.isShown() && line1.getText().toString().endsWith("due")
                && pay.isShown() && pay.getText().toString().startsWith("Pay"), HomeViews.WAIT_MS);

        // the seed's borrower has an unverified phone, so the verify alert leads the pager
        HomeViews.waitForText(home, "Verify your phone number.");
        // home value card (MY_HOME) rather than the loss-mitigation card
        assertEquals(View.VISIBLE, root.findViewById(BklibResourceIds.bklib_home_card).getVisibility());
        assertEquals(View.GONE, root.findViewById(BklibResourceIds.bklib_lossmit_card_view).getVisibility());

        // servicer banner from the loan's client config, and its detail page
        TextView banner = HomeViews.waitForText(home, "A note from us");
        Screens.tap(banner);
        HomeViews.waitForDestination(home, BklibResourceIds.dashboardBannerDetailFragment);
    }

    @Test
    public void payButtonOpensThePaymentForThatLoan() {
        Activity home = Harness.signIn();
        TextView title = HomeViews.waitForText(home, "Loan ending 4567");
        Button pay = ((View) title.getParent()).findViewById(BklibResourceIds.bklib_pay_button);
        Screens.waitUntil(() -> pay.getVisibility() == View.VISIBLE, HomeViews.WAIT_MS);
        Screens.tap(pay);
        HomeViews.waitForDestination(home, BklibResourceIds.payFragment);
        assertEquals("1001234567", HomeViews.nav(home).getCurrentBackStackEntry().getArguments().getString("loanId"));
    }

    @Test
    public void alertPagesNumberThemselvesAndMoveWithTheChevrons() {
        Activity home = Harness.signIn();
        TextView first = HomeViews.waitForText(home, "Verify your phone number.");
        NonSwipeableViewPager pager = home.findViewById(BklibResourceIds.bklib_alert_view_pager);
        int pages = pager.getAdapter().getCount();
        View page = (View) first.getParent();
        assertEquals(View.GONE, page.findViewById(BklibResourceIds.bklib_alert_chevron_left).getVisibility());
        assertEquals(pages > 1 ? View.VISIBLE : View.GONE,
                page.findViewById(BklibResourceIds.bklib_alert_chevron_right).getVisibility());
        if (pages > 1) {
            Screens.tap(page.findViewById(BklibResourceIds.bklib_alert_next_click));
            assertEquals(1, pager.getCurrentItem());
        }
    }

    /**
     * Each alert of the dashboard comes back whole from a parcel, as a page's arguments do when
     * Android brings the screen back: its type, loan and the screen it opens.
     */
    @Test
    public void alertsComeBackWholeFromAParcel() {
        Activity home = Harness.signIn();
        HomeViews.waitForText(home, "Verify your phone number.");
        NonSwipeableViewPager pager = home.findViewById(BklibResourceIds.bklib_alert_view_pager);
        List<DashboardAlert> alerts = ReflectionHelpers.getField(pager.getAdapter(), "alerts");
        DashboardAlert verify = null;
        for (DashboardAlert alert : alerts) {
            Parcel parcel = Parcel.obtain();
            parcel.writeParcelable(alert, 0);
            parcel.setDataPosition(0);
            DashboardAlert back = parcel.readParcelable(DashboardAlert.class.getClassLoader());
            assertEquals(0, parcel.dataAvail());
            parcel.recycle();

            assertEquals(alert.getAlertType(), back.getAlertType());
            assertEquals((String) ReflectionHelpers.getField(alert, "loanId"), ReflectionHelpers.getField(back, "loanId"));
            NavDirections to = alert.getNavDirections();
            NavDirections backTo = back.getNavDirections();
            assertEquals(to == null, backTo == null);
            if (to != null) {
                assertEquals(to.getActionId(), backTo.getActionId());
                assertEquals(to.getArguments().size(), backTo.getArguments().size());
                for (String key : to.getArguments().keySet()) {
                    assertEquals(to.getArguments().get(key), backTo.getArguments().get(key));
                }
            }
            if (back.isVerifyIdentityDashboardAlert()) {
                verify = back;
            }
        }

        // the verify alert that came back opens the phone verification
        HomeViews.nav(home).navigate(verify.getNavDirections());
        HomeViews.waitForDestination(home, BklibResourceIds.verifyPhoneFragment);
    }

    /** The loan screen's pay card slides in once its pay button scrolls away, and out again back at the top. */
    @Test
    public void loanPayCardSlidesOutAgainWhenTheLoanScreenIsBackAtTheTop() {
        Activity home = Harness.signIn();
        TextView title = HomeViews.waitForText(home, "Loan ending 4567");
        Screens.tap(((View) title.getParent()).findViewById(BklibResourceIds.bklib_view_button));
        HomeViews.waitForDestination(home, BklibResourceIds.loanLandingFragment);
        Screens.tap(home.findViewById(BklibResourceIds.bklib_more_click_target));
        HomeViews.waitForDestination(home, BklibResourceIds.loanFragment);
        ScrollView scroll = home.findViewById(BklibResourceIds.bklib_loan_scrollview);
        View card = home.findViewById(BklibResourceIds.bklib_pay_card);
        Screens.waitUntilAdvancingClock(() -> card.isShown() && card.getHeight() > 0, HomeViews.WAIT_MS);

        scrollTo(scroll, scroll.getChildAt(0).getHeight());
        Screens.waitUntilAdvancingClock(() -> card.getTranslationY() == -card.getHeight(), HomeViews.WAIT_MS);
        scrollTo(scroll, 0);
        Screens.waitUntilAdvancingClock(() -> card.getTranslationY() == card.getHeight(), HomeViews.WAIT_MS);
    }

    /** Scrolls to y as a fling ends there; Robolectric draws no frame, so this tells the scroll listeners as a frame would. */
    private static void scrollTo(ScrollView scroll, int y) {
        scroll.scrollTo(0, y);
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
    }
}
