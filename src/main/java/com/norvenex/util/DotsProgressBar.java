package com.norvenex.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots where one dot at a time is highlighted, moving along while the view is shown.
 */
public class DotsProgressBar extends View {

    private static final long STEP_MILLIS = 300;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotsCount = 3;
    private int activeIndex = 0;
    private final float radius;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            activeIndex = (activeIndex + 1) % Math.max(dotsCount, 1);
            invalidate();
            postDelayed(this, STEP_MILLIS);
        }
    };

    public DotsProgressBar(Context context) {
        this(context, null);
    }

    public DotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = Utility.dpToPx(context, 4);
        paint.setColor(Color.LTGRAY);
        activePaint.setColor(Color.DKGRAY);
    }

    public void setDotsCount(int count) {
        dotsCount = Math.max(count, 1);
        activeIndex = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = (int) (dotsCount * radius * 4);
        int desiredHeight = (int) (radius * 4);
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float spacing = radius * 4;
        float start = (getWidth() - spacing * (dotsCount - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < dotsCount; i++) {
            canvas.drawCircle(start + i * spacing, y, radius, i == activeIndex ? activePaint : paint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(step);
        postDelayed(step, STEP_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
