/*
 * Writes a split open bill to the local database as several new held receipts inside one SQLite
 * transaction, then starts an upload of held receipts. save first checks the split with
 * validateList. For each split that has items, it gives the split its own temporary invoice
 * number, an optional KOT number and fresh line numbers, continues the combo and modifier ids,
 * merges duplicate lines with filterItemList and stores the result through DataBase2. Any failed
 * write throws, so the transaction ends without being marked successful and saveFailed receives
 * the query results.
 */
package com.norvenex.invoice;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norvenex.api.apiCaller.UploadHoldReceiptCustomerOrderAPICaller;
import com.norvenex.models.ComboItem;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.Discount1;
import com.norvenex.models.KOTId;
import com.norvenex.models.MainInvoiceId;
import com.norvenex.models.Modifier;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.DatabaseManager;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaveSplit {

    private static final String TAG = "SaveSplit";

    private final Context context;
    private final DataBase dataBase;
    private final ProfileData profileData;
    private final String uname;
    private final ArrayList<SplitReceiptWrapper> splitReceipts;
    private final OpenBillReceipt openBillReceiptOriginal;
    private final SaveSplitListener saveSplitListener;
    private final ArrayList<ReceiptItem1> originalItems;
    private String appKey;
    private final String loggedUser;

    /**
     * Per-query results of the latest saveKOTData call; handed to saveFailed, and still the
     * initial empty map when a failure happens before the first save.
     */
    private HashMap<String, Boolean> queryResultMap = new HashMap<>();

    public SaveSplit(Context context, DataBase dataBase, ProfileData profileData, String uname,
                     ArrayList<SplitReceiptWrapper> splitReceipts, OpenBillReceipt openBillReceiptOriginal, ArrayList<ReceiptItem1> originalItems, SaveSplitListener saveSplitListener) {
        this.context = context;
        this.dataBase = dataBase;
        this.profileData = profileData;
        this.uname = uname;
        this.splitReceipts = splitReceipts;
        this.openBillReceiptOriginal = openBillReceiptOriginal;
        this.saveSplitListener = saveSplitListener;
        this.originalItems = originalItems;

        // Taken from the ProfileData singleton rather than the profileData argument, and passed to
        // saveKOTData as the user for every split.
        this.loggedUser = ProfileData.getInstance().getUser().getUserName();
    }

    public void save() {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        database.beginTransaction();
        try {

            // An invalid split is dismissed rather than reported as a failure, and the still-empty
            // transaction is marked successful before the finally block ends it.
            if (!validateList(splitReceipts)) {
                saveSplitListener.splitDismiss();
                database.setTransactionSuccessful();
                return;
            }

            appKey = profileData.getAppKey();

            // Number for the first saved split; a new one is generated at the end of each
            // successful pass, so each saved split gets its own main invoice number.
            MainInvoiceId invoiceNumbers = generateInvoiceNumber();

            boolean reservationAdded = false;
            for (int i = 0; i < splitReceipts.size(); i++) {
                // Splits left with no items are skipped and take no invoice or KOT number.
                if (splitReceipts.get(i).getReceipt().getReceiptItemList().isEmpty()) {
                    continue;
                }

                OpenBillReceipt receipt = splitReceipts.get(i).getReceipt().clone(splitReceipts.get(i).getReceipt());

                // mapModels recomputes the wrapper before changeReceiptDiscountValue reads its
                // total receipt discount.
                receipt.getReceiptWrapper().mapModels();
                changeReceiptDiscountValue(receipt);

                boolean isKotEnabled = checkKOTEnabled(receipt);
                KOTId kotNumber = new KOTId();
                // A KOT number is drawn only for KOT bills with at least one KOT item; otherwise
                // the receipt gets whatever number a fresh KOTId holds.
                if (isKotEnabled) {
                    kotNumber = DataBase2.getKOTNumber();
                }
                receipt.setKotNumber(kotNumber.getKOTNumber());
                receipt.setMainInvoiceNumber(invoiceNumbers.getMainInvoiceNumber());
                Log.d(TAG, "save_split_res_ "+openBillReceiptOriginal.getSelectedReservationList().size());
                /*
                    Reservation user details added to 1st saved split data only
                */
                if (!reservationAdded) {
                    receipt.setSelectedReservationList(openBillReceiptOriginal.getSelectedReservationList());
                    reservationAdded = true;
                }

                // Current highest ids of the three temp tables; the item loop continues numbering
                // from them, and the new highs are written back with updateTempTableMaxId.
                int comboItemTableLastId = DataBase2.getLastComboTableId();
                int modifierTableLastId = DataBase2.getLastModifierTableId();
                int invoiceTempTableLastId = DataBase2.getLastInvoiceTempTableId();

                // Merging happens before line numbers are assigned, so pieces of one original line
                // become one item with one new line number.
                filterItemList(receipt);

                for (ReceiptItem1 item : receipt.getReceiptItemList()) {
                    Log.d("split", "main invoiceNumber = " + item.getMainInvoiceNumber() + ", itemCode = " + item.getProductCode());
                    item.setMainInvoiceNumber(invoiceNumbers.getMainInvoiceNumber());

                    // Each merged item gets a fresh line number, used as both its original line
                    // number and its unique id and copied to its combo items and modifiers.
                    String lineNo = DataBase2.getLineNo();
                    item.setOriginalLineNo(lineNo);
                    item.setUniqueId(lineNo);

                    // Example: with comboItemTableLastId at 10 and an item holding two combo
                    // items, they get ids 11 and 12, and 12 is carried to the next item.
                    comboItemTableLastId = setComboData(item, lineNo, invoiceNumbers.getMainInvoiceNumber(), comboItemTableLastId);
                    modifierTableLastId = changeModifiersData(item, lineNo, invoiceNumbers.getMainInvoiceNumber(), modifierTableLastId);

                    // One InvoiceTemp row per item, so this id advances by exactly one each pass.
                    invoiceTempTableLastId++;
                }

                HashMap<String, Integer> maxTempTableIds = new HashMap<>();
                maxTempTableIds.put("SelectedTempComboItem", comboItemTableLastId);
                maxTempTableIds.put("InvoiceItemAddonsTemp", modifierTableLastId);
                maxTempTableIds.put("InvoiceTemp", invoiceTempTableLastId);
                DataBase2.updateTempTableMaxId(maxTempTableIds);

                // Recomputed again because merging changed quantities and discount values.
                receipt.getReceiptWrapper().mapModels();

                queryResultMap = DataBase2.saveKOTData(database, loggedUser, receipt);

                // Any query reporting false aborts the whole split: the exception skips
                // setTransactionSuccessful, so endTransaction rolls back every split written so
                // far.
                if (queryResultMap.containsValue(false)) {
                    throw new Exception("save failed");
                }

                // The KOT number is recorded with addKOTNo only after saveKOTData has succeeded.
                if (isKotEnabled) {
                    DataBase2.addKOTNo(kotNumber);
                }

                int result = DataBase2.addTempInvoiceId(invoiceNumbers);
                // A non-positive result from addTempInvoiceId is treated as a failed write.
                if (result <= 0) {
                    throw new Exception("save failed");
                }

                invoiceNumbers = generateInvoiceNumber();
            }

            // After all splits are written, the original held receipt gets the split status and
            // its open-bill table selection is removed; then the shared dynamic receipt data and
            // cart are reset.
            dataBase.updateKotTempStatus(openBillReceiptOriginal.getMainInvoiceNumber(), Constant.SPLIT_RECEIPT_STATUS);
            dataBase.deleteSelectedTable(openBillReceiptOriginal.getMainInvoiceNumber(), Constant.HOLD_TYPE_OPEN_BILL);
            ReceiptDynamicData.getInstance().setDefault(ProfileData.getInstance().getUser().getUserName());
            DataBase2.clearCart();

            // finished() runs and the upload is started while the transaction is still open,
            // before setTransactionSuccessful.
            saveSplitListener.finished();

            upload();

            database.setTransactionSuccessful();
        } catch (Exception e) {
            // Every failure lands here, including the explicit save-failed exceptions above.
            Log.e(TAG, "save: failed", e);
            saveSplitListener.saveFailed(queryResultMap);
        } finally {
            // The transaction is ended and the database closed on every path through save.
            database.endTransaction();
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    /*
    * Combines items with the same original line number and product code into one item,
    * adding up their selected quantities and value type item discounts.
    * */
    private void filterItemList(OpenBillReceipt receipt) {
        List<ReceiptItem1> receiptItemList = receipt.getReceiptItemList();
        Map<String, ReceiptItem1> itemMap = new HashMap<>();

        for (ReceiptItem1 item : receiptItemList) {
            String key = item.getOriginalLineNo() +"-"+ item.getProductCode();
            if (itemMap.containsKey(key)) {
                ReceiptItem1 existing = itemMap.get(key);
                existing.setSelectedQuantity(existing.getSelectedQuantity() + item.getSelectedQuantity());

                //increase the applied discount if the value type.
                for (int i = 0; i < existing.getDiscountList().size(); i++) {
                    Discount1 discount = existing.getDiscountList().get(i);
                    if (discount.getDiscountRecordType() == Constant.DISCOUNT_RECORD_TYPE_ITEM_DISCOUNT && discount.getDiscountType().equals(Discount1.DISCOUNT_TYPE_VALUE)) {
                        // Discounts are paired by index, so both items' discount lists must be in
                        // the same order; only value-type item discounts are added, and all other
                        // discounts keep the first item's values.
                        discount.setDiscountValue(discount.getDiscountValue() + item.getDiscountList().get(i).getDiscountValue());
                    }
                }
            } else {
                itemMap.put(key, item);
            }
        }

        receipt.getReceiptItemList().clear();
        // The list is rebuilt from the HashMap's values, so the item order after merging follows
        // the map, not the receipt.
        receipt.getReceiptItemList().addAll(new ArrayList<>(itemMap.values()));
    }

    /*
        Sets the calculated value of each receipt discount to the total receipt discount
        of the receipt wrapper.
     */
    private void changeReceiptDiscountValue(OpenBillReceipt receipt) {
        // With several receipt discounts, each one gets the whole total rather than a share of it.
        for (Discount1 discount : receipt.getDiscountList()) {
            discount.setCalculatedDiscountValue(receipt.getReceiptWrapper().getTotalReceiptDiscount());
        }
    }

    private void upload() {
        // Selects records that are new or whose earlier upload failed; the caller's callbacks are
        // relayed to the listener, and progress is ignored.
        int[] sendRecords = {DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD};
        int uploadType = 0;
        // Casts context to Activity, so SaveSplit must be built with an Activity context.
        new UploadHoldReceiptCustomerOrderAPICaller(((Activity) context).getApplication(), dataBase, sendRecords, uploadType) {
            @Override
            public void uploadingInProgress() {

            }

            @Override
            public void success() {
                saveSplitListener.uploadFinished();
            }

            @Override
            public void fail(int errorCode) {
                saveSplitListener.uploadFailed();
            }

            @Override
            public void noDataToUpload() {
                saveSplitListener.noDataToUploadSplit();
            }
        };
    }

    private boolean validateList(ArrayList<SplitReceiptWrapper> splitReceipts) {
        boolean isEditingAllowed = false;
        // Only the first split receipt is checked, so splitReceipts must not be empty.
        OpenBillReceipt openBillReceipt = splitReceipts.get(0).getReceipt();

        int isCompleted = dataBase.getKotTempReceiptCompleteStatus(openBillReceipt.getMainInvoiceNumber(), openBillReceipt.getOriginalLicenseKey());
        int receiptDeleteStatus = dataBase.getKotTempReceiptDeleteStatus(openBillReceipt.getMainInvoiceNumber(), openBillReceipt.getOriginalLicenseKey());

        // Editing is allowed only when the first split's item count differs from the original
        // count and the held receipt is neither completed (status 0) nor deleted (status 1); an
        // unchanged split with the same count returns false.
        if (!(openBillReceipt.getReceiptItemList().size() == originalItems.size())) {
            if (isCompleted == 0 && receiptDeleteStatus != 1) {
                isEditingAllowed = true;
            }
        }

        return isEditingAllowed;
    }

    /**
     * Returns the next temporary main invoice number from DataBase2; save calls it once before its
     * loop and once after each saved split.
     */
    public MainInvoiceId generateInvoiceNumber() {
        return DataBase2.makeTempInvoiceNumber();
    }

    /**
     * True as soon as one item has a non-zero KOT flag on a bill of type KOT; an empty item list
     * gives false.
     */
    private boolean checkKOTEnabled(OpenBillReceipt receipt) {
        for (ReceiptItem1 item : receipt.getReceiptItemList()) {
            String billType = receipt.getBillType();
            if (item.getIsKot() != 0 && billType.equals("KOT")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stamps each combo item with the new line and invoice numbers and consecutive ids after id,
     * and returns the last id used so the caller can continue from it.
     */
    private int setComboData(ReceiptItem1 posOrderItem, String lineNo, String invoiceNumber, int id) {
        List<ComboItem> comboItems = posOrderItem.getComboItemList();
        if (!comboItems.isEmpty()) {
            for (ComboItem comboItem : comboItems) {
                id++;
                comboItem.setOriginalLineNo(lineNo);
                comboItem.setMainInvoiceNumber(invoiceNumber);
                comboItem.setId(id);
            }
        }

        return id;
    }

    /**
     * Numbers modifiers the same way as setComboData: ids continue from the given id, and the
     * returned id is unchanged when the item has no modifiers.
     */
    private int changeModifiersData(ReceiptItem1 item1, String originalLineNo, String mainInvoiceNumber, int id) {
        List<Modifier> modifiers = item1.getModifierList();
        if (!modifiers.isEmpty()) {
            for (Modifier modifier : modifiers) {
                id++;
                modifier.setOriginalLineNo(originalLineNo);
                modifier.setMainInvoiceNumber(mainInvoiceNumber);
                modifier.setId(id);
                modifier.setLicenseKey(item1.getMainInvoiceNumber());
            }
        }

        return id;
    }

    /**
     * splitDismiss answers a rejected split, finished or saveFailed the write, and uploadFinished,
     * uploadFailed or noDataToUploadSplit the upload.
     */
    public interface SaveSplitListener {
        void finished();

        void noDataToUploadSplit();

        void uploadFailed();

        void uploadFinished();

        void splitDismiss();

        void saveFailed(HashMap<String, Boolean> queryResultMap);
    }
}
