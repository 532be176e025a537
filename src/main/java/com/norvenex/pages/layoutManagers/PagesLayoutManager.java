/*
 * Grid layout manager for the pages screen. It keeps the normal GridLayoutManager layout but
 * blocks vertical scrolling and turns off predictive item animations. An IndexOutOfBoundsException
 * thrown during a layout pass is logged instead of being passed to the caller.
 */
package com.norvenex.pages.layoutManagers;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PagesLayoutManager extends GridLayoutManager {

    public PagesLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public PagesLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public PagesLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Any IndexOutOfBoundsException from the superclass layout is caught and logged here, so
        // that exception never leaves onLayoutChildren.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("TAG", "meet a IOOBE in RecyclerView");
        }
    }

    @Override
    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        super.setSpanSizeLookup(spanSizeLookup);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false means this manager never scrolls vertically, whatever the item count.
        return false;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
