// Stand-in for the QuickAction popup library (repackaged here; not part of zxing): a PopupWindow listing action items under an anchor.
package com.google.zxing.integration.android;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

public class QuickAction {

    public interface OnActionItemClickListener {
        void onItemClick(View source, QuickAction quickAction, int pos, ActionItem item);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private final Context context;
    private final PopupWindow popup;
    private final LinearLayout list;
    private OnActionItemClickListener itemClickListener;
    private OnDismissListener dismissListener;
    private int animStyle;

    /**
     * The items are always listed one under another, whatever the orientation.
     */
    public QuickAction(Context context, int orientation) {
        this.context = context;
        popup = new PopupWindow(context);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        // The panel takes the theme's background, as the rows take its text colour.
        TypedValue background = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        popup.setBackgroundDrawable(new ColorDrawable(background.data));
        popup.setElevation(dp(8));
        popup.setOnDismissListener(() -> {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        popup.setContentView(scroll);
    }

    /**
     * Adds an item's row, also to a popup already shown; a disabled one is shown greyed out and
     * cannot be clicked. Clicking an enabled row calls the click listener with its position and
     * the item, then dismisses the popup (whose dismiss listener comes last).
     */
    public void addActionItem(ActionItem item, boolean isDisabled) {
        final int pos = list.getChildCount();
        TextView row = new TextView(context);
        row.setText(item.getTitle());
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(16), dp(12), dp(16), dp(12));
        row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
        row.setCompoundDrawablePadding(dp(12));
        row.setSelected(item.isSelected());
        if (isDisabled) {
            row.setEnabled(false);
            row.setAlpha(0.4f);
        } else {
            row.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, QuickAction.this, pos, item);
                }
                popup.dismiss();
            });
        }
        list.addView(row);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    public int getAnimStyle() {
        return animStyle;
    }

    /**
     * Kept for callers; the popup opens with the platform's default animation whatever the style.
     */
    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }

    /**
     * Shows the items below the anchor.
     */
    public void show(View anchor) {
        popup.showAsDropDown(anchor);
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
