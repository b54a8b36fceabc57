/*
 * Maps the verification request screen's views onto the verify request binding: three option
 * layouts with radio buttons and bottom borders, header and description texts for some options, a
 * title, subtitle, description, footer, divider, options container, myCoordinatorLayout and a
 * submit button. Each id is given a fixed slot, and the views are cast to their expected types and
 * passed to the superclass constructor in slot order. Afterwards the root's tag is cleared, the
 * binding attached, and one dirty bit set for the framework. executeBindings only clears that bit.
 */
package com.ralravia.lsd.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.servicemac.servicing.movement.R;

/**
 * Binds R.layout.fragment_verify_request, whose root carries the tag "layout/fragment_verify_request_0". The layout declares no
 * variables or expressions, so a rebind only clears the dirty flag.
 */
public class RegisterVerifyBindingImpl extends FragmentVerifyRequestBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the layout root, so the ids take slots 1 to 21.
    sViewsWithIds.put(R.id.option_one_layout, 1);
    sViewsWithIds.put(R.id.option_two_layout, 2);
    sViewsWithIds.put(R.id.option_three_layout, 3);
    sViewsWithIds.put(R.id.option_one_bottom_border, 4);
    sViewsWithIds.put(R.id.option_three_bottom_border, 5);
    sViewsWithIds.put(R.id.option_two_bottom_border, 6);
    sViewsWithIds.put(R.id.option_one_description_text, 7);
    sViewsWithIds.put(R.id.options_container_layout, 8);
    sViewsWithIds.put(R.id.title_text, 9);
    sViewsWithIds.put(R.id.divider, 10);
    sViewsWithIds.put(R.id.description_text, 11);
    sViewsWithIds.put(R.id.subtitle_text, 12);
    sViewsWithIds.put(R.id.footer_text, 13);
    sViewsWithIds.put(R.id.option_one_header_text, 14);
    // myCoordinatorLayout takes slot 15, and the constructor casts that slot to ScrollView, so the
    // view with this id must be a ScrollView.
    sViewsWithIds.put(R.id.myCoordinatorLayout, 15);
    sViewsWithIds.put(R.id.submit_button, 16);
    sViewsWithIds.put(R.id.option_three_description_text, 17);
    sViewsWithIds.put(R.id.option_one_radio, 18);
    sViewsWithIds.put(R.id.option_two_radio, 19);
    sViewsWithIds.put(R.id.option_three_radio, 20);
    sViewsWithIds.put(R.id.option_three_header_text, 21);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootLayout;

  public RegisterVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 slots: the root plus ids 1 to 21, so the highest slot used must stay below this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private RegisterVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is not layout order: 1 to 3 are the option ConstraintLayouts, 4 to 6 their bottom
    // borders (option three at 5, option two at 6), 18 to 20 the radio buttons, and the arguments
    // go up strictly by slot.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ScrollView) bindings[15]
        , (android.widget.Button) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.RadioButton) bindings[18]
        , (android.widget.RadioButton) bindings[19]
        , (android.widget.RadioButton) bindings[20]
        , (android.widget.TextView) bindings[21]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts and ignores every variable, returning true, because the layout declares none.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing under the same lock as invalidateAll and hasPendingBindings keeps them from reading
    // a half-written long flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
