/*
 * Wraps an EditText declared inside it with a show/hide toggle button at the end edge. init
 * creates the toggle and adds it first; each later addView claims the first EditText child as the
 * password field and brings the toggle to the front so it draws over that field. A click flips
 * passwordVisible, switches the field between password and visible-password input, and swaps the
 * icon and its content description. onMeasure sets the field's right padding to the toggle's width
 * so text does not run under the button.
 */
package com.valdatro.lsd.bklibrary.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.DrawableResourceIds;
import com.valdatro.lsd.bklibrary.StringResources;

public class BklibPasswordLayout extends FrameLayout {

  private ImageButton toggleButton;
  private EditText passwordField;

  /**
   * Starts false, matching the hidden state that init applies.
   */
  private boolean passwordVisible;
  private int toggleMarginEnd;

  public BklibPasswordLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    toggleButton = new ImageButton(context);
    toggleButton.setColorFilter(ContextCompat.getColor(context, ColorResources.bkColorButton));
    TypedValue outValue = new TypedValue();
    // The borderless selectable background attribute exists only from Lollipop on, so older
    // versions fall back to the bounded one.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
    } else {
      getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
    }
    toggleButton.setBackgroundResource(outValue.resourceId);
    // MATCH_PARENT height with end and centre-vertical gravity makes the button span the layout's
    // full height at its end edge.
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
    lp.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
    int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
        getResources().getDisplayMetrics());
    toggleButton.setPadding(padding, 0, padding, 0);
    lp.setMarginEnd(toggleMarginEnd);
    toggleButton.setLayoutParams(lp);
    toggleButton.setOnClickListener(this::onToggleClicked);
    addView(toggleButton);

    // Runs before any child is added, so passwordField is still null and this call returns at
    // once; only the hidden icon and its description take effect.
    setPasswordFieldVisibility(false);
    setButtonDrawable(false);
  }

  private void onToggleClicked(View view) {
    togglePasswordVisibility();
  }

  private void togglePasswordVisibility() {
    passwordVisible = !passwordVisible;
    setPasswordFieldVisibility(passwordVisible);
    setButtonDrawable(passwordVisible);
  }

  private void setButtonDrawable(boolean isVisible) {
    if (isVisible) {
      toggleButton.setImageResource(DrawableResourceIds.bklib_btn_pass_show);
      // The description names what a click would do: while the text is shown, the button hides it,
      // and the reverse.
      toggleButton.setContentDescription(getResources().getString(StringResources.login_hide_password));
    } else {
      toggleButton.setImageResource(DrawableResourceIds.bklib_btn_pass_hide);
      toggleButton.setContentDescription(getResources().getString(StringResources.login_reveal_password));
    }
  }

  private void setPasswordFieldVisibility(boolean isVisible) {
    if(passwordField == null) return;

    // remember cursor position
    int selection = passwordField.getSelectionStart();
    if (isVisible) {

      passwordField.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
    } else {
      passwordField.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
    }

    // keep the default typeface after changing the input type
    passwordField.setTypeface(Typeface.DEFAULT);

    // set cursor to the original position
    passwordField.setSelection(selection);
  }

  /**
   * Remembers the first EditText child as the password field and keeps
   * the toggle button on top of the other children.
   */
  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    super.addView(child, index, params);

    // Only the first EditText becomes the field; later ones are added but never toggled or padded.
    if (child instanceof EditText && passwordField == null) {
      passwordField = (EditText)child;
    }

    // Every addition, the toggle's own included, brings the toggle to the front, so it stays last
    // in child order and is drawn above the field.
    toggleButton.bringToFront();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // measure widths of toggle button
    int toggleButtonWidth = toggleButton.getMeasuredWidth();

    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      View toggleView = getChildAt(i);

      // Only the password field is padded, and its right padding is replaced by the toggle width;
      // a 48px-wide toggle, for example, sets it to 48px whatever it was before.
      if (toggleView == passwordField) {
        // add padding to prevent the toggle button overlapping the edittext text
        toggleView.setPadding(
            toggleView.getPaddingLeft(),
            toggleView.getPaddingTop(),
            toggleButtonWidth,
            toggleView.getPaddingBottom()
        );
      }

    }
  }

}
