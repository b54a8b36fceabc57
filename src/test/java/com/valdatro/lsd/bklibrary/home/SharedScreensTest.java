package com.valdatro.lsd.bklibrary.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralravia.lsd.testing.Harness;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.loan.allpayments.PaymentFilterOptions;
import com.valdatro.lsd.bklibrary.loan.allpayments.PaymentFilterOptionsProvider;
import com.valdatro.lsd.bklibrary.sort.SortOption;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/** Job 8: the library web page, the alert dialog and the sort and filter sheet. */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest {

    @Test
    public void webPageLoadsItsUrlAndAnEmptyUrlGoesBack() {
        FragmentActivity home = (FragmentActivity) Harness.signIn();
        HomeViews.waitForDestination(home, BklibResourceIds.mainFragment);
        Bundle args = new Bundle();
        args.putString("contentUrl", "https://docs.example/terms.html");
        HomeViews.nav(home).navigate(BklibResourceIds.action_global_webViewFragment, args);
        HomeViews.waitForDestination(home, BklibResourceIds.webViewFragment);
        WebView webView = home.findViewById(BklibResourceIds.webview);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://docs.example/terms.html", shadowOf(webView).getLastLoadedUrl());

        HomeViews.nav(home).navigateUp();
        args.putString("contentUrl", "");
        HomeViews.nav(home).navigate(BklibResourceIds.action_global_webViewFragment, args);
        HomeViews.waitForDestination(home, BklibResourceIds.mainFragment);
    }

    @Test
    public void alertDialogShowsItsTextsAndRunsTheTappedButton() {
        FragmentActivity home = (FragmentActivity) Harness.signIn();
        AtomicBoolean confirmed = new AtomicBoolean();
        new AlertDialogFragment.Builder(home)
                .setType(AlertDialogFragment.DialogType.CONFIRM)
                .setHeading("Cancel payment?")
                .setMessage("Your scheduled payment will not be made.")
                .addPrimaryButton("Yes, cancel", v -> confirmed.set(true))
                .addSecondaryButton("Keep it", null)
                .build().show();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View window = dialog.getWindow().getDecorView();
        assertEquals("Cancel payment?", ((TextView) dialog.findViewById(BklibResourceIds.bklib_heading)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(BklibResourceIds.bklib_icon).getVisibility());
        ShadowView.clickOn(HomeViews.findText(window, "Yes, cancel"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirmed.get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sortSheetKeepsOneSortOrderAndTogglesFilters() {
        FragmentActivity home = (FragmentActivity) Harness.signIn();
        HomeViews.waitForDestination(home, BklibResourceIds.mainFragment);
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new PaymentFilterOptionsProvider()).commitNow();
        PaymentFilterOptions options = new ViewModelProvider(home).get(PaymentFilterOptions.class);
        shadowOf(Looper.getMainLooper()).idle();

        View root = home.getWindow().getDecorView();
        CheckedTextView ascending = (CheckedTextView) HomeViews.findText(root, "Oldest first");
        CheckedTextView descending = (CheckedTextView) HomeViews.findText(root, "Newest first");
        assertTrue(descending.isChecked());
        ShadowView.clickOn((View) ascending.getParent());
        // the section's rows are bound again (after the item animation)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Set<SortOption> selected = options.getSelectedOptions().getValue();
        assertTrue(((CheckedTextView) HomeViews.findText(root, "Oldest first")).isChecked());
        assertFalse(((CheckedTextView) HomeViews.findText(root, "Newest first")).isChecked());
        assertEquals(4, selected.size());

        ShadowView.clickOn(HomeViews.findText(root, "Late payments"));
        assertEquals(3, options.getSelectedOptions().getValue().size());
        RecyclerView list = (RecyclerView) ((View) HomeViews.findText(root, "Oldest first").getParent()).getParent();
        assertEquals(7, list.getAdapter().getItemCount());
    }
}
