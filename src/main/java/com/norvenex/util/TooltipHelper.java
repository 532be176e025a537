/*
 * Shows a popup tooltip with an optional title and a description just below an anchor view. When
 * the tooltip would run past the bottom of the screen, it is moved above the anchor instead. It
 * closes itself after DELAY_DURATION milliseconds.
 */
package com.norvenex.util;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import dranetia.NCPOS.R;

public class TooltipHelper {

    public static final String EMPTY_VALUE = "";
    /**
     * Milliseconds before the tooltip closes itself, which is 5 seconds.
     */
    private static final int DELAY_DURATION = 5000;

    public static void showCustomTooltip(Context context, View anchorView, String title, String description) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View tooltipView = inflater.inflate(R.layout.custom_tooltip_layout, null);
        TextView tooltipTitle = tooltipView.findViewById(R.id.tooltip_title);
        TextView tooltipDescription = tooltipView.findViewById(R.id.tooltip_description);

        // The title view is made visible only for a non-empty title; a null title throws
        // NullPointerException here.
        if (!title.isEmpty()){
            tooltipTitle.setVisibility(View.VISIBLE);
        }

        tooltipTitle.setText(title);
        tooltipDescription.setText(description);

        // Passing true makes the popup focusable, so it takes input while it is shown.
        final PopupWindow popupWindow = new PopupWindow(tooltipView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));

        int[] screenPos = new int[2];
        anchorView.getLocationOnScreen(screenPos);

        int left = screenPos[0];
        // The default position is left-aligned with the anchor and starts at its bottom edge, in
        // screen coordinates.
        int top = screenPos[1] + anchorView.getHeight();

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenHeight = size.y;

        // The tooltip is not laid out yet, so measure it to get its height.
        tooltipView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int tooltipHeight = tooltipView.getMeasuredHeight();

        // Show above the anchor when there is no room below it.
        if (top + tooltipHeight > screenHeight) {
            // Places the tooltip's bottom edge on the anchor's top edge.
            top = screenPos[1] - tooltipHeight;
        }

        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, left, top);

        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, normally the main thread. The isShowing check skips a popup the
        // user has already closed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }, DELAY_DURATION);

    }

}
