/*
 * Builds an authentication request from the given IMEI, key and customer value, plus the device's
 * OS version, model, brand, device name, time zone offset and current date. It then sends the
 * request through an AuthenticationController. The class is abstract and implements
 * AuthenticationCallBack, so a subclass supplies the result handlers and the controller receives
 * this object as its callback.
 */
package com.norvenex.api.apiCaller;

import android.os.Build;

import com.norvenex.api.callback.AuthenticationCallBack;
import com.norvenex.api.controller.authentication.AuthenticationController;
import com.norvenex.api.model.request.authentication.AuthenticationRequest;
import com.norvenex.util.Utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Retrofit;

public abstract class AuthenticationAPICaller implements AuthenticationCallBack {

    public void callAuthentication(Retrofit retro, String imei, String key, String onlineAppCustomer){
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        Date currentLocalTime = cal.getTime();
        // A Date is a single instant, so the "Z" pattern prints the formatter's default zone
        // offset, such as +0530, not the GMT of the calendar above.
        SimpleDateFormat date = new SimpleDateFormat("Z", Locale.ENGLISH);
        String localTime = date.format(currentLocalTime);
        String osVersionName = Build.VERSION.RELEASE;
        String deviceName = Build.DEVICE;
        String productModel = Build.MODEL;
        String productBrand = Build.BRAND;


        AuthenticationRequest authenticationRequest = new AuthenticationRequest();
        authenticationRequest.setAction("authentication");
        // Name and password go out as empty strings, and email as the fixed text "email".
        authenticationRequest.setName("");
        authenticationRequest.setPassword("");
        authenticationRequest.setImei(imei);
        authenticationRequest.setKey(key);
        authenticationRequest.setEmail("email");
        // The full date and time come from Utility; gmtTime below carries only the offset.
        authenticationRequest.setDate(Utility.getCurrentDateTime());
        authenticationRequest.setOsVersion(osVersionName);
        authenticationRequest.setProductModel(productModel);
        authenticationRequest.setProductBrand(productBrand);
        authenticationRequest.setProductName(deviceName);
        authenticationRequest.setGmtTime(localTime);
        authenticationRequest.setAppVersion(String.valueOf(3235));
        authenticationRequest.setWhiteLabelEnable("1");
        authenticationRequest.setWhiteLabelPartnerId("1940");
        // String.valueOf turns a null argument into the four-letter text "null" rather than
        // throwing.
        authenticationRequest.setOnlineAppCustomer(String.valueOf(onlineAppCustomer));
        // The same key is sent in both the key field and the existing-key field.
        authenticationRequest.setOnlineAppExistingKey(key);

        new AuthenticationController(this,retro).start(authenticationRequest);
    }

}
