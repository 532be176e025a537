/*
 * Downloads the shop profile setup from the server, saves it locally, and then confirms the
 * download back to the server. Each constructor sends the request at once through a
 * DownloadSoftwareSetupController, and the reply comes back to onSuccess or OnFailure in this same
 * object. onSuccess parses the JSON reply and fills in the instance returned by
 * ProfileDetails.getInstance(). It starts a FileDownloadTask for four images and writes the
 * profile, the images and the alerts to DataBase. It then stores common data and date/time
 * formats, reloads ProfileData from the database, tells the optional listener, and sends a CONFIRM
 * request.
 */
package com.norvenex.job;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.controller.DownloadConfirmApiManager;
import com.norvenex.api.controller.softwareSetup.DownloadSoftwareSetupController;
import com.norvenex.api.model.request.DownloadSoftwareSetupRequest;
import com.norvenex.api.model.request.downloadConfirm.DownloadSoftwareSetupConfirmRequest;
import com.norvenex.api.model.response.downloadConfirm.DownloadConfirmResponse;
import com.norvenex.models.AlertSettings;
import com.norvenex.models.ProfileDetails;
import com.norvenex.models.SoftwareSetupImage;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.valvovo.core.networking.utils.ResponseCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Retrofit;

import dranetia.shreyans.MainApplication;

/**
 * Acts as the APIResponseCallBack for its own request: the controller built in startAPI reports
 * back through onSuccess or OnFailure, and both pass the outcome on to the optional listener.
 */
public class DownloadSoftwareSetup implements APIResponseCallBack {
    private static final String TAG = "DownloadSoftwareSetup";
    private final String appKey;
    private final Context context;
    private final DataBase dataBase;
    /**
     * Optional: every report checks it for null first, so with no listener set the outcome is only
     * logged and stored.
     */
    private FinishSoftwareSetupListener finishSoftwareSetupListener;
    /**
     * Stays null with the three-argument constructor, which makes startAPI fall back to the
     * Retrofit held by the application.
     */
    private Retrofit retrofit = null;

    /**
     * Sends the request from inside the constructor, so setFinishSoftwareSetupListener can only be
     * called after the request has gone out; a reply handled before then reaches no listener.
     */
    public DownloadSoftwareSetup(Context context,DataBase dataBase,String appKey){
        this.appKey = appKey;
        this.context = context;
        this.dataBase = dataBase;
        startAPI();
    }

    /**
     * Same as the constructor above, but startAPI uses the given Retrofit instead of looking one
     * up through the context.
     */
    public DownloadSoftwareSetup(Context context, DataBase dataBase, String appKey, Retrofit retrofit){
        this.context = context;
        this.dataBase = dataBase;
        this.appKey = appKey;
        this.retrofit = retrofit;
        startAPI();
    }

    private void startAPI(){
        DownloadSoftwareSetupRequest request = setDataForRequest();
        // Without an injected Retrofit, the context must be an Activity whose Application is a
        // MainApplication; any other context makes these casts throw ClassCastException before the
        // request is sent.
        DownloadSoftwareSetupController controller = retrofit != null ? new DownloadSoftwareSetupController(this, retrofit) : new DownloadSoftwareSetupController(this, ((MainApplication) ((Activity) context).getApplication()).appCompositionRoot.getRetrofit());
        controller.start(request);
    }

    /**
     * The request carries only the fixed action, the app key passed to the constructor and the
     * Android app type.
     */
    private DownloadSoftwareSetupRequest setDataForRequest(){
        DownloadSoftwareSetupRequest request = new DownloadSoftwareSetupRequest();
        request.setAction("PROFILE_DATA_DOWNLOAD");
        request.setKey(appKey);
        request.setAppType(Constant.ANDROID_APP_TYPE);
        return request;
    }

    /**
     * A null body returns without calling the listener. A Status other than 1 or a JSONException
     * reports onFailed; a profile_update other than 1 (nothing new) reports onSuccess.
     */
    @Override
    public void onSuccess(String response) {
        Log.d(TAG,"_DownloadSoftwareSetup_ "+ response);
        if(response != null){
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Both "result" and "error" must be present: a missing key throws JSONException,
                // and the reply ends in onFailed.
                JSONObject result = jsonObject.getJSONObject("result");
                String message = jsonObject.getString("error");

                int status = result.getInt("Status");

                if (status == 1) {
                    // profile_update is read only when Status is 1; a value of 1 means a new
                    // profile follows under result.
                    int profileUpdate = result.getInt("profile_update");
                    if (profileUpdate == 1) {

                        // The profile row sits under the string key "0" inside result, not in an
                        // array.
                        JSONObject profileTable = result.getJSONObject("0");
                        Log.d(TAG,"_profileTable_ "+ profileTable);

                        // Each getInt/getString below throws JSONException on a missing key or
                        // wrong type. That reaches onFailed before any database write in this
                        // method, but a failing alert key further down comes after the image
                        // download task has already been started.
                        ProfileDetails profileDetails = ProfileDetails.getInstance();

                        profileDetails.setId(profileTable.getInt("profile_id"));
                        profileDetails.setCompanyName(profileTable.getString("profile_company_name"));
                        profileDetails.setAddress(profileTable.getString("profile_address"));
                        profileDetails.setNotes(profileTable.getString("profile_notes"));
                        profileDetails.setCountry(profileTable.getString("profile_country"));
                        profileDetails.setEmail(profileTable.getString("profile_email"));
                        profileDetails.setThousandSeparator(profileTable.getString("thousand_separator"));
                        profileDetails.setDecimalSeparator(profileTable.getString("currency_separator"));
                        profileDetails.setInvInputMode(profileTable.getString("profile_inv_input_mode"));
                        profileDetails.setSignature(profileTable.getInt("customer_signature"));
                        profileDetails.setLanguage(profileTable.getString("language"));
                        profileDetails.setInvItemNo(profileTable.getInt("invItemNo"));
                        profileDetails.setExternalBarcode(profileTable.getInt("exBarcode"));
                        profileDetails.setInvoiceDuplicatePrint(profileTable.getInt("duplicatePrint"));
                        profileDetails.setDayEnd(profileTable.getInt("day_end"));
                        profileDetails.setBusinessStartTime(profileTable.getString("business_start_time"));
                        profileDetails.setBusinessEndTime(profileTable.getString("business_end_time"));
                        profileDetails.setOpeningBalanceMandatory(profileTable.getInt("opening_balance_mandatory"));
                        profileDetails.setReceiptSummary(profileTable.getInt("receipt_summary"));
                        profileDetails.setDecimalPlace(profileTable.getInt("decimal_place"));
                        profileDetails.setQtyAutoChange(profileTable.getInt("qty_auto_change"));
                        profileDetails.seteSignature(profileTable.getInt("e_signature"));
                        profileDetails.setQrEnable(profileTable.getInt("qr_enable"));
                        profileDetails.setQrDataType(profileTable.getInt("qr_data_type"));
                        profileDetails.setQrDataValue(profileTable.getString("qr_data_value"));
                        profileDetails.setIsCustomerMandatory(profileTable.getInt("is_customer_mandatory"));
                        profileDetails.setReceiptSequence(profileTable.getInt("receipt_sequence"));
                        profileDetails.setBlockNegativeStock(profileTable.getInt("block_negative_stock"));
                        profileDetails.setHideOpenBillPopup(profileTable.getInt("hide_open_bill_popup"));
                        profileDetails.setIsTableLayoutHomeEnable(profileTable.getInt("table_layout_as_default"));
                        profileDetails.setSecondDisplayHeader(profileTable.getString("customer_display_header"));
                        profileDetails.setReceiptComment(profileTable.getInt("receipt_comment"));
                        // These two are fixed values set here, not read from the response.
                        profileDetails.setIsBackup(1);
                        profileDetails.setCreateUser("WEB");
                        profileDetails.setIsGrossTotalEnable(profileTable.getInt("is_gross_total_enable"));
                        profileDetails.setFiscalizationMethod(profileTable.getString("fiscalization_method"));
                        profileDetails.setIsHideIncludedTaxAmount(profileTable.getInt("is_hide_included_tax_amount"));
                        profileDetails.setCreditTopUpOtpAlert(profileTable.getInt("credit_topup_otp_alert"));
                        // Four images, in this order: receipt logo, display background, display
                        // logo, display QR. Each download URL is a base prefix joined to the file
                        // name with no separator added, so a prefix ending in "/" and the name
                        // "logo.png" give the prefix followed by "logo.png".
                        ArrayList<SoftwareSetupImage> softwareSetupImages = new ArrayList<>();

                        SoftwareSetupImage softwareSetupImage = new SoftwareSetupImage();
                        softwareSetupImage.setImageType(SoftwareSetupImage.RECEIPT_LOGO);
                        softwareSetupImage.setDownloadURL(profileTable.getString("invoice_logo_download_url") + profileTable.getString("invoice_logo_name"));
                        softwareSetupImage.setFileName(profileTable.getString("invoice_logo_name"));

                        softwareSetupImages.add(softwareSetupImage);

                        SoftwareSetupImage softwareSetupImage1 = new SoftwareSetupImage();
                        softwareSetupImage1.setImageType(SoftwareSetupImage.CUSTOMER_DISPLAY_BACKGROUND);
                        // The background, logo and QR images all use the
                        // customer_display_logo_download_url prefix; only the receipt logo has its
                        // own.
                        softwareSetupImage1.setDownloadURL(profileTable.getString("customer_display_logo_download_url") + profileTable.getString("customer_display_bg_logo"));
                        softwareSetupImage1.setFileName(profileTable.getString("customer_display_bg_logo"));

                        softwareSetupImages.add(softwareSetupImage1);

                        SoftwareSetupImage softwareSetupImage2 = new SoftwareSetupImage();
                        softwareSetupImage2.setImageType(SoftwareSetupImage.CUSTOMER_DISPLAY_LOGO);
                        softwareSetupImage2.setDownloadURL(profileTable.getString("customer_display_logo_download_url") + profileTable.getString("customer_display_logo"));
                        softwareSetupImage2.setFileName(profileTable.getString("customer_display_logo"));

                        softwareSetupImages.add(softwareSetupImage2);

                        SoftwareSetupImage customerDisplayFeatureImage = new SoftwareSetupImage();
                        customerDisplayFeatureImage.setImageType(SoftwareSetupImage.CUSTOMER_DISPLAY_FEATURE_IMAGE);
                        customerDisplayFeatureImage.setDownloadURL(profileTable.getString("customer_display_logo_download_url") + profileTable.getString("customer_display_qr"));
                        customerDisplayFeatureImage.setFileName(profileTable.getString("customer_display_qr"));

                        softwareSetupImages.add(customerDisplayFeatureImage);

                        // Each image that the task reports as downloaded is saved through
                        // downloadSuccess; the same list is also passed to addSoftwareSetupData
                        // below.
                        FileDownloadTask fileDownloadTask = new FileDownloadTask(context, softwareSetupImages) {
                            @Override
                            public void downloadSuccess(SoftwareSetupImage softwareSetupImage) {
                                DownloadSoftwareSetup.this.dataBase.addSoftwareSetupImage(softwareSetupImage);
                            }
                        };

                        fileDownloadTask.execute();

                        // Three alert rows with fixed type names; only the daily sales summary
                        // also gets a time.
                        List<AlertSettings> alertSettings = new ArrayList<>();

                        AlertSettings logInAlert = new AlertSettings();
                        logInAlert.setAlertType("Log in Alert");
                        logInAlert.setStatus(profileTable.getInt("log_in_alert"));
                        alertSettings.add(logInAlert);

                        AlertSettings logOutAlert = new AlertSettings();
                        logOutAlert.setAlertType("Log out Alert");
                        logOutAlert.setStatus(profileTable.getInt("log_out_alert"));
                        alertSettings.add(logOutAlert);

                        AlertSettings dailySalesSummary = new AlertSettings();
                        dailySalesSummary.setAlertType("Daily Sales Summary");
                        dailySalesSummary.setStatus(profileTable.getInt("daily_sales_summary"));
                        dailySalesSummary.setTime(profileTable.getString("daily_sales_summary_time"));
                        alertSettings.add(dailySalesSummary);

                        // The profile, image list and alerts are written in one call, after every
                        // profile field and the alert values have been read.
                        dataBase.addSoftwareSetupData(profileDetails, softwareSetupImages, alertSettings);

                        // emp_wise_invoice is stored under common-data code "18" on its own,
                        // before and apart from the profile_common_data list handled below.
                        dataBase.updateCommonData("18", profileTable.getInt("emp_wise_invoice"));

                        // The loop trusts this count rather than the array length. A count larger
                        // than the array makes getJSONObject throw JSONException, which reports
                        // onFailed after the profile has already been saved.
                        int commonDateCount = result.getInt("profile_common_data_count");
                        Log.d(TAG, "_profile_common_data_ count " + commonDateCount);

                        if (commonDateCount > 0) {
                            JSONArray profileCommonData = result.getJSONArray("profile_common_data");
                            Log.d(TAG, "_profile_common_data_ " + profileCommonData);

                            // Codes are map keys, so if the same code appears twice, the later
                            // entry's value is the one passed to updateCommonData.
                            HashMap<String, Integer> commonData = new HashMap<String, Integer>();

                            for (int i = 0; i < commonDateCount; i++) {
                                JSONObject data = profileCommonData.getJSONObject(i);
                                String code = data.getString("code");
                                int value = data.getInt("value");

                                commonData.put(code, value);
                            }
                            dataBase.updateCommonData(commonData);
                            // ProfileData is refreshed from the database after the write, so it
                            // sees the values just stored.
                            ProfileData.getInstance().setCommonData(dataBase);
                        }

                        int dateTimeAvailable = result.getInt("profile_date_time_available");
                        // Stays empty when profile_date_time_available is 0, and is sent empty in
                        // the confirm request.
                        String tableId = "";
                        if (dateTimeAvailable > 0) {
                            JSONObject dateTimeData = result.getJSONObject("profile_date_time_data");
                            tableId = dateTimeData.getString("table_id");
                            String dateFormat = dateTimeData.getString("date_format");
                            String timeFormat = dateTimeData.getString("time_format");

                            dataBase.saveDateTimeFormat(dateFormat, timeFormat);
                            ProfileData.getInstance().setDateTimeFormat(dataBase);
                        }

                        // Runs after every write above, so the profile ProfileData loads includes
                        // this download.
                        ProfileData.getInstance().setProfileData(dataBase);

                        // The listener is told of success before the confirm request is sent; the
                        // confirm outcome is only logged and never reaches the listener.
                        if (finishSoftwareSetupListener != null) {
                            finishSoftwareSetupListener.onSuccess();
                        }
                        // Confirm download
                        Log.d(TAG,"profileDetails_getId_: "+profileDetails.getId());
                        // The confirm identifies the saved profile by its id and the date/time
                        // table id read above.
                        DownloadSoftwareSetupConfirmRequest request = new DownloadSoftwareSetupConfirmRequest("CONFIRM", appKey,
                                "SOFTWARE_SETUPS", String.valueOf(profileDetails.getId()), tableId);
                        Log.d(TAG,"profileDetails_getId_: "+request.getSoftwareSetupId());
                        DownloadConfirmApiManager.INSTANCE.getDownloadSoftwareSetupConfirm(request, new ResponseCallBack<DownloadConfirmResponse>() {
                            @Override
                            public void onSuccess(Response<DownloadConfirmResponse> response) {
                                // Counts as confirmed only when the HTTP call succeeded, a body is
                                // present and that body reports success.
                                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                                    Log.d(TAG,"___DownloadSoftwareSetup___ confirm "+ response.toString());
                                }else{
                                    Log.d(TAG,"___DownloadSoftwareSetup___ error "+ response.toString());
                                }
                            }

                            @Override
                            public void onFailure(String message, int code) {
                                Log.d(TAG,"___DownloadSoftwareSetup___ error "+ message.toString());
                            }
                        }, false);
                    } else if (finishSoftwareSetupListener != null) {
                        finishSoftwareSetupListener.onSuccess();
                    }
                } else if (finishSoftwareSetupListener != null) {
                    finishSoftwareSetupListener.onFailed();
                }
            }catch (JSONException e){
                Log.d(TAG,"_DownloadSoftwareSetup_ "+ e);
                if (finishSoftwareSetupListener != null) {
                    finishSoftwareSetupListener.onFailed();
                }
            }
        }
    }

    /**
     * Transport or API failure, which reports onFailed.
     */
    @Override
    public void OnFailure(String errorMessage, int errorCode) {
        // Here the controller reports that the request itself failed, rather than returning a body
        // to parse.
        Log.d(TAG,"_DownloadSoftwareSetup_ OnFailure: "+ errorMessage);
        if (finishSoftwareSetupListener != null) {
            finishSoftwareSetupListener.onFailed();
        }
    }

    public void setFinishSoftwareSetupListener(FinishSoftwareSetupListener listener) {
        this.finishSoftwareSetupListener = listener;
    }

    /**
     * Per reply, at most one of these is called: a null body calls neither, and no JSON is read
     * after onSuccess is called.
     */
    public interface FinishSoftwareSetupListener {
        void onSuccess();

        void onFailed();
    }
}
