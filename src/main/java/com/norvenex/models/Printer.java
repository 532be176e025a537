package com.norvenex.models;

/**
 * A printer model from the Printer table. Fields are public and also have getters and setters.
 */
public class Printer {
    public int printerUniqueID;
    public String brandName = "";
    public String modelName = "";
    public int libraryCode;

    public Printer() {
    }

    public void setPrinterUniqueID(int printerUniqueID) {
        this.printerUniqueID = printerUniqueID;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getLibraryCode() {
        return libraryCode;
    }

    public void setLibraryCode(int libraryCode) {
        this.libraryCode = libraryCode;
    }
}
