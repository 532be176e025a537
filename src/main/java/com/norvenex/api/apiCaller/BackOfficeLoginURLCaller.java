/*
 * Requests an auto-login link for the back office and passes the decoded link to the Listener. The
 * constructor works out the login name from the location. For add-terminal it is the name given.
 * For "admin" it is the portal user name. For any other user it is the stored email when that
 * email is non-empty. start() sends a request whose access page also depends on location. The
 * response comes back through onSuccess or OnFailure. Failures and server errors are shown as
 * toasts and the listener is not called.
 */
package com.norvenex.api.apiCaller;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.norvenex.api.callback.APIResponseCallBack;
import com.norvenex.api.controller.backOfficeURL.BackOfficeURLController;
import com.norvenex.api.model.request.BackOfficeURLRequest;
import com.norvenex.models.Login;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;

import java.net.URLDecoder;

import org.json.JSONObject;

import dranetia.NCPOS.R;
import dranetia.shreyans.MainApplication;

public class BackOfficeLoginURLCaller implements APIResponseCallBack {

    private Listener listener;
    private final Context context;
    private final int location;
    /**
     * appKey is taken from the Login singleton at construction, not at start, so a later key
     * change is not sent.
     */
    private String appKey,finalUserName;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener{
        void link(String url);
    }

    public BackOfficeLoginURLCaller(Context context, int location, String userName) {
        this.context = context;
        this.location = location;
        this.finalUserName = userName;
        DataBase db = new DataBase(context);
        appKey = Login.getInstance().getAppKey();

        if (location == Constant.add_terminal){
            this.finalUserName = userName;
        }else {
            // userName is compared here, so it must not be null unless location is add_terminal.
            if (userName.equals("admin")) {
                this.finalUserName = Login.getInstance().getPortalUserName();
            }else {
                String email = db.getUser(userName).getEmail();
                // Use the user's email as the login name when one is set
                if(email != null){
                    if (!email.isEmpty()) {
                        this.finalUserName = email;
                    }
                }else {
                    this.finalUserName = "";
                }
            }
        }

    }

    public void start(){
        // context must be an Activity whose application is a MainApplication, or these casts throw
        // ClassCastException.
        new BackOfficeURLController(this,((MainApplication) ((Activity) context).getApplication()).appCompositionRoot.getRetrofit())
                .start(getRequest());
    }

    private BackOfficeURLRequest getRequest(){
        BackOfficeURLRequest request = new BackOfficeURLRequest();
        request.setAction("GENERATE_AUTO_LOGIN_URL");
        request.setKeyID(appKey);
        request.setLoginUsername(finalUserName);

        // Any location other than these three sends the request with no access page set.
        if (location == Constant.inventory_package_dialog){
            request.setAccessPage("stock");
        }else if (location == Constant.add_terminal){
            request.setAccessPage("TERMINAL");
        }else if (location == Constant.features){
            request.setAccessPage("features");
        }
        return request;
    }

    @Override
    public void onSuccess(String response) {
        if (response != null){
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject result = jsonObject.getJSONObject("result");
                int status = result.getInt("Status");

                // Only Status 1 produces a link. Any other value shows the top-level "error" text
                // instead.
                if (status == 1){
                    String url = result.getString("backoffice_login_url");
                    // The link arrives percent-encoded, and decoding turns "%3A%2F%2F" into "://".
                    // setListener must have been called before the response arrives.
                    listener.link(URLDecoder.decode(url, "UTF-8"));

                }else {
                    Toast.makeText(context,jsonObject.getString("error"), Toast.LENGTH_LONG).show();

                }

            }catch (Exception e){
                // Any exception lands here, including a missing "result", "Status", link or
                // "error" key and a decoding failure.
                Toast.makeText(context,context.getString(R.string.generate_back_office_login_url_toast_try_agin), Toast.LENGTH_LONG).show();

            }
        }else {
            // A null response gets the same toast as a network failure.
            Toast.makeText(context,"Connection error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void OnFailure(String errorMsg, int responseCode) {
        Toast.makeText(context,"Connection error", Toast.LENGTH_SHORT).show();
    }
}
