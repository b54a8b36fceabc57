/*
 * Robolectric tests of the learning centre. One test goes from the second home tab to a section
 * and then a detail page, and checks the filled-in text and the stored breadcrumb. The other
 * navigates straight to the suspense balance help page through the generated navigation directions
 * and waits for its configured text. Both sign in fresh and use HomeViews for their text and
 * destination waits.
 */
package com.valdatro.lsd.bklibrary.learningcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LibraryInstance;
import com.valdatro.lsd.bklibrary.NavigationDirections;
import com.valdatro.lsd.bklibrary.home.HomeViews;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: the learning centre from the Learn tab, and the suspense-balance help page. */
@RunWith(RobolectricTestRunner.class)
public class LearningCenterTest {

    /**
     * Public so that JUnit applies it around every test here.
     */
    @Rule
    public final TestRule screens = Harness.closingScreens();

    @Test
    public void learnTabOpensSectionsAndDetailsFromConfig() {
        Activity home = Harness.signIn();
        TabLayout tabs = home.findViewById(BklibResourceIds.bklib_tabs);
        // Waits for all three tabs before selecting index 1, because getTabAt returns null for a
        // tab that does not exist yet.
        Screens.waitUntil(() -> tabs.getTabCount() == 3, HomeViews.WAIT_MS);
        tabs.getTabAt(1).select();

        // roots LEARNING_1 and LEARNING_2, in level order
        TextView paying = HomeViews.waitForText(home, "Paying your mortgage");
        HomeViews.waitForText(home, "Escrow");
        Screens.tap(paying);
        HomeViews.waitForDestination(home, BklibResourceIds.learningCenterSectionFragment);
        // Read after the destination wait, so the current fragment is the section screen and not
        // the tab it came from.
        TextView sectionTitle = Harness.currentFragment((FragmentActivity) home).getView().findViewById(BklibResourceIds.bklib_title);
        assertEquals("Paying your mortgage", sectionTitle.getText().toString());

        Screens.tap(HomeViews.waitForText(home, "Ways to pay"));
        HomeViews.waitForDestination(home, BklibResourceIds.learningCenterDetailFragment);
        TextView body = Harness.currentFragment((FragmentActivity) home).getView().findViewById(BklibResourceIds.bklib_body);
        // The body fills in after navigation, so the test waits for non-empty text before checking
        // the substituted number. The assertion message is the body itself.
        Screens.waitUntil(() -> body.getText().length() > 0, HomeViews.WAIT_MS);
        // ${phoneNumber1} is filled from CONTACTUS
        assertTrue(body.getText().toString(), body.getText().toString().contains("8005550100"));
        // the breadcrumb: the root's level, then the item's
        assertEquals("learning_1_1", LibraryInstance.INSTANCE.getComponent().getLocalStore().learningPath());

        // Back from the detail page must land on the section page again, not on the learning tab.
        home.onBackPressed();
        HomeViews.waitForDestination(home, BklibResourceIds.learningCenterSectionFragment);
    }

    @Test
    public void suspenseBalanceHelpShowsTheConfiguredText() {
        Activity home = Harness.signIn();
        // Waits for the main destination first, so the nav controller has its graph before
        // navigate is called.
        HomeViews.waitForDestination(home, BklibResourceIds.mainFragment);
        HomeViews.nav(home).navigate(NavigationDirections.actionSuspenseBalanceLearnMore());
        HomeViews.waitForDestination(home, BklibResourceIds.suspenseBalanceLearnMoreFragment);
        HomeViews.waitForText(home, "About unapplied funds");
        HomeViews.waitForText(home, "Unapplied funds are partial payments we hold until they add up to a full payment.");
    }
}
