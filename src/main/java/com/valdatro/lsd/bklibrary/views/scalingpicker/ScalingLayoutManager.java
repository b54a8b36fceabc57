/*
 * Shrinks each laid-out child according to how far its vertical center lies from half the view
 * height, re-applying the scale after every full layout and every vertical scroll step, because
 * both move the children.
 */
package com.valdatro.lsd.bklibrary.views.scalingpicker;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link LinearLayoutManager} that scales children by their distance from the center,
 * used by {@link ScalingPickerView}.
 */
class ScalingLayoutManager extends LinearLayoutManager
{
    ScalingLayoutManager(Context context)
    {
        super(context);
    }

    private void applyScaling()
    {
        float base = getHeight() / 2.f;
        float maxDistance = base * 0.9f;

        for (int i = 0; i < getChildCount(); i++)
        {
            View child = getChildAt(i);

            float childCenter = (getDecoratedBottom(child) + getDecoratedTop(child)) / 2f;
            float distance = Math.min(maxDistance, Math.abs(base - childCenter));
            // Scale runs from 1 at the center down to 0.75 at maxDistance or beyond; e.g. height
            // 400 gives base 200 and maxDistance 180, so a child centred at 110 gets 1 - 0.25 * 90
            // / 180 = 0.875.
            float scale = 1f + -0.25f * distance / maxDistance;

            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state)
    {
        super.onLayoutChildren(recycler, state);
        applyScaling();
    }

    @Override
    public int scrollVerticallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state)
    {
        int scrolled = super.scrollVerticallyBy(dx, recycler, state);
        applyScaling();
        return scrolled;
    }
}
