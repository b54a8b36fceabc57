package com.valdatro.lsd.bklibrary.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Overrides default view pager class to disable horizontal swiping and add scroller
 */
public class NonSwipeableViewPager extends ViewPager {

    /**
     * Fixes every scroll animation at 350 ms, whatever duration the pager requests.
     */
    public class FixedSpeedScroller extends Scroller {

        FixedSpeedScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, 350);
        }
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        replaceScroller();
    }

    /**
     * Returning false from both touch hooks means touch never changes the page; pages move only
     * when code selects them.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * Writes a FixedSpeedScroller into ViewPager's private scroller field, mScroller. If the field
     * is absent or rejects the value, the exception is printed and construction continues
     * unchanged.
     */
    private void replaceScroller() {
        try {
            Field currentMapsField = ViewPager.class.getDeclaredField("mScroller");
            currentMapsField.setAccessible(true);
            currentMapsField.set(this, new FixedSpeedScroller(getContext()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
