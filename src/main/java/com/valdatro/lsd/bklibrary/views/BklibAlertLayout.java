/*
 * Alert banner that inflates a container with an icon and a message into itself, then applies the
 * XML flags isError and showIcon. setIsError swaps the container's rounded background between the
 * error and primary drawables. setShowIcon shows or removes the icon, and the setText overloads
 * fill the message from a string or a resource id.
 */
package com.valdatro.lsd.bklibrary.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.DrawableResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StyleableIds;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;

public class BklibAlertLayout extends LinearLayout {

  private LinearLayout containerLayout;
  private ImageView iconView;
  private TextView messageView;

  public BklibAlertLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // attachToRoot is true, so the returned view is this layout and the lookups below search its
    // inflated children.
    View rootView = inflater.inflate(LayoutIds.bklib_alert_layout, this, true);

    containerLayout = rootView.findViewById(BklibResourceIds.bklib_container_layout);
    messageView = rootView.findViewById(BklibResourceIds.bklib_textview);
    iconView = rootView.findViewById(BklibResourceIds.bklib_imageview);

    // With no attributes neither setter runs, and the background and icon keep what the inflated
    // layout defines; with attributes the defaults are the primary background and a visible icon.
    if (attrs != null) {
      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
          StyleableIds.AlertLayout, 0, 0);
      try {
        setIsError(typedArray.getBoolean(StyleableIds.AlertLayout_isError, false));
        setShowIcon(typedArray.getBoolean(StyleableIds.AlertLayout_showIcon, true));
      } finally {
        // Recycled in finally so the TypedArray is released even if a setter throws.
        typedArray.recycle();
      }
    }
  }

  /**
   * Set if AlertLayout is used for an error state.
   *
   * @param isError - true: error background. false: primary background.
   */
  public void setIsError(boolean isError) {
    if (isError) {
      containerLayout.setBackground(ResourceAccessor.getDrawable
              (DrawableResourceIds.bklib_bg_color_alert_error_rounded));
    } else {
      containerLayout.setBackground(ResourceAccessor.getDrawable
              (DrawableResourceIds.bklib_bg_color_alert_primary_rounded));
    }
  }

  public void setShowIcon(boolean showIcon) {
    if (showIcon) {
      iconView.setVisibility(VISIBLE);
    } else {
      // GONE rather than INVISIBLE, so the icon also gives up its space in the layout.
      iconView.setVisibility(GONE);
    }
  }

  public void setText(String text) {
    messageView.setText(text);
  }

  public void setText(int resourceId) {
    // The resource is resolved to a string through this view's resources before being set.
    messageView.setText(getResources().getString(resourceId));
  }

}
