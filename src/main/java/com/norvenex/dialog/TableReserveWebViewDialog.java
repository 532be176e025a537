/*
 * Hosts a table-reservation web page in a WebView and routes its JavaScript calls to native
 * receipt actions (edit, pre-bill print, share, pay, delete, select table), which subclasses
 * implement. The constructor turns on the hold-sync and e-commerce flags, starts downloads whose
 * stored status says they are pending, registers as a hold-sync observer and loads a URL built
 * from stored settings. The dismiss listener undoes each of these. A web action stores the invoice
 * number and an action code, then starts a hold-receipt download. When the observer later calls
 * onHoldSyncUpdate, that action runs on the freshly synced receipt, or the page reloads if no
 * action is pending. On page load, the table list is sent to the page as URL-encoded JSON.
 */
package com.norvenex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.norvenex.api.apiCaller.DownloadExternalChannelWiseOrders;
import com.norvenex.api.apiCaller.DownloadHoldReceiptCustomerOrderAPICaller;
import com.norvenex.flavours.FlavourValidator;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.functions.AlternativeCurrencySelect;
import com.norvenex.javaScript.TableReservationJavaScriptInterface;
import com.norvenex.job.UploadProfileData;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.OrderDestination;
import com.norvenex.models.SelectedReservationModel;
import com.norvenex.models.SingletonReceipt;
import com.norvenex.observers.HoldSyncObserver;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dranetia.NCPOS.R;

public abstract class TableReserveWebViewDialog extends BaseDialog implements HoldSyncObserver.HoldSyncCallBack {

    /**
     * Action codes held in openBillAction; 0 (CLICKED_NOTHING) means nothing is pending, and both
     * onHoldSyncUpdate and downloadFail reset the field to it.
     */
    public static final int CLICKED_NOTHING = 0;
    public static final int EDIT_CLICKED = 1;
    public static final int PRINT_CLICKED = 2;
    public static final int SHARE_CLICKED = 3;
    private final static String TAG = "webView";
    private final WebView webView;
    private final LinearLayout progressLinearLayout;
    private final Context context;
    private final Activity activity;
    private final String currency;
    /**
     * Set when the page asks to view a receipt; onHoldSyncUpdate dismisses it before an edit so
     * the edit screen is not left under it.
     */
    private OpenBillsItemDialog openBillsItemDialog;
    private final DraneTiaProgressDialog progressDialog;
    public abstract void delete(OpenBillReceipt receiptOpen);
    public abstract void edit(OpenBillReceipt clickedBill);
    public abstract void pay(OpenBillReceipt clickedBill, boolean isFullPay, Dialog loadingDialog, OpenBillsItemDialog openBillsItemDialog);
    public abstract void share(OpenBillReceipt clickedBill);
    public abstract void selectTable();

    /**
     * Blocks a second currency-select and print flow for pre-bills; set right after selectCurrency
     * starts one and cleared only in onPrintFinished.
     */
    private boolean isPrinting = false;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the dialog, so posted
     * runnables run on that thread.
     */
    private final Handler handler = new Handler();

    private DownloadHoldReceiptCustomerOrderAPICaller.Listener holdReceiptsAPIListener;
    private DownloadExternalChannelWiseOrders.Listener ecomAPIListener;
    /**
     * Invoice number of the pending web action. Null means the next hold-sync update only reloads
     * the page.
     */
    private String editReceiptNumber = null;
    private int openBillAction;

    public TableReserveWebViewDialog(Context context) {
        super(context, R.style.AppTheme);
        // Not cancelable, so the back key does not close it; it closes through the page's onClose
        // call or another dismiss.
        this.setCancelable(false);
        setContentView(R.layout.table_reserve_webview_dialog);
        this.context = context;
        this.activity = ((Activity) context);

        // These flags stay true only while the dialog is open; the dismiss listener sets them back
        // to false.
        SharedPref.setHoldSyncEnable(context, true);
        SharedPref.setECommerceEnable(context, true);

        // A hold-receipt download starts here only when the stored status marks one as
        // outstanding.
        if(SharedPref.getFireBaseHoldSyncAPIStatus(context)) {
            Log.d(TAG, "_downloadHoldReceipts_method_call_ 1");
            downloadHoldReceipts(null,null);
        }

        if(SharedPref.getECommerceAPIStatus(context)){
            downloadECommerceReceipts();
        }

        // showProgress and dismissProgress check for null, so a download callback that arrives
        // before this assignment leaves the progress display alone.
        progressDialog = new DraneTiaProgressDialog(context, "");
        // Registering makes onHoldSyncUpdate receive sync results; the dismiss listener removes it
        // again so a closed dialog gets no more updates.
        HoldSyncObserver.getHoldSyncObserver().registerListener(TableReserveWebViewDialog.this);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                SharedPref.setHoldSyncEnable(context, false);
                SharedPref.setECommerceEnable(context, false);

                HoldSyncObserver.getHoldSyncObserver().unRegisterListener(TableReserveWebViewDialog.this);

                // The listener instance given to start in downloadHoldReceipts is the one removed
                // here, which is why downloadHoldReceipts creates it only once.
                getHoldReceiptsDownloadAPICaller(null,null)
                        .unregisterListener(holdReceiptsAPIListener);

                // The e-commerce downloader may never have been created, so its instance is
                // checked before unregistering.
                if(DownloadExternalChannelWiseOrders.getInstance() != null){
                    DownloadExternalChannelWiseOrders.getInstance().unregisterListener(ecomAPIListener);
                }
            }
        });

        webView = findViewById(R.id.table_reserve_web_view);
        progressLinearLayout = findViewById(R.id.progress_layout);
        // Stays visible until onPageFinished or onReceivedError hides it.
        progressLinearLayout.setVisibility(View.VISIBLE);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        currency = ProfileData.getInstance().getCurrency();

        // The page reaches these methods through the name "Android". WebView calls JavaScript
        // interface methods on a background thread, which is why the UI work below is posted with
        // runOnUiThread.
        webView.addJavascriptInterface(new TableReservationJavaScriptInterface(context) {

            @Override
            public void onEditFromWeb(String invoiceNumber) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public synchronized void run() {
                        showProgress();
                    }
                });

                // The invoice number and action code are stored before the download starts,
                // because onHoldSyncUpdate reads them once the sync completes.
                editReceiptNumber = invoiceNumber;
                openBillAction = EDIT_CLICKED;
                downloadHoldReceipts(null,null);
            }

            @Override
            public void onView(String invoiceNumber) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public synchronized void run() {
                        openReceiptDetailDialog(TableReserveWebViewDialog.this.context, invoiceNumber);
                    }
                });
            }

            private void openReceiptDetailDialog(Context context, String invoiceNumber) {
                // The receipt is read from the local database by its main invoice number before
                // the item dialog is built around it.
                OpenBillReceipt receipt = DataBase2.getKOTByMainInvoiceNumber(invoiceNumber);
                openBillsItemDialog = new OpenBillsItemDialog(null, context, new DataBase(context),
                        receipt, context.getResources().getString(R.string.processing_receipts_pending_receipts)) {
                    @Override
                    public void deleteDialogOnConform(OpenBillReceipt receiptOpen) {
                        TableReserveWebViewDialog.this.delete(receiptOpen);
                    }

                    @Override
                    public void printPreBill(OpenBillReceipt clickedBill, View itemView) {
                        // The item view is re-enabled, and the pre-bill print is deferred until
                        // the hold-receipt sync completes and onHoldSyncUpdate runs it.
                        itemView.setEnabled(true);
                        TableReserveWebViewDialog.this.showProgress();
                        editReceiptNumber = invoiceNumber;
                        openBillAction = PRINT_CLICKED;
                        downloadHoldReceipts(null,null);
                    }

                    @Override
                    public void sharePreBill(OpenBillReceipt clickedBill, View itemView) {
                        itemView.setEnabled(true);
                        TableReserveWebViewDialog.this.showProgress();
                        editReceiptNumber = invoiceNumber;
                        openBillAction = SHARE_CLICKED;
                        downloadHoldReceipts(null,null);
                    }

                    @Override
                    public void payment(OpenBillReceipt clickedBill, OpenBillsItemDialog openBillsItemDialog) {
                        // The item dialog itself is passed as the loading dialog, together with
                        // the item dialog reference it received.
                        TableReserveWebViewDialog.this.pay(clickedBill, true,
                                this, openBillsItemDialog);
                    }

                    @Override
                    public void completeOrder() {

                    }

                    @Override
                    public void acceptedOrder() {

                    }

                    @Override
                    public void rejectedOrder() {

                    }

                    @Override
                    public void canceledOrder() {

                    }

                    @Override
                    public void editPreBill(OpenBillReceipt clickedBill, View itemView) {
                        itemView.setEnabled(true);
                        TableReserveWebViewDialog.this.showProgress();
                        editReceiptNumber = invoiceNumber;
                        openBillAction = EDIT_CLICKED;
                        downloadHoldReceipts(null,null);
                    }
                };
                openBillsItemDialog.show();
                // Closing the item dialog also closes this web dialog, so its dismiss listener
                // cleanup runs as well.
                openBillsItemDialog.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        TableReserveWebViewDialog.this.dismiss();
                    }
                });

            }

            @Override
            public void onPreBill(String invoiceNumber) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public synchronized void run() {
                        showProgress();
                    }
                });
                editReceiptNumber = invoiceNumber;
                openBillAction = PRINT_CLICKED;
                downloadHoldReceipts(null,null);
            }

            @Override
            public void onClose() {
                // Dismissing runs the dismiss listener, which clears the flags and unregisters
                // every listener.
                dismiss();
            }

            @Override
            public void onCacheClear() {
                activity.runOnUiThread(() -> webView.clearCache(true));
            }

            @Override
            public void onReloadPage() {
                activity.runOnUiThread(() -> webView.reload());
            }

            @Override
            public void onAddTables() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public synchronized void run() {
                        selectTable();
                    }
                });
            }

            @Override
            public void onSetTableViewDefaultAsHome(boolean isTableViewHomeEnable) {
                // The home-screen preference is saved to the local database, mirrored in
                // ProfileData, then pushed by a profile upload.
                TableReserveWebViewDialog.this.dataBase.updateTableLayoutEnable(isTableViewHomeEnable);
                ProfileData.getInstance().setTableLayoutHomeEnable(isTableViewHomeEnable);
                uploadProfileData();
            }

        }, "Android");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // The progress layout is hidden first. If the table string is empty, because there
                // are no tables or building the JSON failed, no script is run.
                progressLinearLayout.setVisibility(View.GONE);
                String tablesStr = generateJsonStringTables();
                int isTableViewDefaultAsHome = ProfileData.getInstance().isTableLayoutHomeEnable() ? 1 : 0;
                if (!(tablesStr.isEmpty())) {
                    // The JSON is URL-encoded so its quotes become %22 and %27 and cannot end the
                    // single-quoted JavaScript literal. The call then looks like
                    // onLoadTables('%5B%7B...%7D%5D', 1).
                    webView.evaluateJavascript("onLoadTables('" + (tablesStr) + "', "+(isTableViewDefaultAsHome)+");", null);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                progressLinearLayout.setVisibility(View.GONE);
                Log.e(TAG, "error on-loading : " + error.toString());
            }
        });

        // The page URL comes from the stored message details. When it is missing or empty nothing
        // is loaded, and the progress layout stays visible.
        HashMap<String, String> msgDetails = dataBase.getMSGDetails();
        String webUrl = msgDetails.get("WEB_TABLE_URL");
        if(!(webUrl == null || webUrl.isEmpty())) {
            String userName = ProfileData.getInstance().getUser().getUserName();
            // isAdmin is "1" for the user named "admin" or for a user that hasUserAccess reports
            // as having access "3011"; otherwise it is "0".
            String isAdmin = userName.equals("admin") ? "1" : (dataBase.hasUserAccess(userName,"3011") ? "1" : "0");
            // String.replace substitutes every occurrence. For example, a template ending
            // "?u=XXXXX&a=YY" for user cashier1 without access becomes
            // "?u=cashier1&a=0&APP_TYPE=1".
            webUrl = webUrl.replace("XXXXX", userName);
            webUrl = webUrl.replace("YY", isAdmin);
            webUrl += "&APP_TYPE=1";
            Log.i(TAG, "url : " + webUrl);
            webView.loadUrl(webUrl);
        }
    }

    /**
     * Does nothing if the progress dialog is already showing, so repeated web actions do not stack
     * dialogs.
     */
    private void showProgress() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onHoldSyncUpdate(boolean isOpenBillEmpty) {
        // Posting to the handler keeps the observer's caller thread from touching the dialog or
        // the WebView directly.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A non-null invoice number means a web action is waiting for this sync.
                if (editReceiptNumber != null) {
                    dismissProgress();
                    // The receipt is read again after the sync so the action uses the downloaded
                    // state.
                    OpenBillReceipt openBillReceipt = DataBase2.getKOTByMainInvoiceNumber(editReceiptNumber);
                    if (openBillAction == EDIT_CLICKED) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public synchronized void run() {
                                if(openBillsItemDialog != null && openBillsItemDialog.isShowing()){
                                    openBillsItemDialog.dismiss();
                                }
                                edit(openBillReceipt);
                            }
                        });
                    } else if (openBillAction == PRINT_CLICKED) {
                        // A print runs only when no earlier print flow is still open; the flag is
                        // set after selectCurrency has started the flow.
                        if (!isPrinting) {
                            selectCurrency(openBillReceipt);
                            isPrinting = true;
                        }
                    } else if (openBillAction == SHARE_CLICKED) {
                        share(openBillReceipt);
                    }
                } else {
                    // With no pending action the page reloads so it shows the latest table state.
                    webView.reload();
                }
                // Both fields are cleared after every update, so each web action is run for at
                // most one sync.
                openBillAction = 0;
                editReceiptNumber = null;
            }
        });
    }

    private void selectCurrency(OpenBillReceipt openBillReceipt) {
        // The receipt is re-read by main invoice number, and FlavourValidator.editReceipt decides
        // whether the pre-bill flow continues through onContinue.
        OpenBillReceipt receipt = DataBase2.getKOTByMainInvoiceNumber(openBillReceipt.getMainInvoiceNumber());
        FlavourValidator.editReceipt(context, null, receipt.getMainInvoiceNumber(), new FlavourValidator.FlavourValidatorListener() {
            @Override
            public void onContinue() {
                String type = String.valueOf(3);
                AlternativeCurrencySelect selectCurrency = new AlternativeCurrencySelect(context, currency, context.getString(R.string.processing_receipts_pre_bill_title), receipt, type);
                selectCurrency.selectCurrencyDialog(new AlternativeCurrencySelect.AlternativeCurrencySelectListener() {
                    @Override
                    public void onCurrencySelected(String selectedAlternativeCurrency, double alternativeCurrencyExchangeRate) {
                        // Printing starts only after the user picks a currency in the selection
                        // dialog.
                        selectCurrency.printBillItems();
                    }

                    @Override
                    public void onPrintFinished() {
                        // Until this runs, later pre-bill print requests reaching onHoldSyncUpdate
                        // are skipped.
                        isPrinting = false;
                    }
                });
            }

            @Override
            public void onRetry() {

            }
        });
    }

    private void uploadProfileData() {
        String userName = ProfileData.getInstance().getUser().getUserName();
        new UploadProfileData(context, dataBase, ProfileData.getInstance().getAppKey(),
                userName, ProfileData.getInstance().getCommonData(),
                ProfileData.getInstance().getProfileDetails()) {
        }.start();
    }

    /**
     * The listener is created once and reused, so the dismiss listener can unregister the same
     * instance. The cleared keys are passed to the caller on every round.
     */
    private void downloadHoldReceipts(String clearedKOTKey, String clearedReceiptKey) {
        Log.d(TAG, "_DownloadHoldReceiptCustomerOrderAPICaller_API_call_ 1");
        if (holdReceiptsAPIListener == null) {
            holdReceiptsAPIListener = new DownloadHoldReceiptCustomerOrderAPICaller.Listener() {
                @Override
                public void setView(View view) {

                }

                @Override
                public void onHoldReceiptDownloadSuccess(HashMap<String, String> responses) {

                }

                // The progress dialog is dismissed on every round. A count above zero starts
                // another download with the same keys; for example, 2 triggers one more round, and
                // rounds continue until the caller reports 0. At 0 the stored status flag is
                // cleared and the page reloads on the handler thread.
                @Override
                public void getNumberOfAPICallingCount(int count) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public synchronized void run() {
                            dismissProgress();
                        }
                    });
                    Log.d("threadcheck", "webview");
                    if (count > 0) {
                        Log.d(TAG, "_downloadHoldReceipts_method_call_ 5");
                        downloadHoldReceipts(clearedKOTKey,clearedReceiptKey);
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                SharedPref.setFireBaseHoldSyncAPIStatus(context, false);
                                webView.reload();
                            }
                        });
                    }
                }

                @Override
                public void downloadFail() {
                    // Only the action code is reset, and editReceiptNumber is left set. The next
                    // hold-sync update therefore dismisses progress and clears it without running
                    // any action.
                    openBillAction = 0 ;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public synchronized void run() {
                            dismissProgress();
                        }
                    });
                }
            };
        }
        getHoldReceiptsDownloadAPICaller(clearedKOTKey,clearedReceiptKey).start(holdReceiptsAPIListener);
    }

    private void downloadECommerceReceipts() {
        if(ecomAPIListener == null) {
            // Created once, like the hold-receipt listener, so dismiss can unregister it. While
            // maxApi is above zero another download round starts; at zero the stored e-commerce
            // status flag is cleared.
            ecomAPIListener = (isSuccess, maxApi) -> {
                Log.d("threadcheck", "webview ecom");
                if(maxApi > 0) {
                    downloadECommerceReceipts();
                }else {
                    SharedPref.setECommerceAPIStatus(context,false);
                }
            };
        }
        DownloadExternalChannelWiseOrders.getInstance(context, dataBase)
                .start(ecomAPIListener);
    }

    /**
     * Returns an empty string when the JSON cannot be built, and onPageFinished treats that as
     * nothing to send.
     */
    private String generateJsonStringTables() {
        try {
            String jsonString = makeTableJsonArray().toString();
            String encUrl;
            encUrl = URLEncoder.encode(jsonString);
            return encUrl;
        } catch (JSONException je) {
            Log.e(TAG, "error : " + je.toString());
        }
        return "";
    }

    /**
     * Lists reserved tables and the current receipt's selected tables for the page. For example,
     * with reserved T1 (current receipt's invoice) and T2 (another invoice), and selection [T1,
     * T3]: T1 is kept with is_reserved 0 because it is selected, T2 is kept with is_reserved 1,
     * and T3 is appended with is_reserved 0 and an empty ticket.
     */
    public JSONArray makeTableJsonArray() throws JSONException {
        JSONArray table_json_array = new JSONArray();
        List<OrderDestination> openBillTables = DataBase2.getReservedTableList();
        HashMap<String, Boolean> hashMap = new HashMap<>();
        for (OrderDestination table : openBillTables) {
            // A reserved table is kept if its invoice is not the current receipt's, or if its code
            // is among the current receipt's selected tables. A table of the current receipt that
            // was deselected is therefore left out.
            if(!SingletonReceipt.getInstance().getReceipt().getMainInvoiceNumber().equals(table.getInvNo()) // OpenBill not in current Receipt
                    || checkTableCodesInTheCurrentReceipt(table.getCode(), ReceiptDynamicData.getInstance().getSelectedReservation())) {
                JSONObject table_json_object = new JSONObject();
                table_json_object.put("table_code", table.getCode());
                table_json_object.put("floor_id", table.getFloorID());
                table_json_object.put("is_reserved", 1);
                table_json_object.put("ticket_number", table.getInvNo());
                // The amount is the receipt total only when exactly one open bill sits on the
                // table; with none or several it is 0.
                table_json_object.put("ticket_amount",
                        table.getOpenBillReceiptList().size() == 1 ?
                                table.getOpenBillReceiptList().get(0).getReceiptTotal()
                                : 0);

                for (SelectedReservationModel selectTable : ReceiptDynamicData.getInstance().getSelectedReservation()) {
                    if (selectTable.getCode().equals(table.getCode())) {
                        // Selected tables are marked so the second loop does not add them again,
                        // and they are sent as not reserved because they belong to the receipt
                        // being edited.
                        hashMap.put(selectTable.getCode(), true);
                        table_json_object.put("is_reserved", 0);
                        break;
                    }
                }
                table_json_array.put(table_json_object);
            }
        }

        // Selected tables that matched no reserved table are added as free tables with no ticket
        // and a zero amount.
        for (SelectedReservationModel selectTable : ReceiptDynamicData.getInstance().getSelectedReservation()) {
            Log.d(TAG, "makeTableJsonArray_aaa_ " + selectTable.getCode());
            if (hashMap.get(selectTable.getCode()) == null) {
                JSONObject table_json_object = new JSONObject();
                table_json_object.put("table_code", selectTable.getCode());
                table_json_object.put("floor_id", selectTable.getFloorID());
                table_json_object.put("is_reserved", 0);
                table_json_object.put("ticket_number", "");
                table_json_object.put("ticket_amount", 0);

                table_json_array.put(table_json_object);
            }
        }
        Log.i(TAG, "table_json_array " + table_json_array);
        return table_json_array;
    }

    /**
     * Linear scan by table code; an empty selection returns false.
     */
    private boolean checkTableCodesInTheCurrentReceipt(String code, List<SelectedReservationModel> selectedReservation) {
        for(SelectedReservationModel reservation : selectedReservation) {
            if (reservation.getCode().equals(code)) {
                return true;
            }
        }
        return false;
    }

}
