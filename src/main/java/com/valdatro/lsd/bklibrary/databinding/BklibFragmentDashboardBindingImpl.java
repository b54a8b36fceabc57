/*
 * Wires the dashboard fragment's inflated view tree into the typed fields of
 * BklibFragmentDashboardBinding. The static table maps twelve resource ids to slots 1–12 of the
 * array that mapBindings fills, and slot 0 holds the root ConstraintLayout. The private
 * constructor casts those slots into the base constructor, tags the root and marks the binding
 * dirty. No variables or observed fields exist, so executeBindings only clears dirtyFlags.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.dashboard.NonSwipeableViewPager;
import com.valdatro.lsd.bklibrary.dashboard.cards.HomeCardView;
import com.valdatro.lsd.bklibrary.dashboard.cards.LossMitCardView;
import com.valdatro.lsd.bklibrary.dashboard.cards.MarketCardView;
import com.valdatro.lsd.bklibrary.dashboard.cards.PayView;
import com.valdatro.lsd.bklibrary.dashboard.loanlist.LoanListView;
import com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay;
import com.valdatro.lsd.bklibrary.views.DashboardBanner;
import com.valdatro.lsd.bklibrary.views.DisasterCardLauncher;
import com.valdatro.lsd.bklibrary.views.NewsCardLauncher;

public class BklibFragmentDashboardBindingImpl extends BklibFragmentDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Each id gets its own slot from 1 to 12, and slot 0 is reserved for the root, which is
        // why the array size below is 13.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(BklibResourceIds.bklib_dashboard_scrollview, 1);
        viewsWithIds.put(BklibResourceIds.bklib_content, 2);
        viewsWithIds.put(BklibResourceIds.bklib_alert_view_pager, 3);
        viewsWithIds.put(BklibResourceIds.bklib_dashboard_banner, 4);
        viewsWithIds.put(BklibResourceIds.bklib_dashboard_disaster_card_launcher, 5);
        viewsWithIds.put(BklibResourceIds.bklib_loans, 6);
        viewsWithIds.put(BklibResourceIds.bklib_home_card, 7);
        viewsWithIds.put(BklibResourceIds.bklib_lossmit_card_view, 8);
        viewsWithIds.put(BklibResourceIds.bklib_market_card, 9);
        viewsWithIds.put(BklibResourceIds.bklib_dashboard_news_card_launcher, 10);
        viewsWithIds.put(BklibResourceIds.bklib_pay_card, 11);
        viewsWithIds.put(BklibResourceIds.bklib_loading, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public BklibFragmentDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and places each view whose id is in the table
        // at that id's slot, so a new view needs both a table entry and a larger size here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    private BklibFragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order: the pager from slot
        // 3 comes first and the scroll view from slot 1 comes sixth. If a layout view has a
        // different type, construction fails here with ClassCastException. The 0 means no observed
        // fields are tracked.
        super(bindingComponent, root, 0
            , (NonSwipeableViewPager) bindings[3]
            , (LinearLayout) bindings[2]
            , (DashboardBanner) bindings[4]
            , (DisasterCardLauncher) bindings[5]
            , (NewsCardLauncher) bindings[10]
            , (NestedScrollView) bindings[1]
            , (HomeCardView) bindings[7]
            , (BklibLoadingOverlay) bindings[12]
            , (LoanListView) bindings[6]
            , (LossMitCardView) bindings[8]
            , (MarketCardView) bindings[9]
            , (PayView) bindings[11]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Once mapping is done the root's tag is cleared, and setRootTag then records this binding
        // on root so the binding can be found again from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // dirtyFlags starts with every bit set, and this call lowers it to 1 and requests the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, and it makes hasPendingBindings return false
        // until invalidateAll runs again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
