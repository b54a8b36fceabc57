/*
 * Signs in, opens the dashboard news launcher and goes from the offers list into one offer's
 * detail. Along the way it checks which offer cards the feature flags show, and that the detail's
 * action button raises one new dialog.
 */
package com.valdatro.lsd.bklibrary.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.valdatro.lsd.bklibrary.BklibResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: the dashboard's news and offers: launcher, list, detail and its action. */
@RunWith(RobolectricTestRunner.class)
public class NewsCardsTest {

    @Test
    public void launcherListsTheOffersAndTheDetailOffersItsAction() {
        Activity home = Harness.signIn();
        View launcher = home.findViewById(BklibResourceIds.bklib_dashboard_news_card_launcher);
        View launcherRoot = launcher.findViewById(BklibResourceIds.bklib_dashboard_news_layout);
        // The tap goes to the launcher's inner layout, found inside the launcher view, and must
        // end on newsCardListFragment.
        Screens.tap(launcherRoot);
        HomeViews.waitForDestination(home, BklibResourceIds.newsCardListFragment);

        // DSHBRDNEWS and DSHBRDNWS2 are on, the third dashboard offer is not
        TextView first = HomeViews.waitForText(home, "Save with AutoPay");
        HomeViews.waitForText(home, "Go paperless");
        // The GONE check is made on the third card's inner layout; the card view around it only
        // scopes the lookup.
        View third = home.findViewById(BklibResourceIds.bklib_news_card_view3)
                .findViewById(BklibResourceIds.bklib_dashboard_news_layout);
        assertEquals(View.GONE, third.getVisibility());

        // The button is searched within the parent of the matched title, so it is that offer's own
        // button.
        View firstCard = (View) first.getParent();
        Screens.tap(firstCard.findViewById(BklibResourceIds.bklib_news_card_button));
        HomeViews.waitForDestination(home, BklibResourceIds.newsCardDetailFragment);
        Screens.waitForText(home.findViewById(BklibResourceIds.bklib_news_detail_title), "Save with AutoPay");
        TextView action = home.findViewById(BklibResourceIds.bklib_news_detail_button);
        Screens.waitForText(action, "Call me about AutoPay");

        // The count is taken just before the tap, so the wait looks for exactly one more dialog,
        // whatever was shown earlier in the session.
        int shown = ShadowDialog.getShownDialogs().size();
        Screens.tap(action);
        Screens.waitUntilAdvancingClock(() -> ShadowDialog.getShownDialogs().size() == shown + 1, HomeViews.WAIT_MS);
    }
}
