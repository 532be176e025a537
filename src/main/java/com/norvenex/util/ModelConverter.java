/*
 * Copies product and stock fields between receipt lines, pool items and combo items, so a combo's
 * components can move between these models. The same fields are mapped in each direction: selected
 * quantity to item quantity, pool id, product code and name, composite and production flags, stock
 * id, in-hand quantity and stock control. The combo code travels one way only: it is set on
 * ComboItem but not copied back to ReceiptItem1.
 */
package com.norvenex.util;

import com.norvenex.adapter.PoolItem;
import com.norvenex.models.ComboItem;
import com.norvenex.models.ReceiptItem1;

public class ModelConverter {
    /**
     * The combo code comes from the caller, not from receiptItem, and the receipt's selected
     * quantity becomes the combo item quantity.
     */
    public static ComboItem getComboItem(ReceiptItem1 receiptItem, String comboCode){
        ComboItem comboItem = new ComboItem();
        comboItem.setComboCode(comboCode);
        comboItem.setPoolId(receiptItem.getPoolID());
        comboItem.setProductCode(receiptItem.getProductCode());
        comboItem.setItemQty(receiptItem.getSelectedQuantity());
        comboItem.setIsComposite(receiptItem.getIsComposite());
        comboItem.setIsProduction(receiptItem.getIsProduction());
        comboItem.setStockId(receiptItem.getStockId());
        comboItem.setInHandQty(receiptItem.getInHandQty());
        comboItem.setProductName(receiptItem.getProductName());
        comboItem.setStockControl(receiptItem.getStockControl());
        return comboItem;
    }

    /**
     * In-hand quantity comes from the argument rather than from poolItem; every other field,
     * including the combo code, comes from the pool item.
     */
    public static ComboItem getComboItem(PoolItem poolItem, double inHandQty){
        ComboItem comboItem = new ComboItem();
        comboItem.setComboCode(poolItem.getComboCode());
        comboItem.setPoolId(poolItem.getPoolId());
        comboItem.setProductCode(poolItem.getProductCode());
        comboItem.setItemQty(poolItem.getItemQTY());
        comboItem.setIsComposite(poolItem.getIsComposite());
        comboItem.setIsProduction(poolItem.getIsProduction());
        comboItem.setStockId(poolItem.getStockID());
        comboItem.setInHandQty(inHandQty);
        comboItem.setProductName(poolItem.getName());
        comboItem.setStockControl(poolItem.getStockControl());
        return comboItem;
    }

    /**
     * Returns a new ReceiptItem1 with only these fields set. Example: a receipt line with selected
     * quantity 2, turned into a ComboItem and back, keeps quantity 2 and its stock fields but
     * loses the combo code.
     */
    public static ReceiptItem1 getReceiptItem(ComboItem comboItem){
        ReceiptItem1 receiptItem = new ReceiptItem1();
        receiptItem.setProductName(comboItem.getProductName());
        receiptItem.setProductCode(comboItem.getProductCode());
        receiptItem.setPoolID(comboItem.getPoolId());
        receiptItem.setSelectedQuantity(comboItem.getItemQty());
        receiptItem.setIsComposite(comboItem.getIsComposite());
        receiptItem.setIsProduction(comboItem.getIsProduction());
        receiptItem.setStockId(comboItem.getStockId());
        receiptItem.setInHandQty(comboItem.getInHandQty());
        receiptItem.setStockControl(comboItem.getStockControl());
        return receiptItem;
    }
}
