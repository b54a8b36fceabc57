/*
 * Concrete binding for the account setup layout, which contains an included password hint layout.
 * mapBindings fills nineteen slots, including the nested binding at slot 2. The constructor links
 * that child to this binding. Invalidation, pending checks, lifecycle owner and executeBindings
 * all forward to the child, so the parent and the included layout rebind as one unit.
 */
package com.ralravia.lsd.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.servicemac.servicing.movement.R;

public class FragmentAccountSetupBindingImpl extends FragmentAccountSetupBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Nineteen slots: index 0 is the root, 1 the form layout that holds the include, 2 the
    // included binding, and 3 to 18 the id-mapped views.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    // Declares that the view at index 1 contains one include. The library inflates it with the
    // given layout and stores its binding at index 2.
    sIncludes.setIncludes(
        1,
        new String[] {"layout_password_hint"},
        new int[] {2},
        new int[] {R.layout.layout_password_hint});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.register_progress, 3);
    sViewsWithIds.put(R.id.myCoordinatorLayout, 4);
    sViewsWithIds.put(R.id.loanfound_title_text, 5);
    sViewsWithIds.put(R.id.username_prompt, 6);
    sViewsWithIds.put(R.id.register_username_label, 7);
    sViewsWithIds.put(R.id.register_username, 8);
    sViewsWithIds.put(R.id.register_password_label, 9);
    sViewsWithIds.put(R.id.register_password, 10);
    sViewsWithIds.put(R.id.register_password_conf_label, 11);
    sViewsWithIds.put(R.id.register_password_conf, 12);
    sViewsWithIds.put(R.id.next_button, 13);
    sViewsWithIds.put(R.id.bklib_privacy, 14);
    sViewsWithIds.put(R.id.registration_terms_text, 15);
    sViewsWithIds.put(R.id.bklib_i_agree, 16);
    sViewsWithIds.put(R.id.i_agree_label, 17);
    sViewsWithIds.put(R.id.contact_info, 18);
  }
  // views
  private final LinearLayout rootLayout;

  // bit 0: included password hint layout changed, bit 1: full rebind
  private long dirtyFlags = -1L;
  public FragmentAccountSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // The slot count 19 must equal the size declared for sIncludes, or an index would fall outside
    // the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private FragmentAccountSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves local field 0 for the included binding, which onFieldChange
    // handles.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.SwitchCompat) bindings[16]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[18]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ScrollView) bindings[4]
        , (android.widget.Button) bindings[13]
        , (com.valdatro.lsd.bklibrary.views.SecureTextInputEditText) bindings[10]
        , (com.valdatro.lsd.bklibrary.views.SecureTextInputEditText) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (com.valdatro.lsd.bklibrary.views.BklibLoadingOverlay) bindings[3]
        , (com.valdatro.lsd.bklibrary.views.SecureTextInputEditText) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (com.ralravia.lsd.binding.LayoutPasswordHintBinding) bindings[2]
        , (com.ralravia.lsd.views.TermsView) bindings[15]
        , (android.widget.TextView) bindings[6]
        );
    // The form layout and the root both carried tags used during mapping, and these are cleared
    // once the views are found.
    this.formLayout.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Makes this binding the container of the included one, so changes in the child reach this
    // binding rather than acting alone.
    setContainedBinding(this.passwordHintLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 1 only; bit 0 is set later by onIncludedFieldChange. The child is invalidated
        // as well, so both layouts rebind together.
        dirtyFlags = 0x2L;
    }
    passwordHintLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // A binding is pending if either its own flags or the child's pending state are set, so
    // callers waiting on pending bindings also wait for the included layout.
    if (passwordHintLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the child, so its lifecycle-aware bindings follow this screen's
    // lifecycle.
    passwordHintLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is routed, and the cast holds because that slot is reserved for the
    // password hint binding. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onIncludedFieldChange((com.ralravia.lsd.binding.LayoutPasswordHintBinding) object, fieldId);
    }
    return false;
  }
  private boolean onIncludedFieldChange(com.ralravia.lsd.binding.LayoutPasswordHintBinding IncludedLayout, int fieldId) {
    // Only field id 0 counts as a change of the child. It sets bit 0 and returns true; any other
    // field id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are cleared under the lock before the child runs, so a change that arrives during the
    // child's pass sets a bit again and is not lost.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Runs the child's pending bindings right away instead of waiting for its own scheduled pass.
    ViewDataBinding.executeBindingsOn(passwordHintLayout);
  }
}
