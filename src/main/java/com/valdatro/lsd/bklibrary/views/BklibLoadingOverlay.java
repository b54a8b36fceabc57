/*
 * Full-area overlay that blocks input while it is shown: it inflates the loading layout into
 * itself, paints the overlay colour as its background and consumes any touch that reaches it.
 */
package com.valdatro.lsd.bklibrary.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.valdatro.lsd.bklibrary.ColorResources;
import com.valdatro.lsd.bklibrary.LayoutIds;

public class BklibLoadingOverlay extends FrameLayout {

  public BklibLoadingOverlay(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(LayoutIds.bklib_layout_loading_overlay, this, true);

    setBackgroundColor(ContextCompat.getColor(context, ColorResources.bklibOverlay));
  }

  /**
   * Returning true claims the gesture from its first event, so touches never pass through to views
   * behind the overlay.
   */
  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // intercept all touch events
    return true;
  }
}
