/*
 * Gives every child the same length along the scroll axis, derived from the RecyclerView's inner
 * size and the adapter item count. Each layout-params factory calls the base class and then
 * applyItemSize, which picks width or height by orientation and gets the length from
 * computeItemSize. Sizes are fixed when params are generated, so the setters only affect params
 * generated afterwards.
 */
package com.valdatro.lsd.bklibrary.views.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link LinearLayoutManager} that sizes its children so that the number of visible
 * items (max) is constant. If the adapter count is less than the visible amount,
 * the items are distributed evenly across the RecyclerView.
 */
public class ItemFillLayoutManager extends LinearLayoutManager
{
    private int visibleCount = 3;
    private float scaleFraction = 0.1f;
    private float spacing = 0;

    private DisplayMetrics displayMetrics;

    private int getAvailableWidth()
    {
        // Height minus vertical padding; applyItemSize uses it for the vertical orientation.
        return getHeight() - getPaddingBottom() - getPaddingTop();
    }

    private int getAvailableHeight()
    {
        return getWidth() - getPaddingRight() - getPaddingLeft();
    }

    private float computeItemSize(float availableSpace, int itemCount)
    {
        // When itemCount <= visibleCount the whole space is split among the items; e.g. 1000 px
        // and 2 items gives 500 each.
        boolean showAllItems = itemCount <= visibleCount;

        int itemsToDisplay = showAllItems ? itemCount : visibleCount;

        if (showAllItems == false)
        {
            // The scale fraction applies only while spacing is not positive; e.g. 1000 px, 5
            // items, visibleCount 3: spacing 0 gives 1000 * 0.9 / 3 = 300, while spacing 48 gives
            // (1000 - 48) / 3 = 317.33, rounded to 317.
            if ((scaleFraction > 0) && (spacing <= 0))
            {
                // Shrink the available space by the scale fraction
                availableSpace *= (1 - scaleFraction);
            }
            else
            {
                // Remove the space taken up by the spacing
                availableSpace -= spacing;
            }
        }

        // Math.round returns a whole number, which applyItemSize then casts to int for the layout
        // params.
        return Math.round((double) availableSpace / itemsToDisplay);
    }

    private RecyclerView.LayoutParams applyItemSize(RecyclerView.LayoutParams layoutParams)
    {
        if (getOrientation() == HORIZONTAL)
        {
            layoutParams.width = (int) computeItemSize(getAvailableHeight(), getItemCount());
        }
        else
        {
            layoutParams.height = (int) computeItemSize(getAvailableWidth(), getItemCount());
        }

        return layoutParams;
    }

    private void initMetrics(Context context)
    {
        // Both constructors load this so that setSpacingDp can use it for the dp-to-pixel
        // conversion.
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    public ItemFillLayoutManager(Context context, int orientation, boolean reverseLayout)
    {
        super(context, orientation, reverseLayout);
        initMetrics(context);
    }

    public ItemFillLayoutManager(
        Context context,
        AttributeSet attrs,
        int defStyleAttr,
        int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initMetrics(context);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams()
    {
        RecyclerView.LayoutParams layoutParams = super.generateDefaultLayoutParams();
        applyItemSize(layoutParams);
        return layoutParams;
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attrs)
    {
        RecyclerView.LayoutParams layoutParams = super.generateLayoutParams(context, attrs);
        applyItemSize(layoutParams);
        return layoutParams;
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp)
    {
        RecyclerView.LayoutParams layoutParams = super.generateLayoutParams(lp);
        applyItemSize(layoutParams);
        return layoutParams;
    }

    public void setSpacingDp(float spacingDp)
    {
        // Converted to pixels here; any positive value replaces the scale fraction in
        // computeItemSize.
        this.spacing = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                spacingDp,
                displayMetrics);
    }

    public void setVisibleCount(int visibleCount)
    {
        this.visibleCount = visibleCount;
    }
}
