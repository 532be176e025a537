/*
 * Builds kitchen order tickets (KOTs) for an open bill and sends them to each kitchen target set
 * up for its items: formatted text to receipt printers, item lists to WiFi kitchen displays, and
 * HTTP uploads to a web endpoint. sendKOT is the entry point; it calls createKOTBill or cancelKOT,
 * which group the items by target into a KOTFinalResult, and then hands each non-empty group to
 * its matching send method. Each dispatched job bumps a task counter, and its callback bumps the
 * finish and error counters and logs the outcome through addKOTPrinterText. resendKOT replays the
 * stored last ticket for a table, and subclasses must supply printFinish, which runs after a
 * resend.
 */
package com.norvenex.openBills;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.util.Log;

import com.google.gson.Gson;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.adapter.GetInvoiceTempData;
import com.norvenex.adapter.KOTItem;
import com.norvenex.job.UploadKot;
import com.norvenex.models.ComboItem;
import com.norvenex.models.KOTFinalResult;
import com.norvenex.models.KOTPrinterText;
import com.norvenex.models.Modifier;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.printers.dantsu_printer.common.KOTPrinterTextUtilities;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.printers.print_string_utils.KOTStringUtils;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.KOTDynamicData;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.norvenex.wifi_displays.kot_display.KOTDisplayUpdatesMapper;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dranetia.NCPOS.R;
import dranetia.wifiDisplayhandler.model.KotDisplayUpdates;
import dranetia.wifiDisplayhandler.shared.OnSendUpdatesToDisplayListener;

import static com.norvenex.util.Constant.KOT_PRINT_FAILED;
import static com.norvenex.util.Constant.KOT_PRINT_SUCCESS;
import static com.norvenex.util.Constant.PRINTER;
import static com.norvenex.util.Constant.WIFI_DISPLAY;

/**
 * Subclasses supply printFinish, and may override showFailedKOT, which every send callback calls
 * after updating the counters.
 */
public abstract class MakeKOTReceipt {
    private static final String TAG = "MakeKOTReceipt";
    /**
     * Used for system services, string resources and printing; the no-argument constructor never
     * sets it, so that path has no context.
     */
    private Context context;
    /**
     * The open bill whose header fields (KOT number, table, customer, cashier, invoice numbers,
     * note) go onto every ticket and upload.
     */
    private OpenBillReceipt receipt;
    private String KOTTitle = "";
    /**
     * When true, every item is sent regardless of its KOT status, the title is left empty and the
     * main invoice number can be used; when false, only default or edit-cancelled items are
     * printed under an update title.
     */
    private boolean isNewOrder = true;
    private boolean isCancelOrder = false;
    private Gson gson = new Gson();
    /**
     * Captured once at construction, so every KOT record written by this instance shares the same
     * timestamp.
     */
    private String dateTime = "";
    /**
     * Incremented once for each printer, display or web job dispatched; kotFinishCount and
     * kotErrorCount are incremented from the async callbacks, so they only catch up after those
     * callbacks run.
     */
    private int kotTaskCount = 0;
    private int kotFinishCount = 0;
    private int kotErrorCount = 0;
    private DataBase dataBase;
    private int kotSendingFrom = 0;
    private String callingFrom;

    /**
     * Returns true as soon as one invoice line's original line number equals kotNumber; an empty
     * list gives false, and a null original line number on any item checked would throw.
     */
    public boolean checkLineNumberExisting(String kotNumber, ArrayList<GetInvoiceTempData> mInvoiceItemArray) {
        boolean isOriginalLineNumberExisting = false;
        for (int i = 0; i < mInvoiceItemArray.size(); i++) {
            Log.d(TAG, "_Web_kotTarget_ 10: " + mInvoiceItemArray.get(i).getOriginalLineNo());
            if (mInvoiceItemArray.get(i).getOriginalLineNo().equals(kotNumber)) {
                isOriginalLineNumberExisting = true;
                break;
            }
        }
        return isOriginalLineNumberExisting;
    }

    /**
     * Stores the bill and flags and creates the DataBase; nothing is sent until sendKOT is called.
     */
    public MakeKOTReceipt(Context mContext, OpenBillReceipt mReceipt, boolean isNewOrder, String callingFrom, boolean isCancelOrder) {
        context = mContext;
        receipt = mReceipt;
        dataBase = new DataBase(context);
        this.isNewOrder = isNewOrder;
        this.callingFrom = callingFrom;
        this.isCancelOrder = isCancelOrder;
        dateTime = Utility.getCurrentDateTime();
        // init creates a second DataBase with the same context and replaces the one assigned just
        // above.
        init();
        Log.d(TAG, "_MakeKOTReceipt_isNewOrder_ " + isNewOrder);
    }

    /**
     * Sets only the timestamp; context, receipt and the flags keep their defaults, so the methods
     * that read the receipt need an instance built with the other constructor.
     */
    public MakeKOTReceipt() {
        dateTime = Utility.getCurrentDateTime();
        init();
    }

    private void init() {
        dataBase = new DataBase(context);
    }

    /**
     * Chooses the cancel or create path, then dispatches each non-empty group of the result to its
     * channel.
     */
    public void sendKOT() {
        KOTFinalResult bucketBillResult;
        if (isCancelOrder) {
            bucketBillResult = cancelKOT();
        }else {
            bucketBillResult = createKOTBill();
        }

        // Each channel is skipped when its group is empty, so no empty ticket or upload is sent.
        if (!bucketBillResult.kotPrinterMap.isEmpty()) {
            sendKOTPrinter(bucketBillResult.kotPrinterMap);//Sending kot to printer
        }
        if (!bucketBillResult.kotWifiDisplayMap.isEmpty()) {
            sendKOTWifiDisplay(bucketBillResult.kotWifiDisplayMap);
        }
        if (!bucketBillResult.kotWebDisplay.isEmpty()) {
            sendKOTWebDisplay(bucketBillResult.kotWebDisplay);
        }
        // Clears the shared item list after dispatch so the next order starts from an empty list.
        KOTDynamicData.getInstance().setKotItemList(new ArrayList<>());
    }

    /**
     * Walks the shared KOT item list and, for each item with a nonzero KOT target, looks up every
     * device linked to that target and routes the item by device type. Printer output is a
     * StringBuffer per printer key, started with the header and extended with one block per item.
     * WiFi displays get a list of KOTItem objects keyed by device id. At the end, the bill note is
     * appended once to every printer buffer.
     */
    private KOTFinalResult createKOTBill() {
        KOTFinalResult bucketBillResult = new KOTFinalResult();
        String ip;
        // The device's own IP is read once and attached to every display item built below.
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        if (receipt != null) {
            // A new order keeps the empty title; an update gets the "update" title string on its
            // header.
            if(!isNewOrder) {
                KOTTitle = context.getString(R.string.make_kot_receipt_print_kot_update);
            }
            // The items come from the shared KOTDynamicData singleton, not from the receipt, so
            // that list must be filled before sendKOT runs.
            List<ReceiptItem1> receiptItem1List = KOTDynamicData.getInstance().getKotReceipt();
            // Maps each printer key to its adapter, so the note loop at the end can find the
            // adapter for each buffer.
            Map<String, ExternalPrinterAdapter> tempKOTPrinterMap = new HashMap<>();
            for (int i = 0; i < receiptItem1List.size(); i++) {
                // A value of 0 means the item is not sent to the kitchen; any other value is the
                // KOT target id used for the printer lookup.
                if (receiptItem1List.get(i).getIsKot() != 0) {
                    int itemCustomKotTarget = receiptItem1List.get(i).getIsKot();
                    Log.i(TAG, "finding KOT printer for target: " + itemCustomKotTarget);
                    // One target can map to several devices, so the same item may be added to more
                    // than one printer or display.
                    List<ExternalPrinterAdapter> kotTargetPrinterList = dataBase.getKOTPrinterList(itemCustomKotTarget);
                    for (ExternalPrinterAdapter externalPrinterAdapter : kotTargetPrinterList) {
                        String printerId = String.valueOf(externalPrinterAdapter.id);
                        //Check whether printer has item wise KOT enabled
                        if (externalPrinterAdapter.itemWiseKotReceipt == 1) {
                            //Creating a unique id for item wise printing
                            printerId = externalPrinterAdapter.id + "-" + receiptItem1List.get(i).getOriginalLineNo();
                        }

                        // On an update, items with any other status are still recorded in
                        // tempKOTPrinterMap but are never printed.
                        boolean isValidTarget;
                        //Filtering printer based on kot status
                        //Sending kot for all statuses when the order is new
                        if(isNewOrder ||
                                receiptItem1List.get(i).getKotStatus() == ReceiptItem1.KOT_ITEM_STATUS_DEFAULT ||
                                receiptItem1List.get(i).getKotStatus() == ReceiptItem1.KOT_ITEM_STATUS_EDIT_CANCEL) {
                            isValidTarget = true;
                        }else {
                            isValidTarget = false;
                        }

                        Log.d(TAG, "_createKOTBill_ 2" + bucketBillResult.kotPrinterMap.containsKey(printerId) + " - " + (externalPrinterAdapter.deviceType == PRINTER));
                        StringBuffer stringBuffer = null;
                        // An existing key means the header is already written; the item is
                        // appended to the same buffer only if it passes the status filter.
                        if (bucketBillResult.kotPrinterMap.containsKey(printerId) && externalPrinterAdapter.deviceType == PRINTER) {
                            Log.d(TAG, "_createKOTBill_ 3 ");
                            //The printer is already to print
                            //So get the reference and append to that object
                            if (isValidTarget) {
                                stringBuffer = bucketBillResult.kotPrinterMap.get(printerId);
                                Log.d(TAG, "_createKOTBill_ 4 ");
                            }
                        } else if (externalPrinterAdapter.deviceType != PRINTER) {
                            //If the device type is any type other than printer
                            if (externalPrinterAdapter.deviceType == WIFI_DISPLAY) {
                                Log.d(TAG, "device type is wifi display");
                                Log.d(TAG, "_createKOTBill_ 6 ");

                                // Reuses the list already held for this display id, so every item
                                // for one display ends up in a single update.
                                ArrayList<KOTItem> kotItemArrayList = new ArrayList<>();
                                if (bucketBillResult.kotWifiDisplayMap.containsKey(externalPrinterAdapter.id)) {
                                    kotItemArrayList = bucketBillResult.kotWifiDisplayMap.get(externalPrinterAdapter.id);
                                }
                                if (kotItemArrayList != null) {
                                    kotItemArrayList.add(getKOTItem(receiptItem1List.get(i), ip, itemCustomKotTarget, externalPrinterAdapter, 0));
                                }
                                // Put back unconditionally, which also adds the list the first
                                // time this display id is seen.
                                bucketBillResult.kotWifiDisplayMap.put(externalPrinterAdapter.id, kotItemArrayList);
                            } else {
                                // Devices that are neither printers nor WiFi displays only get
                                // this flag set here; they receive no item data in this method.
                                externalPrinterAdapter.isAtachedData = true;
                            }
                        } else {
                            // First time this printer key is seen: the header is written only for
                            // an item that passes the filter, otherwise stringBuffer stays null
                            // and the key is not added.
                            Log.d(TAG, "_createKOTBill_ 5 ");
                            if (isValidTarget) {
                                //The printer is added to the map for the first time
                                //So first add the header details
                                stringBuffer = new StringBuffer();
                                Log.d(TAG, "_createKOTBill_date_time " + receipt.getDateTime());
                                Log.d(TAG, "_createKOTBill_date_time_format_ " + Utility.formatDate("yyyy-MM-dd HH:mm:aa", ProfileData.getInstance().getDateTimeFormat(), receipt.getDateTime()));
                                Log.d(TAG, "_createKOTBill_date_time_format_ " + receipt.getDateTime());
                                stringBuffer.append(getKOTHeaderDetails(context, externalPrinterAdapter, KOTTitle, receipt));
                            }
                        }

                        // Putting the buffer back is harmless when the key already exists, since
                        // it is the same object.
                        if (externalPrinterAdapter.deviceType == PRINTER && isValidTarget) {
                            Log.d(TAG, "_createKOTBill_ 8 " + receiptItem1List.get(i).getOriginalLineNo());
                            //Appending the item name and quantity
                            if (stringBuffer != null) {
                                stringBuffer.append(getKOTNameQty(externalPrinterAdapter, receiptItem1List.get(i)));
                            }

                            //Linking string buffer with kot printer map
                            bucketBillResult.kotPrinterMap.put(printerId, stringBuffer);
                        }
                        // Recorded for every device and key, including displays and filtered-out
                        // items, so the lookup below always finds an adapter for each printer
                        // buffer.
                        tempKOTPrinterMap.put(printerId, externalPrinterAdapter);
                    }
                }
            }
            //Appending the receipt description
            for (Map.Entry<String, StringBuffer> set :
                    bucketBillResult.kotPrinterMap.entrySet()) {

                // Each printer buffer gets the bill note once, after all of its items.
                StringBuffer stringBuffer = bucketBillResult.kotPrinterMap.get(set.getKey());
                ExternalPrinterAdapter externalPrinterAdapter = tempKOTPrinterMap.get(set.getKey());
                String receiptDes = kotReceiptDescription(externalPrinterAdapter, receipt);
                stringBuffer.append(receiptDes);
            }
        }
        return bucketBillResult;
    }

    /**
     * Builds the display payload for one item; the status is passed in by the caller, so
     * createKOTBill sends 0 and cancelKOT sends 3, while the per-item KOT status is copied as
     * well.
     */
    private KOTItem getKOTItem(ReceiptItem1 receiptItem1, String ip, int customKotId, ExternalPrinterAdapter mprinterAdapter, int status) {
        KOTItem kotItem = new KOTItem();
        kotItem.setDiscription(receipt.getBillNote());
        kotItem.setKotNumber(receipt.getKotNumber());
        String invoiceNumber;
        // The main invoice number is used only for a new order on a plain receipt; every other
        // case uses the temporary invoice number.
        if (isDirectReceipt()) {
            invoiceNumber = receipt.getMainInvoiceNumber();
        } else {
            invoiceNumber = receipt.getTempInvoiceNumber();
        }
        kotItem.setInvoiceNo(invoiceNumber);
        kotItem.setComments(receiptItem1.getKotNote());
        kotItem.setQty(receiptItem1.getSelectedQuantity());
        kotItem.setCode(receiptItem1.getProductCode());
        kotItem.setItemStatus(receiptItem1.getKotStatus());
        kotItem.setName(receiptItem1.getProductName());
        kotItem.setIp(ip);
        kotItem.setDisplay_name(mprinterAdapter.printerDisplayName);
        // Modifiers are passed on as a JSON array string, not as objects.
        kotItem.setAddons(makeModifierJSON(receiptItem1.getModifierList()));
        kotItem.setTargetId(String.valueOf(customKotId));
        kotItem.setOrderFrom("POS");
        kotItem.setKotSetStatus(status);
        kotItem.setUser(receipt.getCashier());
        // Both names are joined with a space even when the last name is empty, and a null customer
        // would throw here.
        kotItem.setCustomer(receipt.getCustomer().getCustomerFirstName() + " "
                + receipt.getCustomer().getCustomerLastName());
        kotItem.setTable(receipt.getTableNames());
        kotItem.setMasterKey(ProfileData.getInstance().getAppKey());
        kotItem.setOrderType(receipt.getOrderType());
        kotItem.setLineId(receiptItem1.getOriginalLineNo());
        kotItem.setRemark(receiptItem1.getItemRemark());
        kotItem.setKOTSetId(receiptItem1.getKOTSetId());
        return kotItem;
    }

    /**
     * Each modifier becomes one object holding the same invoice number as the item; an object that
     * fails to build is logged and skipped, and an empty modifier list gives "[]".
     */
    private String makeModifierJSON(List<Modifier> modifierList) {
        JSONArray jsonArray = new JSONArray();
        for (Modifier modifier : modifierList) {
            JSONObject mJson = new JSONObject();
            try {
                String invoiceNumber;
                if (isDirectReceipt()) {
                    invoiceNumber = receipt.getMainInvoiceNumber();
                } else {
                    invoiceNumber = receipt.getTempInvoiceNumber();
                }
                mJson.put("invoiceNumber", invoiceNumber);
                mJson.put("addonCode", modifier.getCode());
                mJson.put("addonName", modifier.getName());
                mJson.put("lineId", modifier.getOriginalLineNo());
                mJson.put("addonQty", modifier.getQty());
                jsonArray.put(mJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray.toString();
    }

    /**
     * Cancels a KOT by sending a cancel notice to every target stored for the receipt's KOT
     * number. Printers get a "Cancel KOT" header plus the items the database holds for that
     * printer and invoice; displays get every kitchen item with set status 3; any other device
     * type triggers a remote removal. Nothing is added to the returned result, so all cancel
     * output is dispatched inside this method.
     */
    public KOTFinalResult cancelKOT() {
        List<Integer> cancelledKOTTargetIdList = new ArrayList<>();
        KOTFinalResult result = new KOTFinalResult();
        // The list of targets comes from the database records for this KOT number, not from the
        // current item list.
        List<ExternalPrinterAdapter> targetList = dataBase.getTargetList(receipt.getKotNumber());
        for (ExternalPrinterAdapter externalPrinterAdapter : targetList) {
            cancelledKOTTargetIdList.add(externalPrinterAdapter.id);
        }
        Log.d(TAG, "_sendCancelKot_ 3:" + targetList.size());
        String ip;
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        for (ExternalPrinterAdapter mPrinterAdapter : targetList) {
            Log.d(TAG, "_sendCancelKot_ 4:" + mPrinterAdapter.deviceType + " - " + mPrinterAdapter.id);
            // The id list is built from this same target list, so the contains check passes for
            // every target.
            if (mPrinterAdapter.deviceType == PRINTER && cancelledKOTTargetIdList.contains(mPrinterAdapter.id)) {
                ArrayList<String> kotStringsArray = new ArrayList<>();
                StringBuilder cancelKOTBuilder = new StringBuilder();
                cancelKOTBuilder.append(getKOTHeaderDetails(context, mPrinterAdapter, "Cancel KOT", receipt));
                // Items are read per printer from DataBase2 by main invoice number, so the cancel
                // ticket lists what was sent to that printer.
                List<ReceiptItem1> receiptItemList1 = DataBase2.getKOTItemByPrinter(receipt.getMainInvoiceNumber(), mPrinterAdapter.id);
                for (int i = 0; i < receiptItemList1.size(); i++) {
                    cancelKOTBuilder.append(getKOTNameQty(mPrinterAdapter, receiptItemList1.get(i)));
                }
                kotStringsArray.add(cancelKOTBuilder.toString());
                // Disabled printers, or printers with order printing off, still get a ticket built
                // here, but nothing is printed.
                if (mPrinterAdapter.deviceType == PRINTER && mPrinterAdapter.isEnable == 1 && mPrinterAdapter.printOrders == 1) {
                    Log.d(TAG, " new_KOTPrinter 8");
                    Log.d(TAG, "_sendCancelKot_ 5:" + mPrinterAdapter.deviceType + " - " + mPrinterAdapter.isEnable + " - " + mPrinterAdapter.printOrders);

                    // Cancel prints do not touch the task counters or KOT records; their callbacks
                    // only log.
                    new KOTStringUtils(context, kotStringsArray, mPrinterAdapter) {
                        @Override
                        public void onSuccess() {
                            Log.d(TAG, " new_KOTPrinter 9");
                        }

                        @Override
                        public void onError() {
                            Log.wtf(TAG, " new_KOTPrinter 10");
                        }
                    };
                }
            } else if (mPrinterAdapter.deviceType == WIFI_DISPLAY && cancelledKOTTargetIdList.contains(mPrinterAdapter.id)) {
                // For a display, every receipt item with a positive target is included, whichever
                // target this display serves.
                ArrayList<KOTItem> kotItemArrayList = new ArrayList<KOTItem>();

                for (ReceiptItem1 receiptItem1 : receipt.getReceiptItemList()) {
                    int kotTargetId = receiptItem1.getIsKot();
                    if (kotTargetId > 0) {
                        KOTItem kotItem = getKOTItem(receiptItem1, ip, kotTargetId, mPrinterAdapter, 3);
                        kotItemArrayList.add(kotItem);
                    }
                }
                KOTDisplayUpdatesMapper kotMapper = new KOTDisplayUpdatesMapper(kotItemArrayList);
                KotDisplayUpdates kotObj = kotMapper.toKotObj();
                Log.d(TAG, "_cancelKOT_kotObj_ " + kotObj);
                OnSendUpdatesToDisplayListener sendUpdatesListener = new OnSendUpdatesToDisplayListener() {
                    @Override
                    public void onSentWithSuccess() {
                    }

                    @Override
                    public void onFailed() {
                    }
                };

                // The display listener ignores the outcome, so a failed cancel on a display is not
                // recorded.
                ProfileData.getInstance().getWifiDisplayUpdatesSender().sendKotDisplayUpdates(mPrinterAdapter.deviceId, kotObj, sendUpdatesListener);
            } else {
                // Runs once for each target that is neither a printer nor a WiFi display, so
                // several such targets send the same removal request more than once.
                uploadKotCancel(receipt.getKotNumber(), context);
            }
        }

        for (Map.Entry<String, StringBuffer> set :
                result.kotPrinterMap.entrySet()) {

        }
        return result;
    }

    /**
     * True when any item is a new or cancelled edit, or unconditionally on a new order; an empty
     * list gives false unless the order is new.
     */
    private boolean checkNewCancelItemAvailable(List<ReceiptItem1> receiptItem1List) {
        boolean isThereNewItem = false;
        for (int i = 0; i < receiptItem1List.size(); i++) {
            if (receiptItem1List.get(i).getKotStatus() == ReceiptItem1.KOT_ITEM_STATUS_EDIT_NEW
                    || receiptItem1List.get(i).getKotStatus() == ReceiptItem1.KOT_ITEM_STATUS_EDIT_CANCEL) {
                isThereNewItem = true;
                break;
            }
        }
        if (isNewOrder) {
            isThereNewItem = true;
        }
        return isThereNewItem;
    }

    /**
     * Prints each buffer on the printer whose id forms the first part of its key, logging every
     * result through addKOTPrinterText.
     */
    public void sendKOTPrinter(HashMap<String, StringBuffer> map) {
        //Standard KOT printing
        for (String printerId : map.keySet()) {
            //Extracting printer id
            //Since printerid can be number-linenumber format
            String[] printerIdSplit = printerId.split("-");
            // A key such as "5-12" splits to "5"; a plain key such as "5" stays "5", so parseInt
            // gets the numeric printer id either way.
            String id = "";
            if (printerIdSplit.length > 0) {
                id = printerIdSplit[0];
            }

            // Item-wise keys that share a printer id all resolve to the same printer, so that
            // printer gets one ticket per line.
            ExternalPrinterAdapter externalPrinterAdapter = dataBase.getReceiptPrinterById(Integer.parseInt(id));
            StringBuffer kotBuffer = map.get(printerId);
            if (kotBuffer != null) {
                // A trailing newline feeds the last line out before the ticket ends.
                kotBuffer.append("\n");
            }
            ArrayList<String> kotStringsArray = new ArrayList<>();
            kotStringsArray.add(kotBuffer.toString());
            Log.d(TAG, "_sendKOTPrinter_ kotBuffer=" + kotBuffer);
            // Only enabled printers of printer type with order printing on get a job; the others
            // are skipped and not counted as tasks.
            if(externalPrinterAdapter != null && externalPrinterAdapter.deviceType == PRINTER && externalPrinterAdapter.isEnable == 1 && externalPrinterAdapter.printOrders == 1) {
                kotTaskCount += 1;

                new KOTStringUtils(context, kotStringsArray, externalPrinterAdapter) {
                    @Override
                    public void onSuccess() {
                        // The stored text is the full ticket, so resendKOT can reprint it as is.
                        kotFinishCount += 1;
                        addKOTPrinterText(externalPrinterAdapter, kotBuffer.toString(), KOT_PRINT_SUCCESS, callingFrom);
                        showFailedKOT();
                    }

                    @Override
                    public void onError() {
                        kotFinishCount += 1;
                        kotErrorCount += 1;
                        addKOTPrinterText(externalPrinterAdapter, kotBuffer.toString(), KOT_PRINT_FAILED, callingFrom);
                        showFailedKOT();
                    }
                };
            }
        }
    }

    /**
     * Sends one update per display id, and only to displays that still exist, are of WiFi display
     * type and are enabled.
     */
    public void sendKOTWifiDisplay(HashMap<Integer, ArrayList<KOTItem>> map) {
        for (Integer id : map.keySet()) {
            Log.d(TAG, "_sendKOTWifiDisplay_ 1:" + id);
            ArrayList<KOTItem> kotItemArrayList = map.get(id);

            ExternalPrinterAdapter externalPrinterAdapter = dataBase.getReceiptPrinterById(id);
            Log.d(TAG, "_sendKOTWifiDisplay_ 2:" + externalPrinterAdapter);
            if (externalPrinterAdapter != null && externalPrinterAdapter.deviceType == WIFI_DISPLAY && externalPrinterAdapter.isEnable == 1) {
                Log.d(TAG, "_sendKOTWifiDisplay_ 3:" + externalPrinterAdapter.deviceType + " - " + externalPrinterAdapter.isEnable);
                kotTaskCount += 1;
                // The mapper turns the item list into the display's update object; its JSON form
                // is what gets stored.
                KOTDisplayUpdatesMapper kotMapper = new KOTDisplayUpdatesMapper(kotItemArrayList);
                Object kotObj = kotMapper.toKotObj();
                Log.d(TAG, "_sendKOTWifiDisplay_ " + gson.toJson(kotObj));
                OnSendUpdatesToDisplayListener sendUpdatesListener = new OnSendUpdatesToDisplayListener() {
                    @Override
                    public void onSentWithSuccess() {
                        Log.d(TAG, "_sendKOTWifiDisplay_ 4:" + externalPrinterAdapter.deviceId);
                        kotFinishCount += 1;
                        // The stored JSON is later read back by resendKOT and sent again as a
                        // generic object.
                        addKOTPrinterText(externalPrinterAdapter, gson.toJson(kotObj), KOT_PRINT_SUCCESS, callingFrom);
                        showFailedKOT();
                    }

                    @Override
                    public void onFailed() {
                        Log.d(TAG, "_sendKOTWifiDisplay_ 5:" + externalPrinterAdapter.deviceId);
                        kotFinishCount += 1;
                        kotErrorCount += 1;
                        addKOTPrinterText(externalPrinterAdapter, gson.toJson(kotObj), KOT_PRINT_FAILED, callingFrom);
                        showFailedKOT();
                    }
                };
                ProfileData.getInstance().getWifiDisplayUpdatesSender().sendKotDisplayUpdates(externalPrinterAdapter.deviceId, kotObj, sendUpdatesListener);
            }
        }
    }

    /**
     * Asks the web endpoint to remove the order by KOT number; the KOT number goes under the
     * invoice_number key, with remove_from telling the endpoint which one it is, and the result is
     * ignored.
     */
    private static void uploadKotCancel(String kotNumber, Context mContext) {
        HashMap<String, String> header = new HashMap<>();
        header.put("action", "kot_remove");
        header.put("device_key", ProfileData.getInstance().getAppKey());
        header.put("invoice_number", kotNumber);
        header.put("remove_from", "KOT_NUMBER");

        UploadKot uploadKot = new UploadKot("https://dev.pos-backend.example/modules/device_kot_order_upload.php", header, 2, mContext) {
            @Override
            public void result(boolean success) {
            }
        };
        uploadKot.execute();
    }

    /**
     * Uploads one web KOT request for the whole bill; the item list is encoded to JSON and sent as
     * one form field along with the bill header values.
     */
    public void sendKOTWebDisplay(List<GetInvoiceTempData> kotitemlist) {
        // Counted before the request is built, so the task counter rises even when encoding fails.
        kotTaskCount += 1;
        String filerItem = "";
        try {
            JSONObject jo = makeKotBucketJsonObject(kotitemlist);
            // If building or encoding the JSON throws, the items field is sent empty and the other
            // fields still go out.
            filerItem = URLEncoder.encode(jo.toString());
        } catch (Exception ignored) {
            //Possible null pointer exception
        }

        HashMap<String, String> header = new HashMap<>();
        header.put("action", "kot_upload");
        header.put("device_key", ProfileData.getInstance().getAppKey());
        header.put("invoice_number", receipt.getMainInvoiceNumber());
        header.put("kot_number", receipt.getKotNumber());
        header.put("invoice_date", receipt.getDateTime());
        header.put("table_number", receipt.getTableNames());
        // Only the first name is sent, and the employee field carries the assigned employee's id,
        // not a name.
        header.put("customer_name", receipt.getCustomer().getCustomerFirstName());
        header.put("employee_name", receipt.getEmployeeAssigned().getId());
        header.put("order_type", receipt.getOrderType());
        header.put("cashier_name", receipt.getCashier());
        header.put("comment", receipt.getBillNote());
        header.put("kot_items", filerItem);
        header.put("unique_number", receipt.getMainInvoiceNumber());
        header.put("order_number", "0");

        //Device key is left out of the log
        HashMap<String, String> loggedHeader = new HashMap<>(header);
        loggedHeader.remove("device_key");
        Log.d(TAG, "_uploadKot_params_ " + loggedHeader.toString());
        // The request runs asynchronously; the result callback updates the counters and stores the
        // full header map as the record text.
        UploadKot uploadKot = new UploadKot("https://dev.pos-backend.example/modules/device_kot_order_upload.php", header, 2, context) {
            @Override
            public void result(boolean success) {
                kotFinishCount += 1;
                // No device exists for a web upload, so a fresh adapter stands in for it when the
                // result is logged.
                ExternalPrinterAdapter externalPrinterAdapter = new ExternalPrinterAdapter();
                if (success) {
                    addKOTPrinterText(externalPrinterAdapter, header.toString(), KOT_PRINT_SUCCESS, callingFrom);
                } else {
                    kotErrorCount += 1;
                    addKOTPrinterText(externalPrinterAdapter, header.toString(), KOT_PRINT_FAILED, callingFrom);
                }
                showFailedKOT();
            }
        };
        uploadKot.execute();
    }

    /**
     * Expands each item into one JSON entry per target id found for its KOT value, so an item
     * whose value maps to two target ids appears twice with different target_id. An empty list
     * still returns {"kot_items": []}.
     */
    public JSONObject makeKotBucketJsonObject(List<GetInvoiceTempData> mkotItemList) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        if (!mkotItemList.isEmpty()) {
            for (int i = 0; i < mkotItemList.size(); i++) {
                String kotId = String.valueOf(mkotItemList.get(i).getIsKot());

                List<String> targetIdList = dataBase.getKOTTargetId(kotId);
                for (String targetID : targetIdList) {
                    JSONObject mJson = new JSONObject();
                    mJson.put("new_item", mkotItemList.get(i).newItem);
                    mJson.put("item_code", mkotItemList.get(i).getTemp_ItemCode());
                    mJson.put("item_name", mkotItemList.get(i).getTemp_ProductName());
                    mJson.put("order_qty", mkotItemList.get(i).getTemp_ItemQTY());
                    mJson.put("cancle_item", mkotItemList.get(i).cancelItem);
                    mJson.put("target_id", targetID);
                    mJson.put("kot_note", mkotItemList.get(i).getKotNote());
                    mJson.put("addons", mkotItemList.get(i).getAddons());
                    jsonArray.put(mJson);
                }
            }
        }
        JSONObject mJson = new JSONObject();
        mJson.put("kot_items", jsonArray);
        return mJson;
    }

    /**
     * Keeps one "last" record per printer for this invoice. It first marks earlier records for
     * this invoice and printer as previous, then inserts the new one as last, so the order of
     * these two steps matters.
     */
    private void addKOTPrinterText(ExternalPrinterAdapter externalPrinterAdapter, String kotBillString, int status, String callingFrom) {
        dataBase.updateKOTPrinterBillStatus(receipt.getMainInvoiceNumber(), String.valueOf(externalPrinterAdapter.id), dateTime, Constant.KOT_PRINT_PREVIOUS);
        KOTPrinterText printerText = new KOTPrinterText();
        printerText.setStatus(status);
        printerText.setPrinterId(externalPrinterAdapter.id);
        printerText.setDeviceType(externalPrinterAdapter.deviceType);
        printerText.setKotBillString(kotBillString);
        printerText.setKotNumber(receipt.getKotNumber());
        printerText.setInvoiceNumber(receipt.getMainInvoiceNumber());
        printerText.setPrinterName(externalPrinterAdapter.printerDisplayName);
        printerText.setDateTime(dateTime);
        printerText.setKotBillStatus(Constant.KOT_PRINT_LAST);
        printerText.setCallingFrom(callingFrom);
        dataBase.addKOTPrinterText(printerText);
    }

    /**
     * Reprints the latest stored KOT for a table on the device it went to, then stores the new
     * success or failure status on that record and calls printFinish. Nothing happens if either
     * the record or its device is gone.
     */
    public void resendKOT(DataBase dataBase, Context context, String tableId) {
        KOTPrinterText kotPrinterText = dataBase.getKOTPrinterObjectByTableId(tableId);
        if (kotPrinterText != null) {
            ExternalPrinterAdapter kotPrinterAdapter = dataBase.getReceiptPrinterById(kotPrinterText.getPrinterId());
            if (kotPrinterAdapter != null) {
                if (kotPrinterText.getDeviceType() == PRINTER) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // A resend title line is placed above the stored text, which already includes
                    // its own header, so the kitchen can tell it apart from the first print.
                    stringBuilder.append(KOTPrinterTextUtilities.getKOTTitleText(kotPrinterAdapter, context.getString(R.string.make_kot_receipt_resend_print_str)));
                    stringBuilder.append("\n");
                    stringBuilder.append(kotPrinterText.getKotBillString());

                    ArrayList<String> kotStringsArray = new ArrayList<>();
                    kotStringsArray.add(stringBuilder.toString());

                    new KOTStringUtils(context, kotStringsArray, kotPrinterAdapter) {
                        @Override
                        public void onSuccess() {
                            dataBase.updateKOTPrinterSuccessFailed(kotPrinterText.getId(), KOT_PRINT_SUCCESS);
                            printFinish();
                        }

                        @Override
                        public void onError() {
                            dataBase.updateKOTPrinterSuccessFailed(kotPrinterText.getId(), KOT_PRINT_FAILED);
                            printFinish();
                        }
                    };
                } else if (kotPrinterText.getDeviceType() == WIFI_DISPLAY) {
                    Log.d(TAG, "_resendKOT_ " + kotPrinterText.getKotBillString());
                    // Display records hold JSON, so it is parsed back into a generic object before
                    // being sent again.
                    Object kotObj = gson.fromJson(kotPrinterText.getKotBillString(), Object.class);
                    OnSendUpdatesToDisplayListener sendUpdatesListener = new OnSendUpdatesToDisplayListener() {
                        @Override
                        public void onSentWithSuccess() {
                            dataBase.updateKOTPrinterSuccessFailed(kotPrinterText.getId(), KOT_PRINT_SUCCESS);
                            printFinish();
                        }

                        @Override
                        public void onFailed() {
                            dataBase.updateKOTPrinterSuccessFailed(kotPrinterText.getId(), KOT_PRINT_FAILED);
                            printFinish();
                        }
                    };
                    ProfileData.getInstance().getWifiDisplayUpdatesSender().sendKotDisplayUpdates(kotPrinterAdapter.deviceId, kotObj, sendUpdatesListener);
                }
            }
        }
    }

    /**
     * Builds the ticket header: leading padding lines, then the title, KOT number, receipt name,
     * table, customer, date, cashier, assigned staff, target and order type, each only when
     * present, with dividers between sections.
     */
    public static String getKOTHeaderDetails(Context context, ExternalPrinterAdapter kotPrinterAdapter, String title, OpenBillReceipt receipt) {
        StringBuilder stringBuilder = new StringBuilder();

        // The number of leading blank lines depends on the printer checks here: one line for the
        // first three branches and two for the rest; U+2060 is an invisible word joiner, so each
        // line has content without printing anything.
        if (PrinterCommonMethods.getDantsuPaxGLKOTPrinterAvailable(kotPrinterAdapter)) {
            stringBuilder.append(KOTPrinterTextUtilities.getNewLine(kotPrinterAdapter, "\u2060"));
            stringBuilder.append("\n");
        } else if(PrinterCommonMethods.getEpsonPaxGLKOTPrinterAvailable(kotPrinterAdapter)) {
            stringBuilder.append(KOTPrinterTextUtilities.getNewLine(kotPrinterAdapter, "\u2060"));
            stringBuilder.append("\n");
        }else if(PrinterCommonMethods.getStarPrinterAvailable()) {
            //For star print command
            //If the KOT begins with nothing, skips drawing the cursor
            //So the KOT has to start with a space for star printer formatting
            stringBuilder.append(KOTPrinterTextUtilities.getNewLine(kotPrinterAdapter, " "));
            stringBuilder.append("\n");
        } else {
            //Need to add 2 new lines for advanced command to work proper with some kot printers
            stringBuilder.append(KOTPrinterTextUtilities.getNewLine(kotPrinterAdapter, "\u2060"));
            stringBuilder.append("\n");

            stringBuilder.append(KOTPrinterTextUtilities.getNewLine(kotPrinterAdapter, "\u2060"));
            stringBuilder.append("\n");
        }

        // An empty title, as on a new order, leaves the title line out.
        if (!title.isEmpty()) {
            stringBuilder.append(KOTPrinterTextUtilities.getKOTTitleText(kotPrinterAdapter, title));
            stringBuilder.append("\n");
        }

        if (!receipt.getKotNumber().isEmpty()) {
            stringBuilder.append(KOTPrinterTextUtilities.getKOTNumberText(kotPrinterAdapter, "#" + receipt.getKotNumber()));
            stringBuilder.append("\n");
        }

        if(!receipt.getReceiptName().isEmpty()) {
            stringBuilder.append(KOTPrinterTextUtilities.getKOTNumberText(kotPrinterAdapter, receipt.getReceiptName()));
            stringBuilder.append("\n");
        }

        Log.d(TAG, "_getKOTHeaderDetails_ " + receipt.getTableNames());

        // A single table name is printed with its pax count; otherwise the joined table names are
        // used, if there are any.
        if (!receipt.getTableName().isEmpty()) {
            stringBuilder.append(KOTPrinterTextUtilities.getKOTTableNameText(kotPrinterAdapter, receipt.getTableNameWithPax()));
            stringBuilder.append("\n");
        }else if(receipt.getTableName().isEmpty() && !receipt.getTableNames().isEmpty()) {
            stringBuilder.append(KOTPrinterTextUtilities.getKOTTableNameText(kotPrinterAdapter, receipt.getTableNames()));
            stringBuilder.append("\n");
        }

        // The customer block is left out for a null customer, for the customer id equal to the
        // literal here, and for an empty or "N/A" first name; a phone line follows only when a
        // phone is set.
        if (receipt.getCustomer() != null && !receipt.getCustomer().getCustomerId().equals("COM1")
                    && !receipt.getCustomer().getCustomerFirstName().isEmpty() && !receipt.getCustomer().getCustomerFirstName().equals("N/A")) {

            StringBuilder custStringBuilder = new StringBuilder();
            custStringBuilder.append(receipt.getCustomer().getCustomerFirstName());
            if (receipt.getCustomer().getCustomerLastName() != null && !receipt.getCustomer().getCustomerLastName().isEmpty()) {
                custStringBuilder.append(" ");
                custStringBuilder.append(receipt.getCustomer().getCustomerLastName());
            }
            stringBuilder.append(
                    KOTPrinterTextUtilities.getKOTCustomerText(kotPrinterAdapter, custStringBuilder.toString())
            );
            stringBuilder.append("\n");
            if (receipt.getCustomer().getPhone() != null && !receipt.getCustomer().getPhone().isEmpty()) {

                stringBuilder.append(
                        KOTPrinterTextUtilities.getKOTCustomerText(kotPrinterAdapter, receipt.getCustomer().getPhone())
                );
                stringBuilder.append("\n");
            }
        }

        // The receipt time is converted from yyyy-MM-dd HH:mm:ss into the profile's date format.
        stringBuilder.append(getDivider(kotPrinterAdapter));
        stringBuilder.append(
                KOTPrinterTextUtilities.getKOTDateText(kotPrinterAdapter, Utility.formatDate("yyyy-MM-dd HH:mm:ss", ProfileData.getInstance().getDateTimeFormat(), receipt.getDateTime()))
        );
        stringBuilder.append("\n");
        stringBuilder.append(
                KOTPrinterTextUtilities.getKOTCashierNameText(kotPrinterAdapter, context.getString(R.string.make_kot_receipt_print_cashier_name) + ": " + receipt.getCashier())
        );
        stringBuilder.append("\n");

        // The assigned staff line is skipped when the name is empty or "NA".
        if (receipt.getEmployeeAssigned() != null && receipt.getEmployeeAssigned().getName().length() > 0 && !receipt.getEmployeeAssigned().getName().equals("NA")) {
            stringBuilder.append(
                    KOTPrinterTextUtilities.getKOTTargetNameText(kotPrinterAdapter, context.getString(R.string.make_kot_receipt_print_str_other_staff) + ": " + receipt.getEmployeeAssigned().getName())
            );
            stringBuilder.append("\n");
        }
        stringBuilder.append(
                KOTPrinterTextUtilities.getKOTTargetNameText(kotPrinterAdapter, context.getString(R.string.make_kot_receipt_kot_target) + ": " + kotPrinterAdapter.printerDisplayName)
        );
        stringBuilder.append("\n");
        stringBuilder.append(getDivider(kotPrinterAdapter));

        // The order type section, with its own trailing divider, appears only for a non-empty
        // value that is not "NA".
        if (!receipt.getOrderType().isEmpty() && !receipt.getOrderType().equals("NA")) {
            stringBuilder.append(
                    KOTPrinterTextUtilities.getKOTOrderTypeText(kotPrinterAdapter, receipt.getOrderType())
            );
            stringBuilder.append("\n");
            stringBuilder.append(getDivider(kotPrinterAdapter));
        }
        Log.d(TAG, "_getKOTHeaderDetails_ " + stringBuilder);
        return stringBuilder.toString();
    }

    /**
     * Formats one item block: the name and quantity line, combo parts, modifiers, the KOT note and
     * remark, then a divider; static so cancel tickets use it too.
     */
    public static String getKOTNameQty(ExternalPrinterAdapter kotPrinterAdapter, ReceiptItem1 mReceiptItem) {
        StringBuilder stringBuilder = new StringBuilder();
        String productName = mReceiptItem.getProductName();
        // Items cancelled in an edit keep their line on the ticket, marked with a "(Cancel)"
        // suffix.
        if (mReceiptItem.getKotStatus() == ReceiptItem1.KOT_ITEM_STATUS_EDIT_CANCEL) {
            productName += " (Cancel)";
        }
        stringBuilder.append(KOTPrinterTextUtilities.getKOTItemNameText(kotPrinterAdapter, PrinterCommonMethods.getAdvancedPaperSize(kotPrinterAdapter), productName, mReceiptItem.getSelectedQuantity()));
        stringBuilder.append("\n");

        List<ComboItem> comboList = mReceiptItem.getComboItemList();
        // A combo part's quantity is multiplied by the item quantity; a part with 2 per combo on
        // an item of quantity 3 shows 6.
        for (ComboItem item : comboList) {
            stringBuilder.append(
                    KOTPrinterTextUtilities.getKOTAddonText(kotPrinterAdapter, "- " + item.getComboName() + " (" + Utility.getDecimalPlaceQty(item.getSeparateItemQty() * mReceiptItem.getSelectedQuantity()))
            );
            stringBuilder.append(")\n");
        }

        List<Modifier> modifierList = mReceiptItem.getModifierList();
        // Each modifier prints as "+ qty x name" in the large red style so it stands out.
        for (Modifier modifier : modifierList) {
            //Bigger font
            stringBuilder.append(
                    KOTPrinterTextUtilities.getKOTAddonTextRedLarge(kotPrinterAdapter, "+ " + Utility.getDecimalPlaceQty(modifier.getQty()) + " x " + modifier.getName())
            );
            stringBuilder.append("\n");
        }
        // Notes and remarks are printed only when non-empty, each prefixed with "*".
        if (!mReceiptItem.getKotNote().isEmpty()) {
            stringBuilder.append(
                    KOTPrinterTextUtilities.getKOTAddonTextRedLarge(kotPrinterAdapter, "* " + mReceiptItem.getKotNote())
            );
            stringBuilder.append("\n");
        }
        if (!mReceiptItem.getItemRemark().isEmpty()) {
            stringBuilder.append(
                    KOTPrinterTextUtilities.getKOTAddonTextRedLarge(kotPrinterAdapter, "* " + mReceiptItem.getItemRemark())
            );
            stringBuilder.append("\n");
        }

        //Adding divider
        stringBuilder.append(getDivider(kotPrinterAdapter));

        return stringBuilder.toString();
    }

    /**
     * Called after each resend finishes, whether it succeeded or failed.
     */
    public abstract void printFinish();

    /**
     * Returns the note line in large text, or an empty string when the bill has no note, so
     * appending it has no effect.
     */
    private String kotReceiptDescription(ExternalPrinterAdapter mKotPrinterAdapter, OpenBillReceipt receipt) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!receipt.getBillNote().isEmpty()) {
            stringBuilder.append(KOTPrinterTextUtilities.getKOTTargetNameTextLarge(mKotPrinterAdapter, context.getString(R.string.make_kot_receipt_note_note) + ": " + receipt.getBillNote()));
            stringBuilder.append("\n");
        }
        return stringBuilder.toString();
    }

    private static String getDivider(ExternalPrinterAdapter kotPrinterAdapter) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[C]");
        // The dash count matches the printer's characters per line; a 32-character printer gets
        // "[C]" followed by 32 dashes, and "[C]" is the centring tag used in this ticket markup.
        stringBuilder.append("-".repeat(PrinterCommonMethods.getCharsPerLine(kotPrinterAdapter)));
        stringBuilder.append("\n");

        Log.d(TAG, "_getDivider_reer_ " + stringBuilder.toString());
        return stringBuilder.toString();
    }

    /**
     * Decides which invoice number goes onto display items and modifier JSON.
     */
    private boolean isDirectReceipt() {
        return isNewOrder && receipt.getReceiptType() == Constant.BILL_TYPE_RECEIPT;
    }

    /**
     * Empty here; all send callbacks call it after updating the counters, so an override can
     * compare kotFinishCount with kotTaskCount and check kotErrorCount.
     */
    public void showFailedKOT() {

    }
}
