/*
 * Authorizes a card payment as an AsyncTask. onPreExecute shows a progress dialog that cannot be
 * cancelled. doInBackground then posts a JSON body, built from the card fields and the total, to
 * the auth endpoint of the merchant account, passing the secret key to HttpsServerConnection.
 * onPostExecute dismisses the dialog and passes a yes/no outcome to the abstract result, which the
 * caller implements.
 */
package com.norvenex.job;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norvenex.models.PaymentMethod;
import com.norvenex.util.DataBase;
import com.norvenex.util.HttpsServerConnection;
import com.norvenex.util.Utility;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import dranetia.NCPOS.R;

public abstract  class PaysafeCardPaymentAuth extends AsyncTask<String, String, String> {

    private boolean isSuccess;
    private ProgressDialog pDialog;
    Context context;
    String merchant_account,cardNumber,cardCVC;
    String url;
    int cardExpMonth,cardExpYear;
    private String PayMethod;
    private ArrayList<PaymentMethod> paymentList = new ArrayList<>();
    private Double TotalValue = 0.0;
    private String appKey;
    private String payment_currency;
    private String secret_key;
    private String MainInvoiceNumber;
    private String uname;
    private String currentDateandTime;
    private String stock_maintain;
    private DataBase database;
    private TextView text;
    private View layout;
    private Typeface face;

    public PaysafeCardPaymentAuth(String cardNumber,int cardExpMonth, int cardExpYear, String cardCVC,Context context, String merchant_account, String PayMethod, ArrayList<PaymentMethod> paymentList, Double totalValue, String appKey, String payment_currency, String secret_key, String MainInvoiceNumber, String uname, String currentDateandTime, String stock_maintain, DataBase database, View layout, TextView text, Typeface face) {
        this.cardNumber = cardNumber;
        this.cardExpMonth=cardExpMonth;
        this.cardExpYear=cardExpYear;
        this.cardCVC=cardCVC;
        this.context = context;
        this.merchant_account = merchant_account;
        this.PayMethod = PayMethod;
        this.paymentList = paymentList;
        this.TotalValue = totalValue;
        this.appKey=appKey;
        this.payment_currency = payment_currency;
        this.secret_key = secret_key;
        this.MainInvoiceNumber = MainInvoiceNumber;
        this.uname = uname;
        this.currentDateandTime = currentDateandTime;
        this.stock_maintain = stock_maintain;
        this.database = database;
        this.text = text;
        this.layout = layout;
        this.face = face;
        // The merchant account is inserted into the path by %s. A null account is formatted as the
        // text "null".
        url = String.format("https://api.test.paysafe.com/cardpayments/v1/accounts/%s/auths", merchant_account);
    }

    protected void onPreExecute() {
        View view = LayoutInflater.from(context).inflate(R.layout.progress, null);
        pDialog = new ProgressDialog(context);
        // The transparent background leaves only the inflated progress layout visible. The content
        // view is set after show(), because a dialog sets up its own content the first time it is
        // shown and would replace a view set earlier.
        pDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(
                        Color.TRANSPARENT));
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);

        pDialog.show();
        pDialog.setContentView(view);

        super.onPreExecute();
    }

    protected String doInBackground(String... args) {
        HttpsServerConnection httpsServerConnection = new HttpsServerConnection();
        // The request body is built here on the background thread, so each execution creates a new
        // merchant reference.
        String jsonString = httpsServerConnection.requestUrl(secret_key, url, createAuthorizeJsonObject(), "POST");

        return jsonString;
    }
    protected void onPostExecute(String file_url) {
        super.onPostExecute(file_url);
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }

        // Success is judged from the raw text alone: the reply must be non-empty by
        // Utility.isEmpty and must not contain the substring "error" anywhere. A reply with
        // "error" in any field or value therefore counts as a failure.
        if(!Utility.isEmpty(file_url) && !file_url.contains("error")){
            result(true);
        }else {
            result(false);
        }
    }
    /**
     * Builds the auth request. It holds a fresh reference from Utility, the amount, settleWithAuth
     * set to true, a card object with nested expiry month and year, and billingDetails with a
     * fixed zip. If a put fails, the object built so far is still returned.
     */
    private JSONObject createAuthorizeJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("merchantRefNum", Utility.twelveDigitRandomAlphanumeric());
            // The Double total is passed as it is, so 12.5 is sent as 12.5 with no conversion to
            // other units here.
            jsonObject.put("amount", TotalValue);
            jsonObject.put("settleWithAuth", true);

            JSONObject card = new JSONObject();
            card.put("cardNum",cardNumber);
            card.put("cvv",cardCVC);

            JSONObject cardExpiry = new JSONObject();
            cardExpiry.put("month", cardExpMonth);
            cardExpiry.put("year",cardExpYear);
            card.put("cardExpiry",cardExpiry);

            jsonObject.put("card", card);

            //billingDetails
            JSONObject billingDetails = new JSONObject();
            billingDetails.put("zip", "M5H 2N2");
            jsonObject.put("billingDetails", billingDetails);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    /**
     * Called on the UI thread once per execution, after the dialog has been dismissed.
     */
    public abstract void result(boolean status);
}
