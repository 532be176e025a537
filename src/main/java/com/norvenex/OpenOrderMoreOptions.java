/*
 * Builds a single-item popup menu offering to delete an open order and reports the user's choice
 * and the dismissal to an OptionListener. setOpenOrderOptions must run before
 * showOpenOrdersExtraOptions, since the popup object is created only there and is null until then.
 */
package com.norvenex;

import android.content.Context;
import android.view.View;

import com.google.zxing.integration.android.ActionItem;
import com.google.zxing.integration.android.QuickAction;

import dranetia.NCPOS.R;

public class OpenOrderMoreOptions {
    private QuickAction quickAction;
    private Context context;

    /**
     * Action id given to the delete item and compared against in the click listener.
     */
    private static final int DELETE_ORDER = 8;

    public OpenOrderMoreOptions(Context context) {
        this.context = context;
    }

    public interface OptionListener {
        void onOrderDelete();
        void onDismissView();
    }

    /**
     * Each call builds a new popup and replaces the previous one, so the latest listener receives
     * events.
     */
    public void setOpenOrderOptions(OptionListener optionListener) {
        ActionItem deleteOrder = new ActionItem(DELETE_ORDER, context.getString(R.string.open_order_more_options_delete));

        quickAction = new QuickAction(context, 1);

        quickAction.setOnDismissListener(new QuickAction.OnDismissListener() {
            @Override
            public void onDismiss() {
                optionListener.onDismissView();
            }
        });

        quickAction.addActionItem(deleteOrder, false);

        quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(View source, QuickAction quickAction, int pos, ActionItem actionItem) {
                // Clicks on any item whose id is not DELETE_ORDER are ignored.
                if (actionItem.getActionId() == DELETE_ORDER) {
                    optionListener.onOrderDelete();
                }
            }
        });
    }

    /**
     * Anchors the popup to the given view.
     */
    public void showOpenOrdersExtraOptions(View view) {
        quickAction.show(view);
    }
}
