/*
 * Holds the dual pricing configuration as a plain bean: two price names, a value type, a numeric
 * value and an enable flag. The value type starts at the PERCENTAGE constant, the value at 0.00
 * and the flag at 1.
 */
package com.norvenex.models;

public class DualPricingSettings {

    /**
     * These constants are public static but not final. The dualPricingValueType initializer reads
     * PERCENTAGE each time an instance is built, so a new instance picks up whatever PERCENTAGE
     * holds at that moment.
     */
    public static String PERCENTAGE = "Percentage";
    public static String VALUE      = "Value";

    /**
     * The id has no initializer, so it is 0 until setId is called.
     */
    private int id;
    private String  cashPriceName = "";
    private String  cardPriceName = "";
    private String  dualPricingValueType = PERCENTAGE;
    /**
     * This is a double here, while DualPricingInvoice keeps its dualPricingValue as a String.
     */
    private double  dualPricingValue = 0.00;
    private int isEnable = 1;

    public DualPricingSettings() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCashPriceName() {
        return cashPriceName;
    }

    public void setCashPriceName(String cashPriceName) {
        this.cashPriceName = cashPriceName;
    }

    public String getCardPriceName() {
        return cardPriceName;
    }

    public void setCardPriceName(String cardPriceName) {
        this.cardPriceName = cardPriceName;
    }

    public String getDualPricingValueType() {
        return dualPricingValueType;
    }

    public void setDualPricingValueType(String dualPricingValueType) {
        this.dualPricingValueType = dualPricingValueType;
    }

    public double getDualPricingValue() {
        return dualPricingValue;
    }

    public void setDualPricingValue(double dualPricingValue) {
        this.dualPricingValue = dualPricingValue;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }
}
