/*
 * Immutable tax entry with a name, type and value; each constructor fills a different subset of
 * fields.
 */
package com.norvenex.models;

public class Tax {
    /**
     * Percentage, value and dualPriceValue are strings, so they must be parsed before any
     * arithmetic.
     */
    private String name, code, percentage, dualPriceValue;
    private int type;
    private String value;

    /**
     * Leaves code and percentage null.
     */
    public Tax(String name, int type, String value, String dualPriceValue) {
        this.name = name;
        this.type = type;
        this.value = value;
        this.dualPriceValue = dualPriceValue;
    }

    /**
     * Leaves dualPriceValue null, so getDualPriceValue returns null for taxes built here.
     */
    public Tax(String name, String code, String percentage, int type, String value) {
        this.name = name;
        this.code = code;
        this.percentage = percentage;
        this.type = type;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getPercentage() {
        return percentage;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getDualPriceValue() {
        return dualPriceValue;
    }
}
