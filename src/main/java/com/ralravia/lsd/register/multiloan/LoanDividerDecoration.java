/*
 * Draws a horizontal divider under list rows in the loan selector. A divider sits below each
 * non-header row (view type other than 0) that has another visible row after it. It is inset from
 * the start edge when the next row is another loan, and spans the full padded width when the next
 * row is a header (type 0). Header rows and the last visible child never get a divider.
 */
package com.ralravia.lsd.register.multiloan;

import android.content.Context;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.views.DividerItemDecoration;

public class LoanDividerDecoration extends DividerItemDecoration {
    LoanDividerDecoration(Context context) {
        super(context);
        // Converts 40 dp to pixels for the current display density; at density 2.0 this gives 80
        // px.
        startInset = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }

        final int childCount = parent.getChildCount();
        // Stops one short of the last child, so the last visible row draws no divider and
        // getChildAt(i+1) always stays in range.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            int type = adapter.getItemViewType(parent.getChildAdapterPosition(child));
            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerHeight;

            int left = startInset + parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            // In right-to-left layouts the bounds are measured from the opposite edge, so the
            // inset follows the right padding instead of the left.
            if (parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                right = parent.getPaddingRight() + startInset;
                left = parent.getWidth() - parent.getPaddingLeft();
            }
            // If the next row is a header, the divider is widened to the full padded width,
            // marking the end of one address group.
            if (type != 0) {
                View next = parent.getChildAt(i+1);
                if (next != null) {
                    if (adapter.getItemViewType(parent.getChildAdapterPosition(next)) == 0) {
                        left = parent.getPaddingLeft();
                        right = parent.getWidth() - parent.getPaddingRight();
                    }
                }
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }
}
