/*
 * Registers this device with the backend and stores what the server returns. callAPI creates an
 * inner AuthenticateUser, which shows a progress dialog and sends the device id, app key and
 * customer value through the inherited callAuthentication. Its success callback reads the reply
 * and writes invoice numbering, licence settings and a popup entry to DataBase, then saves the
 * returned auth token. The outer fields errorRes and isSuccess are shared by the inner callbacks,
 * and a failure ends in a toast showing errorRes. Subclasses supply openMainActivity, which the
 * loyalty-data download calls when it finishes.
 */
package com.norvenex.job;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.norvenex.api.apiCaller.AuthenticationAPICaller;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.DataBase;
import com.norvenex.util.Utility;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

import dranetia.NCPOS.R;
import dranetia.shreyans.token.TokenManager;

public abstract class PartnerAddNewTerminal {
    private static final String TAG="PartnerAddNewTerminal";
    private String appKey;
    private String androidId;
    private Context context;
    private ProgressDialog progressDialog;
    private DataBase dataBase;
    private Retrofit retrofit;
    private String onlineAppCustomer;
    /**
     * Holds the message shown on failure. onSuccess fills it from the server's "error" field, or
     * with a generic text when parsing fails, and OnFailure fills it from a string resource.
     */
    private String errorRes="";
    /**
     * Set to true only after a non-empty auth token has been saved. checkUserAuthenticationStatus
     * reads it to decide whether a toast is shown.
     */
    private boolean isSuccess=false;



    public PartnerAddNewTerminal(String appKey, String androidId, Context context, DataBase dataBase, String onlineAppCustomer, Retrofit retrofit) {
        this.appKey = appKey;
        this.androidId = androidId;
        this.context = context;
        this.dataBase = dataBase;
        this.onlineAppCustomer = onlineAppCustomer;
        this.retrofit = retrofit;
    }

    public void callAPI() {
        Utility.getCurrentDateTime();
        AuthenticateUser authenticateUser = new AuthenticateUser();
        authenticateUser.authenticateUser();

    }

    public abstract void openMainActivity();

    /**
     * Posts action "loyalty" with the app key. When the download reports its result, any progress
     * dialog left open by authentication is dismissed before openMainActivity runs, so the dialog
     * cannot outlive the switch of screens.
     */
    private void downloadLoyaltyData(){
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "loyalty");
        params.put("key", appKey);
        LoyalityDataDownload loyalityDataDownload = new LoyalityDataDownload("https://dev.pos-vendor.example/modules/download_loyalty_types.php", params, 2, context,appKey) {
            @Override
            public void result() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                openMainActivity();
            }
        };
        loyalityDataDownload.execute();
    }


    class AuthenticateUser extends AuthenticationAPICaller{
        protected void authenticateUser() {
            progressDialog = Utility.showProgress(context);
            // This changes the field rather than a local copy, so each call of authenticateUser on
            // the same outer instance appends the suffix again.
            androidId += "-1940";

            try {
                callAuthentication(retrofit,androidId,appKey,String.valueOf(onlineAppCustomer));
            }catch(IllegalStateException e){
                e.printStackTrace();
                Log.d(TAG,"_loadJson_ 1 "+e.toString());
            }catch (Exception e){
                Log.d(TAG,"_loadJson_ 2 "+e.toString());
                e.printStackTrace();
            }

        }

        /**
         * The "error" and "result" keys must both be present. A missing key throws JSONException,
         * and a non-numeric Status throws NumberFormatException; either one leaves the generic
         * message in errorRes. Only Status 1 leads on to the stores below.
         */
        public void onSuccess(String response){
            try {
                JSONObject object = new JSONObject(response);
                errorRes = object.getString("error");

                JSONObject resultObject = object.getJSONObject("result");
                if (Integer.parseInt(resultObject.getString("Status")) == 1) {
                    String licence = resultObject.getString("licence");
                    // The values read here are thrown away, but the reads still require the keys:
                    // if device_type or device_name is absent, the whole reply is treated as a
                    // parse error.
                    resultObject.getString("device_type");
                    resultObject.getString("device_name");
                    String invoiceNumber = resultObject.getString("invoice_number");
                    String invoiceMainNumber = resultObject.getString("invoice_main_number");
                    String invoiceDate = resultObject.getString("invoice_date");
                    String device_id = resultObject.getString("device_id");
                    // An invoice row is added only for a non-empty number. A parse or database
                    // error at this step is ignored, so the last_invoice_id update below still
                    // runs.
                    if (invoiceNumber != null && !invoiceNumber.equals("")) {
                        try {
                            dataBase.addInvoiceId(Integer.parseInt(invoiceNumber), invoiceDate, invoiceMainNumber, "");
                        } catch (Exception e) {
                        }

                    }
                    // getInt also accepts a numeric string such as "57", but a missing or
                    // non-numeric value goes to the JSONException handler.
                    int lastInvoiceId = resultObject.getInt("last_invoice_id");
                    dataBase.updateInvoiceId(lastInvoiceId);
                    // TRIAL sets four common-data entries to 1 and needs exp_date to be present.
                    // LIMITED only needs licence_qty to be present. Any other licence value
                    // changes nothing in this block.
                    if (licence.equals("TRIAL")) {
                        resultObject.getString("exp_date");
                        dataBase.updateCommonData("12", 1);
                        dataBase.updateCommonData("13", 1);
                        dataBase.updateCommonData("15", 1);
                        dataBase.updateCommonData("17", 1);
                    } else if (licence.equals("LIMITED")) {
                        resultObject.getString("licence_qty");
                    }
                    dataBase.addPopUp("1", "MainPopUp");
                    Log.d(TAG,"_call_SalesInfoAPI ");
                    String auth_token = resultObject.getString("api_auth_token");
                    // When the token is empty, isSuccess stays false and the sales-info step is
                    // skipped.
                    if (!auth_token.isEmpty()) {
                        TokenManager.getInstance().saveToken(auth_token);
                        callSalesInfoAPI(device_id);
                        isSuccess = true;
                        Log.i("apigen", "success");
                    }


                }
            }catch(NumberFormatException n){
                errorRes="Something went wrong,try again.";
                n.printStackTrace();
                Log.d(TAG,"_loadJson_ 5 "+n.toString());
            }catch (JSONException e) {
                Log.d(TAG,"_loadJson_ 6 "+e.toString());
                errorRes="Something went wrong,try again.";
                e.printStackTrace();
            }
        }

        /**
         * isSuccess is cleared before the check, so a failure always reaches the toast, and it
         * shows the resource message written just above.
         */
        public void OnFailure(String result, int errorCode){
            isSuccess=false;
            errorRes=context.getString(R.string.partner_add_new_terminal_toast_login_internet_problem);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            checkUserAuthenticationStatus();
            Log.d(TAG,"_loadJson_ 4 ");
        }

        protected void checkUserAuthenticationStatus(){

            if(!isSuccess){
                CommonMethod.showToast(context,errorRes);
            }
        }

        private void callSalesInfoAPI(String deviceId) {

        }
    }




}
