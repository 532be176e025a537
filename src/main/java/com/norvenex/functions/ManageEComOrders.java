/*
 * Accepts, rejects or cancels an e-commerce order held in an OpenBillReceipt, and reports each
 * outcome through EComOrderCallback. acceptOrder refuses while a receipt is being edited. For data
 * table 5 it stamps the receipt, numbers its items and modifiers, sends the KOT and prints a hold
 * receipt. Other orders also get a new temp invoice number and, when needed, a KOT number, and are
 * saved in the background by CreateKOTExecutor. Invoice and KOT numbers, the accepted status and
 * the new maximum ids are recorded only after that save succeeds, and the KOT, upload and print
 * follow. Rejection and cancellation write status rows through addStatus.
 */
package com.norvenex.functions;

import android.content.Context;
import android.util.Log;

import com.norvenex.dbThread.CreateKOTExecutor;
import com.norvenex.dbThread.ReceiptFinishExecutor;
import com.norvenex.dialog.DataSavedFailedDialog;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.EComOrderStatus;
import com.norvenex.models.KOTId;
import com.norvenex.models.MainInvoiceId;
import com.norvenex.models.Modifier;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.openBills.MakeKOTReceiptKT;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.DynamicData;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.Utility;
import com.valvovo.feature.home.presentation.home.HomeFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import dranetia.NCPOS.R;

public class ManageEComOrders {
    private static final  String TAG = "ManageEComOrders";
    private OpenBillReceipt openBillReceipt;
    private DataBase dataBase;
    private Context context;
    private HomeFragment homeFragment;

    public ManageEComOrders(OpenBillReceipt openBillReceipt, DataBase dataBase, Context context, HomeFragment hf) {
        this.openBillReceipt = openBillReceipt;
        this.dataBase = dataBase;
        this.context = context;
        this.homeFragment = hf;
    }

    /**
     * The callback gets false in edit mode or after a failed save. The data-table-5 path always
     * reports true.
     */
    public void acceptOrder(EComOrderCallback callback) {
        // Accepting is blocked during an edit because the next branches reset the shared
        // ReceiptDynamicData state.
        if (ReceiptDynamicData.getInstance().isEditReceipt()) {
            CommonMethod.showToast(context, context.getString(R.string.manage_ecom_orders_cannot_accept));
            callback.acceptOrder(false);
        } else if (openBillReceipt.getDataTable() == 5) {
            ReceiptDynamicData.getInstance().setDefault(ProfileData.getInstance().getUser().getUserName());

            boolean isKOTAvailable = DataBase2.checkPickMeKOTItemAvailable(openBillReceipt.getMainInvoiceNumber());
            String date;
            String time;
            String dateTime;

            Date dateFormat = new Date();
            // Locale.ENGLISH keeps digits and the AM/PM marker the same on any device locale. time
            // is 12-hour ("02:05 PM"), while dateTime stores the same moment in 24-hour form
            // ("14:05:00").
            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            date = sdfDate.format(dateFormat);
            SimpleDateFormat sdfTime = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            time = sdfTime.format(dateFormat);
            SimpleDateFormat sdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            dateTime = sdfDateTime.format(dateFormat);

            if (isKOTAvailable) {
                // KOT when the check finds items, HOLD otherwise.
                openBillReceipt.setBillType(OpenBillReceipt.BILL_TYPE_KOT);
            } else {
                openBillReceipt.setBillType(OpenBillReceipt.BILL_TYPE_HOLD);
            }
            openBillReceipt.setReceiptName(context.getString(R.string.order) +" Ref: "+ openBillReceipt.getEComReferenceNumber());
            Log.d(TAG, "acceptOrder_ManageEComOrders_ "+ openBillReceipt.getCustomer().getCustomerId());
            openBillReceipt.setDate(date);
            openBillReceipt.setTime(time);
            openBillReceipt.setDateTime(dateTime);
            openBillReceipt.setOriginalLicenseKey(ProfileData.getInstance().getAppKey());
            openBillReceipt.setIsEditReceipt(0);

            openBillReceipt.setCashier(ProfileData.getInstance().getUser().getUserName());

            // Ids continue from the last stored ids. Example: with last invoice temp id 40 and
            // three items, the items get 41, 42 and 43. Modifiers share one running sequence
            // across all items: from 10, an item with two modifiers gets 11 and 12, and the next
            // item's single modifier gets 13.
            int lastModifierUniqueId = DataBase2.getLastModifierTableId();
            int lastInvoiceTempId = DataBase2.getLastInvoiceTempTableId();

            for (int i = 0; i < openBillReceipt.getReceiptItemList().size(); i++) {
                openBillReceipt.getReceiptItemList().get(i).getProductCode();
                Log.d(TAG, "pickmeAccept_Order_items_: "+openBillReceipt.getReceiptItemList().get(i).getProductName());
                // Every item gets the KOT set id terminal id plus "-1", such as "3-1" for terminal
                // 3.
                openBillReceipt.getReceiptItemList().get(i).setKOTSetId(ProfileData.getInstance().getTerminalId() + "-" + "1");
                lastInvoiceTempId++;
                openBillReceipt.getReceiptItemList().get(i).setId(lastInvoiceTempId);
                for(int u = 0; u < openBillReceipt.getReceiptItemList().get(i).getModifierList().size(); u++){
                    lastModifierUniqueId++;
                    openBillReceipt.getReceiptItemList().get(i).getModifierList().get(u).setId(lastModifierUniqueId);
                }
            }

            pickMeOrderStatus(1);
            // This path runs no background save before sending the KOT, printing and reporting
            // success.
            homeFragment.sendKOT(dataBase.getKOTPrinterListFromPickMeOrderItems(openBillReceipt, MakeKOTReceiptKT.OrderStatus.PICKME), MakeKOTReceiptKT.OrderStatus.PICKME, "ACCEPT_ECOMMERCE_ORDER");
            homeFragment.printHoldReceipt(openBillReceipt);
            callback.acceptOrder(true);
        }else {
            ReceiptDynamicData.getInstance().setDefault(ProfileData.getInstance().getUser().getUserName());

            // This branch checks KOT items by the e-commerce system unique id.
            boolean isKOTAvailable = DataBase2.checkKOTItemAvailable(openBillReceipt.getEComSystemUniqueId());//checkKOTItemAvailable
            KOTId kotId = null;
            String date;
            String time;
            String dateTime;
            MainInvoiceId mainInvoiceId;

            Date dateFormat = new Date();
            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            date = sdfDate.format(dateFormat);
            SimpleDateFormat sdfTime = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            time = sdfTime.format(dateFormat);
            SimpleDateFormat sdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            dateTime = sdfDateTime.format(dateFormat);

            if (isKOTAvailable) {
                // A KOT number is fetched only for KOT bills. For HOLD bills kotId stays null, and
                // that null is what addKOTNo receives after the save.
                kotId = DataBase2.getKOTNumber();

                openBillReceipt.setKotNumber(kotId.getKOTNumber());
                openBillReceipt.setBillType(OpenBillReceipt.BILL_TYPE_KOT);
            } else {
                openBillReceipt.setBillType(OpenBillReceipt.BILL_TYPE_HOLD);
            }
            // A final copy so the anonymous save callback can capture it.
            KOTId finalKotId = kotId;
            // The new main invoice number and invoice id go on the receipt now, but are recorded
            // through addTempInvoiceId only after the save succeeds.
            mainInvoiceId = DataBase2.makeTempInvoiceNumber();
            openBillReceipt.setMainInvoiceNumber(mainInvoiceId.getMainInvoiceNumber());
            openBillReceipt.setInvoiceNumber(mainInvoiceId.getInvoiceId());
            openBillReceipt.setReceiptName(context.getString(R.string.order) +" Ref: "+ openBillReceipt.getEComReferenceNumber());
            Log.d(TAG, "acceptOrder_ManageEComOrders_ "+ openBillReceipt.getCustomer().getCustomerId());
            openBillReceipt.setDate(date);
            openBillReceipt.setTime(time);
            openBillReceipt.setDateTime(dateTime);
            MainInvoiceId finalMainInvoiceId = mainInvoiceId;
            CreateKOTExecutor createKOTExecutor = CreateKOTExecutor.getInstance();
            openBillReceipt.setOriginalLicenseKey(ProfileData.getInstance().getAppKey());
            openBillReceipt.setIsEditReceipt(0);

            openBillReceipt.setCashier(ProfileData.getInstance().getUser().getUserName());

            for (int i = 0; i < openBillReceipt.getPaymentMethodList().size(); i++){
                // Each payment gets its own line number from getLineNo and is tagged with this
                // device's app key.
                openBillReceipt.getPaymentMethodList().get(i).setUniqueId(DataBase2.getLineNo());
                openBillReceipt.getPaymentMethodList().get(i).setPaidPosKey(ProfileData.getInstance().getAppKey());
            }

            int lastModifierUniqueId = DataBase2.getLastModifierTableId();
            int lastInvoiceTempId = DataBase2.getLastInvoiceTempTableId();

            Log.d(TAG, "_acceptOrder_ lastModifierUniqueID = "+lastModifierUniqueId);
            Log.d(TAG, "_acceptOrder_ lastKOTUniqueID = "+lastInvoiceTempId);

            for (int i = 0; i < openBillReceipt.getReceiptItemList().size(); i++) {
                openBillReceipt.getReceiptItemList().get(i).getProductCode();
                openBillReceipt.getReceiptItemList().get(i).setKOTSetId(ProfileData.getInstance().getTerminalId() + "-" + "1");
                lastInvoiceTempId++;
                openBillReceipt.getReceiptItemList().get(i).setId(lastInvoiceTempId);
                for(int u = 0; u < openBillReceipt.getReceiptItemList().get(i).getModifierList().size(); u++){
                    lastModifierUniqueId++;
                    openBillReceipt.getReceiptItemList().get(i).getModifierList().get(u).setId(lastModifierUniqueId);
                }
            }

            // The highest ids just assigned, stored as the new table maxima after success. With
            // the example above, InvoiceTemp becomes 43 and InvoiceItemAddonsTemp becomes 13.
            int finalLastModifierUniqueID = lastModifierUniqueId;
            int finalLastKOTUniqueID = lastInvoiceTempId;
            // Saves the receipt off the calling thread. The map passed to onQueryResult holds one
            // success flag per save step.
            createKOTExecutor.executeQueryInBackground(dataBase, ProfileData.getInstance().getUser(), openBillReceipt, new ReceiptFinishExecutor.QueryResultCallback() {
                @Override
                public void onQueryResult(HashMap<String,Boolean> resultMap) {
                    boolean isDataSaveSuccess = true;
                    boolean isDataExist = false;
                    // Iterate over the map to retrieve the results
                    for (Map.Entry<String, Boolean> entry : resultMap.entrySet()) {
                        String key = entry.getKey();
                        Boolean value = entry.getValue();

                        // Process the result based on the key and value
                        Log.d(TAG, "_finishReceipt_  key = " + key + " Value = "+value);
                        // Any false entry marks the whole save as failed. isDataExist only stops
                        // the flags from being set again.
                        if(Boolean.FALSE.equals((resultMap.get(key)))){
                            if(!isDataExist){
                                isDataExist = true;
                                isDataSaveSuccess = false;
                            }
                        }
                    }

                    // After a successful save the order is: record the invoice id, record the KOT
                    // number, give the receipt on screen the next numbers, set status 1, store the
                    // max ids, then send the KOT, upload, print and notify the caller.
                    if (isDataSaveSuccess) {
                        int id = DataBase2.addTempInvoiceId(finalMainInvoiceId);
                        // A non-positive id means the temp invoice id was not stored. This is
                        // treated like a failed save, with the same dialog and a false result.
                        if(id > 0) {
                            DataBase2.addKOTNo(finalKotId);
                            ReceiptDynamicData.getInstance().setDefault(ProfileData.getInstance().getUser().getUserName());
                            // Status 1 records the main invoice number as the order reference.
                            addStatus(1);
                            HashMap<String, Integer> hashMap = new HashMap<>();
                            hashMap.put("InvoiceItemAddonsTemp", finalLastModifierUniqueID);
                            hashMap.put("InvoiceTemp", finalLastKOTUniqueID);
                            DataBase2.updateTempTableMaxId(hashMap);
                            Log.d(TAG, "_onQueryResult_asasasa_ "+ openBillReceipt.getReceiptItemList().size());
                            homeFragment.sendKOT(dataBase.getKOTPrinterListFromKOTTemp(openBillReceipt, MakeKOTReceiptKT.OrderStatus.ECOM), MakeKOTReceiptKT.OrderStatus.ECOM, "ACCEPT_ECOMMERCE_ORDER");
                            // Uploads hold receipts that have the NEW_RECORD sync status.
                            homeFragment.uploadHoldCoReceipt(new int[]{DataSyncStatus.NEW_RECORD});
                            homeFragment.printHoldReceipt(openBillReceipt);
                            callback.acceptOrder(true);
                        }else {
                            showDataSaveFailedDialog(resultMap);
                            callback.acceptOrder(false);
                        }
                    } else {
                        showDataSaveFailedDialog(resultMap);
                        callback.acceptOrder(false);
                    }
                }
            });
        }
    }

    /**
     * Retry reruns the whole acceptOrder with a callback that ignores its results, so the first
     * caller's callback is not called again.
     */
    private void showDataSaveFailedDialog(HashMap<String,Boolean> resultMap){
        DataSavedFailedDialog dataSavedFailedDialog = new DataSavedFailedDialog(resultMap, context) {
            @Override
            public void retry() {
                acceptOrder(new EComOrderCallback() {
                    @Override
                    public void acceptOrder(boolean isAccepted) {
                    }

                    @Override
                    public void rejectOrder(boolean isAccepted) {
                    }

                    @Override
                    public void cancelOrder(boolean isAccepted) {
                    }
                });
            }

            @Override
            public void cancel() {
            }
        };
        dataSavedFailedDialog.showAlertDialog();
    }

    /**
     * Data table 5 orders go through pickMeOrderStatus(2); all others get status 3. The callback
     * always receives true.
     */
    public void rejectOrder(EComOrderCallback callback) {
        if (openBillReceipt.getDataTable() == 5) {
            pickMeOrderStatus(2);
        } else {
            addStatus(3);
        }
        callback.rejectOrder(true);
    }

    /**
     * Status 4 is written whatever the data table, with the main invoice number as the order
     * reference.
     */
    public void cancelOrder(EComOrderCallback callback) {
        addStatus(4);
        callback.cancelOrder(true);
    }

    /**
     * Builds one status row for the order: 1 from accept, 3 from reject, 4 from cancel. Only
     * statuses 1 and 4 carry the main invoice number as reference; others get an empty string. The
     * display name is read from the stored status table, and after the row is saved the e-commerce
     * notification flag is raised.
     */
    private void addStatus(int status) {
        EComOrderStatus indexHubOrderStatus = new EComOrderStatus();
        indexHubOrderStatus.setStatus(status);
        indexHubOrderStatus.setSystemUniqueId(openBillReceipt.getEComSystemUniqueId());
        indexHubOrderStatus.setOrderReferenceNumber((status == 1 || status == 4) ? openBillReceipt.getMainInvoiceNumber() : "");
        indexHubOrderStatus.setChannel(openBillReceipt.geteComChannelChannelCode());
        indexHubOrderStatus.setDateTime(Utility.getDateTime());
        indexHubOrderStatus.setLicenseKey(ProfileData.getInstance().getAppKey());
        String orderStatus = DataBase2.getEComOrderStatus(status).getName();
        indexHubOrderStatus.setName(orderStatus);
        indexHubOrderStatus.setComment(openBillReceipt.getComment());
        DataBase2.addEComOrderStatus(indexHubOrderStatus);
        DynamicData.getInstance().setShowEcommerceOrderNotification();
    }

    private void pickMeOrderStatus(int status) {
    }

    /**
     * Each method reports the outcome of one action; acceptOrder can report false, while
     * rejectOrder and cancelOrder are only ever called with true here.
     */
    public interface EComOrderCallback {
        void acceptOrder(boolean isAccepted);

        void rejectOrder(boolean isRejected);

        void cancelOrder(boolean isAccepted);
    }
}
