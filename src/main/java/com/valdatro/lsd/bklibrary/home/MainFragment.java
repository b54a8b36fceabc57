/*
 * Shows the home screen: a ViewPager of tabs with custom tab views, a property address label that
 * navigates to the homes list, a loading bar, API error dialogs and a delinquency popup.
 * onCreateView inflates the layout and creates the pager adapter and tab listener.
 * onActivityCreated then fetches the view models, and observeViewModel binds their LiveData to
 * these views through the view lifecycle. The selected tab position lives in homeViewModel.count:
 * the tab listener writes it, and setupTabs reads it to restore the page when the tab list arrives
 * again.
 */
package com.valdatro.lsd.bklibrary.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.valdatro.lsd.bklibrary.BkLibrary;
import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.LibraryInstance;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment;
import com.valdatro.lsd.bklibrary.extras.EmptyHolder;
import com.valdatro.lsd.bklibrary.livedata.event.Event;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.repository.open.ApiErrorInfo;
import com.valdatro.lsd.bklibrary.settings.messagecenter.MessageThreadViewModel;
import com.valdatro.lsd.bklibrary.util.LoginPreferences;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

// This fragment displays tabbed content
public class MainFragment extends BaseNavFragment {

  private TabLayout tabLayout;
  private ViewPager viewPager;
  private ImageButton addressButton;
  private TextView addressLabel;
  private ProgressBar progressBar;
  private HomePagerAdapter tabAdapter;
  private HomeTabsViewModel homeViewModel;
  private MessageThreadViewModel messageViewModel;
  private TabLayout.OnTabSelectedListener tabListener;

  /**
   * Observers use the view lifecycle owner, so they end with the view and are registered afresh
   * when the view is recreated.
   */
  private void observeViewModel() {
    homeViewModel.tabsLoading.observe(getViewLifecycleOwner(), this::setProgressVisible);
    homeViewModel.getWrappedErrors().observe(getViewLifecycleOwner(), this::showApiError);
    homeViewModel.tabItems.observe(getViewLifecycleOwner(), this::setupTabs);
    homeViewModel.propertyAddress.observe(getViewLifecycleOwner(), this::setAddressLabel);
    addressButton.setOnClickListener(
        view -> Navigation.findNavController(view).navigate(BklibResourceIds.action_mainFragment_to_myHomesFragment));
    homeViewModel.isDelinquent.observe(getViewLifecycleOwner(), this::checkPaymentNotice);
    // Hands the unread message count from the activity-scoped message model to the home model.
    homeViewModel.setCountSource(messageViewModel.getUnreadCount());
    homeViewModel.subtitle.observe(getViewLifecycleOwner(), this::updateAccountTabBadge);
  }

  /**
   * Returns defaultText for null or empty input; for example "" gives the default while "Notice"
   * stays "Notice".
   */
  private String getTitleText(String string, String defaultText) {
    if (string != null && !string.isEmpty()) return string;
    return defaultText;
  }

  private void setProgressVisible(Boolean isLoading) {
    progressBar.setVisibility(isLoading != null && isLoading ? View.VISIBLE : View.GONE);
  }

  private void showApiError(Event event) {
    // Shown only when getContentIfNotHandled returns non-null; the content is then read with
    // peekContent and cast to ApiErrorInfo.
    if (event != null && event.getContentIfNotHandled() != null) {
      ApiErrorInfo errorInfo = (ApiErrorInfo) event.peekContent();
      showError(errorInfo);
    }
  }

  private void setupTabs(List tabs) {
    if (tabs == null) return;

    tabAdapter.setTabs(tabs);
    // Restores the saved page after the adapter has its tabs; a count of 2 selects the third page.
    Integer count = homeViewModel.count.getValue();
    if (count != null) viewPager.setCurrentItem(count);
    // Removing before adding keeps a single registration of the listener when tabs are delivered
    // more than once.
    tabLayout.removeOnTabSelectedListener(tabListener);
    tabLayout.addOnTabSelectedListener(tabListener);

    // Decorate tabs with our custom view.
    for (int ii = 0; ii < tabLayout.getTabCount(); ii++) {
      TabLayout.Tab tab = tabLayout.getTabAt(ii);
      View view = tabAdapter.createTabView(requireContext(), ii);
      tab.setCustomView(view);

      // The selection from setCurrentItem happened before the listener was added and before this
      // custom view existed, so the selected tab's title is made bold here directly.
      if (tab.isSelected()) {
        view = tab.getCustomView();
        if (view != null) {
          TextView titleView = view.findViewById(BklibResourceIds.bklib_view_tab_title);
          titleView.setTypeface(null, Typeface.BOLD);
        }
      }
    }
  }

  private void setAddressLabel(String address) {
    if (address != null) {
      addressLabel.setText(address);
    }
  }

  private void checkPaymentNotice(Boolean hasDelinquentLoan) {
    // Stop observing after the first value.
    homeViewModel.isDelinquent.removeObservers(getViewLifecycleOwner());

    // The flag is reset to false in MainActivity.onCreate and set true by the popup's OK button,
    // so after OK the popup is skipped until the activity is created again; when already
    // dismissed, the Boolean is not read.
    if (!LoginPreferences.isMirandaDismissed() && hasDelinquentLoan) {
      showMirandaPopup();
    }
  }

  /**
   * Only tabs that have a custom view and whose getText() equals the account tab string are updated. A
   * null or empty subtitle hides the tag.
   */
  private void updateAccountTabBadge(String subtitle) {
    String tabTitle = ResourceAccessor.getString2(StringResources.bklib_main_tab_account);
    for (int ii = 0; ii < tabLayout.getTabCount(); ii++) {
      TabLayout.Tab tab = tabLayout.getTabAt(ii);
      View view = tab.getCustomView();
      if (TextUtils.equals(tab.getText(), tabTitle) && (view != null)) {
        TextView textView = view.findViewById(BklibResourceIds.bklib_view_tab_tag);
        if (!TextUtils.isEmpty(subtitle)) {
          textView.setText(subtitle);
          textView.setVisibility(View.VISIBLE);
        } else {
          textView.setVisibility(View.GONE);
        }
      }
    }
  }

  private void showMirandaPopup() {
    HomeFeatures.MirandaDisclosure mirandaData = homeViewModel.mirandaConfig.getValue();
    if (mirandaData == null) return;
    // A disabled feature leaves both texts null, so nothing is shown.
    if ((mirandaData.title == null) || (mirandaData.section == null)) return;

    AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(getContext());
    builder.setType(AlertDialogFragment.DialogType.CONFIRM);
    // Null was ruled out above, so the default title applies only to an empty title.
    String title = getTitleText(
        mirandaData.title,
        ResourceAccessor.getString2(StringResources.bklib_payment_miranda_title_default)
    );
    // Html.fromHtml drops markup, so a section made only of tags, such as an empty paragraph,
    // gives empty text and the default body is used.
    String body = Html.fromHtml(mirandaData.section).toString();
    if (TextUtils.isEmpty(body)) {
      body = Html.fromHtml(ResourceAccessor.getString2(StringResources.bklib_payment_miranda_text_default)).toString();
    }
    builder.setHeading(title);
    builder.setMessage(body);
    builder.addPrimaryButton(StringResources.bklib_ok, v -> LoginPreferences.setMirandaDismissed(true));
    builder.build().show();
  }

  @Override public void onResume() {
    super.onResume();

    // A session that has ended while this screen was away (no access token left) ends the home
    // shell through the session event that BaseActivity handles.
    if (TextUtils.isEmpty(LibraryInstance.INSTANCE.getComponent().getSessionRepository().getAccessToken())) {
      BkLibrary.getEventBus().post(new EmptyHolder());
    }
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    ViewModelProvider provider = new ViewModelProvider(this);
    // Scoped to this fragment, so it is a different instance from the HomeTabsViewModel that
    // MainActivity gets from the activity.
    homeViewModel = provider.get(HomeTabsViewModel.class);
    // The message model comes from requireActivity() rather than this fragment, so it is shared
    // with other users of that owner.
    provider = new ViewModelProvider(requireActivity());
    messageViewModel = provider.get(MessageThreadViewModel.class);
    // Needs addressButton and the view lifecycle owner, both available here because onCreateView
    // runs before onActivityCreated.
    observeViewModel();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    View rootView = inflater.inflate(LayoutIds.bklib_fragment_main, parent, false);
    tabLayout = rootView.findViewById(BklibResourceIds.bklib_tabs);
    viewPager = rootView.findViewById(BklibResourceIds.bklib_pager);
    addressButton = rootView.findViewById(BklibResourceIds.bklib_address_button);
    addressLabel = rootView.findViewById(BklibResourceIds.bklib_address_label);
    progressBar = rootView.findViewById(BklibResourceIds.bklib_progress);

    tabAdapter = new HomePagerAdapter(getChildFragmentManager());
    viewPager.setAdapter(tabAdapter);
    tabLayout.setupWithViewPager(viewPager);

    tabListener = new TabLayout.OnTabSelectedListener() {

      @Override public void onTabReselected(TabLayout.Tab tab) {
      }

      // Resets the title to normal weight so only the selected tab stays bold.
      @Override public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
          TextView titleView = view.findViewById(BklibResourceIds.bklib_view_tab_title);
          titleView.setTypeface(null, Typeface.NORMAL);
        }
      }

      @Override public void onTabSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
          TextView titleView = view.findViewById(BklibResourceIds.bklib_view_tab_title);
          titleView.setTypeface(null, Typeface.BOLD);
        }

        // Saves the position so setupTabs can reselect this page when tab items are delivered
        // again.
        homeViewModel.count.setValue(tab.getPosition());
      }
    };

    return rootView;
  }
}
