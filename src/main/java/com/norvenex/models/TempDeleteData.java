package com.norvenex.models;

/**
 * A record of a deleted open-bill row, kept so the deletion can be uploaded.
 */
public class TempDeleteData {
    private String tableName = "";
    private String tableColumn = "";
    private String dataValue = "";
    private String createDate = "";
    private String user = "";
    private int isBackup;
    private String locationId = "";
    private String invoiceType = "";
    private String tempInvoiceNumber = "";

    public TempDeleteData() {
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableColumn() {
        return tableColumn;
    }

    public void setTableColumn(String tableColumn) {
        this.tableColumn = tableColumn;
    }

    public String getDataValue() {
        return dataValue;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public int getIsBackup() {
        return isBackup;
    }

    public void setIsBackup(int isBackup) {
        this.isBackup = isBackup;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getTempInvoiceNumber() {
        return tempInvoiceNumber;
    }

    public void setTempInvoiceNumber(String tempInvoiceNumber) {
        this.tempInvoiceNumber = tempInvoiceNumber;
    }
}
