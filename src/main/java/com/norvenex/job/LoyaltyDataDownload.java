package com.norvenex.job;

import android.content.Context;
import android.util.Log;

import com.norvenex.api.controller.DownloadConfirmApiManager;
import com.norvenex.api.controller.DownloadingCustomerApiManager;
import com.norvenex.api.model.request.downloadConfirm.DownloadLoyaltyDataConfirmRequest;
import com.norvenex.api.model.request.downloadCustomer.DownloadLoyaltyDataRequest;
import com.norvenex.api.model.response.downloadConfirm.DownloadConfirmResponse;
import com.norvenex.api.model.response.downloadcustomer.CustomerLevel;
import com.norvenex.api.model.response.downloadcustomer.DownloadLoyaltyDataResponseModel;
import com.norvenex.api.model.response.downloadcustomer.DownloadLoyaltyDataResponseResult;
import com.norvenex.api.model.response.downloadcustomer.LoyaltyProgram;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.valvovo.core.networking.utils.ResponseCallBack;

import java.util.List;

import retrofit2.Response;

public abstract class LoyaltyDataDownload {

    private static final String TAG = "LoyaltyDataDownload";

    DataBase database;
    Context context;

    private String upload_loyalty_program_id_list = "";
    private String upload_customer_level_id_list = "";

    public LoyaltyDataDownload(Context context) {
        this.context = context;
        this.database = new DataBase(context);
    }

    public abstract void result(Boolean status);

    public void startApi() {
        try {
            DownloadLoyaltyDataRequest request =
                    new DownloadLoyaltyDataRequest("loyalty", ProfileData.getInstance().getAppKey());

            DownloadingCustomerApiManager.INSTANCE.downloadLoyaltyData(request, new ResponseCallBack<DownloadLoyaltyDataResponseModel>() {
                @Override
                public void onSuccess(Response<DownloadLoyaltyDataResponseModel> response) {
                    if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {

                        DownloadLoyaltyDataResponseResult result = response.body().getResult();
                        if (result != null && result.isSuccessStatus()) {

                            int loyaltyProgramsQty = (result.getLoyaltyProgramsQty() != null)
                                    ? result.getLoyaltyProgramsQty() : 0;

                            if (loyaltyProgramsQty > 0) {
                                database.resetLoyaltyTables();

                                List<LoyaltyProgram> programs = result.getLoyaltyPrograms();
                                if (programs != null) {
                                    for (LoyaltyProgram program : programs) {
                                        String uniqueId = program.getUniqueId();
                                        String loyaltyCode = program.getLoyaltyCode();
                                        String loyaltyName = program.getLoyaltyName();
                                        String billValue = program.getBillValue();
                                        String purchasingValue = program.getPurchasingValue();
                                        int isEnable = (program.isEnable() != null) ? program.isEnable() : 0;

                                        database.addLoyaltyProgram(uniqueId, loyaltyCode, loyaltyName, billValue, purchasingValue, isEnable);

                                        if (upload_loyalty_program_id_list.length() > 0) {
                                            upload_loyalty_program_id_list = upload_loyalty_program_id_list + "," + uniqueId;
                                        } else {
                                            upload_loyalty_program_id_list = String.valueOf(uniqueId);
                                        }
                                    }
                                }
                            }

                            int customerLevelsQty = (result.getCustomerLevelsQty() != null)
                                    ? result.getCustomerLevelsQty() : 0;

                            if (customerLevelsQty > 0) {
                                List<CustomerLevel> levels = result.getCustomerLevels();
                                if (levels != null) {
                                    for (CustomerLevel level : levels) {
                                        String uniqueId = level.getUniqueId();
                                        String loyaltyCode = level.getLoyaltyCode();
                                        String levelName = level.getLevelName();
                                        String minimumPoints = level.getMinimumPoints();
                                        int isEnable = (level.isEnable() != null) ? level.isEnable() : 0;

                                        database.addCustomerLevels(uniqueId, loyaltyCode, levelName, minimumPoints, isEnable);

                                        if (upload_customer_level_id_list.length() > 0) {
                                            upload_customer_level_id_list = upload_customer_level_id_list + "," + uniqueId;
                                        } else {
                                            upload_customer_level_id_list = String.valueOf(uniqueId);
                                        }
                                    }
                                }
                            }

                            if (loyaltyProgramsQty > 0 || customerLevelsQty > 0) {
                                DownloadLoyaltyDataConfirmRequest confirmRequest = setData();
                                DownloadConfirmApiManager.INSTANCE.getDownloadLoyaltyDataConfirm(confirmRequest, new ResponseCallBack<DownloadConfirmResponse>() {
                                    @Override
                                    public void onSuccess(Response<DownloadConfirmResponse> response) {
                                        if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                                            Log.d(TAG, "___DownloadLoyaltyData___ confirm " + response.toString());
                                        } else {
                                            Log.d(TAG, "___DownloadLoyaltyData___ error " + response.toString());
                                        }
                                    }

                                    @Override
                                    public void onFailure(String msg, int code) {
                                        Log.d(TAG, "___DownloadLoyaltyData___ error " + msg);
                                    }
                                }, false);
                            }
                        }
                    }
                    result(true);
                }

                @Override
                public void onFailure(String msg, int code) {
                    Log.e(TAG, "downloadLoyaltyData Failed: " + msg);
                    result(false);
                }
            }, false);

        } catch (Exception e) {
            Log.e(TAG, "downloadLoyaltyData Failed: " + e.toString());
            result(false);
        }
    }

    private DownloadLoyaltyDataConfirmRequest setData() {
        return new DownloadLoyaltyDataConfirmRequest("CONFIRM", ProfileData.getInstance().getAppKey(),
                "AUTO", upload_loyalty_program_id_list, upload_customer_level_id_list);
    }

}
