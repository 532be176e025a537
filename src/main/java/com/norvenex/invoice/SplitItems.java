/*
 * Moves a set of selected items into one target split receipt. split removes each selected item
 * from every split receipt, stamps it with the target's main invoice number and clears its
 * selection. It then appends the items to the target and recomputes each split receipt's wrapper
 * through mapModels. When the target is the main receipt, its items are re-sorted into their
 * original order.
 */
package com.norvenex.invoice;

import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ReceiptItem1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplitItems {
    private final ArrayList<ReceiptItem1> selectedItems;
    private final OpenBillReceipt selectedMainReceipt;
    private final OpenBillReceipt selectedReceipt;
    private final ArrayList<SplitReceiptWrapper> splitReceipts;
    private final ArrayList<ReceiptItem1> originalItems;

    public SplitItems(ArrayList<ReceiptItem1> selectedItems, OpenBillReceipt selectedReceipt,
                      ArrayList<SplitReceiptWrapper> splitReceipts, ArrayList<ReceiptItem1> originalItems, OpenBillReceipt selectedMainReceipt) {
        this.selectedItems = selectedItems;
        this.selectedReceipt = selectedReceipt;
        this.splitReceipts = splitReceipts;
        this.originalItems = originalItems;
        this.selectedMainReceipt = selectedMainReceipt;
    }

    public void split() {
        // An empty selection changes nothing, not even the wrappers.
        if (!selectedItems.isEmpty()) {
            moveItems();
            updateReceipts();
        }
    }

    private void moveItems() {
        for (ReceiptItem1 item : selectedItems) {
            for (SplitReceiptWrapper srw : splitReceipts) {
                // The item is removed from every receipt, the target included, so moving an item
                // into a receipt that already holds it does not duplicate it; receipts without the
                // item are unchanged.
                srw.getReceipt().getReceiptItemList().remove(item);
                updateSelectedItem(item);
            }
        }
        addSelectedItemsToReceipt(selectedItems);
    }

    private void addSelectedItemsToReceipt(ArrayList<ReceiptItem1> selectedItems) {
        // Identity comparison: the sort applies only when the target is the same object as the
        // main receipt.
        if (selectedMainReceipt == selectedReceipt) {
            /*
                sort receipt items according to the original list.
             */
            Map<ReceiptItem1, Integer> orderMap = new HashMap<>();
            // Holds the position of each original item; every item in the main receipt must appear
            // in originalItems for compare to find a position.
            for (int i = 0; i < originalItems.size(); i++) {
                orderMap.put(originalItems.get(i), i);
            }

            List<ReceiptItem1> items = selectedReceipt.getReceiptItemList();
            items.addAll(selectedItems);

            Collections.sort(items, new Comparator<ReceiptItem1>() {
                @Override
                public int compare(ReceiptItem1 o1, ReceiptItem1 o2) {
                    return Integer.compare(orderMap.get(o1), orderMap.get(o2));
                }
            });
        } else {
            // Other receipts keep their items in the order they were moved.
            selectedReceipt.getReceiptItemList().addAll(selectedItems);
        }
    }

    private void updateReceipts() {
        // Every split is recomputed, since both the source receipts and the target changed.
        for (SplitReceiptWrapper srw : splitReceipts) {
            srw.getReceipt().getReceiptWrapper().mapModels();
        }
    }

    private void updateSelectedItem(ReceiptItem1 selectedItem) {
        selectedItem.setMainInvoiceNumber(selectedReceipt.getMainInvoiceNumber());
        selectedItem.getReceiptItemWrapper().setSelected(false);
    }
}
