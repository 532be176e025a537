package com.norvenex.models;

import com.norvenex.creditSettlement.OutstandingCalculator;
import com.norvenex.util.Utility;

/**
 * A credit receipt with its selection state in the outstanding list. Each change of selection is
 * reported to the calculator, once one is set, with the receipt's price.
 */
public class WrapperCustomerCreditOutStandingDTO {
    private CustomerCreditOutStandingDTO receipt;
    private String mainInvoiceNumber = "";
    private boolean selected;
    private OutstandingCalculator outstandingCalculator;

    public CustomerCreditOutStandingDTO getReceipt() {
        return receipt;
    }

    public void setReceipt(CustomerCreditOutStandingDTO receipt) {
        this.receipt = receipt;
    }

    public String getMainInvoiceNumber() {
        return mainInvoiceNumber;
    }

    public void setMainInvoiceNumber(String mainInvoiceNumber) {
        this.mainInvoiceNumber = mainInvoiceNumber;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Setting the state it already has reports nothing, so selecting all twice counts each
     * receipt once.
     */
    public void setSelected(boolean selected) {
        if (this.selected == selected) {
            return;
        }
        this.selected = selected;
        if (outstandingCalculator != null) {
            double price = Utility.getNumuricString(receipt.getPrice());
            if (selected) {
                outstandingCalculator.add(price);
            } else {
                outstandingCalculator.remove(price);
            }
        }
    }

    public void setOutstandingCalculator(OutstandingCalculator outstandingCalculator) {
        this.outstandingCalculator = outstandingCalculator;
    }
}
