/*
 * Reports the adapter position of the view that a SnapHelper treats as snapped, checking only when
 * scrolling goes idle and calling the listener only when that position differs from the one last
 * reported.
 */
package com.valdatro.lsd.bklibrary.views.scalingpicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class CenterSnapScrollListener extends RecyclerView.OnScrollListener
{
    private SnapHelper snapHelper;
    private OnSnapPositionListener listener;
    private int snappedPosition;

    public interface OnSnapPositionListener
    {
        void onSnapped(int position);
    }

    public CenterSnapScrollListener(SnapHelper snapHelper, OnSnapPositionListener listener)
    {
        this.snapHelper = snapHelper;
        this.listener = listener;
        // -1 means nothing reported yet, so the first snapped position found is reported.
        this.snappedPosition = -1;
    }

    private int findSnappedPosition(RecyclerView recyclerView)
    {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) { return -1; }
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) { return -1; }
        return layoutManager.getPosition(snapView);
    }

    private void dispatchSnapped(RecyclerView recyclerView)
    {
        int actualSnapPosition = findSnappedPosition(recyclerView);
        // A missing layout manager or snap view gives -1, which is reported as well if a position
        // was stored before; the listener is called without a null check.
        if (snappedPosition != actualSnapPosition)
        {
            listener.onSnapped(actualSnapPosition);
            snappedPosition = actualSnapPosition;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        if (newState == RecyclerView.SCROLL_STATE_IDLE)
        {
            dispatchSnapped(recyclerView);
        }
    }
}
