/*
 * Holds one receipt's state on top of EComOrder: invoice and KOT numbering, timing, cashier, table
 * and order details, totals, and lists of items, discounts, taxes, charges, payments, reservations
 * and tips. It is a Parcelable, but the parcel carries only its int, double, string and boolean
 * fields, written and read back in one fixed order. The copy constructor builds a separate receipt
 * whose nested objects and list elements come from their own copy constructors. Some getters fill
 * in values on read: a blank date or time is derived from dateTime and cached, a blank cashier
 * falls back to the logged-in user's name, and table codes, table names and pax totals are
 * computed from the selected reservations.
 */
package com.norvenex.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.norvenex.DTOs.COTimeDTO;
import com.norvenex.adapter.Employe;
import com.norvenex.adapter.Terminal;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.norvenex.wrappers.ReceiptWrapper;
import com.valvovo.feature.credit_topup.domain.model.ReceiptCreditRedeem;

import java.util.ArrayList;
import java.util.List;

public class Receipt1 extends EComOrder implements Parcelable {

    public static final int E_COMMERCE_KOT_TEMP = 0;
    public static final int KOT_TEMP = 1;
    public static final int CO = 3;
    public static final int INVOICE = 4;
    public static final int PICK_ME = 5;
    public static final String Dinning = "Dine in";
    public static final String Takeaway = "Takeaway";
    public static final String Delivery = "Delivery";

    /**
     * Credit flags for a receipt. The combined value equals the two single values OR'd together (1
     * | 2 = 3), so each flag can be tested on its own.
     */
    public static final int RECEIPT_HAS_NOT_CN_CR = 0;
    public static final int RECEIPT_HAS_CN = 1;
    public static final int RECEIPT_HAS_CR = 2;
    public static final int RECEIPT_HAS_CN_AND_CR = 3;

    private final static String TAG = "Receipt1";
    private int receiptPaymentProcessingType = 1;
    @Expose(deserialize = false, serialize = false)
    private ReceiptWrapper receiptWrapper;
    @Expose(deserialize = false, serialize = false)
    private ReceiptWrapper receiptDualPriceWrapper;
    /**
     * A new receipt is a plain receipt bill until setReceiptType changes it.
     */
    private int receiptType = Constant.BILL_TYPE_RECEIPT;
    private int receiptPrintingType = 1;
    /**
     * Its getter turns null into an empty string. tempInvoiceNumber and invoiceNumberReference
     * have no such guard, so they can return null after a null is set.
     */
    private String mainInvoiceNumber = "";
    private int invoiceNumber = 0;
    private String tempInvoiceNumber = "";
    private String invoiceNumberReference = "";
    private String kotNumber = "";
    /**
     * Source for getDate and getTime, which parse it with the pattern "yyyy-MM-dd HH:mm:ss". Other
     * layouts reach Utility.formatDate as they are.
     */
    private String dateTime = "";
    /**
     * Filled lazily from dateTime by getDate when empty, then kept. Changing dateTime afterwards
     * does not refresh it unless it is cleared.
     */
    private String date = "";
    /**
     * Filled lazily from dateTime by getTime when null or empty, then kept.
     */
    private String time = "";
    private String invoiceLastAction = "";
    private String billNote = "";
    private String originalLicenseKey = "";
    private String locationId = "";
    /**
     * Empty or null means "use the logged-in user". getCashier resolves this on every read and
     * never stores the result.
     */
    private String cashier = "";
    private String assignEmployee = "";
    /**
     * Returned as an empty string when null, so callers can compare it with the Dinning, Takeaway
     * and Delivery constants without a null check.
     */
    private String orderType = "";
    /**
     * Stored table label read by getTableNames. getTableName instead rebuilds names from
     * selectedReservationList, so the two can differ.
     */
    private String tableNames = "";
    private double receiptTotal = 0;
    private double numberOfItem = 0;
    private double numberOfQty = 0;
    private boolean isSplit = false;
    private double creditAmount;
    private int isBackup = 0;
    private int dataTable = 1;
    private boolean openCashDrawer = false;
    private int creditNoteStatus;
    private Customer1 customer = new Customer1();
    private List<Discount1> discountList = new ArrayList<>();
    private List<Discount1> discountDulPriceList = new ArrayList<>();
    private List<ReceiptTaxAndCharge> receiptTaxAndChargeList = new ArrayList<>();
    private List<ReceiptItem1> receiptItemList = new ArrayList<>();
    private List<ReceiptItem1> receiptShrinkItemList = new ArrayList<>();
    private List<PaymentMethod> paymentMethodList = new ArrayList<>();
    private List<PaymentData> paymentDataList = new ArrayList<>();
    private List<DualPriceDiscountPayment> dualPriceDiscountPaymentList = new ArrayList<>();
    private List<PaymentMethod> advancePaymentList = new ArrayList<>();
    /**
     * Starts null, unlike the other lists. The copy constructor and the parcel both leave it null,
     * so callers must check it before use.
     */
    private List<PaymentMethod> lastSplitPaymentList;
    private List<SelectedReservationModel> selectedReservationList = new ArrayList<>();
    private List<ItemTax> fixedCharges = new ArrayList<>();
    private List<ItemTax> dualFixedCharges = new ArrayList<>();
    private List<TipTransaction> tipTransactionList = new ArrayList<>();
    private List<AlternativeCurrencyWiseSale> alternativeCurrencyWiseSalesList = new ArrayList<>();
    /**
     * May stay null. getEmployeeAssigned, getTerminal, getReceiptCreditRedeem, getReceiptPoint and
     * getReceiptSignature then hand out a new default object on each call without storing it.
     */
    private Employe employeeAssigned;
    private Terminal terminal;
    private ReceiptCreditRedeem receiptCreditRedeem;
    private ReceiptPoint receiptPoint;
    private COTimeDTO coTimeDTO;
    private InvoiceSignatureModel receiptSignature;
    private DualPriceDiscountPayment dualPriceDiscountPayment;

    private int isFoc = 0;
    /**
     * Consulted only when the item list is empty. Otherwise the first item's voucher flag decides.
     */
    private boolean isVoucherReceipt;

    public int getCreditNoteStatus() {
        return creditNoteStatus;
    }

    public void setCreditNoteStatus(int creditNoteStatus) {
        this.creditNoteStatus = creditNoteStatus;
    }

    public Receipt1() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, so a field added to one side
     * must be added at the same position on the other. Fields not in the parcel keep their
     * initializers here: every list, except lastSplitPaymentList which stays null, and customer
     * start empty, and the other single objects stay null.
     */
    protected Receipt1(Parcel in) {
        receiptPaymentProcessingType = in.readInt();
        receiptType = in.readInt();
        receiptPrintingType = in.readInt();
        mainInvoiceNumber = in.readString();
        invoiceNumber = in.readInt();
        tempInvoiceNumber = in.readString();
        invoiceNumberReference = in.readString();
        kotNumber = in.readString();
        dateTime = in.readString();
        date = in.readString();
        time = in.readString();
        invoiceLastAction = in.readString();
        billNote = in.readString();
        originalLicenseKey = in.readString();
        locationId = in.readString();
        tableNames = in.readString();
        cashier = in.readString();
        assignEmployee = in.readString();
        orderType = in.readString();
        receiptTotal = in.readDouble();
        numberOfItem = in.readDouble();
        numberOfQty = in.readDouble();
        // Booleans travel as one byte; any nonzero byte reads back as true, matching the 1/0
        // writeToParcel emits.
        isSplit = in.readByte() != 0;
        creditAmount = in.readDouble();
        isBackup = in.readInt();
        dataTable = in.readInt();
        openCashDrawer = in.readByte() != 0;
        creditNoteStatus = in.readInt();
    }

    /**
     * Copy constructor. Scalars and strings are shared as is, nested objects and list elements are
     * rebuilt through their own copy constructors, so editing the copy's items leaves the source
     * untouched; payment data entries are the exception and are shared in a new list. The source's customer must be non-null, since unlike the other single objects it
     * is copied without a null check. The wrappers are left out because they are built around this
     * receipt; sharing the source's wrapper would keep pointing at the source. They are rebuilt
     * lazily on first use.
     */
    public Receipt1(Receipt1 receipt) {
        // Primitivos e Strings (imutáveis)
        this.receiptPaymentProcessingType = receipt.receiptPaymentProcessingType;
        this.receiptType = receipt.receiptType;
        this.receiptPrintingType = receipt.receiptPrintingType;
        this.mainInvoiceNumber = receipt.mainInvoiceNumber;
        this.invoiceNumber = receipt.invoiceNumber;
        this.tempInvoiceNumber = receipt.tempInvoiceNumber;
        this.invoiceNumberReference = receipt.invoiceNumberReference;
        this.kotNumber = receipt.kotNumber;
        this.dateTime = receipt.dateTime;
        this.date = receipt.date;
        this.time = receipt.time;
        this.invoiceLastAction = receipt.invoiceLastAction;
        this.billNote = receipt.billNote;
        this.originalLicenseKey = receipt.originalLicenseKey;
        this.locationId = receipt.locationId;
        this.tableNames = receipt.tableNames;
        this.cashier = receipt.cashier;
        this.assignEmployee = receipt.assignEmployee;
        this.orderType = receipt.orderType;
        this.receiptTotal = receipt.receiptTotal;
        this.numberOfItem = receipt.numberOfItem;
        this.numberOfQty = receipt.numberOfQty;
        this.isSplit = receipt.isSplit;
        this.creditAmount = receipt.creditAmount;
        this.isBackup = receipt.isBackup;
        this.dataTable = receipt.dataTable;
        this.openCashDrawer = receipt.openCashDrawer;
        this.creditNoteStatus = receipt.creditNoteStatus;

        // Deep copy de objetos singulares
        this.customer = new Customer1(receipt.customer);
        // Each single object except customer keeps null as null, so the copy has the same missing
        // parts as the source.
        this.employeeAssigned = receipt.employeeAssigned != null ? new Employe(receipt.employeeAssigned) : null;
        this.terminal = receipt.terminal != null ? new Terminal(receipt.terminal) : null;
        this.receiptPoint = receipt.receiptPoint != null ? new ReceiptPoint(receipt.receiptPoint) : null;
        this.coTimeDTO = receipt.coTimeDTO != null ? new COTimeDTO(receipt.coTimeDTO) : null;
        this.receiptSignature = receipt.receiptSignature != null ? new InvoiceSignatureModel(receipt.receiptSignature) : null;

        // Deep copy de todas as listas usando helper genérico
        this.discountList = deepCopyList(receipt.discountList, Discount1::new);
        this.discountDulPriceList = deepCopyList(receipt.discountDulPriceList, Discount1::new);
        this.receiptTaxAndChargeList = deepCopyList(receipt.receiptTaxAndChargeList, ReceiptTaxAndCharge::new);
        this.receiptItemList = deepCopyList(receipt.receiptItemList, ReceiptItem1::new);
        this.receiptShrinkItemList = deepCopyList(receipt.receiptShrinkItemList, ReceiptItem1::new);
        this.paymentMethodList = deepCopyList(receipt.paymentMethodList, PaymentMethod::new);
        // A null paymentDataList stays null here. Every other list goes through deepCopyList,
        // which needs a non-null source list.
        this.paymentDataList = receipt.paymentDataList != null ? new ArrayList<>(receipt.paymentDataList) : null;
        this.dualPriceDiscountPaymentList = deepCopyList(receipt.dualPriceDiscountPaymentList, DualPriceDiscountPayment::new);
        this.advancePaymentList = deepCopyList(receipt.advancePaymentList, PaymentMethod::new);
        this.selectedReservationList = deepCopyList(receipt.selectedReservationList, SelectedReservationModel::new);
        this.fixedCharges = deepCopyList(receipt.fixedCharges, ItemTax::new);
        this.dualFixedCharges = deepCopyList(receipt.dualFixedCharges, ItemTax::new);
        this.tipTransactionList = deepCopyList(receipt.tipTransactionList, TipTransaction::new);
        this.alternativeCurrencyWiseSalesList = deepCopyList(receipt.alternativeCurrencyWiseSalesList, AlternativeCurrencyWiseSale::new);
        this.dualPriceDiscountPayment = receipt.dualPriceDiscountPayment != null ? new DualPriceDiscountPayment(receipt.dualPriceDiscountPayment) : null;

        // Não copiar: receiptWrapper e receiptDualPriceWrapper (são getters lazy)
    }

    /**
     * Builds a new ArrayList holding one clone per element, in source order. For example, two
     * discounts give two new Discount1 objects made by Discount1's copy constructor, and the
     * source list is not touched.
     */
    private static <T> List<T> deepCopyList(List<T> list, Cloner<T> cloner) {
        List<T> copy = new ArrayList<>();
        // The enhanced for loop requires a non-null list. Each element, null ones included, is
        // handed to the cloner as it is.
        for (T item : list) {
            copy.add(cloner.clone(item));
        }
        return copy;
    }

    /**
     * Built once, on first call, and cached, so repeated calls share one wrapper bound to this
     * receipt. The copy constructor leaves the cache empty so a copy builds its own.
     */
    public ReceiptWrapper getReceiptWrapper() {
        // The second argument selects the wrapper's mode. This getter passes 1, and
        // getReceiptDualPriceWrapper passes 2 for its separate cached wrapper.
        if (null == receiptWrapper) receiptWrapper = new ReceiptWrapper(this, 1);
        return receiptWrapper;
    }

    public ReceiptWrapper getReceiptDualPriceWrapper() {
        if (null == receiptDualPriceWrapper) receiptDualPriceWrapper = new ReceiptWrapper(this, 2);
        return receiptDualPriceWrapper;
    }

    public String getMainInvoiceNumber() {
        return mainInvoiceNumber == null ? "" : mainInvoiceNumber;
    }

    public void setMainInvoiceNumber(String mainInvoiceNumber) {
        // Logs every assignment under TAG, including null and empty values, which helps trace
        // where invoice numbers change.
        Log.d(TAG, "setMainInvoiceNumber_ " + mainInvoiceNumber);
        this.mainInvoiceNumber = mainInvoiceNumber;
    }

    public int getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(int invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getTempInvoiceNumber() {
        return tempInvoiceNumber;
    }

    public void setTempInvoiceNumber(String tempInvoiceNumber) {
        Log.d(TAG, "_setTempInvoiceNumber_ " + tempInvoiceNumber);
        this.tempInvoiceNumber = tempInvoiceNumber;
    }

    public String getInvoiceNumberReference() {
        return invoiceNumberReference;
    }

    public void setInvoiceNumberReference(String invoiceNumberReference) {
        this.invoiceNumberReference = invoiceNumberReference;
    }

    public String getKotNumber() {
        return kotNumber;
    }

    public void setKotNumber(String kotNumber) {
        this.kotNumber = kotNumber;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getInvoiceLastAction() {
        return invoiceLastAction;
    }

    public void setInvoiceLastAction(String invoiceLastAction) {
        this.invoiceLastAction = invoiceLastAction;
    }

    public String getBillNote() {
        return billNote;
    }

    public void setBillNote(String billNote) {
        this.billNote = billNote;
    }

    public String getOriginalLicenseKey() {
        return originalLicenseKey;
    }

    public void setOriginalLicenseKey(String originalLicenseKey) {
        this.originalLicenseKey = originalLicenseKey;
    }

    public Customer1 getCustomer() {
        return customer;
    }

    public void setCustomer(Customer1 customer) {
        this.customer = customer;
    }

    public List<Discount1> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(List<Discount1> discountList) {
        this.discountList = discountList;
    }

    public List<Discount1> getDiscountDulPriceList() {
        return discountDulPriceList;
    }

    public void setDiscountDulPriceList(List<Discount1> discountList) {
        this.discountDulPriceList = discountList;
    }

    public List<ReceiptTaxAndCharge> getReceiptTaxAndChargeList() {
        return receiptTaxAndChargeList;
    }

    public void setReceiptTaxAndChargeList(List<ReceiptTaxAndCharge> receiptTaxAndChargeList) {
        this.receiptTaxAndChargeList = receiptTaxAndChargeList;
    }

    public List<ReceiptItem1> getReceiptItemList() {
        return receiptItemList;
    }

    public void setReceiptItemList(List<ReceiptItem1> receiptItemList) {
        this.receiptItemList = receiptItemList;
    }

    public List<ReceiptItem1> getReceiptShrinkItemList() {
        return receiptShrinkItemList;
    }

    public void setReceiptShrinkItemList(List<ReceiptItem1> receiptShrinkItemList) {
        this.receiptShrinkItemList = receiptShrinkItemList;
    }

    public String getCashier() {
        // The fallback reads ProfileData on each call, so the name follows whichever user is
        // logged in at read time. The field itself stays blank.
        if (cashier == null || cashier.isEmpty()) return ProfileData.getInstance().getUser().getUserName();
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

    public double getReceiptTotal() {
        return receiptTotal;
    }

    public void setReceiptTotal(double receiptTotal) {
        this.receiptTotal = receiptTotal;
    }

    public String getAssignEmployee() {
        return assignEmployee;
    }

    public void setAssignEmployee(String assignEmployee) {
        this.assignEmployee = assignEmployee;
    }

    public double getNumberOfItem() {
        return numberOfItem;
    }

    public void setNumberOfItem(double numberOfItem) {
        this.numberOfItem = numberOfItem;
    }

    public double getNumberOfQty() {
        return numberOfQty;
    }

    public void setNumberOfQty(double numberOfQty) {
        this.numberOfQty = numberOfQty;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public List<PaymentMethod> getPaymentMethodList() {
        return paymentMethodList;
    }

    public void setPaymentMethodList(List<PaymentMethod> paymentMethodList) {
        this.paymentMethodList = paymentMethodList;
    }

    public List<PaymentMethod> getAdvancePaymentList() {
        return advancePaymentList;
    }

    public void setAdvancePaymentList(List<PaymentMethod> advancePaymentList) {
        this.advancePaymentList = advancePaymentList;
    }

    public List<SelectedReservationModel> getSelectedReservationList() {
        return selectedReservationList;
    }

    public void setSelectedReservationList(List<SelectedReservationModel> selectedReservationList) {
        this.selectedReservationList = selectedReservationList;
    }

    public int getReceiptPaymentProcessingType() {
        return receiptPaymentProcessingType;
    }

    public void setReceiptPaymentProcessingType(int receiptPaymentProcessingType) {
        this.receiptPaymentProcessingType = receiptPaymentProcessingType;
    }

    /**
     * Replaces the cached wrapper that getReceiptWrapper would otherwise build. The dual-price
     * wrapper has no setter and is always built lazily.
     */
    public void setReceiptWrapper(ReceiptWrapper receiptWrapper) {
        this.receiptWrapper = receiptWrapper;
    }

    public Employe getEmployeeAssigned() {
        // The default Employe returned for a null field is new each time. Edits made to it are
        // lost unless it is passed back through setEmployeeAssigned.
        return employeeAssigned == null ? new Employe() : employeeAssigned;
    }

    public void setEmployeeAssigned(Employe employeeAssigned) {
        this.employeeAssigned = employeeAssigned;
    }

    public Terminal getTerminal() {
        return terminal == null ? new Terminal() : terminal;
    }

    public void setTerminal(Terminal terminal) {
        this.terminal = terminal;
    }

    public int getReceiptPrintingType() {
        return receiptPrintingType;
    }

    public void setReceiptPrintingType(int receiptPrintingType) {
        this.receiptPrintingType = receiptPrintingType;
    }

    public ReceiptCreditRedeem getReceiptCreditRedeem() {
        // Same pattern as getEmployeeAssigned: a fresh ReceiptCreditRedeem is returned for a null
        // field and is not kept.
        return receiptCreditRedeem == null ? new ReceiptCreditRedeem() : receiptCreditRedeem;
    }

    public void setReceiptCreditRedeem(ReceiptCreditRedeem receiptCreditRedeem) {
        this.receiptCreditRedeem = receiptCreditRedeem;
    }

    public ReceiptPoint getReceiptPoint() {
        // A fresh default ReceiptPoint is returned each call while the field is null.
        return receiptPoint == null ? new ReceiptPoint() : receiptPoint;
    }

    public void setReceiptPoint(ReceiptPoint receiptPoint) {
        this.receiptPoint = receiptPoint;
    }

    public InvoiceSignatureModel getReceiptSignature() {
        // A fresh default InvoiceSignatureModel is returned each call while the field is null.
        return receiptSignature == null ? new InvoiceSignatureModel() : receiptSignature;
    }

    public void setReceiptSignature(InvoiceSignatureModel receiptSignature) {
        this.receiptSignature = receiptSignature;
    }

    public String getDate() {
        // Derives only the date part of dateTime and stores it, so later calls return the cached
        // value. The field must be non-null here, since isEmpty is called on it directly.
        if (date.isEmpty())
            date = Utility.formatDate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", getDateTime());
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        if (time == null || time.isEmpty())
            time = Utility.formatDate("yyyy-MM-dd HH:mm:ss", "hh:mm", getDateTime());
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSplit() {
        return isSplit;
    }

    public void setSplit(boolean split) {
        isSplit = split;
    }

    public COTimeDTO getCoTimeDTO() {
        // Unlike the other single-object getters, this one stores the default it creates. Later
        // edits through the returned object stick to this receipt.
        if (coTimeDTO == null) {
            coTimeDTO = new COTimeDTO();
        }
        return coTimeDTO;
    }

    public void setCoTimeDTO(COTimeDTO coTimeDTO) {
        this.coTimeDTO = coTimeDTO;
    }

    public int getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(int receiptType) {
        this.receiptType = receiptType;
    }

    public double getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(double creditAmount) {
        this.creditAmount = creditAmount;
    }

    /**
     * Boxed, so null can mean "no balance known". The copy constructor and the parcel do not carry
     * it.
     */
    private Double availableCreditTopupBalance;

    public Double getAvailableCreditTopupBalance() {
        return availableCreditTopupBalance;
    }

    public void setAvailableCreditTopupBalance(Double availableCreditTopupBalance) {
        this.availableCreditTopupBalance = availableCreditTopupBalance;
    }

    public int getIsBackup() {
        return isBackup;
    }

    public void setIsBackup(int isBackup) {
        this.isBackup = isBackup;
    }

    public List<ItemTax> getFixedCharges() {
        return fixedCharges;
    }

    public void setFixedCharges(List<ItemTax> fixedCharges) {
        this.fixedCharges = fixedCharges;
    }

    public List<TipTransaction> getTipTransactionList() {
        return tipTransactionList;
    }

    public void setTipTransactionList(List<TipTransaction> tipTransactionList) {
        this.tipTransactionList = tipTransactionList;
    }

    public int getDataTable() {
        return dataTable;
    }

    public void setDataTable(int dataTable) {
        this.dataTable = dataTable;
    }

    public boolean getOpenCashDrawer() {
        return openCashDrawer;
    }

    public void setOpenCashDrawer(boolean openCashDrawer) {
        this.openCashDrawer = openCashDrawer;
    }

    /**
     * Required by Parcelable. It rebuilds a receipt through the Parcel constructor, so only the
     * fields that constructor reads survive.
     */
    public static final Creator<Receipt1> CREATOR = new Creator<Receipt1>() {
        @Override
        public Receipt1 createFromParcel(Parcel in) {
            return new Receipt1(in);
        }

        @Override
        public Receipt1[] newArray(int size) {
            return new Receipt1[size];
        }
    };

    public String getTableNames() {
        // Returns the stored label with null mapped to an empty string. It does not consult
        // selectedReservationList.
        return tableNames == null ? "" : tableNames;
    }

    public List<DualPriceDiscountPayment> getDualPriceDiscountList() {
        return dualPriceDiscountPaymentList;
    }

    public void setDualPriceDiscountList(List<DualPriceDiscountPayment> dualPriceDiscountPaymentList) {
        this.dualPriceDiscountPaymentList = dualPriceDiscountPaymentList;
    }

    public DualPriceDiscountPayment getDualPriceDiscountPayment() {
        return dualPriceDiscountPayment;
    }

    public void setDualPriceDiscountPayment(DualPriceDiscountPayment dualPriceDiscountPayment) {
        this.dualPriceDiscountPayment = dualPriceDiscountPayment;
    }

    public List<ItemTax> getDualFixedCharges() {
        return dualFixedCharges;
    }

    public void setDualFixedCharges(List<ItemTax> dualFixedCharges) {
        this.dualFixedCharges = dualFixedCharges;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format read by the Parcel constructor. Reordering
        // or inserting a line here without the same change there shifts every later field.
        dest.writeInt(receiptPaymentProcessingType);
        dest.writeInt(receiptType);
        dest.writeInt(receiptPrintingType);
        dest.writeString(mainInvoiceNumber);
        dest.writeInt(invoiceNumber);
        dest.writeString(tempInvoiceNumber);
        dest.writeString(invoiceNumberReference);
        dest.writeString(kotNumber);
        dest.writeString(dateTime);
        dest.writeString(date);
        dest.writeString(time);
        dest.writeString(invoiceLastAction);
        dest.writeString(billNote);
        dest.writeString(originalLicenseKey);
        dest.writeString(locationId);
        dest.writeString(tableNames);
        dest.writeString(cashier);
        dest.writeString(assignEmployee);
        dest.writeString(orderType);
        dest.writeDouble(receiptTotal);
        dest.writeDouble(numberOfItem);
        dest.writeDouble(numberOfQty);
        // Booleans are written as 1 or 0 because these writes use writeByte, not a boolean write.
        dest.writeByte((byte) (isSplit ? 1 : 0));
        dest.writeDouble(creditAmount);
        dest.writeInt(isBackup);
        dest.writeInt(dataTable);
        dest.writeByte((byte) (openCashDrawer ? 1 : 0));
        dest.writeInt(creditNoteStatus);
    }

    public List<AlternativeCurrencyWiseSale> getAlternativeCurrencyWiseSalesList() {
        return alternativeCurrencyWiseSalesList;
    }

    public void setAlternativeCurrencyWiseSalesList(List<AlternativeCurrencyWiseSale> alternativeCurrencyWiseSalesList) {
        this.alternativeCurrencyWiseSalesList = alternativeCurrencyWiseSalesList;
    }

    public String getTableNameWithPax() {
        // Computed on each call from selectedReservationList by CommonMethod, not from the stored
        // tableNames field.
        return CommonMethod.getTableNamesWithPax(selectedReservationList);
    }

    public String getTableName() {
        return CommonMethod.getTableNames(selectedReservationList);
    }

    public String getFirstTableCode() {
        // Returns the first reservation's code, or an empty string when the reservation list is
        // null or empty.
        StringBuilder tableCode = new StringBuilder();
        if (selectedReservationList != null && !selectedReservationList.isEmpty()) {
            tableCode.append(selectedReservationList.get(0).getCode());
        }
        return tableCode.toString();
    }

    public String getTableCode() {
        StringBuilder tableCode = new StringBuilder();
        if (selectedReservationList != null && !selectedReservationList.isEmpty()) {
            for (int i = 0; i < selectedReservationList.size(); i++) {
                String code = selectedReservationList.get(i).getCode();
                // A comma is added only before a non-null code that follows text already built.
                // Null codes are skipped without leaving a stray separator: codes A1, null, B2
                // give "A1,B2". An empty first code adds nothing, so "" then B2 gives "B2".
                if (tableCode.length() > 0 && selectedReservationList.get(i).getCode() != null) {
                    tableCode.append(",");
                }
                if (selectedReservationList.get(i).getCode() != null) {
                    tableCode.append(code);
                }
            }
        }
        return tableCode.toString();
    }

    /**
     * Adds pax only for reservations whose total pax is above zero. For example, entries with
     * (totalPax 4, pax 2) and (totalPax 0, pax 3) sum to 2. A null or empty list gives 0.
     */
    public int sumOfSelectedPax() {
        int totalPax = 0;
        if (selectedReservationList != null && !selectedReservationList.isEmpty()) {
            for (int i = 0; i < selectedReservationList.size(); i++) {
                if (selectedReservationList.get(i).getTotalPax() > 0) {
                    totalPax = totalPax + selectedReservationList.get(i).getPax();
                }
            }
        }
        return totalPax;
    }

    public List<PaymentData> getPaymentDataList() {
        return paymentDataList;
    }

    public void setPaymentDataList(List<PaymentData> paymentDataList) {
        this.paymentDataList = paymentDataList;
    }

    public List<PaymentMethod> getLastSplitPaymentList() {
        return lastSplitPaymentList;
    }

    public void setLastSplitPaymentList(List<PaymentMethod> splitPaymentList) {
        this.lastSplitPaymentList = splitPaymentList;
    }

    public void setIsVoucherReceipt(boolean isVoucherReceipt) {
        this.isVoucherReceipt = isVoucherReceipt;
    }

    public boolean isVoucherReceipt(){
        // When items exist, the first item's isVoucher alone decides, and the flag set through
        // setIsVoucherReceipt is ignored. The item list must be non-null for this check.
        if (!getReceiptItemList().isEmpty())
        return this.getReceiptItemList().get(0).isVoucher();
        else return isVoucherReceipt;
    }

    public int getIsFoc() {
        return isFoc;
    }

    public void setIsFoc(int isFoc) {
        this.isFoc = isFoc;
    }
}
