/*
 * Receives Firebase Cloud Messaging pushes and turns them into local sync work. For each data
 * message, the body is first parsed as a feature list and merged into DataBase. The title is then
 * matched against fixed type strings, which set SharedPref status flags, notify observers, start
 * downloads, force a sign-out or forward the body to the payment-gateway observer. Refreshed
 * tokens are stored in shared preferences and in DataBase. The broadcaster that refreshData uses
 * is assigned only in onCreate, so that method needs the service to have been created first.
 */
package com.norvenex.fireBase;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.observers.ECommerceAPIObserver;
import com.norvenex.observers.FirebasePushObserver;
import com.norvenex.observers.HoldSyncAPICaller;
import com.norvenex.observers.SalesInfoObserver;
import com.norvenex.observers.UserObserver;
import com.norvenex.paymentGateway.integration.listener.FirebasePushPGObserver;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.valvovo.core.util.userSignOut.SignOutManager;
import com.valvovo.core.util.userSignOut.SignOutManagerEntryPoint;
import com.valvovo.feature.apiFeaturesControll.data.model.remote.response.APIFeature;
import com.valvovo.feature.apiFeaturesControll.data.model.remote.response.APIFeatureResponse;
import com.valvovo.feature.apiFeaturesControll.data.model.remote.response.APIFeatureWrapper;
import com.valvovo.feature.apiFeaturesControll.domain.model.APIFeatureDTO;
import com.valvovo.feature.onboarding.presentation.splash.SplashScreenActivity;

import dagger.hilt.android.EntryPointAccessors;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAGFI = "MyFirebase";
    /**
     * The service itself serves as the Context for SharedPref, DataBase and activity launches.
     */
    private Context context = this;
    private LocalBroadcastManager broadcaster;
    /**
     * Built once per service instance from the context field and shared by onNewToken and
     * callApiFromQueue.
     */
    private DataBase db = new DataBase(context);


    @Override
    public void onCreate() {
        broadcaster = LocalBroadcastManager.getInstance(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAGFI, "From:" + remoteMessage.getFrom());

        // Messages with an empty data map are only logged and produce no work.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAGFI, "Message data payload:" + remoteMessage.getData());

            String title = remoteMessage.getData().get("title");
            String body = remoteMessage.getData().get("body");

            Log.d(TAGFI, "---------data payload:---- title = " + title + " body = " + body);

            Log.d(TAGFI, "---------true------");
            // The feature merge runs before the type dispatch, and both receive the same body.
            // callApiFromQueue catches its own errors, so a body that is not feature JSON still
            // reaches callAPIJob. This catch covers failures during the dispatch.
            try {
                callApiFromQueue(body);
                callAPIJob(title, body);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNewToken(String s) {
        Log.d(TAGFI, "Refreshed token: " + s);
        SharedPreferences fcm_token = getSharedPreferences("FCM_TOKEN", MODE_PRIVATE);
        SharedPreferences.Editor editor = fcm_token.edit();

        // An empty token is not stored, but the FCM update flag below is still set to true.
        if (!s.equals("")) {
            editor.putString("fcm_token", s);
            editor.apply();

            db.addFireBaseToken(s);
        }
        SharedPref.setUpdateFCMStatus(context, true);
    }

    /**
     * Matching is exact and case-sensitive. A null or unrecognised type does nothing. Only the
     * PAYMENT_GATEWAY branch uses value.
     */
    public void callAPIJob(String type, String value) {

        if (type != null) {
            Log.i("firebase_push", "Title : " + type);

            if (type.equals("PRODUCT")) {
                SharedPref.setProductApiStatus(context, true);
            } else if (type.equals("PRICE_CHANGE")) {
                SharedPref.setPriceApiStatus(context, true);
            } else if (type.equals("CUSTOMER")) {
                SharedPref.setCustomerApiStatus(context, true);
            } else if (type.equals("STOCK")) {
                SharedPref.setStockApiStatus(context, true);
            } else if (type.equals("INVOICE")) {
                SharedPref.setInvoiceApiStatus(context, true);
            } else if (type.equals("SUPPLIER")) {
                SharedPref.setSupplierApiStatus(context, true);
            } else if (type.equals("SOFTWARE_SETUP")) {
                SharedPref.setSoftwareSetupStatus(context, true);
            } else if (type.equals("CLEAR_RECORDS")) {
                SharedPref.setClearRequestStatus(context, true);
            } else if (type.equals("ALL_SYNC")) {
                SharedPref.setAllSyncStatus(context, true);
            } else if (type.equals("QUERY")) {
                SharedPref.setQueryStatus(context, true);
            } else if (type.equals("SALES_INFO")) {
                // The observer is notified before the sales info flag is stored.
                SalesInfoObserver.getInstance().onSalesInfoUpdated();
                SharedPref.setSalesInfoStatus(context, true);
            } else if (type.equals("STOCK_GRN")) {
                SharedPref.setGRNStatus(context, true);
            } else if (type.equals("STOCK_TRANSFER")) {
                SharedPref.setTOGStatus(context, true);
            } else if (type.equals("STOCK_ADJUSTMENT")) {
                SharedPref.setSAStatus(context, true);
            } else if (type.equals("ONLINE_STATUS_REQUEST")) {
                SharedPref.setDeviceStatusStatus(context, true);
            } else if (type.equals("HOLD_RECEIPT")) {
                Log.i("HoldSync","push notification called");
                Log.i(Constant.LOG_CAT_HOLD_SYNC,"push notification called");
                // The flag is recorded even when hold sync is disabled. The immediate invoice
                // download runs only when it is enabled.
                SharedPref.setFireBaseHoldSyncAPIStatus(context,true);
                if(SharedPref.getHoldSyncEnable(context)){
                    Log.i("HoldSync","API Called");
                    Log.i(Constant.LOG_CAT_HOLD_SYNC,"push notification called  then API Called");
                    HoldSyncAPICaller.getHoldSyncAPICaller().callInvoiceDownload();
                }
            }
            else if (type.equals("CHANNELWISE_ORDERS")) {
                Log.i("ecommerceSync","push notification called");
                Log.i(Constant.LOG_CAT_ECOMMERCE_SYNC,"push notification called");
                // The flag is set and the push observer notified in every case. The e-commerce
                // download starts only when e-commerce is enabled.
                SharedPref.setECommerceAPIStatus(context,true);
                FirebasePushObserver.getFirebasePushObserver().updateFirebasePushECommerce();
                if(SharedPref.getECommerceEnable(context)){
                    Log.i("ecommerceSync","API Called");
                    Log.i(Constant.LOG_CAT_ECOMMERCE_SYNC,"push notification called  then API Called");
                    ECommerceAPIObserver.getInstance().callECommerceDownload();
                }
            }
            else if (type.equals(Constant.broadcasterFireBaseForceSignOutAction)) {
                Log.d(TAGFI, "DEACTIVATE_POS action received. Triggering force sign out.");
                // The SignOutManager is fetched from the application-level Hilt entry point rather
                // than injected into this service.
                SignOutManagerEntryPoint entryPoint =
                        EntryPointAccessors.fromApplication(context, SignOutManagerEntryPoint.class);
                SignOutManager signOutManager = entryPoint.getSignOutManager();

                signOutManager.forceSignOut(new SignOutManager.SignOutCallback() {
                    @Override
                    public void onSignOutSuccess() {
                        Intent intent = new Intent(context, SplashScreenActivity.class);
                        // NEW_TASK is needed because the context is a service, not an activity.
                        // CLEAR_TASK drops the existing back stack, so the splash screen becomes
                        // the only activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onSignOutFailure(boolean forceLogout) {

                    }

                    @Override
                    public void onClearLoginData() {

                    }

                    @Override
                    public void dataStillUploading() {

                    }
                });
            } else if (type.equals("PAYMENT_GATEWAY")) {
                // The raw message body is passed through unparsed, although callApiFromQueue has
                // already tried to parse it as feature JSON.
                FirebasePushPGObserver.getInstance().updateFirebasePushPGData(value);
            }
        }

    }

    /**
     * Only the keys "2" and "1" have an effect. Every other key is ignored. It is called only for
     * features that are new or whose value changed.
     */
    private void syncApiFeature(String key) {
        if ("2".equals(key)) SharedPref.setLoyaltyStatus(context, true);
        if ("1".equals(key)) {
            UserObserver.getInstance().onSalesInfoUpdated();
            SharedPref.setUserDownloadStatus(context, true);
        }
    }

    /**
     * Expects JSON shaped as a wrapper whose data holds a feature list and a feature hash. A blank
     * body, a null wrapper or data, or an empty list returns without writing anything.
     */
    private void callApiFromQueue(String body){
        if (body == null || body.trim().isEmpty()) return;
        try {
            Gson gson = new Gson();
            APIFeatureWrapper msg = gson.fromJson(body, APIFeatureWrapper.class);

            if (msg == null || msg.getData() == null) return;

            APIFeatureResponse payload = msg.getData();
            List<APIFeature> features = payload.getFeatureList();
            if (features == null || features.isEmpty()) return;

            for (APIFeature f : features) {
                // Features with a null or blank key are skipped, so only keyed features reach the
                // database.
                if (f.getFeatureKey() == null || f.getFeatureKey().trim().isEmpty()) continue;

                // This DTO is stored only when no row exists for the key. It carries an empty
                // second field, an enabled value of 1 and the incoming value.
                APIFeatureDTO feature = new APIFeatureDTO(
                        f.getFeatureKey(),
                        "",
                        1,
                        f.getFeatureValue()
                );

                APIFeatureDTO dbFeature = null;
                // A lookup exception leaves dbFeature null, so the feature is inserted as new.
                try {
                    dbFeature = db.getAPIFeature(f.getFeatureKey());
                } catch (Exception e) {
                    // treated as a feature not stored yet
                }

                if (dbFeature != null) {
                    Integer dbVal = dbFeature.getLastValue();
                    Integer newVal = feature.getLastValue();
                    // Objects.equals also treats two nulls as equal. For example, a stored value
                    // of 3 and an incoming 3 skips the feature, while an incoming 4 updates the
                    // row, re-enables it and triggers syncApiFeature.
                    if (Objects.equals(newVal, dbVal)) continue;

                    dbFeature.setLastValue(newVal);
                    dbFeature.setEnabled(1);
                    db.saveAPIFeature(dbFeature);

                    syncApiFeature(f.getFeatureKey());
                } else {
                    db.saveAPIFeature(feature);

                    syncApiFeature(f.getFeatureKey());
                }
            }

            // The whole incoming list, its hash and the current time are saved after the loop,
            // even when every feature was unchanged or skipped.
            db.saveFeatureQData(
                    new Gson().toJson(features),
                    payload.getFeatureHash(),
                    new Date().toString()
            );

        } catch (Exception e) {
            // Any parse or database error is logged here, and onMessageReceived then continues to
            // callAPIJob.
            Log.e(TAGFI, "Failed to process feature", e);
        }
    }

    /**
     * Sends the given data as an in-app local broadcast under the refresh-point extra. Only
     * receivers registered with LocalBroadcastManager in this process get it.
     */
    public void refreshData(String data) {
        Intent intent = new Intent(Constant.broadcasterFireBaseAction);
        // add data
        intent.putExtra(Constant.broadcasterFireBaseRefreshPoint, data);
        broadcaster.sendBroadcast(intent);
    }

}
