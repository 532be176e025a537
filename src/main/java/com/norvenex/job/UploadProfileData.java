/*
 * Uploads the shop profile settings and a map of common data codes to the server, and sets the
 * local profile backup flag when the server reports success. start builds the request with
 * createRequest and passes it to a ProfileDataUploadController with this object as the callback,
 * so the reply arrives in onSuccess or OnFailure. The context must be an Activity whose
 * application is a MainApplication, because start casts it to reach the Retrofit instance.
 */
package com.norvenex.job;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.controller.profileData.ProfileDataUploadController;
import com.norvenex.api.model.request.ProfileDataUploadRequest;
import com.norvenex.models.ProfileDetails;
import com.norvenex.util.DataBase;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dranetia.shreyans.MainApplication;

public class UploadProfileData implements APIResponseCallBack {
    private static final String TAG = UploadProfileData.class.getSimpleName();

    private final Context context;
    private final DataBase dataBase;
    private final String uname;
    private final String appKey;
    /**
     * Code to integer value; every entry goes into the common data JSON, and the value under "18"
     * is also copied into the EmpWiseInvoice field.
     */
    private final HashMap<String, Integer> commonData;
    private final ProfileDetails profileDetails;

    public UploadProfileData(Context context, DataBase dataBase, String appKey, String uname, HashMap<String, Integer> commonData, ProfileDetails profileDetails) {
        this.context = context;
        this.dataBase = dataBase;
        this.uname = uname;
        this.appKey = appKey;
        this.commonData = commonData;
        this.profileDetails = profileDetails;
    }

    /**
     * The two casts throw ClassCastException if the context is not an Activity or its application
     * is not a MainApplication.
     */
    public void start() {
        ProfileDataUploadRequest request = createRequest();
        ProfileDataUploadController controller = new ProfileDataUploadController(
                this,
                ((MainApplication) ((Activity) context).getApplication()).appCompositionRoot.getRetrofit()
        );
        controller.start(request);
    }

    /**
     * Copies each profile field into the request; numeric and flag values are turned into text
     * with String.valueOf.
     */
    protected ProfileDataUploadRequest createRequest() {
        String version = "";
        try {
            // If the package lookup fails the version is sent as an empty string.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        ProfileDataUploadRequest request = new ProfileDataUploadRequest();
        request.setAction("PROFILE_DATA_UPDATE");
        request.setKey(appKey);
        request.setProfileCompanyName(profileDetails.getCompanyName());
        request.setProfileAddress(profileDetails.getAddress());
        request.setProfileCountry(profileDetails.getCountry());
        request.setProfilePhone(profileDetails.getPhone());
        request.setProfileEmail(profileDetails.getEmail());
        request.setProfileNotes(profileDetails.getNotes());
        request.setAppVersion(version);
        request.setAppType("COMMON");
        request.setInvInputMode(profileDetails.getInvInputMode());
        request.setCusSignature(String.valueOf(profileDetails.getSignature()));
        request.setAlertType(profileDetails.getAlertType());
        request.setAlertEmail(profileDetails.getAlertEmail());
        // If the map has no "18" key, String.valueOf turns the null into the text "null".
        request.setEmpWiseInvoice(String.valueOf(commonData.get("18")));
        request.setLanguage(profileDetails.getLanguage());
        request.setInvItemNo(String.valueOf(profileDetails.getInvItemNo()));
        request.setExBarcode(String.valueOf(profileDetails.getExternalBarcode()));
        request.setDuplicatePrint(String.valueOf(profileDetails.getInvoiceDuplicatePrint()));
        request.setPersonalPhone(profileDetails.getPersonalPhone());
        request.setPersonalEmail(profileDetails.getPersonalEmail());
        request.setReceiptSummary(String.valueOf(profileDetails.getReceiptSummary()));
        request.setDecimalPlace(String.valueOf(profileDetails.getDecimalPlace()));
        request.setQtyAutoChange(String.valueOf(profileDetails.getQtyAutoChange()));
        request.setCreditBasedLoyalty(String.valueOf(profileDetails.getCreditBaseLoyalty()));
        request.setBusinessStartTime(profileDetails.getBusinessStartTime());
        request.setBusinessEndTime(profileDetails.getBusinessEndTime());
        request.setOpeningBalanceMandatory(String.valueOf(profileDetails.getOpeningBalanceMandatory()));
        request.setDayEnd(String.valueOf(profileDetails.getDayEnd()));
        request.setReceiptComment(String.valueOf(profileDetails.getReceiptComment()));
        request.seteSignature(String.valueOf(profileDetails.geteSignature()));
        request.setThousandSeparator(profileDetails.getThousandSeparator());
        request.setCurrencySeparator(profileDetails.getDecimalSeparator());
        request.setQrEnable(String.valueOf(profileDetails.getQrEnable()));
        request.setQrDataType(String.valueOf(profileDetails.getQrDataType()));
        request.setQrDataValue(profileDetails.getQrDataValue());
        request.setIsCustomerMandatory(String.valueOf(profileDetails.getIsCustomerMandatory()));
        request.setTableLayoutAsDefault(String.valueOf(profileDetails.getIsTableLayoutHomeEnable()));
        request.setFiscalizationMethod(profileDetails.getFiscalizationMethod());
        request.setQrDataValue(profileDetails.getQrDataValue());

        // If building the JSON fails, an empty string is encoded and sent instead.
        String jsonString = "";

        try {
            JSONObject jsonObject = makeCommonDataObject(commonData);
            jsonString = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The common data travels as URL-encoded JSON text inside one request field.
        request.setProfileCommonData(URLEncoder.encode(jsonString));
        return request;
    }

    @Override
    public void OnFailure(String message, int code) {

    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            jsonObject = jsonObject.getJSONObject("result");

            // Only Status 1 sets the backup flag; any other status leaves it unchanged.
            if (jsonObject.getInt("Status") == 1) {
                dataBase.updateProfileBackupFlag("", 1);
            }
        } catch (Exception e) {
            // A parse error or a missing "result" or "Status" key is routed to OnFailure with code
            // 0.
            OnFailure(e.toString(), 0);
        }
    }

    /**
     * Turns each map entry into {"code","value","create_date","create_user"}; all entries share
     * one timestamp and follow the HashMap's key order. E.g. a map holding "5"→1 gives
     * {"profile_common_data":[{"code":"5","value":1,...}]}.
     */
    public JSONObject makeCommonDataObject(HashMap<String, Integer> map) throws JSONException {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String DateTime = simpleDateFormat.format(calendar.getTime());

        JSONArray jcustomerjsonarray = new JSONArray();
        Set<String> customer_ids = map.keySet();

        for (String customer_id : customer_ids) {
            JSONObject customerobj = new JSONObject();
            try {
                customerobj.put("code", customer_id);
                customerobj.put("value", map.get(customer_id));
                customerobj.put("create_date", DateTime);
                customerobj.put("create_user", uname);
                jcustomerjsonarray.put(customerobj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject jcustomerobj = new JSONObject();
        jcustomerobj.put("profile_common_data", jcustomerjsonarray);

        return jcustomerobj;
    }
}
