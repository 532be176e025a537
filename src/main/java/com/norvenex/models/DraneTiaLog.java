/*
 * Holds one log entry as six string fields (log, type, key1, key2, user, dateTime) behind plain
 * getters and setters, together with public string constants that give ready-made values for those
 * fields. The constructor starts every field as an empty string, so a fresh instance never returns
 * null from a getter until a setter is given null. Nothing links the fields to each other or
 * checks their content, and callers may fill them in any order.
 */
package com.norvenex.models;

public class DraneTiaLog {

    /**
     * Every constant in this first group holds a value identical to its own name, so the
     * identifier and the stored text can be searched for interchangeably.
     */
    public static final String CATEGORY_UPDATE = "CATEGORY_UPDATE";
    public static final String TAX_CHARGE_ON_OFF = "TAX_CHARGE_ON_OFF";
    public static final String OPEN_BILL_ADD_TO_CART = "OPEN_BILL_ADD_TO_CART";
    public static final String KOT_RESEND = "KOT_RESEND";
    public static final String OPEN_BILL_EDIT = "OPEN_BILL_EDIT";
    public static final String OPEN_BILL_UPLOAD_START = "OPEN_BILL_UPLOAD_START";
    public static final String OPEN_BILL_UPLOAD_END = "OPEN_BILL_UPLOAD_END";
    public static final String OPEN_BILL_DOWNLOAD_START = "OPEN_BILL_DOWNLOAD_START";
    public static final String OPEN_BILL_DOWNLOAD_RESPONSE_DECODE = "OPEN_BILL_DOWNLOAD_RESPONSE_DECODE";
    public static final String OPEN_BILL_DOWNLOAD_AFTER_PUSH = "OPEN_BILL_DOWNLOAD_AFTER_PUSH";
    public static final String OPEN_BILL_DOWNLOAD_END = "OPEN_BILL_DOWNLOAD_END";
    public static final String OPEN_BILL_API_CALLING_TIME = "OPEN_BILL_API_CALLING_TIME";
    public static final String OPEN_BILL_UPLOAD_AFTER_SAVE = "OPEN_BILL_UPLOAD_AFTER_SAVE";
    public static final String OPEN_BILL_BANNER = "OPEN_BILL_BANNER";
    public static final String OPEN_BILL_SWIPE = "OPEN_BILL_SWIPE";
    public static final String AsyncEscPosPrint = "AsyncEscPosPrint";
    public static final String BACK_DATE_VALIDATION = "BACK_DATE_VALIDATION";

    /**
     * From here on the values join their segments with hyphens where the identifier uses
     * underscores, e.g. DialogReservation_swipeRefresh holds "DialogReservation-swipeRefresh"; the
     * mapping is not mechanical, since DialogProcessingReceipts_sync_layout keeps its last
     * underscore, so copy the literal rather than rebuilding it from the name.
     */
    public static final String DialogReservation_OpenBillsItemDialog_editDialog = "DialogReservation-OpenBillsItemDialog-editDialog";

    public static final String DialogProcessingReceipts_getNumberOfAPICallingCount = "DialogProcessingReceipts-getNumberOfAPICallingCount";

    public static final String DialogReservation_TablesAdapter_edit = "DialogReservation-TablesAdapter-edit";
    public static final String DialogReservation_swipeRefresh = "DialogReservation-swipeRefresh";

    public static final String DialogProcessingReceipts_OpenBillReceiptsAdapter_edit = "DialogProcessingReceipts-OpenBillReceiptsAdapter-edit";
    public static final String DialogProcessingReceipts_OpenBillsItemDialog_editDialog = "DialogProcessingReceipts-OpenBillsItemDialog-editDialog";
    public static final String DialogProcessingReceipts_MergeReceipts_onMerged = "DialogProcessingReceipts-MergeReceipts-onMerged";
    public static final String DialogProcessingReceipts_sync_layout = "DialogProcessingReceipts-sync_layout";
    public static final String DialogProcessingReceipts_swipeRefresh = "DialogProcessingReceipts-swipeRefresh";
    public static final String DialogProcessingReceipts_initMergeReceiptsDialogListener = "DialogProcessingReceipts-initMergeReceiptsDialogListener";

    public static final String HomeFragment_downloadHoldReceipts = "HomeFragment-downloadHoldReceipts";
    public static final String HomeFragment_editBill = "HomeFragment-editBill";
    public static final String HomeFragment_uploadHoldCoReceipt = "HomeFragment-uploadHoldCoReceipt";

    public static final String DownloadHoldReceiptCustomerOrderAPICaller_callUploadHoldReceiptsAPI = "DownloadHoldReceiptCustomerOrderAPICaller-callUploadHoldReceiptsAPI";
    public static final String DownloadHoldReceiptCustomerOrderAPICaller_onSuccess = "DownloadHoldReceiptCustomerOrderAPICaller-onSuccess";
    public static final String DownloadHoldReceiptCustomerOrderAPICaller_upload = "DownloadHoldReceiptCustomerOrderAPICaller-upload";

    public static final String UploadHoldReceiptCustomerOrderAPICaller_noDataToUpload = "UploadHoldReceiptCustomerOrderAPICaller-noDataToUpload";
    public static final String UploadHoldReceiptCustomerOrderAPICaller_success = "UploadHoldReceiptCustomerOrderAPICaller-success";
    public static final String UploadHoldReceiptCustomerOrderAPICaller_fail = "UploadHoldReceiptCustomerOrderAPICaller-fail";
    public static final String UploadHoldReceiptCustomerOrderAPICaller_onSuccess = "UploadHoldReceiptCustomerOrderAPICaller-onSuccess";
    public static final String UploadHoldReceiptCustomerOrderAPICaller_startAPI = "UploadHoldReceiptCustomerOrderAPICaller-startAPI";

    /**
     * The six fields are independent strings with no format checks; dateTime in particular is kept
     * as text, so any ordering or parsing is left to whoever reads it.
     */
    private String log;
    private String type;
    private String key1;
    private String key2;
    private String user;
    private String dateTime;

    /**
     * Empty strings rather than null are the starting state, so callers can concatenate or call
     * isEmpty on any getter result of a new instance without a null check.
     */
    public DraneTiaLog() {
        this.log = "";
        this.type = "";
        this.key1 = "";
        this.key2 = "";
        this.user = "";
        this.dateTime = "";
    }

    public String getLog() {
        return log;
    }

    /**
     * Each setter stores its argument as given, including null, which replaces the empty-string
     * default; the matching getter then returns null.
     */
    public void setLog(String log) {
        this.log = log;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey1() {
        return key1;
    }

    public void setKey1(String key1) {
        this.key1 = key1;
    }

    public String getKey2() {
        return key2;
    }

    public void setKey2(String key2) {
        this.key2 = key2;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
