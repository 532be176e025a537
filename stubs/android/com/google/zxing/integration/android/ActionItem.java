// Stand-in for the QuickAction popup library's ActionItem (repackaged here; not part of zxing): one entry of a QuickAction.
package com.google.zxing.integration.android;

import android.graphics.drawable.Drawable;

public class ActionItem {

    private final int actionId;
    private final String title;
    private final Drawable icon;
    private boolean selected;

    public ActionItem(int actionId, String title) {
        this(actionId, title, null);
    }

    public ActionItem(int actionId, String title, Drawable icon) {
        this.actionId = actionId;
        this.title = title;
        this.icon = icon;
    }

    public int getActionId() {
        return actionId;
    }

    public String getTitle() {
        return title;
    }

    Drawable getIcon() {
        return icon;
    }

    /**
     * Passed on as the selected state of the item's view in the popup.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    boolean isSelected() {
        return selected;
    }
}
