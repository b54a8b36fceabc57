/*
 * Shows a servicer message banner whose title comes from a ServicerMessageViewModel and opens a
 * detail screen when the title is tapped. The base class inflates the layout during construction.
 * setLifecycleOwner must run before setViewModel, because the LiveData observers use the stored
 * owner. When servicerVisible emits true, the view model reloads the message, and
 * hasServicerContent decides whether the banner root is shown.
 */
package com.valdatro.lsd.bklibrary.views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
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
import com.valdatro.lsd.bklibrary.dashboard.cards.ServicerMessageViewModel;
import com.valdatro.lsd.bklibrary.home.HomeNavDirections;

public class DashboardBanner extends LifecycleFrameLayout {

    ServicerMessageViewModel viewModel;
    TextView titleView;
    ConstraintLayout layoutRoot;

    private LifecycleOwner lifecycleOwner;

    public DashboardBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the root only when the flag is true and the title is non-empty; the title is parsed as
     * HTML before display. Any other case, null included, hides the root with GONE.
     */
    private void updateVisibility(Boolean visible) {
        if (Boolean.TRUE.equals(visible) &&
                viewModel.servicerTitle != null &&
                !TextUtils.isEmpty(viewModel.servicerTitle)) {
            titleView.setText(Html.fromHtml(viewModel.servicerTitle));
            setVisibleIf(layoutRoot, visible);
        } else {
            setVisibleIf(layoutRoot, false);
        }
    }

    private void hideBanner(Boolean bypass) {
        if (bypass) {
            viewModel.loadServicerMessage();
        }
    }

    private void onBannerClick(View view) {
        openDetails();
    }

    /**
     * Passes the current title and section as navigation arguments. The view must sit inside a
     * hierarchy that has a NavController, or findNavController throws.
     */
    private void openDetails() {
        NavController navController = Navigation.findNavController(this);
        navController.navigate(HomeNavDirections.toDashboardBannerDetail(viewModel.servicerTitle, viewModel.servicerSection));
    }

    @Override
    protected void bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    protected void onLifecycleOwnerSet(androidx.lifecycle.ViewModelProvider viewModelStoreOwner, LifecycleOwner lifecycleOwner) {

    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, AttributeSet attrs) {
        View rootView = inflater.inflate(LayoutIds.bklib_dashboard_banner, this, true);

        titleView = rootView.findViewById(BklibResourceIds.bklib_dashboard_banner_title);
        layoutRoot = rootView.findViewById(BklibResourceIds.bklib_dashboard_banner_layout);
    }

    public void setViewModel(ServicerMessageViewModel viewModel) {
        this.viewModel = viewModel;

        // Both observers are tied to lifecycleOwner, which is still null if setLifecycleOwner has
        // not run.
        this.viewModel.servicerVisible.observe(lifecycleOwner, this::hideBanner);
        this.viewModel.hasServicerContent.observe(lifecycleOwner, this::updateVisibility);

        titleView.setOnClickListener(this::onBannerClick);
    }
}
