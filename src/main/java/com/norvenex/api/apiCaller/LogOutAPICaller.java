/*
 * Builds login and logout alert requests and sends one through LogOutController using the app's
 * shared Retrofit instance. A caller builds the request with getLogInRequest or getLogOutRequest
 * and then passes it to start; the reply callbacks do nothing with the result.
 */
package com.norvenex.api.apiCaller;

import android.app.Activity;
import android.content.Context;

import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.controller.logOut.LogOutController;
import com.norvenex.api.model.request.LogInOutRequest;
import com.norvenex.models.Login;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import dranetia.shreyans.MainApplication;

public class LogOutAPICaller implements APIResponseCallBack {

    private final Context context;
    private final DataBase dataBase;

    public LogOutAPICaller(Context context, DataBase dataBase){
        this.context = context;
        this.dataBase = dataBase;
    }

    public void start(LogInOutRequest request){
        // context must be an Activity whose application is MainApplication for these casts to
        // succeed.
        new LogOutController(this, ((MainApplication) ((Activity) context).getApplication()).appCompositionRoot.getRetrofit()).start(request);
    }

    @Override
    public void OnFailure(String result, int responseCode) {

    }

    @Override
    public void onSuccess(String result) {

    }

    /**
     * Notification type "2" marks a logout; the device key comes from the passed ProfileData and
     * the alert email is included. The date uses yyyy-MM-dd and the time a 12-hour clock, so 14:05
     * becomes "02:05 PM".
     */
    public LogInOutRequest getLogOutRequest(ProfileData profileData, String userId){
        SimpleDateFormat currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        String transactionDate = currentDate.format(new Date());
        String currentTime = dateFormat.format(new Date());
        LogInOutRequest request = new LogInOutRequest();
        request.setAction("alert_email");
        request.setDeviceKey(profileData.getAppKey());
        request.setDeviceName(Login.getInstance().getTerminalName());
        request.setTransactionDate(transactionDate);
        request.setNotificationType("2");
        request.setNotificationName("Logout Alert");
        request.setUserName(dataBase.getName(userId));
        request.setLogoutTime(currentTime);
        request.setCustomerEmail(profileData.getAlertEmail());
        return request;
    }

    /**
     * Notification type "1" marks a login. Unlike the logout request, the device key comes from
     * Login, no email is set, and the time goes into the login time field.
     */
    public LogInOutRequest getLogInRequest(String userId){
        SimpleDateFormat currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        String transactionDate = currentDate.format(new Date());
        String currentTime = dateFormat.format(new Date());
        LogInOutRequest request = new LogInOutRequest();
        request.setAction("alert_email");
        request.setDeviceKey(Login.getInstance().getAppKey());
        request.setDeviceName(Login.getInstance().getTerminalName());
        request.setTransactionDate(transactionDate);
        request.setNotificationType("1");
        request.setNotificationName("Login Alert");
        request.setUserName(dataBase.getName(userId));
        request.setLoginTime(currentTime);
        return request;
    }
}
