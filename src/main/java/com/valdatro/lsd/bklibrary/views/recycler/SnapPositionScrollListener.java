/*
 * Watches a RecyclerView's scrolling, asks the PagerSnapHelper which view is snapped, and reports
 * that view's adapter position to the listener when it differs from the last one stored.
 * Horizontal lists are checked on every scroll callback; other lists are checked on scroll
 * callbacks only until a first position is stored, and afterwards only when a vertical list's
 * scrolling goes idle.
 */
package com.valdatro.lsd.bklibrary.views.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * RecyclerView.OnScrollListener that detects when a position snaps to a specific point.
 * To do this, it uses an existing snap helper to find the snapped view.
 */
public class SnapPositionScrollListener extends RecyclerView.OnScrollListener
{
    public interface OnSnapPositionListener
    {
        void onSnapped(int position);
    }

    private final PagerSnapHelper snapHelper;
    private final int orientation;
    private final boolean notifyOnDragStart;
    private final OnSnapPositionListener listener;
    private int snappedPosition;

    public SnapPositionScrollListener(
            PagerSnapHelper snapHelper,
            int orientation,
            boolean notifyOnDragStart,
            OnSnapPositionListener listener)
    {

        this.snapHelper = snapHelper;
        this.orientation = orientation;
        this.notifyOnDragStart = notifyOnDragStart;
        this.listener = listener;
        this.snappedPosition = -1;
    }

    /**
     * Returns -1 when no layout manager is attached or the helper finds no snap view.
     */
    private int findSnappedPosition(RecyclerView recyclerView)
    {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null)
        {
            return -1;
        }
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null)
        {
            return -1;
        }
        return layoutManager.getPosition(snapView);
    }

    private boolean hasSnappedPosition()
    {
        return snappedPosition != -1;
    }

    private void updateSnappedPosition(int actualSnapPosition)
    {
        // Only the first stored position is conditional: it is reported only when
        // notifyOnDragStart is set, while later changes are always reported. A change to -1 (no
        // snap view) is reported too and clears the stored position, so the next real position
        // counts as a first one again.
        if (snappedPosition != actualSnapPosition)
        {
            if (notifyOnDragStart && hasSnappedPosition() == false)
            {
                listener.onSnapped(actualSnapPosition);
            }
            else if (hasSnappedPosition())
            {
                listener.onSnapped(actualSnapPosition);
            }

            snappedPosition = actualSnapPosition;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        super.onScrollStateChanged(recyclerView, newState);
        // Idle-state checks apply to vertical lists only.
        if (orientation != RecyclerView.VERTICAL)
        {
            return;
        }
        // We only care about checking the position when the RV finishes scrolling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE)
        {
            updateSnappedPosition(findSnappedPosition(recyclerView));
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);
        // Horizontal lists fall through here on every scroll callback.
        if ((orientation != RecyclerView.HORIZONTAL) && hasSnappedPosition())
        {
            return;
        }

        updateSnappedPosition(findSnappedPosition(recyclerView));
    }
}
