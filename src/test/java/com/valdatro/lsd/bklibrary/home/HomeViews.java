/*
 * Test helpers that find views by the text a user sees, move the home pager and wait for
 * navigation destinations. They all poll through Screens with the shared WAIT_MS limit. findText
 * is the base search that waitForText wraps in a wait, while tapTab waits on the pager's scroll
 * state and waitForDestination waits on the NavController's current destination.
 */
package com.valdatro.lsd.bklibrary.home;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralravia.lsd.testing.Screens;
import com.valdatro.lsd.bklibrary.BklibResourceIds;

/** Looks at the library's home activity the way a user sees it: by shown text and by screen. */
public final class HomeViews {

    /**
     * Upper bound for every wait in these home tests, in milliseconds, so 20 seconds.
     */
    public static final long WAIT_MS = 20_000;

    private HomeViews() {
    }

    /** The shown view whose text is exactly {@code text}, or null. */
    public static TextView findText(View root, String text) {
        // A view that is not VISIBLE ends the search for its whole subtree, so text under a hidden
        // parent is never returned even if the child itself is marked visible.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters with any CharSequence, so styled text matches a plain
        // String too.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // The search goes depth-first in child index order and the first match wins, so with
            // duplicate text the earliest view in the tree is returned.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until a view showing {@code text} is on the activity's screen and returns it. */
    public static TextView waitForText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // The search runs once more after the wait to return the view, because the condition only
        // reports whether one exists.
        Screens.waitUntilAdvancingClock(() -> findText(root, text) != null, WAIT_MS);
        return findText(root, text);
    }

    /**
     * Taps the home tab at {@code position} and waits until the pager has settled on its page.
     * Robolectric never draws the window (its ViewRootImpl has no valid Surface) and the pager moves
     * only as it is drawn (computeScroll), so this draws the window on each turn, as the device's
     * frames do.
     */
    public static void tapTab(Activity activity, int position) {
        ViewPager pager = activity.findViewById(BklibResourceIds.bklib_pager);
        // A one-element array lets the anonymous listener change a value that the waiting lambda
        // reads. It is true only while the last reported state is IDLE.
        boolean[] settled = {false};
        ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                settled[0] = state == ViewPager.SCROLL_STATE_IDLE;
            }
        };
        // The listener is registered before the tap so the first state change is not missed.
        pager.addOnPageChangeListener(listener);
        Screens.tap(((TabLayout) activity.findViewById(BklibResourceIds.bklib_tabs)).getTabAt(position).view);
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size, so the window must already be laid out; a zero
        // width or height makes createBitmap throw.
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        Screens.waitUntilAdvancingClock(() -> {
            root.draw(frame);
            return settled[0];
        }, WAIT_MS);
        // Removed so that later page changes stop writing to this call's array.
        pager.removeOnPageChangeListener(listener);
    }

    public static NavController nav(Activity activity) {
        return Navigation.findNavController(activity, BklibResourceIds.nav_host_fragment);
    }

    /** Waits until the library graph shows the destination {@code id}. */
    public static void waitForDestination(Activity activity, int id) {
        // The current destination is null until the back stack has an entry, so it is checked
        // before its id is compared.
        Screens.waitUntilAdvancingClock(() -> nav(activity).getCurrentDestination() != null
                && nav(activity).getCurrentDestination().getId() == id, WAIT_MS);
    }
}
