package com.norvenex.models;

import com.norvenex.util.Constant;

/**
 * Holds rendered KOT text for one printer, along with its print status, bill status and version.
 */
public class KOTPrinterText {

    /**
     * id and printerId start at 0 until they are assigned.
     */
    private int id = 0;
    private String kotNumber = "";
    private String invoiceNumber = "";
    private int printerId = 0;
    private String printerName = "";
    private String kotBillString = "";
    private String dateTime = "";
    /**
     * This is the only field without an initializer, so getCallingFrom returns null until it is
     * set, while every other String starts empty.
     */
    private String callingFrom;

    /**
     * deviceType defaults to Constant.PRINTER and kotBillStatus to Constant.KOT_PRINT_LAST, so an
     * unset instance already carries both values. status and versionCode start at 0.
     */
    private int deviceType = Constant.PRINTER;
    private int status = 0;
    private int kotBillStatus = Constant.KOT_PRINT_LAST;
    private int versionCode = 0;

    /**
     * Initialize KOTPrinterText Class
     *
     */
    public KOTPrinterText() {

    }

    /**
     * Get Id.
     *
     * @return Id as Int
     */
    public int getId() {
        return id;
    }

    /**
     * Set Id.
     *
     * @param id Id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Get KotNumber.
     *
     * @return KotNumber as String
     */
    public String getKotNumber() {
        return kotNumber;
    }

    /**
     * Set KotNumber.
     *
     * @param kotNumber KotNumber
     */
    public void setKotNumber(String kotNumber) {
        this.kotNumber = kotNumber;
    }

    /**
     * Get InvoiceNumber.
     *
     * @return InvoiceNumber as String
     */
    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    /**
     * Set InvoiceNumber.
     *
     * @param invoiceNumber InvoiceNumber
     */
    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    /**
     * Get PrinterId.
     *
     * @return PrinterId as int
     */
    public int getPrinterId() {
        return printerId;
    }

    /**
     * Set PrinterId.
     *
     * @param printerId PrinterId
     */
    public void setPrinterId(int printerId) {
        this.printerId = printerId;
    }

    /**
     * Get KotBillString.
     *
     * @return KotBillString as String
     */
    public String getKotBillString() {
        // Starts empty, so an instance that was never filled yields "" rather than null.
        return kotBillString;
    }

    /**
     * Set KotBillString.
     *
     * @param kotBillString KotBillString
     */
    public void setKotBillString(String kotBillString) {
        this.kotBillString = kotBillString;
    }

    /**
     * Get DateTime.
     *
     * @return dateTime as String
     */
    public String getDateTime() {
        return dateTime;
    }

    /**
     * Set DateTime.
     *
     * @param dateTime dateTime
     */
    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * Get Status.
     *
     * @return status as int
     */
    public int getStatus() {
        return status;
    }

    /**
     * Set Status.
     *
     * @param status Status
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Get DeviceType.
     *
     * @return deviceType as int
     */
    public int getDeviceType() {
        return deviceType;
    }

    /**
     * Set DeviceType.
     *
     * @param deviceType DeviceType
     */
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Get PrinterName.
     *
     * @return printerName as String
     */
    public String getPrinterName() {
        return printerName;
    }

    /**
     * Set PrinterName.
     *
     * @param printerName PrinterName
     */
    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    /**
     * Returns Constant.KOT_PRINT_LAST unless setKotBillStatus has been called.
     */
    public int getKotBillStatus() {
        return kotBillStatus;
    }

    public void setKotBillStatus(int kotBillStatus) {
        this.kotBillStatus = kotBillStatus;
    }

    /**
     * Null until set; this is the only accessor here whose default is null.
     */
    public String getCallingFrom() {
        return callingFrom;
    }

    public void setCallingFrom(String callingFrom) {
        this.callingFrom = callingFrom;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
