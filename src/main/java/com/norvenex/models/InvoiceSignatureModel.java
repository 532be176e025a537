/*
 * Holds one signature record's timestamp, customer, image location, invoice link and status ints
 * in private fields with plain accessors. It follows the same copy pattern as
 * DualPriceDiscountPayment: a copy constructor copies all fourteen fields, and clone(value)
 * delegates to it, so the copy comes from the argument, not the receiver. String fields default to
 * empty and most ints to 0. isRestructuring and versionCode have no initializer but also default
 * to 0.
 */
package com.norvenex.models;

public class InvoiceSignatureModel implements Cloner<InvoiceSignatureModel> {

    private int ID = 0;
    private String dateTime = "";
    private String customerName = "";
    /**
     * A local path and a URL are kept as separate Strings, and nothing here keeps them in sync.
     */
    private String imagePath ="";
    private String imageURL ="";
    private String backendImageName = "";
    private String invoiceCashierName = "";
    private int invoiceDeleteFlag = 0;
    private int isBackUp = 0;
    private String invoiceNumber = "";
    private String appKey = "";
    private String CustomerID =  "";
    private int isRestructuring;
    private int versionCode;

    /**
     * A null argument skips all copying, leaving the same defaults the no-argument constructor
     * gives.
     */
    public InvoiceSignatureModel(InvoiceSignatureModel signature){
        if(signature != null){
            this.ID                     =   signature.ID;
            this.dateTime               =   signature.dateTime;
            this.customerName           =   signature.customerName;
            this.imagePath              =   signature.imagePath;
            this.imageURL               =   signature.imageURL;
            this.backendImageName       =   signature.backendImageName;
            this.invoiceCashierName     =   signature.invoiceCashierName;
            this.invoiceDeleteFlag      =   signature.invoiceDeleteFlag;
            this.isBackUp               =   signature.isBackUp;
            this.invoiceNumber          =   signature.invoiceNumber;
            this.appKey                 =   signature.appKey;
            this.CustomerID             =   signature.CustomerID;
            this.isRestructuring        =   signature.isRestructuring;
            // This is the last of fourteen copies, one per declared field. A field added to the
            // class but not here comes out as its default in every clone.
            this.versionCode            =   signature.versionCode;
        }
    }

    public InvoiceSignatureModel(){

    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getBackendImageName() {
        return backendImageName;
    }

    public void setBackendImageName(String backendImageName) {
        this.backendImageName = backendImageName;
    }

    public String getInvoiceCashierName() {
        return invoiceCashierName;
    }

    public void setInvoiceCashierName(String invoiceCashierName) {
        this.invoiceCashierName = invoiceCashierName;
    }

    public int getInvoiceDeleteFlag() {
        return invoiceDeleteFlag;
    }

    public void setInvoiceDeleteFlag(int invoiceDeleteFlag) {
        this.invoiceDeleteFlag = invoiceDeleteFlag;
    }

    public int getIsBackUp() {
        return isBackUp;
    }

    public void setIsBackUp(int isBackUp) {
        this.isBackUp = isBackUp;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    /**
     * The parameter differs from the field only in case, so the assignment needs no this prefix.
     */
    public void setCustomerID(String customerID) {
        CustomerID = customerID;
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

    @Override
    public InvoiceSignatureModel clone(InvoiceSignatureModel value) {
        return new InvoiceSignatureModel(value);
    }
}
