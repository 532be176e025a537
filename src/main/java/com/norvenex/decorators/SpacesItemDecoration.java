package com.norvenex.decorators;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the items of a list. Subclasses set the insets of each item in draw, using
 * space (in pixels).
 */
public abstract class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    protected final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        draw(outRect, view, parent);
    }

    public abstract void draw(Rect outRect, View view, RecyclerView parent);
}
