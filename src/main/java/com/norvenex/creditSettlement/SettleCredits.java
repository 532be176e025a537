/*
 * Settles a customer's outstanding credit invoices on the server and records the result locally.
 * settle chains asynchronous steps: an internet check, a transaction-id request, a second
 * connectivity check, then the settlement API call built from the DTO list. Each failing step
 * shows a toast and calls settlementFailed. On success it writes one cash transaction per invoice,
 * shows a success toast, downloads those invoices again, and calls settlementSuccess five seconds
 * after that download finishes. makeCentralizedCreditSettlementObject builds a separate JSON form
 * of the same settlement from the same fields.
 */
package com.norvenex.creditSettlement;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;

import com.norvenex.adapter.GetCustomers;
import com.norvenex.api.apiCaller.CreateCreditSettlementAPICaller;
import com.norvenex.api.model.request.invoiceManage.CreateCreditSettlementRequest;
import com.norvenex.api.model.response.invoiceManage.CreateCreditSettlementResponse;
import com.norvenex.job.CheckInternet;
import com.norvenex.job.OtherInvoiceDownload;
import com.norvenex.models.CustomerCreditOutStandingDTO;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.ConnectionDetector;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.valvovo.core.apicontroller.GenerateStockTransferId;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dranetia.NCPOS.R;

/**
 * Subclasses supply the success and failure callbacks. The context passed in must be an Activity,
 * because the constructor casts it.
 */
public abstract class SettleCredits {

    private final DataBase dataBase;
    private Context context;
    private Activity activity;
    private final String TAG = "creditSettleAll";

    private ArrayList<CustomerCreditOutStandingDTO> customerCreditOutStandingDTOS;
    private String customerID;
    private String paymentType;
    private String paymentMethodName;
    private GetCustomers customer;
    private String uname;
    private String stock_maintain;

    /**
     * inti runs here, so the customer record, stock setting and user name are read when the object
     * is built, not when settle is called.
     */
    public SettleCredits(Context context, DataBase dataBase, String paymentType, String customerID, ArrayList<CustomerCreditOutStandingDTO> customerCreditOutStandingDTOS,String paymentMethodName) {
        this.context = context;
        this.activity = (Activity) context;
        this.dataBase = dataBase;
        this.customerID = customerID;
        this.paymentType = paymentType;
        this.paymentMethodName = paymentMethodName;
        this.customerCreditOutStandingDTOS = customerCreditOutStandingDTOS;
        inti();
    }

    /**
     * APP_STOCK_MAINTAIN must be present in the message details, because its value is converted
     * and trimmed without a null check.
     */
    private void inti() {
        HashMap<String, String> message = dataBase.getMSGDetails();
        stock_maintain = message.get("APP_STOCK_MAINTAIN").toString().trim();
        customer = dataBase.getCustomer(customerID);
        uname = ProfileData.getInstance().getUser().getUserName();
    }

    /**
     * Each step starts only from the previous step's callback, so the request is never sent before
     * a non-empty transaction id exists.
     */
    public void settle() {
        new CheckInternet(context) {
            @Override
            public void result(Boolean isConnect) {
                if (isConnect) {
                    new GenerateStockTransferId(context, ProfileData.getInstance().getAppKey(),
                            ProfileData.getInstance().getLocationID(), "FULL_CREDIT_SETTLEMENT", true) {
                        @Override
                        public void getTransactionId(String transactionId) {
                            // A null or empty transaction id is treated like a connection failure.
                            if (transactionId != null && !transactionId.isEmpty()) {
                                ConnectionDetector connectionDetector = new ConnectionDetector(context);
                                if (connectionDetector.isConnectingToInternet()) {

                                    // If the package lookup fails, the version sent stays an empty
                                    // string.
                                    String version = "";
                                    try {
                                        PackageInfo pinfo = activity.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                                        version = pinfo.versionName;
                                    } catch (PackageManager.NameNotFoundException e) {
                                        e.printStackTrace();
                                    }

                                    // The local time is formatted with English digits, for example
                                    // 2000-01-31 14:05:09.
                                    SimpleDateFormat target = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                                    Date date = new Date();
                                    String orderedTime = target.format(date);

                                    CreateCreditSettlementRequest creditSettlementRequest = new CreateCreditSettlementRequest("CREATE_CREDIT_SETTLEMENT", ProfileData.getInstance().getAppKey(),
                                            ProfileData.getInstance().getLocationID(), version, orderedTime, transactionId);
                                    // Converts every outstanding DTO into invoice-wise credit
                                    // entries, using the payment type, method name and customer id
                                    // held at call time.
                                    creditSettlementRequest.invoiceWiseCredits = creditSettlementRequest.creditOutStandingToArrayObject(customerCreditOutStandingDTOS, paymentType,paymentMethodName, customerID);

                                    new CreateCreditSettlementAPICaller(context, creditSettlementRequest) {
                                        @Override
                                        public void success(CreateCreditSettlementResponse createSettlementResponse) {
                                            // One timestamp is shared by all the cash transactions
                                            // written below.
                                            final String date_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                                                    Locale.ENGLISH).format(new Date());
                                            for (CustomerCreditOutStandingDTO customerCreditOutStandingDTO: customerCreditOutStandingDTOS) {
                                                String desc = customer.getCname() + " - Credit Settlement";
                                                // The price string of each DTO is parsed as a
                                                // double. A non-numeric price throws and stops the
                                                // loop before the toast and the download.
                                                dataBase.addCashTransaction("1", desc, "", Double.parseDouble(customerCreditOutStandingDTO.getPrice()), date_time, uname, 0);
                                            }
                                            CommonMethod.showToast(context, R.string.settle_credits_tost_credit_setlement_success);

                                            // Downloads invoices for this customer, limited to the
                                            // settled invoice numbers passed as a URL-encoded JSON
                                            // array.
                                            new OtherInvoiceDownload(context, dataBase, ProfileData.getInstance().getLocationID(), stock_maintain, ProfileData.getInstance().getAppKey(), "", customerID, "", "", 1, "",getURLEncodedInvoices()) {
                                                @Override
                                                public void downloadFinish(boolean succenss, int avaliable_invoice) {
                                                    Log.d("OtherInvoiceDownload","_CREATE_CREDIT_SETTLEMENT_ALL_ OtherInvoiceDownload finish");
                                                    // The no-argument Handler posts to the current
                                                    // thread's looper. settlementSuccess runs 5000 ms
                                                    // after the download reports finish, whether or not
                                                    // it succeeded.
                                                    new Handler().postDelayed(new Runnable() {
                                                        public void run() {
                                                            settlementSuccess();
                                                        }
                                                    }, 5000);
                                                }
                                            };
                                        }

                                        @Override
                                        public void failed() {
                                            settlementFailed();
                                        }
                                    }.startDownload();

                                }else{
                                    settlementFailed();
                                    CommonMethod.showToast(context,R.string.settle_credits_toast_login_internet_problem);
                                }

                            }else{
                                CommonMethod.showToast(context, R.string.settle_credits_toast_login_internet_problem);
                                settlementFailed();
                            }

                        }
                    };
                }else{
                    CommonMethod.showToast(context, R.string.settle_credits_toast_login_internet_problem);
                    settlementFailed();
                }
            }
        }.execute();
    }

    public abstract void settlementSuccess();

    public abstract void settlementFailed();

    /**
     * Example: invoice numbers A1 and B2 become ["A1","B2"], which encodes to
     * %5B%22A1%22%2C%22B2%22%5D. This uses the platform default charset.
     */
    private String getURLEncodedInvoices() {
        return URLEncoder.encode(getInvoicesJsonArray().toString());
    }


    /**
     * Collects each DTO's main invoice number in list order; an empty list gives [].
     */
    private JSONArray getInvoicesJsonArray() {
        JSONArray invoices = new JSONArray();
        Iterator iterator = customerCreditOutStandingDTOS.iterator();
        while (iterator.hasNext()) {
            CustomerCreditOutStandingDTO creditOutStandingDTO = (CustomerCreditOutStandingDTO) iterator.next();
            invoices.put(creditOutStandingDTO.getMainInvoiceNumber());
        }
        return invoices;
    }

    /**
     * Returns {"credit_settlements":[...]} with one object per DTO, all sharing one timestamp for
     * settle_dateTime and date_time. A JSONException inside the loop only drops that entry, while
     * the final put can throw to the caller.
     */
    public JSONObject makeCentralizedCreditSettlementObject() throws JSONException {
        final String date_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        JSONArray jsonArray = new JSONArray();
        for (CustomerCreditOutStandingDTO customerCreditOutStandingDTO: customerCreditOutStandingDTOS) {
            dataBase.getInvoiceOriginalKey(customerCreditOutStandingDTO.getMainInvoiceNumber());
            JSONObject object = new JSONObject();
            try {
                object.put("terminal_key", ProfileData.getInstance().getAppKey());
                Log.d(TAG,"_setResponseDataToModel_ 2 "+customerCreditOutStandingDTO.getOriginalKey());
                // original_key comes from the DTO itself.
                object.put("original_key", customerCreditOutStandingDTO.getOriginalKey());
                object.put("customer_id", customerID);
                object.put("settle_amount", customerCreditOutStandingDTO.getPrice());
                object.put("settle_dateTime", date_time);
                object.put("transaction_type", "SETTLEMENT");
                object.put("payment_type", paymentType);
                object.put("payment_type_name", paymentMethodName);
                object.put("payment_reference","");
                object.put("cheque_date", "");
                object.put("invoice_number", customerCreditOutStandingDTO.getMainInvoiceNumber());
                object.put("date_time", date_time);
                jsonArray.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject object = new JSONObject();
        object.put("credit_settlements", jsonArray);
        return object;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    /**
     * Because settle and the JSON builder read this field when they run, a change here affects
     * later calls to both.
     */
    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }
}
