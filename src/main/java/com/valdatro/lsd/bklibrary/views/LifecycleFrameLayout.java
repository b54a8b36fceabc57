/*
 * FrameLayout counterpart of the lifecycle-aware base, extended here by the banner and card views.
 * It inflates the subclass layout during construction and later hands over a lifecycle owner.
 * Because inflateLayout runs inside this constructor, subclass field initializers run after it and
 * must not reset views it assigned. A subclass's setViewModel should be called only after
 * setLifecycleOwner, since bindLifecycleOwner is what stores the owner the subclass observes with.
 */
package com.valdatro.lsd.bklibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

public abstract class LifecycleFrameLayout extends FrameLayout {

    public LifecycleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public LifecycleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    private void setup(Context context, AttributeSet attrs) {
        inflateLayout(LayoutInflater.from(context), attrs);
    }

    /**
     * onLifecycleOwnerSet runs before bindLifecycleOwner, so it cannot rely on the owner already
     * being stored.
     */
    private void attachLifecycle(androidx.lifecycle.ViewModelProvider viewModelStoreOwner, LifecycleOwner lifecycleOwner) {
        onLifecycleOwnerSet(viewModelStoreOwner, lifecycleOwner);
        bindLifecycleOwner(lifecycleOwner);
    }

    protected abstract void bindLifecycleOwner(LifecycleOwner lifecycleOwner);

    protected abstract void inflateLayout(LayoutInflater inflater, AttributeSet attrs);

    protected abstract void onLifecycleOwnerSet(androidx.lifecycle.ViewModelProvider viewModelStoreOwner, LifecycleOwner lifecycleOwner);

    public void setLifecycleOwner(FragmentActivity lifecycleOwner) {
        attachLifecycle(new androidx.lifecycle.ViewModelProvider(lifecycleOwner), lifecycleOwner);
    }

    /**
     * Observers bind to the fragment's view lifecycle, so this must be called after the fragment's
     * view is created.
     */
    public void setLifecycleOwner(Fragment lifecycleOwner) {
        attachLifecycle(new androidx.lifecycle.ViewModelProvider(lifecycleOwner), lifecycleOwner.getViewLifecycleOwner());
    }

    /**
     * Null is treated as false and yields GONE.
     */
    protected void setVisibleIf(View view, Boolean visible) {
        view.setVisibility((visible != null && visible) ? View.VISIBLE : View.GONE);
    }
}
