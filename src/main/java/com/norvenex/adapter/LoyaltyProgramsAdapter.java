package com.norvenex.adapter;

/**
 * One loyalty program (LoyaltyPrograms table): a point is earned per bill_value spent and is
 * worth purchasing_value.
 */
public class LoyaltyProgramsAdapter {
    public String loyalty_code = "";
    public String loyalty_name;
    public double bill_value;
    public double purchasing_value;

    public LoyaltyProgramsAdapter() {
    }

    public LoyaltyProgramsAdapter(String loyalty_code, String loyalty_name, double bill_value, double purchasing_value) {
        this.loyalty_code = loyalty_code;
        this.loyalty_name = loyalty_name;
        this.bill_value = bill_value;
        this.purchasing_value = purchasing_value;
    }

    public double getBill_value() {
        return bill_value;
    }

    public double getPurchasing_value() {
        return purchasing_value;
    }
}
