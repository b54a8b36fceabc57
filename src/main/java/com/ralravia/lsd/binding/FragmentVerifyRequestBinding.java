/*
 * Binding base for a verification request screen that offers three options, each with its own
 * container, radio button and texts, under a title, description, subtitle and footer with a submit
 * button. A concrete subclass passes every identified view to the constructor. The static helpers
 * inflate the layout without a parent, so the caller attaches the result.
 */
package com.ralravia.lsd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.servicemac.servicing.movement.R;

public abstract class FragmentVerifyRequestBinding extends ViewDataBinding {
  /**
   * The containers, radio buttons and the texts passed to the constructor come in parallel sets
   * for options one, two and three, so code that handles one option usually has to handle all
   * three the same way.
   */
  public final ConstraintLayout optionOneLayout;

  public final ConstraintLayout optionTwoLayout;

  public final ConstraintLayout optionThreeLayout;

  public final TextView titleText;

  /**
   * Typed as a plain View, so only generic View methods are available without a cast.
   */
  public final View divider;

  public final TextView descriptionText;

  public final TextView subtitleText;

  public final TextView footerText;

  public final Button submitButton;

  /**
   * The three radio buttons are separate fields. This class does nothing to keep only one of them
   * checked, so any such rule has to come from the layout or the calling code.
   */
  public final RadioButton optionOneRadio;

  public final RadioButton optionTwoRadio;

  public final RadioButton optionThreeRadio;

  /**
   * Receives twenty-one views in a fixed order and keeps twelve as fields. The parameter order
   * must stay in step with the casts of the concrete subclass.
   */
  protected FragmentVerifyRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout optionOneLayout, ConstraintLayout optionTwoLayout,
      ConstraintLayout optionThreeLayout, View optionOneBottomBorder, View optionThreeBottomBorder,
      View optionTwoBottomBorder, TextView optionOneDescriptionText,
      LinearLayout optionsContainerLayout, TextView titleText, View divider,
      TextView descriptionText, TextView subtitleText, TextView footerText,
      TextView optionOneHeaderText, ScrollView myCoordinatorLayout, Button submitButton,
      TextView optionThreeDescriptionText, RadioButton optionOneRadio, RadioButton optionTwoRadio,
      RadioButton optionThreeRadio, TextView optionThreeHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionOneLayout = optionOneLayout;
    this.optionTwoLayout = optionTwoLayout;
    this.optionThreeLayout = optionThreeLayout;
    this.titleText = titleText;
    this.divider = divider;
    this.descriptionText = descriptionText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.submitButton = submitButton;
    this.optionOneRadio = optionOneRadio;
    this.optionTwoRadio = optionTwoRadio;
    this.optionThreeRadio = optionThreeRadio;
  }

  public static FragmentVerifyRequestBinding inflate(LayoutInflater inflater) {
    // Uses the default binding component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyRequestBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and attachToRoot false, so the view is returned detached and
    // without parent layout parameters.
    return ViewDataBinding.<FragmentVerifyRequestBinding>inflateInternal(inflater, R.layout.fragment_verify_request, null, false, component);
  }
}
