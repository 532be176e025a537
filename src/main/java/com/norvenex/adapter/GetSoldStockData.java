package com.norvenex.adapter;

/**
 * One sold stock line: a composite item sale or a combo item sale (CompositeItemSale,
 * combo sale tables), or a row of the daily / category sales report.
 */
public class GetSoldStockData {
    private int id;
    private String ST_ID;
    private String ST_Code;
    private Double ST_SOLD_QTY;
    private Double crn_qty;
    private String originalLineNo;
    private String invoice_number;
    private int delete_flag;
    private String mainInvoiceNumber;
    private int isDelete;
    private String licenseKey;
    private int isRestructuring;
    private int versionCode;

    private String ST_Cost;
    private String ST_TotalSell;
    private String ST_ProductName;
    private Double ST_Tax;
    private String ST_Discount;
    private String ST_Note;
    private String imagePath;

    public String locationID;
    public int billType;
    public String comboCode;
    public String poolId;
    public String item_addons;
    public String dateTime;
    public String terminal_id;
    public String centralized_unique_id;
    public String seperate_item_qty;
    public int isComposite;
    public int isProduction;

    public GetSoldStockData(int id, String ST_ID, Double ST_SOLD_QTY, String ST_Code, Double crn_qty) {
        this.id = id;
        this.ST_ID = ST_ID;
        this.ST_SOLD_QTY = ST_SOLD_QTY;
        this.ST_Code = ST_Code;
        this.crn_qty = crn_qty;
    }

    public GetSoldStockData(int id, String ST_ID, Double ST_SOLD_QTY, String ST_Code, Double crn_qty, String originalLineNo, String invoice_number, int delete_flag) {
        this(id, ST_ID, ST_SOLD_QTY, ST_Code, crn_qty);
        this.originalLineNo = originalLineNo;
        this.invoice_number = invoice_number;
        this.delete_flag = delete_flag;
    }

    /**
     * A sales report row for one product.
     */
    public GetSoldStockData(String ST_ID, String ST_Code, Double ST_SOLD_QTY, String ST_Cost, String ST_TotalSell, String ST_ProductName, Double ST_Tax, String ST_Discount, String ST_Note) {
        this.ST_ID = ST_ID;
        this.ST_Code = ST_Code;
        this.ST_SOLD_QTY = ST_SOLD_QTY;
        this.ST_Cost = ST_Cost;
        this.ST_TotalSell = ST_TotalSell;
        this.ST_ProductName = ST_ProductName;
        this.ST_Tax = ST_Tax;
        this.ST_Discount = ST_Discount;
        this.ST_Note = ST_Note;
    }

    public GetSoldStockData(String ST_ID, String ST_Code, Double ST_SOLD_QTY, String ST_Cost, String ST_TotalSell, String ST_ProductName, Double ST_Tax, String ST_Discount, String ST_Note, String dateTime) {
        this(ST_ID, ST_Code, ST_SOLD_QTY, ST_Cost, ST_TotalSell, ST_ProductName, ST_Tax, ST_Discount, ST_Note);
        this.dateTime = dateTime;
    }

    public int getId() {
        return id;
    }

    public String getST_ID() {
        return ST_ID;
    }

    public String getST_Code() {
        return ST_Code;
    }

    public Double getST_SOLD_QTY() {
        return ST_SOLD_QTY;
    }

    public Double getCrn_qty() {
        return crn_qty;
    }

    public String getOriginalLineNo() {
        return originalLineNo;
    }

    public void setOriginalLineNo(String originalLineNo) {
        this.originalLineNo = originalLineNo;
    }

    public String getInvoice_number() {
        return invoice_number;
    }

    public int getDelete_flag() {
        return delete_flag;
    }

    public String getMainInvoiceNumber() {
        return mainInvoiceNumber;
    }

    public void setMainInvoiceNumber(String mainInvoiceNumber) {
        this.mainInvoiceNumber = mainInvoiceNumber;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public String getCentralized_unique_id() {
        return centralized_unique_id;
    }

    public void setCentralized_unique_id(String centralized_unique_id) {
        this.centralized_unique_id = centralized_unique_id;
    }

    public String getSeperate_item_qty() {
        return seperate_item_qty;
    }

    public void setSeperate_item_qty(String seperate_item_qty) {
        this.seperate_item_qty = seperate_item_qty;
    }

    public String getTerminal_id() {
        return terminal_id;
    }

    public void setTerminal_id(String terminal_id) {
        this.terminal_id = terminal_id;
    }

    public String getItem_addons() {
        return item_addons;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getPoolId() {
        return poolId;
    }

    public int getIsRestructuring() {
        return isRestructuring;
    }

    public void setIsRestructuring(int isRestructuring) {
        this.isRestructuring = isRestructuring;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getST_TotalSell() {
        return ST_TotalSell;
    }

    public String getST_ProductName() {
        return ST_ProductName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
