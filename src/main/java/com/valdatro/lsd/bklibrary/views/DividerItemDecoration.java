/*
 * Paints thin horizontal strips between RecyclerView rows in the library's divider color, inset
 * from the list edges. The constructor converts the dp sizes to pixels once. onDraw then places a
 * strip under each row that passes shouldDrawDivider, a per-row hook that subclasses may override.
 */
package com.valdatro.lsd.bklibrary.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.ColorResources;

/**
 * Draws a 1dp divider below every child except the last one; meant for vertically oriented lists.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    protected final Paint dividerPaint;
    protected int dividerHeight;
    protected int endInset;
    protected int startInset;

    public DividerItemDecoration(Context context) {
        // Defaults to a 16dp start inset and no end inset.
        this(context, 16, 0);
    }

    public DividerItemDecoration(Context context, int dLeft, int dRight) {
        dividerPaint = new Paint();

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Conversions truncate to whole pixels. At density 2.0, 1dp gives 2px and 16dp gives 32px;
        // at density 1.5, 1dp gives 1px.
        this.dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, metrics);
        this.startInset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dLeft, metrics);
        this.endInset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dRight, metrics);
        dividerPaint.setColor(ContextCompat.getColor(context, ColorResources.bklibDivider));
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int dLeft = parent.getPaddingLeft() + startInset;
        // In left-to-right layout the strip runs from the left padding plus the start inset to the
        // width minus the right padding and end inset. For a width of 1080, no padding and insets
        // of 32 and 0, that is 32 to 1080.
        int dRight = parent.getWidth() - parent.getPaddingRight() - endInset;
        boolean isRTL = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (isRTL) {
            dRight = parent.getPaddingRight() + startInset;
            dLeft = parent.getWidth() - parent.getPaddingLeft() - endInset;
        }

        final int childCount = parent.getChildCount();
        // Counts only the children currently attached, so the skipped child is the last visible
        // row, not necessarily the adapter's last item.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            if (shouldDrawDivider(child, parent)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // The strip starts just below the child's bottom margin and is dividerHeight
                // pixels tall.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + dividerHeight;

                canvas.drawRect(dLeft, top, dRight, bottom, dividerPaint);
            }
        }
    }

    /**
     * The base rule draws under every row; override it to skip some rows.
     */
    protected boolean shouldDrawDivider(View child, RecyclerView parent) {
        return true;
    }
}
