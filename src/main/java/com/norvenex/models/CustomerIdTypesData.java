package com.norvenex.models;

public class CustomerIdTypesData {
    private String idTypeCode = "";
    private String idTypeName = "";
    private int isEnable;

    public CustomerIdTypesData() {
    }

    public CustomerIdTypesData(String idTypeCode, String idTypeName) {
        this.idTypeCode = idTypeCode;
        this.idTypeName = idTypeName;
    }

    public String getIdTypeCode() {
        return idTypeCode;
    }

    public void setIdTypeCode(String idTypeCode) {
        this.idTypeCode = idTypeCode;
    }

    public String getIdTypeName() {
        return idTypeName;
    }

    public void setIdTypeName(String idTypeName) {
        this.idTypeName = idTypeName;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }
}
