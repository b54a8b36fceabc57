package com.valdatro.lsd.bklibrary.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralravia.lsd.testing.Harness;
import com.ralravia.lsd.testing.Screens;
import com.valdatro.lsd.bklibrary.BklibResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

/** Job 5: the dashboard's news and offers: launcher, list, detail and its action. */
@RunWith(RobolectricTestRunner.class)
public class NewsCardsTest {

    @Test
    public void launcherListsTheOffersAndTheDetailOffersItsAction() {
        Activity home = Harness.signIn();
        View launcher = home.findViewById(BklibResourceIds.bklib_dashboard_news_card_launcher);
        View launcherRoot = launcher.findViewById(BklibResourceIds.bklib_dashboard_news_layout);
        Screens.waitUntil(() -> launcherRoot.getVisibility() == View.VISIBLE, HomeViews.WAIT_MS);
        ShadowView.clickOn(launcherRoot);
        HomeViews.waitForDestination(home, BklibResourceIds.newsCardListFragment);

        // DSHBRDNEWS and DSHBRDNWS2 are on, the third dashboard offer is not
        TextView first = HomeViews.waitForText(home, "Save with AutoPay");
        assertNotNull(HomeViews.waitForText(home, "Go paperless"));
        View third = home.findViewById(BklibResourceIds.bklib_news_card_view3)
                .findViewById(BklibResourceIds.bklib_dashboard_news_layout);
        assertEquals(View.GONE, third.getVisibility());

        View firstCard = (View) first.getParent();
        ShadowView.clickOn(firstCard.findViewById(BklibResourceIds.bklib_news_card_button));
        HomeViews.waitForDestination(home, BklibResourceIds.newsCardDetailFragment);
        TextView title = home.findViewById(BklibResourceIds.bklib_news_detail_title);
        Screens.waitUntil(() -> "Save with AutoPay".contentEquals(title.getText()), HomeViews.WAIT_MS);
        TextView action = home.findViewById(BklibResourceIds.bklib_news_detail_button);
        Screens.waitUntil(() -> "Call me about AutoPay".contentEquals(action.getText())
                && action.getVisibility() == View.VISIBLE, HomeViews.WAIT_MS);

        int shown = ShadowDialog.getShownDialogs().size();
        ShadowView.clickOn(action);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }
}
