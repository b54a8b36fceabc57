/*
 * Drives the signed-in home screen through its tab bar, the property address button and the
 * delinquency disclosure dialog, each test starting from its own Harness.signIn() and reading the
 * seeded data back off the screen. The first test checks the three tabs, the address label, a
 * round trip through secure messages back to the Home tab, and the address button's route to the
 * homes list. The other two wait for the disclosure dialog, check its text and tap OK, one of them
 * after the activity is recreated under it, and each finishes only when LoginPreferences reports
 * the dismissal.
 */
package com.valdatro.lsd.bklibrary.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.util.LoginPreferences;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 2: the home tabs, the property button and the delinquency disclosure. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Rule
    public final TestRule screens = Harness.closingScreens();

    @Test
    public void tabsFollowTheFeatureFlagsKeepTheirPagesAndThePropertyButtonOpensMyHomes() throws Exception {
        MainActivity home = (MainActivity) Harness.signIn();
        TabLayout tabs = home.findViewById(BklibResourceIds.bklib_tabs);
        // The tab bar is filled after sign-in, so the count of three is waited for before any tab
        // is read; reading index 2 earlier could give null.
        Screens.waitUntil(() -> tabs.getTabCount() == 3, HomeViews.WAIT_MS);
        // HOME always; LEARN (LEARNING) and ACCOUNT (ADMIN) are on in the seed's config
        assertEquals("Home", tabs.getTabAt(0).getText().toString());
        assertEquals("Learn", tabs.getTabAt(1).getText().toString());
        assertEquals("Account", tabs.getTabAt(2).getText().toString());

        TextView address = home.findViewById(BklibResourceIds.bklib_address_label);
        Screens.waitUntil(() -> address.getText().length() > 0, HomeViews.WAIT_MS);
        // The whole label is the failure message, so a mismatch shows what was on screen; only the
        // street at its start is fixed by the seed.
        assertTrue(address.getText().toString(), address.getText().toString().startsWith("1420 Maple Ridge Dr"));

        // Account, Secure messages, back, Home: the dashboard shows its loan card again
        HomeViews.tapTab(home, 2);
        // The tap goes to the label's parent, the row that takes the click, not to the text view
        // itself.
        Screens.tap((View) HomeViews.waitForText(home, "Secure messages").getParent());
        HomeViews.waitForDestination(home, BklibResourceIds.messageCenterFragment);
        // Back goes through the dispatcher as a system back press does, and it must reach
        // mainFragment before the Home tab is picked again.
        home.getOnBackPressedDispatcher().onBackPressed();
        HomeViews.waitForDestination(home, BklibResourceIds.mainFragment);
        HomeViews.tapTab(home, 0);
        View card = (View) HomeViews.waitForText(home, "Loan ending 4567").getParent();
        // The balance is waited for rather than read at once, since the card is filled again after
        // the tab comes back.
        Screens.waitForText(card.findViewById(BklibResourceIds.bklib_balance), "$300,800.91");
        Screens.capture(home, "home-after-messages");

        Screens.tap(home.findViewById(BklibResourceIds.bklib_address_button));
        HomeViews.waitForDestination(home, BklibResourceIds.myHomesFragment);
    }

    @Test
    public void aDelinquentLoanShowsTheDisclosureOnceUntilDismissed() {
        MainActivity home = (MainActivity) Harness.signIn();
        // the seed's loan 1001234575 is delinquent and MIRANDA is on
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), HomeViews.WAIT_MS);
        // ShadowDialog only tracks the latest dialog, so the one seen showing is taken now, before
        // anything else can open another.
        Dialog notice = ShadowDialog.getLatestDialog();
        Screens.waitForText(notice.findViewById(BklibResourceIds.bklib_heading), "Important notice");
        Screens.waitForText(notice.findViewById(BklibResourceIds.bklib_message),
                "This communication is from a debt collector attempting to collect a debt.");

        Screens.tap(HomeViews.findText(notice.getWindow().getDecorView(), "OK"));
        // The clock is advanced while polling, so work posted by the OK tap runs before the
        // dismissal flag is read.
        Screens.waitUntilAdvancingClock(LoginPreferences::isMirandaDismissed, HomeViews.WAIT_MS);
    }

    @Test
    public void theDisclosureShowingWhenTheScreenTurnsIsShownAgain() {
        MainActivity home = (MainActivity) Harness.signIn();
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), HomeViews.WAIT_MS);
        // Recreation rebuilds the dialog, so the wait below needs both a showing latest dialog and
        // its heading view before the text is checked.
        Harness.recreate(home);
        Screens.waitUntilAdvancingClock(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(BklibResourceIds.bklib_heading) != null, HomeViews.WAIT_MS);
        Dialog notice = ShadowDialog.getLatestDialog();
        Screens.waitForText(notice.findViewById(BklibResourceIds.bklib_heading), "Important notice");
        Screens.tap(HomeViews.findText(notice.getWindow().getDecorView(), "OK"));
        Screens.waitUntilAdvancingClock(LoginPreferences::isMirandaDismissed, HomeViews.WAIT_MS);
    }
}
