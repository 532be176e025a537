/*
 * Wraps one receipt line for selection, remembers a previously selected quantity and passes
 * quantity changes to an optional listener. It also renders the line's combo items grouped by pool
 * name. getComboItemListString builds on getComboItemListMap, giving one "pool: items" line per
 * pool.
 */
package com.norvenex.wrappers;

import com.norvenex.models.ComboItem;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.util.Utility;

import java.util.HashMap;
import java.util.List;

public class ReceiptItemWrapper extends Wrapper {
    private static final String TAG = "ReceiptItemWrapper";
    private ReceiptItem1 receiptItem;
    private ItemQTYChangeListener itemQTYChangeListener;
    /**
     * Starts at 0, and clearPreviousSelectedQTY returns it there. itemSelectedQTYChange neither
     * reads nor updates it, so callers must set it themselves.
     */
    private double previousSelectedQTY;

    public ReceiptItemWrapper(ReceiptItem1 receiptItem) {
        this.receiptItem = receiptItem;
    }

    public double getPreviousSelectedQTY() {
        return previousSelectedQTY;
    }

    public void clearPreviousSelectedQTY() {
        this.previousSelectedQTY = 0;
    }

    public void setPreviousSelectedQTY(double previousSelectedQTY) {
        this.previousSelectedQTY = previousSelectedQTY;
    }

    /**
     * Does nothing when no listener is set; both quantities are passed to the listener unchanged.
     */
    public void itemSelectedQTYChange(double previousSelectedQTY, double selectedQTY) {
        if (itemQTYChangeListener != null) {
            itemQTYChangeListener.onSelectedQTYChange(previousSelectedQTY, selectedQTY);
        }
    }

    public ReceiptItemWrapper.ItemQTYChangeListener getItemQTYChangeListener() {
        return itemQTYChangeListener;
    }

    public void setItemQTYChangeListener(ReceiptItemWrapper.ItemQTYChangeListener itemQTYChangeListener) {
        this.itemQTYChangeListener = itemQTYChangeListener;
    }

    /**
     * Maps each pool name to its comma-separated "name x qty" entries, keeping list order within a
     * pool. getComboItemList must not return null, because isEmpty is called on it.
     */
    public HashMap<String, String> getComboItemListMap() {
        List<ComboItem> comboItemList = receiptItem.getComboItemList();
        HashMap<String, String> comboItemListMap = new HashMap<>();
        if (!comboItemList.isEmpty()) {
            for (ComboItem comboItem : comboItemList) {
                // For pool Drinks with Cola then Tea, the second pass finds "Cola x <qty>" already
                // stored and extends it to "Cola x <qty>, Tea x <qty>".
                String previousItems = comboItemListMap.containsKey(comboItem.getPoolName()) ? comboItemListMap.get(comboItem.getPoolName()) + ", " : "";
                comboItemListMap.put(comboItem.getPoolName(), previousItems + comboItem.getComboName() + " x " + Utility.getDecimalPlaceQty(comboItem.getSeparateItemQty()));
            }
        }
        return comboItemListMap;
    }

    public String getComboItemListString() {
        HashMap<String, String> comboItemListMap = getComboItemListMap();
        if (!comboItemListMap.isEmpty()) {
            StringBuilder strComboItems = new StringBuilder();
            // HashMap iteration order is unspecified, so pool lines may come out in any order.
            for (String key : comboItemListMap.keySet()) {
                strComboItems.append(key + ": " + comboItemListMap.get(key));
                strComboItems.append("\n");
            }
            // Drops the trailing newline after the last pool. The builder is never empty here,
            // because the map had at least one key.
            strComboItems.deleteCharAt(strComboItems.length() - 1);
            return strComboItems.toString();
        } else {
            return "";
        }
    }

    /**
     * Callback for selected-quantity changes, fired by itemSelectedQTYChange with the old and new
     * quantities.
     */
    public interface ItemQTYChangeListener {
        void onSelectedQTYChange(double previousSelectedQTY, double selectedQTY);
    }
}
