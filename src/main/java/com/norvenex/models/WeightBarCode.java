package com.norvenex.models;

public class WeightBarCode {
    public String barcodeTypeId = "";
    public String barcodeTypeName = "";
    public int barcodeType;
    public int numberOfDigitsForPrefix;
    public int numberOfDigitsForProductCode;
    public int numberOfDigitsForPLU;
    public int numberOfDigitsForWeight;
    public int numberOfDecimalForWeight;
    public int numberOfDigitsForChecksum;
    public int isEnable;

    public WeightBarCode() {
    }
}
