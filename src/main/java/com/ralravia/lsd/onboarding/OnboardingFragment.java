/*
 * Builds the landing screen in onCreateView: it inflates the data-binding layout, hides the
 * toolbar, gets an OnboardingViewModel scoped to this fragment and ties every observer to the view
 * lifecycle. Plain LiveData values drive the pages, loading overlay, register button and support
 * number, while one-shot Event values drive login navigation and the upgrade dialog. Each handler
 * marks its event handled, so a value re-delivered to a new observer acts only once. An info that
 * requires an upgrade makes the view model fire the upgrade event, which opens a blocking dialog.
 */
package com.ralravia.lsd.onboarding;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.util.navigation.NavigationSafe;
import com.valdatro.lsd.bklibrary.util.navigation.UriUtils;
import com.ralravia.lsd.AppNavDirections;
import com.ralravia.lsd.binding.OnboardingBinding;
import com.ralravia.lsd.main.BaseFragment;
import com.ralravia.lsd.main.ToolbarConfig;
import com.ralravia.lsd.views.TermsDialogFragment;
import com.servicemac.servicing.movement.R;

/**
 * Landing screen: the configured pages with their position dots, sign-in and register buttons, the
 * support contact and the forced-upgrade notice.
 */
public final class OnboardingFragment extends BaseFragment {

    private OnboardingBinding binding;
    private OnboardingViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setToolbarConfig(ToolbarConfig.invisible());
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, container, false);
        // Scoped to this fragment, so its state survives view recreation but ends with the
        // fragment.
        viewModel = new ViewModelProvider(this).get(OnboardingViewModel.class);

        // Binds the dots to the pager. Each tab takes its title from PageAdapter.getPageTitle, and
        // the tabs follow whenever showPages swaps in a new adapter.
        binding.onboardingTablayout.setupWithViewPager(binding.onboardingViewpager);
        // Sign-in only asks the view model; the actual navigation waits for the event delivered to
        // onLoginEvent.
        binding.loginButton.setOnClickListener(v -> viewModel.triggerNavigation());
        binding.registerButton.setOnClickListener(this::onRegisterClicked);

        // The overlay is shown only while loading is true; a null value hides it, as false does.
        viewModel.getLoading().observe(getViewLifecycleOwner(), loading -> setVisibleOrGone(binding.overlay, loading));
        viewModel.getOnboardingContent().observe(getViewLifecycleOwner(), this::showPages);
        viewModel.isRegisterEnabled().observe(getViewLifecycleOwner(), enabled -> setVisibleOrGone(binding.registerButton, enabled));
        viewModel.getHomeEvent().observe(getViewLifecycleOwner(), this::onLoginEvent);
        viewModel.getUpgradeDialogInfo().observe(getViewLifecycleOwner(), this::onUpgradeInfo);
        viewModel.getUpgradeDialogEvent().observe(getViewLifecycleOwner(), this::onUpgradeEvent);
        // The support number is set only once a non-null value arrives.
        bindAltText(viewModel.getContactPhoneNumber(), binding.contactInfo);
        return binding.getRoot();
    }

    private void onLoginEvent(Event<Void> event) {
        // A null or already handled event is ignored, so the last event re-delivered to a
        // recreated view does not navigate twice.
        if (event != null && !event.isHandled()) {
            event.markHandled();
            // The action starts from the onboarding destination, so the controller must be on
            // onboarding when this runs.
            NavigationSafe.navigateToDirectionsSafely(navController, OnboardingNavigation.toLoginAction());
        }
    }

    /**
     * Registration starts once terms and data use are accepted; until then the terms dialog asks
     * for them first.
     */
    private void onRegisterClicked(View view) {
        // Checked on each tap rather than once when the view is created.
        if (viewModel.isRegistrationAllowed()) {
            navigateToRegistration();
        } else {
            TermsDialogFragment dialog = new TermsDialogFragment(requireContext());
            // Accepting goes straight to registration without checking isRegistrationAllowed
            // again.
            dialog.setAcceptListener(v -> navigateToRegistration());
            dialog.show(getChildFragmentManager(), "termsDialog");
        }
    }

    private void navigateToRegistration() {
        NavigationSafe.navigateToDirectionsSafely(navController, AppNavDirections.toBorrowerInfoFragment());
    }

    private void onUpgradeInfo(OnboardingViewModel.UpgradeDialogInfo info) {
        // An info that does not require an upgrade, or a null one, changes nothing here.
        if (info != null && info.isUpgradeRequired()) {
            viewModel.triggerUpgradeDialog();
        }
    }

    private void onUpgradeEvent(Event<Void> event) {
        // The message and link come from the current info value, not from the event. With no info
        // yet, the event is left unhandled and can still open the dialog on a later delivery.
        OnboardingViewModel.UpgradeDialogInfo info = viewModel.getUpgradeDialogInfo().getValue();
        if (event == null || event.isHandled() || info == null) {
            return;
        }
        // Marked before the dialog is built, so a re-delivered event cannot open a second one.
        event.markHandled();
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(requireContext());
        builder.setHeading(R.string.must_upgrade);
        builder.setMessage(info.getMessage());
        builder.setType(AlertDialogFragment.DialogType.APP_ERROR);
        builder.setIconResOverride(R.drawable.ic_ico_upgrade_app);
        // Stays open after the store opens, so the old version cannot be used.
        builder.setAutoDismiss(false);
        // The lambda keeps the info object that was current when the dialog was built, so later
        // info values do not alter the link.
        builder.addPrimaryButton(getString(R.string.onboarding_upgrade), v -> openStore(info));
        AlertDialogFragment dialog = builder.build();
        // Not cancelable, so back presses and outside taps leave it open; with auto-dismiss off,
        // nothing in this screen closes it.
        dialog.setCancelable(false);
        dialog.show(getChildFragmentManager(), "upgradeDialog");
    }

    private void openStore(OnboardingViewModel.UpgradeDialogInfo info) {
        // The upgrade URL is passed through UriUtils.ensureHttpsScheme before an ACTION_VIEW
        // intent hands it to an app that can show it.
        Intent intent = new Intent(Intent.ACTION_VIEW, UriUtils.ensureHttpsScheme(Uri.parse(info.getUpgradeUrl())));
        requireContext().startActivity(intent);
    }

    private void showPages(String[][] pages) {
        // Each emission replaces the whole adapter; a null list shows no pages instead of keeping
        // the old ones.
        binding.onboardingViewpager.setAdapter(new PageAdapter(pages == null ? new String[0][] : pages));
    }

    /**
     * One page per entry: its title above its text.
     */
    private static final class PageAdapter extends PagerAdapter {
        /**
         * Row i is page i: entry 0 is the title and later entries follow as plain text. A row may
         * be null.
         */
        private final String[][] pages;

        PageAdapter(String[][] pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        /** The tab of each page is a dot. */
        @Override
        public CharSequence getPageTitle(int position) {
            return "\u2022";
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new page is built each time the pager asks for a position and is removed in
            // destroyItem, so no views are reused.
            LinearLayout page = new LinearLayout(container.getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            page.setGravity(Gravity.CENTER_HORIZONTAL);
            String[] content = pages[position];
            // The null check is in the loop condition, so a null row still yields an empty page.
            for (int i = 0; content != null && i < content.length; i++) {
                TextView text = new TextView(container.getContext());
                text.setGravity(Gravity.CENTER);
                text.setText(content[i]);
                // Only the first entry is bold, at 20 sp, the default unit of setTextSize; a row
                // of title and text gives a bold title over plain text.
                if (i == 0) {
                    text.setTypeface(Typeface.DEFAULT_BOLD);
                    text.setTextSize(20);
                }
                page.addView(text);
            }
            // The page is added to the container and returned as its own key, which
            // isViewFromObject compares by identity and destroyItem removes.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
