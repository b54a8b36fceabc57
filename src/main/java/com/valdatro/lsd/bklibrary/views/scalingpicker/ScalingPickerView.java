package com.valdatro.lsd.bklibrary.views.scalingpicker;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StyleableIds;

import androidx.core.graphics.ColorUtils;

/**
 * NumberPicker-like component wrapping a {@link RecyclerView} that displays items in a list that can be
 * scrolled vertically. The item at the selection bar is selected for interaction.
 * Items decrease in size ("scale") by distance from the center.
 */
public class ScalingPickerView extends FrameLayout
{
    private ScalingPickerAdapter adapter;
    private RecyclerView recyclerView;
    private ScalingLayoutManager layoutManager;
    private View selectionView;
    private int topPadding, bottomPadding;
    private int selectionMode;
    private int selectionOffsetPadding;
    private boolean gradientDirty;
    private final Paint topFadePaint;
    private final Paint bottomFadePaint;
    private final Rect topRect;
    private final Rect bottomRect;

    /**
     * Keeps the selection bar in the center of the component.
     */
    private static final int SELECTION_MODE_CENTER = 0;

    /**
     * Moves the selection bar to the top of the component, offset by the selection padding.
     */
    private static final int SELECTION_MODE_TOP = 1;

    /**
     * Moves the selection bar to the bottom of the component, offset by the selection padding.
     */
    private static final int SELECTION_MODE_BOTTOM = 2;

    public ScalingPickerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // The paints and rects must exist before initAttributes, which sets their transfer mode.
        this.topFadePaint = new Paint();
        this.bottomFadePaint = new Paint();
        this.topRect = new Rect();
        this.bottomRect = new Rect();

        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs)
    {
        Resources.Theme theme = context.getTheme();
        TypedArray ta = theme.obtainStyledAttributes(attrs, StyleableIds.ScalingPickerView, 0, 0);

        try
        {
            // The selectionOffset attribute holds one of the SELECTION_MODE_ values. Any other
            // value leaves both paddings unset in onLayout.
            this.selectionMode =
                ta.getInteger(StyleableIds.ScalingPickerView_selectionOffset, SELECTION_MODE_CENTER);
            this.selectionOffsetPadding =
                ta.getDimensionPixelSize(StyleableIds.ScalingPickerView_selectionOffsetPadding, 0);
        }
        finally
        {
            ta.recycle();
        }

        // Attached to this view, so the lookups below find the recycler and selection views inside
        // it.
        LayoutInflater.from(getContext()).inflate(LayoutIds.bklib_view_date_picker, this, true);

        recyclerView = (RecyclerView)findViewById(BklibResourceIds.bklib_recycler_view);
        selectionView = findViewById(BklibResourceIds.bklib_selection_view);

        layoutManager = new ScalingLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        SnapHelper snapHelper = new androidx.recyclerview.widget.LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        // A snap that settles on a new item becomes the adapter's selection.
        CenterSnapScrollListener scrollListener = new CenterSnapScrollListener(snapHelper, this::onItemSnapped);
        recyclerView.addOnScrollListener(scrollListener);

        // DST_IN masks the drawn content with the alpha of the fade gradients.
        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

        this.topFadePaint.setAntiAlias(true);
        this.topFadePaint.setXfermode(mode);
        this.bottomFadePaint.setAntiAlias(true);
        this.bottomFadePaint.setXfermode(mode);
    }

    private void onItemSnapped(int position)
    {
        if (adapter != null)
        {
            adapter.setSelectedPosition(position);
        }
    }

    /**
     * Runs only from dispatchDraw, and only after a size change or setSelectedPosition has marked
     * the gradients dirty.
     */
    private void updateGradients()
    {
        if (gradientDirty == false) { return; }

        int editLeft = getPaddingLeft();
        int editTop = getPaddingTop();
        int editRight = editLeft + getWidth() - getPaddingRight();
        int editBottom = editTop + getHeight() - getPaddingBottom();

        int colorFadeStart = ColorUtils.setAlphaComponent(Color.BLACK, 76);
        int colorAlphaStart = ColorUtils.setAlphaComponent(Color.BLACK, 153);

        // Each fade rect covers the space above or below the selection bar, as computed in
        // onLayout.
        int topOffset = topPadding;
        topRect.set(editLeft, editTop, editRight, editTop + topOffset);
        bottomRect.set(editLeft, editBottom - bottomPadding, editRight, editBottom);

        // Both gradients run from colorFadeStart at the outer edge to colorAlphaStart at the side
        // nearest the bar.
        topFadePaint.setShader(new LinearGradient(editLeft, editTop, editLeft, topRect.bottom, new int[] { colorFadeStart, colorAlphaStart }, null, Shader.TileMode.CLAMP));
        bottomFadePaint.setShader(new LinearGradient(editLeft, bottomRect.top, editLeft, editBottom, new int[] { colorAlphaStart, colorFadeStart }, null, Shader.TileMode.CLAMP));

        if (adapter != null)
        {
            layoutManager.scrollToPositionWithOffset(adapter.getSelectedPosition(), 0);
        }

        gradientDirty = false;
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        updateGradients();
        // An offscreen layer confines DST_IN to this view's own drawing, so content behind the
        // view is not masked.
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);

        // The fade rects are drawn with DST_IN, so the content below keeps only the
        // gradients' alpha in those areas.

        canvas.drawRect(topRect, topFadePaint);
        canvas.drawRect(bottomRect, bottomFadePaint);

        // Restoring composites the masked layer back onto the canvas.
        canvas.restoreToCount(saved);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        // Get the difference between the full height and the size of the central view.
        int offsetDistance = getMeasuredHeight() - selectionView.getMeasuredHeight() + selectionView.getPaddingTop();
        // Example: height 600, bar 100 high with no top padding, gives an offsetDistance of 500.
        // Center mode puts 250 above and 250 below. Top mode with a 40px padding puts 40 above and
        // 460 below.
        FrameLayout.LayoutParams selectionParams = (LayoutParams)selectionView.getLayoutParams();

        // Set topPadding/bottomPadding depending on the selectionMode.

        switch (selectionMode)
        {
            case SELECTION_MODE_TOP:
            {
                topPadding = selectionOffsetPadding;
                bottomPadding = offsetDistance - topPadding;
                selectionParams.gravity = Gravity.TOP;
                selectionParams.topMargin = topPadding;
                break;
            }
            case SELECTION_MODE_BOTTOM:
            {
                bottomPadding = selectionOffsetPadding;
                topPadding = offsetDistance - bottomPadding;
                selectionParams.gravity = Gravity.BOTTOM;
                selectionParams.bottomMargin = bottomPadding;
                break;
            }
            case SELECTION_MODE_CENTER:
            {
                bottomPadding = topPadding = offsetDistance / 2;
                selectionParams.gravity = Gravity.CENTER;
                break;
            }
        }

        // Padding the list by the space above and below the bar makes its content area line up
        // with the bar.
        recyclerView.setPadding(0, topPadding, 0, bottomPadding);

        // The bar's gravity and margin are set before super.onLayout so they take effect in this
        // pass.
        selectionView.setLayoutParams(selectionParams);
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fade rects depend on the view size, so they are rebuilt on the next draw.
        gradientDirty = true;
    }

    /**
     * Sets the picker view's adapter.
     * @param adapter The ScalingPickerAdapter to read data from.
     */
    public void setAdapter(ScalingPickerAdapter adapter)
    {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    /**
     * Selects an item from the picker view.
     * @param position  The position to select.
     */
    public void setSelectedPosition(int position)
    {
        // Does nothing until an adapter is set.
        if (adapter != null)
        {
            adapter.setSelectedPosition(position);

            gradientDirty = true;
            invalidate();
        }
    }
}
