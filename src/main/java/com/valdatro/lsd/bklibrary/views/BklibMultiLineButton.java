/*
 * Vertical button with two text lines that reads both texts and its padding from XML in one
 * styled-attributes lookup. init inflates the two-line layout and applies the primary button
 * background. It then builds one attribute array mixing the framework padding attributes with the
 * two custom text attributes, and finds each value's slot by that attribute's position in the
 * list. Padding missing from XML falls back to 8dp top and bottom and 16dp left and right. The
 * setters let code replace either line by string or resource id.
 */
package com.valdatro.lsd.bklibrary.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.DrawableResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StyleableIds;

import java.util.ArrayList;
import java.util.List;

public class BklibMultiLineButton extends LinearLayout {

  private TextView line1View;
  private TextView line2View;

  public BklibMultiLineButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    LayoutInflater inflater = LayoutInflater.from(context);
    View rootView = inflater.inflate(LayoutIds.bklib_view_multiline_button, this, true);

    line1View = (TextView) rootView.findViewById(BklibResourceIds.bklib_text_line1);
    line2View = (TextView) rootView.findViewById(BklibResourceIds.bklib_text_line2);

    setBackgroundResource(DrawableResourceIds.bklib_btn_state_primary);
    setOrientation(LinearLayout.VERTICAL);

    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    // applyDimension converts dp to pixels for this screen; at density 2.0 the defaults become
    // 16px vertical and 32px horizontal.
    float defaultPaddingVert = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, displayMetrics);
    float defaultPaddingHoriz = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics);

    // The list order is the TypedArray's index order, which is why the reads below use
    // indices.indexOf instead of fixed positions; for example paddingTop sits at 1 and textLine2
    // at 5.
    List<Integer> indices = new ArrayList<>();
    indices.add(android.R.attr.paddingLeft);
    indices.add(android.R.attr.paddingTop);
    indices.add(android.R.attr.paddingRight);
    indices.add(android.R.attr.paddingBottom);
    // The custom attributes are taken as attribute ids from the MultilineButton styleable array,
    // so they can share one array with the framework padding ids.
    indices.add(StyleableIds.MultilineButton[StyleableIds.MultilineButton_textLine1]);
    indices.add(StyleableIds.MultilineButton[StyleableIds.MultilineButton_textLine2]);

    int[] attrList = new int[indices.size()];
    for(int i = 0; i < indices.size(); i++) {
      attrList[i] = indices.get(i);
    }

    TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, attrList, 0, 0);
    try {
      setTextLine1(typedArray.getString(indices.indexOf(StyleableIds.MultilineButton[StyleableIds.MultilineButton_textLine1])));
      setTextLine2(typedArray.getString(indices.indexOf(StyleableIds.MultilineButton[StyleableIds.MultilineButton_textLine2])));

      // getDimension returns fractional pixels and the cast truncates them, so 32.5 becomes 32.
      int paddingLeft = (int) typedArray.getDimension(indices.indexOf(android.R.attr.paddingLeft), defaultPaddingHoriz);
      int paddingTop = (int) typedArray.getDimension(indices.indexOf(android.R.attr.paddingTop), defaultPaddingVert);
      int paddingRight  = (int) typedArray.getDimension(indices.indexOf(android.R.attr.paddingRight), defaultPaddingHoriz);
      int paddingBottom = (int) typedArray.getDimension(indices.indexOf(android.R.attr.paddingBottom), defaultPaddingVert);

      setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    } finally {
      // Recycled in finally so the TypedArray is released even if a setter throws.
      typedArray.recycle();
    }

  }

  public void setTextLine1(String text) {
    line1View.setText(text);
  }

  public void setTextLine2(String text) {
    line2View.setText(text);
  }

  public void setTextLine1(int resourceId) {
    line1View.setText(resourceId);
  }

  public void setTextLine2(int resourceId) {
    line2View.setText(resourceId);
  }

}
