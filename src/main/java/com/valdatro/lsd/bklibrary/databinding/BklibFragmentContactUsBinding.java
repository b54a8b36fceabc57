/*
 * Gives typed references to the five views of the contact us fragment layout named by
 * LayoutIds.bklib_fragment_contact_us: the scroll container, the toolbar, a title and two contact
 * card views. The short bind and inflate forms pass the data binding default component to the
 * deprecated forms. Those ask ViewDataBinding to bind or inflate the layout and cast the result to
 * this type, and a subclass supplies the views to the constructor.
 */
package com.valdatro.lsd.bklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.settings.contactus.cards.ContactUsCard;
import com.valdatro.lsd.bklibrary.settings.contactus.cards.LossMitContactUsCard;
import com.valdatro.lsd.bklibrary.views.CenteredToolbar;

public abstract class BklibFragmentContactUsBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView bklibCardScrollview;

  @NonNull
  public final ContactUsCard bklibContactUs;

  @NonNull
  public final LossMitContactUsCard bklibLossMitContact;

  @NonNull
  public final TextView bklibTitle0;

  @NonNull
  public final CenteredToolbar bklibToolbar;

  /**
   * Only stores views that are already found; it looks nothing up itself.
   */
  protected BklibFragmentContactUsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView bklibCardScrollview, ContactUsCard bklibContactUs,
      LossMitContactUsCard bklibLossMitContact, TextView bklibTitle0,
      CenteredToolbar bklibToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bklibCardScrollview = bklibCardScrollview;
    this.bklibContactUs = bklibContactUs;
    this.bklibLossMitContact = bklibLossMitContact;
    this.bklibTitle0 = bklibTitle0;
    this.bklibToolbar = bklibToolbar;
  }

  /**
   * Binds a view tree already inflated from this layout, using the default component.
   */
  @NonNull
  public static BklibFragmentContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BklibFragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pass the fragment's container with attachToRoot false so layout params resolve but the
   * fragment manager adds the view.
   */
  @NonNull
  public static BklibFragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BklibFragmentContactUsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the concrete binding, and the result is cast to this type.
    return (BklibFragmentContactUsBinding)ViewDataBinding.bind(component, view, LayoutIds.bklib_fragment_contact_us);
  }

  @Deprecated
  public static BklibFragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BklibFragmentContactUsBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_contact_us, root, attachToRoot, component);
  }

  @Deprecated
  public static BklibFragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the returned root view has no parent.
    return (BklibFragmentContactUsBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.bklib_fragment_contact_us, null, false, component);
  }
}
