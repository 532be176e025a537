/*
 * Fetches sales and licence information from a remote service once, at construction, and spreads
 * the result into app-wide singletons and the local database. The constructor stores its inputs
 * and calls startAPI at once, which builds a request from the device's ANDROID_ID, the given
 * device id and app key, and hands it to SalesApiManager with a callback. A response counts as
 * success only when it is HTTP-successful, has a body reporting success and a result whose status
 * is successful; every other outcome goes to onAPIFailure, which only logs. onAPISuccess fills MSG
 * and Login, saves them, tells the tablet-conversion observer about a change, writes activation,
 * package, partner, distributor and subscription rows, then calls the optional finish listener.
 */
package com.norvenex.job;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;

import com.norvenex.api.controller.SalesApiManager;
import com.norvenex.api.model.request.SalesInfoRequestModel;
import com.norvenex.api.model.response.SalesInfoResponse.ActivationKeyModel;
import com.norvenex.api.model.response.SalesInfoResponse.DistributorDetailsModel;
import com.norvenex.api.model.response.SalesInfoResponse.OnlinePackageModel;
import com.norvenex.api.model.response.SalesInfoResponse.PartnerDetailsModel;
import com.norvenex.api.model.response.SalesInfoResponse.SalesInfoResponseModel;
import com.norvenex.api.model.response.SalesInfoResponse.SubscriptionSubscribeActivationModel;
import com.norvenex.api.model.response.SalesInfoResponse.SubscriptionSubscribeModel;
import com.norvenex.api.model.response.SalesInfoResponse.SubscriptionSubscribePackageModel;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.models.AppExpireData;
import com.norvenex.models.Login;
import com.norvenex.models.MSG;
import com.norvenex.models.Subscribe;
import com.norvenex.models.SubscribeActivation;
import com.norvenex.models.SubscribePackages;
import com.norvenex.observers.TabletConversionObserver;
import com.norvenex.util.DataBase;
import com.valvovo.core.networking.utils.ResponseCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

public class SalesInfoAPI {
    private static final String TAG = "SalesInfoAPI";
    private final Context context;
    /**
     * Optional and not final; it is read only when onAPISuccess finishes, so a listener set after
     * construction is seen only if the response arrives after the setter call. Of its two methods,
     * only onSuccess is invoked by this class.
     */
    private FinishSalesInfoListener finishSalesInfoListener;
    private final String appKey;
    private final String deviceId;
    private final DataBase dataBase;

    /**
     * The request is started inside the constructor, so each new instance sends one sales-info
     * call. No caller can configure anything before that request goes out.
     */
    public SalesInfoAPI(Context context, DataBase dataBase, String appKey, String deviceId){
        this.context = context;
        this.dataBase = dataBase;
        this.appKey = appKey;
        this.deviceId = deviceId;
        startAPI();
    }

    private void startAPI(){
        Log.d(TAG, "_startAPI_ sales_info");
        // The secure ANDROID_ID gets a fixed suffix appended before it is sent as the Android id
        // field of the request.
        @SuppressLint("HardwareIds")
        String andId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + "-1940";
        // Sends "1" when the stored partner contact details are an empty string and "0" otherwise.
        // getPartnerContactDetails must not return null, because equals is called on its result.
        String isPartnerAvailable = dataBase.getPartnerContactDetails().equals("") ? "1" : "0";

        // A null device id or app key is replaced by an empty string, so the request model never
        // receives null for these fields. The other arguments are fixed literals.
        SalesInfoRequestModel salesInfoRequestModel = new SalesInfoRequestModel("sales",  deviceId == null ? "" : deviceId,
                appKey == null ? "" : appKey, andId == null ? "" : andId, "1", "1940",isPartnerAvailable, "0", "", "1");

        SalesApiManager.INSTANCE.getSalesInfo(salesInfoRequestModel, new ResponseCallBack<SalesInfoResponseModel>() {
            @Override
            public void onSuccess(@NonNull Response<SalesInfoResponseModel> response) {
                // The body is checked both for HTTP success and for its own success flag. A 200
                // response whose body reports failure therefore still ends in onAPIFailure.
                if(response.isSuccessful() && response.body() != null && response.body().isSuccess()){
                    // If the body reports success but carries no result, requireNonNull throws
                    // NullPointerException here instead of taking the failure path.
                    if(Objects.requireNonNull(response.body().getResult()).isSuccessStatus()){
                        onAPISuccess(response.body());
                    }else {
                        // Failure with an empty message and the HTTP code. For example, a 200
                        // whose result status is false is logged as "_salesInfo_  - 200".
                        onAPIFailure("", response.code());
                    }
                }else {
                    onAPIFailure("", response.code());
                }
            }

            @Override
            public void onFailure(@NonNull String error, int errorCode) {
                // Errors from SalesApiManager's failure path are passed on with their message and
                // code unchanged.
                onAPIFailure(error, errorCode);
            }
        }, false);
    }

    /**
     * Expects getResult(), its getParameter() and getUserDetails() to be non-null, otherwise the
     * setters below throw NullPointerException. The method is public, so callers other than the
     * callback can also apply a response.
     */
    public void onAPISuccess(@NonNull SalesInfoResponseModel model){
        // Each server parameter is copied into the shared MSG singleton. The whole object is saved
        // only once, after the last setter, so the database never holds a half-updated copy from
        // this method.
        MSG.getInstance().setTrialMsg(model.getResult().getParameter().getTrialMsg());
        MSG.getInstance().setLimitedMsg(model.getResult().getParameter().getLimitedMsg());
        MSG.getInstance().setActivationMsg(model.getResult().getParameter().getActivationMsg());
        MSG.getInstance().setSalesEmail(model.getResult().getParameter().getSalesEmail());
        MSG.getInstance().setSalesLand(model.getResult().getParameter().getSalesLand());
        MSG.getInstance().setSalesPhone(model.getResult().getParameter().getSalesPhone());
        MSG.getInstance().setSalesWeb(model.getResult().getParameter().getSalesWeb());
        MSG.getInstance().setTrialExpired(model.getResult().getParameter().getTrialExpired());
        MSG.getInstance().setActiveMsg(model.getResult().getParameter().getAciveMsg());
        MSG.getInstance().setPremiumMsg(model.getResult().getParameter().getPremiumMsg());
        MSG.getInstance().setFooterLine1(model.getResult().getParameter().getFooterLine1());
        MSG.getInstance().setFooterLine2(model.getResult().getParameter().getFooterLine2());
        MSG.getInstance().setFooterMobile(model.getResult().getParameter().getFooterMobile());
        MSG.getInstance().setIsActive(model.getResult().getParameter().isActive());
        MSG.getInstance().setIsCentralise(model.getResult().getParameter().isCentralise());
        MSG.getInstance().setIsOnlineCustomer(model.getResult().getParameter().isOnlineCustomer());
        MSG.getInstance().setIsDemo(model.getResult().getParameter().isDemo());
        MSG.getInstance().setDemoInvoiceCount(model.getResult().getParameter().getDemoInvoiceCount());
        MSG.getInstance().setAutoDbUploadTime(model.getResult().getParameter().getAutoBackup());
        MSG.getInstance().setReportHide(model.getResult().getParameter().getReportHide());
        MSG.getInstance().setIsNewPrinterModel(model.getResult().isNewPrinterModel());
        MSG.getInstance().setAppBackupPath(model.getResult().getParameter().getAppBackupPath());
        MSG.getInstance().setStockMaintain(model.getResult().getParameter().getStockMaintain());
        MSG.getInstance().setAutoDbUploadTime(model.getResult().getParameter().getAutoDbUploadTime());
        MSG.getInstance().setSoftwareType(model.getResult().getParameter().getSoftwareType());
        MSG.getInstance().setLicenseName(model.getResult().getParameter().getLicenseName());
        MSG.getInstance().setOnlineStandardLicencePeriod(model.getResult().getParameter().getOnlineStandardLicensePeriod());
        MSG.getInstance().setHelpCenterUrl(model.getResult().getHelpCenterUrl());
        MSG.getInstance().setPrivacyPolicyUrl(model.getResult().getPrivacyPolicyUrl());
        MSG.getInstance().setPaymentPlanUrl(model.getResult().getPaymentPlanUrl());
        MSG.getInstance().setIsAppRemove(model.getResult().getParameter().isAppRemove());
        MSG.getInstance().setWebTableUrl(model.getResult().getWebTableUrl());
        MSG.getInstance().setStripeCurrencyUrl(model.getResult().getParameter().getStripeCurrencyPageUrl());
        MSG.getInstance().setReceiptUrl(model.getResult().getReceiptURL());
        MSG.getInstance().setIsDistributorCustomer(model.getResult().isDistributorCustomer());
        MSG.getInstance().setDistributorCodeStatus(model.getResult().getDistributorCodeStatus());
        MSG.getInstance().setIsSubscriptionAllUsersLoginBlock(model.getResult().isSubscriptionAllUsersLoginBlock());
        // Saves the MSG singleton after all of its fields have been set from this response.
        dataBase.addMSG(MSG.getInstance());

        // The Login singleton is changed in place, so other holders of Login.getInstance() see the
        // new terminal, location and portal values even before addLogin saves them.
        Login loginLocal = Login.getInstance();
        loginLocal.setTerminalId(model.getResult().getUserDetails().getTerminalNumber());
        loginLocal.setTerminalName(model.getResult().getUserDetails().getTerminalName());
        loginLocal.setLocationId(model.getResult().getDeviceLocationId());
        loginLocal.setIsTabletConversion(model.getResult().isTabletConversion());
        loginLocal.setPortalUrl(model.getResult().getUserDetails().getPortalUrl());
        loginLocal.setPortalUserName(model.getResult().getUserDetails().getPortalUsername());
        dataBase.addLogin(loginLocal);

        // check tabletConversion status change or not.
        if (SharedPref.getTabletConversionStatus(context) != loginLocal.getIsTabletConversion()) {
            // The new status is saved before the observer is told, so a later sync with the same
            // value skips this block. Example: stored false, response true, so true is saved and
            // convertToTabOrdering(true) runs; the next sync returning true does nothing here.
            SharedPref.setTabletConversionStatus(context, loginLocal.getIsTabletConversion());
            TabletConversionObserver
                    .getTabletConversionObserver()
                    .convertToTabOrdering(loginLocal.getIsTabletConversion());
        }

        // MASTER ACTIVATION ROWS
        int activationKeyCount = model.getResult().getActivationKeyCount();
        if(activationKeyCount > 0){
            List<ActivationKeyModel> activationKeyModelList = model.getResult().getActivationKeys();
            if(activationKeyModelList != null){
                // The loop is bounded by the server-reported count, not by the list size. The list
                // must hold at least activationKeyCount entries, otherwise get throws
                // IndexOutOfBoundsException. The same rule holds for each counted loop below.
                for (int i=0; i<activationKeyCount; i++){
                    ActivationKeyModel activationKeyModel = activationKeyModelList.get(i);
                    AppExpireData appExpireData = new AppExpireData();
                    appExpireData.setId(activationKeyModel.getKeyId());
                    appExpireData.setAppKey(activationKeyModel.getAppKey());
                    appExpireData.setStartDate(activationKeyModel.getStartDate());
                    appExpireData.setExpDate(activationKeyModel.getEndDate());
                    // One addAppExpireData call per key. Nothing is deleted first in this method,
                    // so whether old keys remain depends on how addAppExpireData stores rows.
                    dataBase.addAppExpireData(appExpireData);
                }
            }
        }

        // PACKAGES ROWS
        int onlinePackageCount = model.getResult().getOnlinePackagesCount();
        if(onlinePackageCount > 0){
            List<OnlinePackageModel> onlinePackageModelList = model.getResult().getOnlinePackages();
            if (onlinePackageModelList != null) {
                for (int i=0; i<onlinePackageCount; i++){
                    OnlinePackageModel onlinePackageModel = onlinePackageModelList.get(i);
                    onlinePackageModel.getKeyId();
                    // This local appKey shadows the appKey field, so the package row stores the
                    // package's own key, not the key sent in the request.
                    String appKey = onlinePackageModel.getAppKey();
                    String softwareType = onlinePackageModel.getSoftwareType();
                    String startDate = onlinePackageModel.getStartDate();
                    String expDate = onlinePackageModel.getEndDate();
                    dataBase.addPackageData(appKey, softwareType, startDate, expDate);
                }
            }
        }

        // PARTNER ROWS
        PartnerDetailsModel partnerDetailsModel = model.getResult().getPartnerDetails();
        if(partnerDetailsModel != null){
            // Partner details are always saved under this fixed key, not under the request's
            // appKey field, which this local variable shadows.
            String appKey = "1940";
            String businessName = partnerDetailsModel.getBusinessName();
            String supportEmail = partnerDetailsModel.getSupportEmail();
            String supportPhone = partnerDetailsModel.getSupportPhone();
            String supportPhoneInternational = partnerDetailsModel.getSupportPhoneInternational();
            dataBase.addPartnerData(appKey, businessName, supportEmail, supportPhone, supportPhoneInternational);
        }

        // DISTRIBUTOR ROWS
        DistributorDetailsModel distributor = model.getResult().getDistributorDetails();
        // A distributor row is written only when the result's distributor code status is exactly
        // 1. The same status has already been copied into MSG above, whatever its value.
        if(distributor != null && model.getResult().getDistributorCodeStatus() == 1){
            String businessName = distributor.getBusinessName();
            String supportEmail = distributor.getSupportEmail();
            String supportPhone = distributor.getSupportPhone();
            dataBase.addDistributorData(businessName, supportEmail, supportPhone);
        }

        // SUBSCRIPTION SUBSCRIBE ROWS
        int subscriptionSubscribeCount = model.getResult().getSubscriptionSubscribeCount();
        // Subscribe rows are added one at a time with no delete beforehand, unlike the activation
        // and package sections below.
        if(subscriptionSubscribeCount > 0){
            List<SubscriptionSubscribeModel> subScribeList = model.getResult().getSubscriptionSubscribe();
            if (subScribeList != null) {
                for(int i=0; i<subscriptionSubscribeCount; i++){
                    SubscriptionSubscribeModel subscribeModel = subScribeList.get(i);
                    Subscribe subscribe = new Subscribe();
                    subscribe.subscriptionType = subscribeModel.getSubscriptionType();
                    subscribe.subscribeDate = subscribeModel.getSubscribeDate();
                    subscribe.trialStartDate = subscribeModel.getTrialStartDate();
                    subscribe.trialEndDate = subscribeModel.getTrialEndDate();
                    subscribe.unsubscribeDate = subscribeModel.getUnsubscribeDate();
                    subscribe.isSubscribe = subscribeModel.isSubscribe();
                    subscribe.activationStatus = subscribeModel.getActivationStatus();
                    subscribe.lastSubscribeDate = subscribeModel.getLastSubscribeDate();
                    subscribe.isEnable = subscribeModel.isEnable();
                    dataBase.addSubscribe(subscribe);
                }
            }
        }

        // SUBSCRIPTION ACTIVATIONS ROWS
        int subscribeActivationCount = model.getResult().getSubscriptionSubscribeActivationsCount();
        if(subscribeActivationCount > 0){
            List<SubscriptionSubscribeActivationModel> activationList = model.getResult().getSubscriptionSubscribeActivations();
            // Rows are collected first and written in one bulk call after the table is cleared.
            List<SubscribeActivation> subscribeActivationList = new ArrayList<>();
            if (activationList != null) {
                for(int i=0; i<subscribeActivationCount; i++){
                    SubscriptionSubscribeActivationModel activationModel = activationList.get(i);
                    SubscribeActivation subscribeActivation = new SubscribeActivation();
                    subscribeActivation.subscriptionType = activationModel.getSubscriptionType();
                    subscribeActivation.activateValue = activationModel.getActivateValue();
                    subscribeActivation.activationKey = activationModel.getActivationKey();
                    subscribeActivation.startDate = activationModel.getStartDate();
                    subscribeActivation.endDate = activationModel.getEndDate();
                    subscribeActivation.isEnable = activationModel.isEnable();
                    subscribeActivationList.add(subscribeActivation);
                }
            }
            // The delete runs whenever the count is positive, even if the list was null. Example:
            // count 3 with a null list clears the stored activations and then inserts an empty
            // list.
            dataBase.deleteSubscribeActivation();
            dataBase.addBulkSubscribeActivation(subscribeActivationList);
        }

        // SUBSCRIPTION PACKAGES ROWS
        int subscribePackagesCount = model.getResult().getSubscriptionSubscribePackagesCount();
        if(subscribePackagesCount > 0){
            List<SubscriptionSubscribePackageModel> packageList = model.getResult().getSubscriptionSubscribePackages();
            if (packageList != null) {
                // Here the delete happens only when the list is present, so a null list with a
                // positive count keeps the previously stored packages.
                dataBase.deleteSubscribePackages();
                for(int i=0; i<subscribePackagesCount; i++){
                    SubscriptionSubscribePackageModel subscriptionSubscribePackageModel = packageList.get(i);
                    SubscribePackages subscribePackages = new SubscribePackages();
                    subscribePackages.packageType = subscriptionSubscribePackageModel.getPackageType();
                    subscribePackages.activationKey = subscriptionSubscribePackageModel.getActivationKey();
                    subscribePackages.startDate = subscriptionSubscribePackageModel.getStartDate();
                    subscribePackages.endDate = subscriptionSubscribePackageModel.getEndDate();
                    subscribePackages.isEnable = subscriptionSubscribePackageModel.isEnable();
                    dataBase.addSubscribePackages(subscribePackages);
                }
            }
        }

        // Called only after every section above has been written, so the listener sees a fully
        // updated database. With no listener set, the sync finishes silently.
        if(finishSalesInfoListener != null){
            finishSalesInfoListener.onSuccess();
            Log.d(TAG, "_salesInfo_  success2");
        }
    }

    /**
     * Only logs the message and code. Neither listener method is called, so a caller waiting on
     * the listener gets no signal when the request fails.
     */
    public void onAPIFailure(String error, int errorCode){
        Log.d(TAG, "_salesInfo_ " + error+" - "+errorCode);
    }


    /**
     * Callback for when the sync ends. Only onSuccess is called by the code here, from the end of
     * onAPISuccess.
     */
    public interface FinishSalesInfoListener{
        void onSuccess();
        void onFailed();
    }

    /**
     * Replaces any earlier listener. Passing null stops the success notification.
     */
    public void setFinishSalesInfoListener(FinishSalesInfoListener finishSalesInfoListener) {
        this.finishSalesInfoListener = finishSalesInfoListener;
    }

}
