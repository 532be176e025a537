package com.norvenex.wifi_displays.customer_display;

import android.content.Context;

import com.norvenex.models.Customer1;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.util.ProfileData;
import com.norvenex.wrappers.ReceiptWrapper;

import java.util.ArrayList;
import java.util.List;

import dranetia.wifiDisplayhandler.model.CustomerDisplayUpdates;

/**
 * Turns the current receipt into what the customer displays show. status is 0 while the cart is
 * built and 2 once the payment is finished.
 */
public class CustomerDisplayUpdatesMapper {

    private CustomerDisplayUpdatesMapper() {
    }

    public static CustomerDisplayUpdates mapToCustomerDisplayUpdatesObj(OpenBillReceipt receipt, int status, Context context) {
        CustomerDisplayUpdates updates = new CustomerDisplayUpdates();
        updates.setStatus(status);
        updates.setCurrency(ProfileData.getInstance().getCurrency());
        if (receipt == null) {
            return updates;
        }
        updates.setInvoiceNumber(receipt.getMainInvoiceNumber());
        Customer1 customer = receipt.getCustomer();
        if (customer != null) {
            updates.setCustomerName(customer.getCustomerFirstName() + " " + customer.getCustomerLastName());
        }

        ReceiptWrapper wrapper = receipt.getReceiptWrapper();
        List<CustomerDisplayUpdates.Item> items = new ArrayList<>();
        if (receipt.getReceiptItemList() != null) {
            for (ReceiptItem1 receiptItem : receipt.getReceiptItemList()) {
                CustomerDisplayUpdates.Item item = new CustomerDisplayUpdates.Item();
                item.setName(receiptItem.getProductName());
                item.setQuantity(receiptItem.getSelectedQuantity());
                item.setPrice(receiptItem.getItemPrice());
                item.setTotal(wrapper != null ? wrapper.getItemSubTotal(receiptItem) : receiptItem.getItemPrice() * receiptItem.getSelectedQuantity());
                items.add(item);
            }
        }
        updates.setItems(items);

        if (wrapper != null) {
            updates.setSubTotal(wrapper.getReceiptGrossTotal());
            updates.setDiscount(wrapper.getTotalDiscounts());
            updates.setTax(wrapper.getTotalAddedToThePriceTax());
            updates.setTotal(wrapper.getReceiptGrandTotal());
            updates.setPaidAmount(wrapper.getPaidValue());
            updates.setBalance(wrapper.getBalanceValue());
        } else {
            updates.setTotal(receipt.getReceiptTotal());
        }
        return updates;
    }
}
