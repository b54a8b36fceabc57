/*
 * Base class for ConstraintLayout widgets that inflate their content at construction and observe
 * data once a lifecycle owner is supplied. The constructors call inflateLayout right after the
 * superclass constructor. Subclass field initializers run after that, so they would overwrite any
 * views assigned in inflateLayout. setLifecycleOwner builds a ViewModelProvider for the activity
 * or fragment, calls onLifecycleOwnerSet with it, and then calls bindLifecycleOwner with the owner
 * to observe through.
 */
package com.valdatro.lsd.bklibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

public abstract class LifecycleConstraintLayout extends ConstraintLayout {

    public LifecycleConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public LifecycleConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    private void setup(Context context, AttributeSet attrs) {
        inflateLayout(LayoutInflater.from(context), attrs);
    }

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
     * The provider is scoped to the fragment, but observers use the fragment's view lifecycle
     * owner. That owner is only available once the fragment's view exists; before then the
     * fragment throws.
     */
    public void setLifecycleOwner(Fragment lifecycleOwner) {
        attachLifecycle(new androidx.lifecycle.ViewModelProvider(lifecycleOwner), lifecycleOwner.getViewLifecycleOwner());
    }

    /**
     * Null counts as false. The view is then set to GONE, which also removes its layout space.
     */
    protected void setVisibleIf(View view, Boolean visible) {
        view.setVisibility((visible != null && visible) ? View.VISIBLE : View.GONE);
    }
}
