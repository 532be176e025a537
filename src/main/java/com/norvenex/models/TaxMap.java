/*
 * Holds per-key tax amounts in a HashMap alongside a total.
 */
package com.norvenex.models;

import com.norvenex.util.Utility;

import java.util.HashMap;

public class TaxMap {

    private HashMap<String, Double> taxMap = new HashMap<>();
    private double totalTax = 0;

    /**
     * Returns the live map, not a copy.
     */
    public HashMap<String, Double> getTaxMap() {
        return taxMap;
    }

    public void setTaxMap(HashMap<String, Double> taxMap) {
        this.taxMap = taxMap;
    }

    /**
     * Passes the stored total through Utility.cleanDouble each time it is read.
     */
    public double getTotalTax() {
        return Utility.cleanDouble(totalTax);
    }

    public void setTotalTax(double totalTax) {
        this.totalTax = totalTax;
    }
}
