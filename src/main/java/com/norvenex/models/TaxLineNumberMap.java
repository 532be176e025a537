/*
 * Links an invoice line number to a tax code, with a manual-tax status flag. The copy constructor
 * lets a mapping be duplicated so that the copy can be changed on its own.
 */
package com.norvenex.models;

public class TaxLineNumberMap {

    private String originalLineNumber = "";
    private String taxCode = "";
    private int manualTaxStatus = 0;

    public TaxLineNumberMap() {

    }

    /**
     * Copies all three fields. A null argument gives the same defaults as the no-argument
     * constructor: two empty strings and 0.
     */
    public TaxLineNumberMap(TaxLineNumberMap taxLineNumberMap) {
        if (taxLineNumberMap != null) {
            this.originalLineNumber = taxLineNumberMap.originalLineNumber;
            this.taxCode = taxLineNumberMap.taxCode;
            this.manualTaxStatus = taxLineNumberMap.manualTaxStatus;
        }
    }

    public String getOriginalLineNumber() {
        return originalLineNumber;
    }

    public void setOriginalLineNumber(String originalLineNumber) {
        this.originalLineNumber = originalLineNumber;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public int getManualTaxStatus() {
        return manualTaxStatus;
    }

    public void setManualTaxStatus(int manualTaxStatus) {
        this.manualTaxStatus = manualTaxStatus;
    }
}
