package com.valdatro.lsd.bklibrary.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.valdatro.lsd.bklibrary.StyleableIds;
import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout that uses BklibTabView as the custom view of every tab and adjusts the
 * minimum width of the tabs to the screen width.
 */
public final class BklibTabLayout extends TabLayout {

  private Context context;
  private Boolean useDarkModeText = false;
  private int fixedTabWidth = -1;

  public BklibTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    this.context = context;
    if (attrs != null) {

      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
              StyleableIds.BklibTabLayout, 0, 0);
      try {
        this.useDarkModeText = typedArray.getBoolean(StyleableIds.BklibTabLayout_useDarkModeText,
                false);
      } finally {
        typedArray.recycle();
      }
    }

    addOnTabSelectedListener(new TabSelectionListener());
  }

  @Override
  public void addTab(Tab tab, int position, boolean setSelected) {
    // Any custom view set on the tab earlier is replaced.
    tab.setCustomView(new BklibTabView(context, useDarkModeText));

    super.addTab(tab, position, setSelected);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Assumes the first child is a ViewGroup holding one view per tab.
    ViewGroup viewGroup = (ViewGroup)this.getChildAt(0);

    int childCount = viewGroup.getChildCount();

    // Adjust the default tablayout width behaviors so that each text label will
    // attempt to display on a single line.
    if (childCount > 0) {
      DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();

      // equal share of the screen width for each tab
      int basicWidth = Math.round((float)displayMetrics.widthPixels / childCount);
      int calculatedWidth = basicWidth;

      // -1 means not computed yet; once set, the width is reused on every later pass, even if the
      // tab count changes.
      if (fixedTabWidth == -1) {
        // scan through each tab and see if they will all fit on the screen.  If not, attempt
        // to adjust the minWidth of the tabs.
        int stripWidth = 0;
        int overflowChildIndex = -1;
        int overflowWidth = -1;
        int defaultVisibleTabs = -1;
        int parentWidth = displayMetrics.widthPixels;

        for (int i = 0; i < childCount; i++) {
          View result = viewGroup.getChildAt(i);

          // there's a chance that measurement is not made yet. In this scenario, cancel all
          // work and wait until measurement is made again
          if (result.getWidth() == 0) {
            defaultVisibleTabs = -1;
            break;
          }

          int currWidth = viewGroup.getChildAt(i).getWidth();
          stripWidth += currWidth;

          // this tab is outside the space allotted
          if (stripWidth > parentWidth) {
            // i equals the number of tabs that fit fully.
            defaultVisibleTabs = i;
            overflowChildIndex = i;
            overflowWidth = viewGroup.getChildAt(overflowChildIndex).getWidth();
            break;
          }

        }

        if (defaultVisibleTabs != -1) {
          float visibleSlots = defaultVisibleTabs;

          int overflow = stripWidth - parentWidth;
          // overflowWidth is non-zero because zero-width tabs abort the scan. With 1080px, tabs of
          // 280 overflow at the fourth by 40, ratio 0.14, so 3.5 slots give 309px; tabs of 320
          // overflow by 200, ratio 0.63, so 2.5 slots give 432px.
          double overflowRatio = (float) overflow / overflowWidth;

          // only a small part of the overflowing tab is cut off
          if ((overflowRatio < 0.4)) {

            // size the tabs so that half of the overflowing tab is visible
            visibleSlots += 0.5F;
            calculatedWidth = Math.round(parentWidth / (float) visibleSlots);
          }
          else if (overflowRatio > .6 && defaultVisibleTabs > 1) {

            // size the tabs so that half of the tab before the overflowing one is visible
            visibleSlots -= 0.5F;
            // The defaultVisibleTabs > 1 check keeps visibleSlots at 1.5 or more.
            calculatedWidth = Math.round(parentWidth / (float) visibleSlots);
          }

          // A ratio from 0.4 to 0.6 keeps basicWidth, which is still fixed from here on.
          fixedTabWidth = calculatedWidth;
        }
      } else {
        calculatedWidth = fixedTabWidth;
      }

      // set all the child tabs to the calculated width
      for (int i = 0; i < childCount; i++) {
        // Set before super.onMeasure so the widths apply in this pass.
        viewGroup.getChildAt(i).setMinimumWidth(calculatedWidth);
      }
    }

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * Static, so it holds no reference to the layout.
   */
  private static final class TabSelectionListener implements OnTabSelectedListener {

    private void updateSelection(Tab tab, boolean selected) {
      View tabView = tab.getCustomView();
      // Tabs whose custom view isn't a BklibTabView are left alone.
      if (tabView instanceof BklibTabView) {
        ((BklibTabView)tabView).setTabSelected(selected);
      }
    }

    @Override
    public void onTabUnselected(Tab tab) {
      updateSelection(tab, false);
    }

    @Override
    public void onTabReselected(Tab tab) {

    }

    @Override
    public void onTabSelected(Tab tab) {
      updateSelection(tab, true);
    }

  }


}
