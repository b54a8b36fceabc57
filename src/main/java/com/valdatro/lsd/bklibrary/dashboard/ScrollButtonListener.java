/*
 * Watches a scroll view and publishes into a supplied MutableLiveData whether a given button has
 * scrolled out of sight, starting from false. The flag is written only when its value changes.
 */
package com.valdatro.lsd.bklibrary.dashboard;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.lifecycle.MutableLiveData;

public class ScrollButtonListener implements ViewTreeObserver.OnScrollChangedListener {
    private ScrollView scrollView;
    private Button button;
    private boolean scrolled;
    private MutableLiveData<Boolean> scrolledData;
    private int lastScrollY;

    public ScrollButtonListener(ScrollView scrollView, MutableLiveData<Boolean> isScrolledData, Button button) {
        this.scrollView = scrollView;
        this.scrolledData = isScrolledData;

        isScrolledData.setValue(false);
        this.button = button;
    }

    private boolean isButtonOutOfView() {
        // At the top of the scroll range the button is always reported in view.
        int y = scrollView.getScrollY(); if (y == 0) {
            return false;
        }
        Rect bounds = new Rect();
        scrollView.getHitRect(bounds);
        boolean localVisibleRect = button.getLocalVisibleRect(bounds);
        // The button also counts as out of view when its visible part starts below its own top
        // edge, meaning it is clipped from above.
        boolean buttonOutOfView = !localVisibleRect || bounds.top > 0;

        return buttonOutOfView;
    }

    private void setScrolled(boolean scrolled) {
        this.scrolled = scrolled;
        scrolledData.setValue(scrolled);
    }

    @Override
    public void onScrollChanged() {
        // An unchanged position is ignored. Returning to the top counts the button as in view again.
        if (scrollView.getScrollY() == lastScrollY) {
            return;
        }

        lastScrollY = scrollView.getScrollY();
        boolean outOfView = isButtonOutOfView();

        // The cached scrolled field avoids writing an unchanged value to the LiveData.
        if (scrolled != outOfView) {
            setScrolled(outOfView);
        }
    }
}
