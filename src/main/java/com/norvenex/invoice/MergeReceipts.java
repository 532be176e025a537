/*
 * Merges several open bill receipts into one new open receipt on a background thread and reports
 * the result to a listener on the UI thread. The constructor resolves the target receipt and the
 * pax total, and merge() starts run(). Inside one database transaction, run() reloads every
 * selected receipt, checks that the target is still open, then stamps the time, gathers items,
 * takes a new invoice number, builds the receipt and saves it. These steps share the instance
 * fields, so their order matters: for example, the new invoice number must exist before the
 * receipt is built or the source receipts are closed.
 */
package com.norvenex.invoice;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norvenex.dialog.DataSavedFailedDialog;
import com.norvenex.models.Discount1;
import com.norvenex.models.ItemTax;
import com.norvenex.models.KOTId;
import com.norvenex.models.MainInvoiceId;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.DatabaseManager;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import dranetia.NCPOS.R;

/**
 * A one-shot thread: merge() calls start(), so each instance can merge only once.
 */
public class MergeReceipts extends Thread {

    /**
     * The caller's list, holding only what is needed to reload each receipt; init() may append the
     * chosen receipt to it.
     */
    private final ArrayList<OpenBillReceipt> selectedOpenBillReceiptsTemp;
    private final DataBase dataBase;
    private final Context context;
    private final Listener listener;
    /**
     * The receipt the user chose; its main invoice number is used to load the merge target.
     */
    private final OpenBillReceipt selectedOpenBillReceipt;
    private final String loggedUser;

    /**
     * Fully reloaded copies of every selected receipt, filled in run(); item, charge, KOT and
     * closing steps all read this list.
     */
    private final ArrayList<OpenBillReceipt> selectedOpenBillReceipts = new ArrayList<>();
    private boolean isKOT = false;
    private String kotNumber = "";
    private final ArrayList<ReceiptItem1> itemsArrayList = new ArrayList<>();
    /**
     * The merge target; the new receipt takes its bill type, order type, customer, discounts,
     * taxes, reservation and e-commerce fields.
     */
    private OpenBillReceipt selectedToMergeOpenBillReceipt;
    /**
     * These two fields are set by generateInvoiceNumber() and read by createNewReceipt() and
     * changedSelectedReceiptCompleteStatus().
     */
    private int newInvoiceNumber;
    private String newMainInvoiceNumber;
    private int selectedPaxNumber;
    private String dateString;
    private String timeString;


    /**
     * Runs init() on the calling thread, so the target lookup and pax count happen before the
     * thread starts.
     */
    public MergeReceipts(Context context, ArrayList<OpenBillReceipt> selectedOpenBillReceiptsTemp,
                         OpenBillReceipt selectedOpenBillReceipt, DataBase dataBase, Listener listener) {
        this.selectedOpenBillReceiptsTemp = selectedOpenBillReceiptsTemp;
        this.dataBase = dataBase;
        this.context = context;
        this.listener = listener;
        this.selectedOpenBillReceipt = selectedOpenBillReceipt;
        // The user name is read once here and later passed to saveData().
        this.loggedUser = ProfileData.getInstance().getUser().getUserName();

        init();
    }

    /**
     * Loads the target and adds up pax before any merging starts.
     */
    private void init() {
        OpenBillReceipt selectedToMergeOpenBillReceipt = DataBase2.getKOTByMainInvoiceNumber(selectedOpenBillReceipt.getMainInvoiceNumber());
        if (selectedOpenBillReceiptsTemp != null) {
            // Duplicates are found by main invoice number, so the chosen receipt is added only if
            // the list does not already contain it.
            if (!hasSelectedReceipt(selectedOpenBillReceiptsTemp, selectedOpenBillReceipt)) {
                selectedOpenBillReceiptsTemp.add(selectedOpenBillReceipt);
            }
        }
        Log.d("TAG", "_selectedToMergeOpenBillReceipt_ " + selectedToMergeOpenBillReceipt.getMainInvoiceNumber());

        int paxCount = 0;
        String selectedTableCode = null;
        for (OpenBillReceipt openBillReceipt : selectedOpenBillReceiptsTemp) {
            Log.d("TAG", "saveTables2: " + openBillReceipt.sumOfSelectedPax());

            String tableCode = openBillReceipt.getTableCode();
            // Pax is added only when a receipt's table code differs from the previous receipt's,
            // so runs of consecutive receipts on the same table count once. For tables T1, T1, T2
            // with pax 2, 3 and 4, the total is 2 + 4 = 6; the order T1, T2, T1 would count all
            // three. On the first pass the previous code is null, so that receipt is always added.
            if (!tableCode.equals(selectedTableCode)) {
                paxCount += openBillReceipt.sumOfSelectedPax();
                selectedTableCode = tableCode;
            }
        }

        this.selectedToMergeOpenBillReceipt = selectedToMergeOpenBillReceipt;
        this.selectedPaxNumber = paxCount;
    }

    /**
     * Matches on main invoice number only, not on object identity.
     */
    private boolean hasSelectedReceipt(ArrayList<OpenBillReceipt> openBillReceiptArrayList, OpenBillReceipt openBillReceipt) {
        for (OpenBillReceipt openBillReceipt1 : openBillReceiptArrayList) {
            if (openBillReceipt1.getMainInvoiceNumber().equals(openBillReceipt.getMainInvoiceNumber())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The whole merge runs in one transaction. endTransaction() in the finally block commits only
     * if setTransactionSuccessful() was reached; if an exception is thrown first, the writes are
     * rolled back.
     */
    @Override
    public synchronized void run() {
        SQLiteDatabase databaseSqlite = DatabaseManager.getInstance().openDatabase();
        databaseSqlite.beginTransaction();
        try {
            // Must run before validateMerge() and the later steps, which all read the reloaded
            // receipts.
            getSelectedReceiptsFullData(selectedOpenBillReceiptsTemp);
            if (validateMerge()) {
                initData();
                collectItems();
                MainInvoiceId mainInvoiceId = generateInvoiceNumber();
                OpenBillReceipt newOpenBillReceipt = createNewReceipt();
                saveData(loggedUser, databaseSqlite, newOpenBillReceipt, mainInvoiceId);
            } else {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onMerged(false, null);
                    }
                });
            }
            databaseSqlite.setTransactionSuccessful();
        } finally {
            databaseSqlite.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    public void merge() {
        this.start();
    }

    /**
     * Reloads each receipt by main invoice number, keeping the caller's order.
     */
    private void getSelectedReceiptsFullData(ArrayList<OpenBillReceipt> openBillReceiptArrayList) {
        for (OpenBillReceipt openBillReceipt : openBillReceiptArrayList) {
            selectedOpenBillReceipts.add(DataBase2.getKOTByMainInvoiceNumber(openBillReceipt.getMainInvoiceNumber()));
        }
    }

    private void initData() {
        Date date = new Date();
        this.dateString = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
        // The time uses a 12-hour clock with an English AM/PM marker; createNewReceipt() joins it
        // to the date with a space.
        this.timeString = new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(date);
    }

    /**
     * Runs only after the new invoice id is saved. Each source receipt is marked complete and its
     * temp items are moved to the new main invoice number. Every reserved table is deleted except
     * the target's, which updateReservationTable() has already moved to the new invoice.
     */
    private void changedSelectedReceiptCompleteStatus() {
        for (OpenBillReceipt openBillReceipt : selectedOpenBillReceipts) {
            dataBase.setIsCompleteStatus(openBillReceipt.getMainInvoiceNumber());
            dataBase.mergedKotTempItemStatusChange(openBillReceipt.getMainInvoiceNumber(), ProfileData.getInstance().getAppKey(), newMainInvoiceNumber);
            if (!openBillReceipt.getMainInvoiceNumber().equals(selectedToMergeOpenBillReceipt.getMainInvoiceNumber())) {
                dataBase.deleteSelectedTable(openBillReceipt.getMainInvoiceNumber(), Constant.HOLD_TYPE_OPEN_BILL);
                Log.i("reservedTable", "delete invoice number : " + openBillReceipt.getMainInvoiceNumber());
            }
        }
    }

    /**
     * Builds the merged receipt, updates the target's table reservation, and renumbers every item
     * under the new main invoice number.
     */
    private OpenBillReceipt createNewReceipt() {
        OpenBillReceipt newOpenBillReceipt = new OpenBillReceipt();

        newOpenBillReceipt.setTempInvoiceNumber(newMainInvoiceNumber);
        newOpenBillReceipt.setMainInvoiceNumber(newMainInvoiceNumber);
        newOpenBillReceipt.setBillType(selectedToMergeOpenBillReceipt.getBillType());
        newOpenBillReceipt.setOrderType(selectedToMergeOpenBillReceipt.getOrderType());
        newOpenBillReceipt.setDateTime(dateString + " " + timeString);

        // A receipt with an e-commerce reference is named after that reference; otherwise it is
        // named after the new main invoice number.
        if (!selectedToMergeOpenBillReceipt.getEComReferenceNumber().isEmpty()) {
            newOpenBillReceipt.setReceiptName(context.getString(R.string.order) + " Ref: " + selectedToMergeOpenBillReceipt.getEComReferenceNumber());
        } else {
            newOpenBillReceipt.setReceiptName(context.getString(R.string.order) + " : " + newMainInvoiceNumber);
        }

        newOpenBillReceipt.setEmployeeAssigned(selectedToMergeOpenBillReceipt.getEmployeeAssigned());
        newOpenBillReceipt.setCashier(selectedToMergeOpenBillReceipt.getCashier());
        newOpenBillReceipt.setInvoiceNumber(newInvoiceNumber);
        newOpenBillReceipt.setOriginalLicenseKey(selectedToMergeOpenBillReceipt.getOriginalLicenseKey());
        newOpenBillReceipt.setIsCompleteInvoice(0);
        newOpenBillReceipt.setIsCancelInvoice(0);
        newOpenBillReceipt.setIsEditReceipt(0);

        newOpenBillReceipt.setCustomer(selectedToMergeOpenBillReceipt.getCustomer());
        newOpenBillReceipt.setFixedCharges(collectFixedCharges());
        newOpenBillReceipt.setDiscountList(selectedToMergeOpenBillReceipt.getDiscountList());
        newOpenBillReceipt.setReceiptTaxAndChargeList(selectedToMergeOpenBillReceipt.getReceiptTaxAndChargeList());
        // Copies the wrapper's total receipt discount into every discount taken from the target.
        changeReceiptDiscountValue(newOpenBillReceipt);
        newOpenBillReceipt.setSelectedReservationList(selectedToMergeOpenBillReceipt.getSelectedReservationList());

        KOTId kotId = new KOTId();
        // A KOT number is taken only if some source receipt had one; otherwise kotId stays an
        // empty KOTId and is never saved.
        if (isKOT) {
            kotId = DataBase2.getKOTNumber();
            newOpenBillReceipt.setKotNumber(kotId.getKOTNumber());
        }

        updateReservationTable(newMainInvoiceNumber, selectedPaxNumber, selectedToMergeOpenBillReceipt.getMainInvoiceNumber(), selectedToMergeOpenBillReceipt.getFirstTableCode());

        // The three counters start at the current highest temp-table ids. The combo and modifier
        // helpers return the advanced counter, and the invoice counter goes up once per item. With
        // 3 items and a starting invoice id of 40, InvoiceTemp ends at 43.
        int addonMaxInvoiceId = DataBase2.getLastComboTableId();
        int modifierMaxInvoiceId = DataBase2.getLastModifierTableId();
        int receiptMaxInvoiceId = DataBase2.getLastInvoiceTempTableId();

        for (ReceiptItem1 receiptItem : itemsArrayList) {
            receiptItem.setMainInvoiceNumber(newMainInvoiceNumber);
            // Each item gets a fresh line number, used as both its original line number and its
            // unique id, so combo and modifier rows can be relinked to it.
            String lineNo = DataBase2.getLineNo();
            receiptItem.setOriginalLineNo(lineNo);
            receiptItem.setUniqueId(lineNo);

            addonMaxInvoiceId = CommonMethod.setComboData(receiptItem, lineNo, newMainInvoiceNumber, addonMaxInvoiceId);
            modifierMaxInvoiceId = CommonMethod.changeModifiersData(receiptItem, lineNo, newMainInvoiceNumber, modifierMaxInvoiceId);
            receiptMaxInvoiceId++;
        }
        HashMap<String, Integer> tableIdMap = new HashMap<>();
        tableIdMap.put("SelectedTempComboItem", addonMaxInvoiceId);
        tableIdMap.put("InvoiceItemAddonsTemp", modifierMaxInvoiceId);
        tableIdMap.put("InvoiceTemp", receiptMaxInvoiceId);
        // Writes the advanced counters back so later temp rows do not reuse these ids.
        DataBase2.updateTempTableMaxId(tableIdMap);

        // The KOT number is recorded only after the ids are updated, and only in the KOT case.
        if (isKOT) {
            DataBase2.addKOTNo(kotId);
        }
        newOpenBillReceipt.setReceiptItemList(itemsArrayList);
        // Runs after the items are set, so the wrapper is built from the merged item list.
        newOpenBillReceipt.getReceiptWrapper().mapModels();

        newOpenBillReceipt.setEComChannelWiseOrder(selectedToMergeOpenBillReceipt.getEComChannelWiseOrder());
        newOpenBillReceipt.seteComChannelChannelCode(selectedToMergeOpenBillReceipt.geteComChannelChannelCode());
        newOpenBillReceipt.setEComSystemUniqueId(selectedToMergeOpenBillReceipt.getEComSystemUniqueId());
        newOpenBillReceipt.setEComReferenceNumber(selectedToMergeOpenBillReceipt.getEComReferenceNumber());
        newOpenBillReceipt.setEComReferenceId(selectedToMergeOpenBillReceipt.getEComReferenceId());

        return newOpenBillReceipt;
    }

    private void changeReceiptDiscountValue(OpenBillReceipt openBillReceipt) {
        for (Discount1 discount : openBillReceipt.getDiscountList()) {
            discount.setCalculatedDiscountValue(openBillReceipt.getReceiptWrapper().getTotalReceiptDiscount());
        }
    }

    /**
     * saveKOTData returns a success flag for each table name. Any false flag sends the merge down
     * the failure path. On success, the new invoice id must also insert at least one row before
     * the source receipts are closed, the cart is cleared and success is reported.
     */
    private void saveData(String loggedUser, SQLiteDatabase databaseSqlite, OpenBillReceipt newOpenBillReceipt, MainInvoiceId mainInvoiceId) {
        String TAG = "";
        Log.d(TAG, "_saveData_ " + newOpenBillReceipt.getTableCode());
        HashMap<String, Boolean> kotMap = DataBase2.saveKOTData(databaseSqlite, loggedUser, newOpenBillReceipt);
        boolean isKOTSaveSuccess = true;

        boolean hasIssue = false;
        for (Map.Entry<String, Boolean> entry : kotMap.entrySet()) {
            String table_name = entry.getKey();
            // hasIssue makes only the first false entry flip the flag; later entries change
            // nothing.
            if (Boolean.FALSE.equals(kotMap.get(table_name)) && !hasIssue) {
                hasIssue = true;
                isKOTSaveSuccess = false;
            }
        }

        if (isKOTSaveSuccess) {
            int count = DataBase2.addTempInvoiceId(mainInvoiceId);
            if (count > 0) {
                changedSelectedReceiptCompleteStatus();
                ReceiptDynamicData.getInstance().setDefault(ProfileData.getInstance().getUser().getUserName());
                DataBase2.clearCart();
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onMerged(true, newOpenBillReceipt);
                    }
                });
            } else {
                // This failure is reported with the same table map, even though every KOT table
                // saved.
                showHoldDataSaveFailedDialog(kotMap);
            }
        } else {
            showHoldDataSaveFailedDialog(kotMap);
        }
    }

    /**
     * The listener is told of the failure before the dialog listing the per-table results is
     * shown.
     */
    private void showHoldDataSaveFailedDialog(HashMap<String, Boolean> kotMap) {
        // Runs on the UI thread, where the dialog can be built, and reports the failed merge.
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onMerged(false, null);
                DataSavedFailedDialog dialog = new DataSavedFailedDialog(kotMap, context) {
                    @Override
                    public void retry() {

                    }

                    @Override
                    public void cancel() {

                    }
                };
                dialog.showAlertDialog();
            }
        });
    }

    /**
     * The merge goes ahead only if the target, looked up by main invoice number and license key,
     * has complete status 0 and a delete status other than 1. This guards against a receipt closed
     * or deleted since the list was shown.
     */
    private boolean validateMerge() {
        int completeStatus = dataBase.getKotTempReceiptCompleteStatus(selectedToMergeOpenBillReceipt.getMainInvoiceNumber(),selectedToMergeOpenBillReceipt.getOriginalLicenseKey());
        int deleteStatus = dataBase.getKotTempReceiptDeleteStatus(selectedToMergeOpenBillReceipt.getMainInvoiceNumber(),selectedToMergeOpenBillReceipt.getOriginalLicenseKey());

        return completeStatus == 0 && deleteStatus != 1;
    }

    /**
     * True as soon as any reloaded receipt has a non-empty KOT number; false for an empty list.
     */
    private boolean checkKOTEnabled() {
        for (OpenBillReceipt openBillReceipt : selectedOpenBillReceipts) {
            if (!openBillReceipt.getKotNumber().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Public, but it depends on selectedOpenBillReceipts being filled first, since
     * checkKOTEnabled() reads it.
     */
    public MainInvoiceId generateInvoiceNumber() {
        MainInvoiceId mainInvoiceId = DataBase2.makeTempInvoiceNumber();
        this.newInvoiceNumber = mainInvoiceId.getInvoiceId();
        this.newMainInvoiceNumber = mainInvoiceId.getMainInvoiceNumber();
        isKOT = checkKOTEnabled();
        if (isKOT) {
            this.kotNumber = mainInvoiceId.getKotNumber();
        }
        return mainInvoiceId;
    }

    /**
     * Each item's tax list is reloaded for the target's order type, so items from receipts with
     * another order type are taxed as the target. All items keep their receipt's order, one
     * receipt after another.
     */
    private void collectItems() {
        for (OpenBillReceipt openBillReceipt : selectedOpenBillReceipts) {
            for (ReceiptItem1 item : openBillReceipt.getReceiptItemList()) {
                item.setItemTaxList(DataBase2.getItemTaxListForMerge(item.getOriginalLineNo(), selectedToMergeOpenBillReceipt.getOrderType()));
            }
            itemsArrayList.addAll(openBillReceipt.getReceiptItemList());
        }
    }

    //sum of fixed charges
    private List<ItemTax> collectFixedCharges() {
        List<ItemTax> fixedChargeList = new ArrayList<>();
        for (OpenBillReceipt openBillReceipt : selectedOpenBillReceipts) {
            fixedChargeList.addAll(openBillReceipt.getFixedCharges());
        }
        return filterFixedCharges(fixedChargeList);
    }

    //keep one fixed charge per tax code
    private List<ItemTax> filterFixedCharges(List<ItemTax> fixedChargeList) {
        HashMap<String, ItemTax> hashMap = new HashMap<>();
        for (ItemTax item : fixedChargeList) {
            hashMap.put(item.getTaxCode(), item);
        }
        fixedChargeList = new ArrayList<>(hashMap.values());
        return fixedChargeList;
    }

    /**
     * Moves the target table's reservation to the new invoice number with the merged pax count.
     */
    private void updateReservationTable(String invoiceNumber, int pax, String mainInvoiceNumber, String tableCode) {
        dataBase.updateSelectedTable(invoiceNumber, pax, mainInvoiceNumber, tableCode);
    }

    /**
     * Called once per merge on the UI thread: true with the new receipt on success, false with
     * null on any failure.
     */
    public interface Listener {
        void onMerged(boolean isSuccess, OpenBillReceipt newOpenBillReceipt);
    }
}
