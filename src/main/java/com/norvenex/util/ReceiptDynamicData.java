package com.norvenex.util;

import com.norvenex.models.COId;
import com.norvenex.models.DualPricingSettings;
import com.norvenex.models.EComOrder;
import com.norvenex.models.KOTId;
import com.norvenex.models.MainInvoiceId;
import com.norvenex.models.SelectedReservationModel;
import com.valvovo.feature.credit_topup.domain.model.CreditTopUpReceiptObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of the receipt being built in the cart, beside its lines: its numbers (temporary main
 * invoice number, invoice, KOT and customer order numbers), customer, assigned employee, order
 * type, selected tables, whether an open bill is being edited, and the dual pricing settings.
 * setDefault starts a new receipt; loading an open bill overwrites the fields from the bill.
 */
public class ReceiptDynamicData {

    private static volatile ReceiptDynamicData instance;

    private MainInvoiceId mainInvoiceId;
    private KOTId kotId;
    private COId coId;
    private String tempMainInvoiceNumber = "";
    private int invoiceNumber = 0;
    private String kotNumber = "";
    private String orderNumber = "";

    private String customerId = Constant.DEFAULT_CUSTOMER_TYPE;
    private double redeemPint = 0;
    private String otherEmployeeId = "NA";
    private String cashier = "";
    private String orderType = "";
    private String originalLicenseKey = "";
    private String billType = "";
    private String customerOrderDueDate = "";
    private List<SelectedReservationModel> selectedReservation = new ArrayList<>();
    private EComOrder eComOrder = new EComOrder();
    private CreditTopUpReceiptObject creditTopUpReceiptObject;

    private boolean isEditReceipt = false;
    private int receiptType = Constant.BILL_TYPE_RECEIPT;
    private int receiptPaymentProcessingType = 1;
    private int receiptPrintingType = 1;

    private int dualPricingEnable = 0;
    private DualPricingSettings dualPricingSettings = new DualPricingSettings();

    private ReceiptDynamicData() {
    }

    public static ReceiptDynamicData getInstance() {
        if (instance == null) {
            synchronized (ReceiptDynamicData.class) {
                if (instance == null) {
                    instance = new ReceiptDynamicData();
                }
            }
        }
        return instance;
    }

    /**
     * Starts a new receipt for the user: fresh temporary invoice, KOT and customer order numbers,
     * the default customer, no employee, tables, due date, e-commerce order or credit top-up, and
     * a plain receipt that is not an edit. The dual pricing settings are kept.
     */
    public void setDefault(String userName) {
        mainInvoiceId = DataBase2.makeTempInvoiceNumber();
        tempMainInvoiceNumber = mainInvoiceId.getMainInvoiceNumber();
        invoiceNumber = mainInvoiceId.getInvoiceId();
        kotNumber = mainInvoiceId.getKotNumber();
        kotId = DataBase2.getKOTNumber();
        coId = DataBase2.getCONumber();
        orderNumber = ProfileData.getInstance().getTerminalId() + "-" + coId.getOrderId();

        cashier = userName;
        customerId = Constant.DEFAULT_CUSTOMER_TYPE;
        redeemPint = 0;
        otherEmployeeId = "NA";
        orderType = "";
        originalLicenseKey = ProfileData.getInstance().getAppKey();
        billType = "";
        customerOrderDueDate = "";
        selectedReservation = new ArrayList<>();
        eComOrder = new EComOrder();
        creditTopUpReceiptObject = null;

        isEditReceipt = false;
        receiptType = Constant.BILL_TYPE_RECEIPT;
        receiptPaymentProcessingType = 1;
        receiptPrintingType = 1;
    }

    public MainInvoiceId getMainInvoiceId() {
        return mainInvoiceId;
    }

    public KOTId getKotId() {
        return kotId;
    }

    public COId getCoId() {
        return coId;
    }

    public String getTempMainInvoiceNumber() {
        return tempMainInvoiceNumber;
    }

    public void setTempMainInvoiceNumber(String tempMainInvoiceNumber) {
        this.tempMainInvoiceNumber = tempMainInvoiceNumber;
    }

    public int getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(int invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getKotNumber() {
        return kotNumber;
    }

    public void setKotNumber(String kotNumber) {
        this.kotNumber = kotNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /** Loyalty points to redeem on this receipt. */
    public double getRedeemPint() {
        return redeemPint;
    }

    public void setRedeemPint(double redeemPint) {
        this.redeemPint = redeemPint;
    }

    /** The employee the receipt is assigned to, "NA" for none. */
    public String getOtherEmployeeId() {
        return otherEmployeeId;
    }

    public void setOtherEmployeeId(String otherEmployeeId) {
        this.otherEmployeeId = otherEmployeeId;
    }

    public String getCashier() {
        return cashier;
    }

    public void setCashier(String cashier) {
        this.cashier = cashier;
    }

    public String getOrderType() {
        return orderType == null ? "" : orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOriginalLicenseKey() {
        return originalLicenseKey;
    }

    public void setOriginalLicenseKey(String originalLicenseKey) {
        this.originalLicenseKey = originalLicenseKey;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getCustomerOrderDueDate() {
        return customerOrderDueDate;
    }

    public void setCustomerOrderDueDate(String customerOrderDueDate) {
        this.customerOrderDueDate = customerOrderDueDate;
    }

    public List<SelectedReservationModel> getSelectedReservation() {
        return selectedReservation;
    }

    public void setSelectedReservation(List<SelectedReservationModel> selectedReservation) {
        this.selectedReservation = selectedReservation != null ? selectedReservation : new ArrayList<>();
    }

    /** The names of the selected tables, comma separated, "" when none. */
    public String getTableName() {
        return CommonMethod.getTableNames(selectedReservation);
    }

    public EComOrder getEComOrder() {
        return eComOrder;
    }

    public void setEComOrder(EComOrder eComOrder) {
        this.eComOrder = eComOrder;
    }

    public CreditTopUpReceiptObject getCreditTopUpReceiptObject() {
        return creditTopUpReceiptObject;
    }

    public void setCreditTopUpReceiptObject(CreditTopUpReceiptObject creditTopUpReceiptObject) {
        this.creditTopUpReceiptObject = creditTopUpReceiptObject;
    }

    /** True while an open bill or customer order loaded into the cart is being changed. */
    public boolean isEditReceipt() {
        return isEditReceipt;
    }

    public void setEditReceipt(boolean editReceipt) {
        isEditReceipt = editReceipt;
    }

    public int getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(int receiptType) {
        this.receiptType = receiptType;
    }

    public int getReceiptPaymentProcessingType() {
        return receiptPaymentProcessingType;
    }

    public void setReceiptPaymentProcessingType(int receiptPaymentProcessingType) {
        this.receiptPaymentProcessingType = receiptPaymentProcessingType;
    }

    public int getReceiptPrintingType() {
        return receiptPrintingType;
    }

    public void setReceiptPrintingType(int receiptPrintingType) {
        this.receiptPrintingType = receiptPrintingType;
    }

    /** 1 when the shop shows a cash and a card price (dual pricing). */
    public int getDualPricingEnable() {
        return dualPricingEnable;
    }

    public DualPricingSettings getDualPricingSettings() {
        return dualPricingSettings;
    }

    /**
     * Reloads the enabled dual pricing settings; with none enabled, dual pricing is off and the
     * settings are the defaults.
     */
    public void setDualPricingSettings(DataBase dataBase) {
        DualPricingSettings settings = dataBase.getDualPricingSettings();
        if (settings != null) {
            dualPricingSettings = settings;
            dualPricingEnable = 1;
        } else {
            dualPricingSettings = new DualPricingSettings();
            dualPricingEnable = 0;
        }
    }
}
