package com.norvenex.models;

public class LoyaltyProgram {
    private String programCode = "";
    private String programName = "";
    private double billValue;
    private double purchasingValue;

    public LoyaltyProgram() {
    }

    public void setProgramCode(String programCode) {
        this.programCode = programCode;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public double getBillValue() {
        return billValue;
    }

    public void setBillValue(double billValue) {
        this.billValue = billValue;
    }

    public double getPurchasingValue() {
        return purchasingValue;
    }

    public void setPurchasingValue(double purchasingValue) {
        this.purchasingValue = purchasingValue;
    }
}
