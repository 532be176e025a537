package com.norvenex.models;

public class ReceiptTaxAndCharge {
    private String name = "";
    private int type;
    private double value;

    public ReceiptTaxAndCharge() {
    }

    /**
     * Field-by-field copy. A null argument leaves every field at its default.
     */
    public ReceiptTaxAndCharge(ReceiptTaxAndCharge receiptTaxAndCharge) {
        if (receiptTaxAndCharge != null) {
            this.name = receiptTaxAndCharge.name;
            this.type = receiptTaxAndCharge.type;
            this.value = receiptTaxAndCharge.value;
        }
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public double getValue() {
        return value;
    }
}
