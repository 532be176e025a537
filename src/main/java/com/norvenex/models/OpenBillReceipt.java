/*
 * Extends Receipt1 with the fields of an open bill: bill type, name, complete and cancel flags,
 * merge and split keys and invoice numbers, timestamps, order and unique numbers, and channel. An
 * instance is built empty, copied from another one, or rebuilt from an Android Parcel. Receipt1
 * always reads or writes its share of the parcel first. This class's fields follow in one fixed
 * order, shared by writeToParcel and the Parcel constructor. The wrapper is created lazily and is
 * never copied or parcelled.
 */
package com.norvenex.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.norvenex.wrappers.OpenBillReceiptWrapper;

public class OpenBillReceipt extends Receipt1 implements Parcelable, Cloner<OpenBillReceipt> {

    /**
     * Bill type labels that can be stored through setBillType. getBillType returns the stored
     * string unchanged, so comparisons against these values are exact and case-sensitive.
     */
    public static String BILL_TYPE_KOT = "KOT";
    public static String BILL_TYPE_HOLD = "HOLD";
    public static String BILL_TYPE_CO = "CO";
    public static String BILL_TYPE_PICKME = "PICKME";

    @Expose(serialize = false, deserialize = false)
    private OpenBillReceiptWrapper openBillReceiptWrapper;

    private String billType = "";

    private String receiptName = "";

    private int isCompleteInvoice = 0;
    private int isCancelInvoice = 0;
    private String mergePOSKey = "";
    private String splitPOSKey = "";
    private String mergeInvoiceNumber = "";
    private String splitInvoiceNumber = "";
    private String originalMainInvoiceNumber = "";
    private String lastEditLicenseKey = "";
    private String createdBY = "";
    private String dueDateTime = "";
    private String startDateTime = "";
    private String endDateTime = "";
    private String orderNumber = "";
    private String uniqueNumber = "";
    private String channelID = "";
    private int isEditReceipt = 0;

    public OpenBillReceipt() {
    }

    /**
     * Receipt1 copies its own part first. This class's fields are copied only when the source is
     * non-null; with a null source they keep their defaults. The wrapper is not copied.
     */
    public OpenBillReceipt(OpenBillReceipt receipt) {
        super(receipt);

        if (receipt != null) {
            this.billType = receipt.billType;
            this.receiptName = receipt.receiptName;
            this.isCompleteInvoice = receipt.isCompleteInvoice;
            this.isCancelInvoice = receipt.isCancelInvoice;
            this.mergePOSKey = receipt.mergePOSKey;
            this.splitPOSKey = receipt.splitPOSKey;
            this.mergeInvoiceNumber = receipt.mergeInvoiceNumber;
            this.splitInvoiceNumber = receipt.splitInvoiceNumber;
            this.originalMainInvoiceNumber = receipt.originalMainInvoiceNumber;
            this.lastEditLicenseKey = receipt.lastEditLicenseKey;
            this.createdBY = receipt.createdBY;
            this.dueDateTime = receipt.dueDateTime;
            this.startDateTime = receipt.startDateTime;
            this.endDateTime = receipt.endDateTime;
            this.orderNumber = receipt.orderNumber;
            this.uniqueNumber = receipt.uniqueNumber;
            this.channelID = receipt.channelID;
            this.isEditReceipt = receipt.isEditReceipt;
        }
    }

    /**
     * Reads each field in exactly the order writeToParcel writes it, after super(in) has consumed
     * Receipt1's part. Reading in any other order would assign values to the wrong fields.
     */
    protected OpenBillReceipt(Parcel in) {
        super(in);
        billType = in.readString();
        receiptName = in.readString();
        isCompleteInvoice = in.readInt();
        isCancelInvoice = in.readInt();
        mergePOSKey = in.readString();
        splitPOSKey = in.readString();
        mergeInvoiceNumber = in.readString();
        splitInvoiceNumber = in.readString();
        originalMainInvoiceNumber = in.readString();
        lastEditLicenseKey = in.readString();
        createdBY = in.readString();
        dueDateTime = in.readString();
        startDateTime = in.readString();
        endDateTime = in.readString();
        orderNumber = in.readString();
        uniqueNumber = in.readString();
        channelID = in.readString();
        isEditReceipt = in.readInt();
    }

    /**
     * Required by Android's Parcelable contract to rebuild instances and arrays from a Parcel
     * through the protected Parcel constructor.
     */
    public static final Creator<OpenBillReceipt> CREATOR = new Creator<OpenBillReceipt>() {
        @Override
        public OpenBillReceipt createFromParcel(Parcel in) {
            return new OpenBillReceipt(in);
        }

        @Override
        public OpenBillReceipt[] newArray(int size) {
            return new OpenBillReceipt[size];
        }
    };

    public String getBillType() {
        // Returns "" when billType is null, for example after setBillType(null) or a parcel
        // holding a null string, so callers can compare without a null check.
        return billType == null ? "" : billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getReceiptName() {
        return receiptName;
    }

    public void setReceiptName(String receiptName) {
        this.receiptName = receiptName;
    }

    public int getIsCompleteInvoice() {
        return isCompleteInvoice;
    }

    public void setIsCompleteInvoice(int isCompleteInvoice) {
        this.isCompleteInvoice = isCompleteInvoice;
    }

    public int getIsCancelInvoice() {
        return isCancelInvoice;
    }

    public void setIsCancelInvoice(int isCancelInvoice) {
        this.isCancelInvoice = isCancelInvoice;
    }

    public String getMergePOSKey() {
        return mergePOSKey;
    }

    public void setMergePOSKey(String mergePOSKey) {
        this.mergePOSKey = mergePOSKey;
    }

    public String getMergeInvoiceNumber() {
        return mergeInvoiceNumber;
    }

    public void setMergeInvoiceNumber(String mergeInvoiceNumber) {
        this.mergeInvoiceNumber = mergeInvoiceNumber;
    }

    public String getOriginalMainInvoiceNumber() {
        return originalMainInvoiceNumber;
    }

    public void setOriginalMainInvoiceNumber(String originalMainInvoiceNumber) {
        this.originalMainInvoiceNumber = originalMainInvoiceNumber;
    }

    public String getSplitPOSKey() {
        return splitPOSKey;
    }

    public void setSplitPOSKey(String splitPOSKey) {
        this.splitPOSKey = splitPOSKey;
    }

    public String getSplitInvoiceNumber() {
        return splitInvoiceNumber;
    }

    public void setSplitInvoiceNumber(String splitInvoiceNumber) {
        this.splitInvoiceNumber = splitInvoiceNumber;
    }

    public String getLastEditLicenseKey() {
        return lastEditLicenseKey;
    }

    public void setLastEditLicenseKey(String lastEditLicenseKey) {
        this.lastEditLicenseKey = lastEditLicenseKey;
    }

    public int getIsEditReceipt() {
        return isEditReceipt;
    }

    public void setIsEditReceipt(int isEditReceipt) {
        this.isEditReceipt = isEditReceipt;
    }

    public String getCreatedBY() {
        return createdBY;
    }

    public void setCreatedBY(String createdBY) {
        this.createdBY = createdBY;
    }

    public String getDueDateTime() {
        return dueDateTime;
    }

    public void setDueDateTime(String dueDateTime) {
        this.dueDateTime = dueDateTime;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        // Logs each new order number at debug level with an empty tag before storing it.
        Log.d("", "_setOrderNumber_ "+orderNumber);
        this.orderNumber = orderNumber;
    }

    public String getUniqueNumber() {
        return uniqueNumber;
    }

    public void setUniqueNumber(String uniqueNumber) {
        this.uniqueNumber = uniqueNumber;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    /**
     * Creates the wrapper around this receipt on first call and reuses it afterwards, unless
     * setOpenBillReceiptWrapper replaces or clears it.
     */
    public OpenBillReceiptWrapper getOpenBillReceiptWrapper() {
        if (openBillReceiptWrapper == null) {
            openBillReceiptWrapper = new OpenBillReceiptWrapper(this);
        }
        return openBillReceiptWrapper;
    }

    public void setOpenBillReceiptWrapper(OpenBillReceiptWrapper openBillReceiptWrapper) {
        this.openBillReceiptWrapper = openBillReceiptWrapper;
    }

    /**
     * Receipt1 writes first, then this class's fields in the same order the Parcel constructor
     * reads them. A new field must be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(billType);
        dest.writeString(receiptName);
        dest.writeInt(isCompleteInvoice);
        dest.writeInt(isCancelInvoice);
        dest.writeString(mergePOSKey);
        dest.writeString(splitPOSKey);
        dest.writeString(mergeInvoiceNumber);
        dest.writeString(splitInvoiceNumber);
        dest.writeString(originalMainInvoiceNumber);
        dest.writeString(lastEditLicenseKey);
        dest.writeString(createdBY);
        dest.writeString(dueDateTime);
        dest.writeString(startDateTime);
        dest.writeString(endDateTime);
        dest.writeString(orderNumber);
        dest.writeString(uniqueNumber);
        dest.writeString(channelID);
        dest.writeInt(isEditReceipt);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores this instance and copies the argument through the copy constructor. A null argument
     * yields a receipt whose own fields keep their defaults.
     */
    @Override
    public OpenBillReceipt clone(OpenBillReceipt object) {
        return new OpenBillReceipt(object);
    }
}
