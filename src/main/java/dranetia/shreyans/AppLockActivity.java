/*
 * Shows the lock screen for an expired or moved app key, driven by an integer status from the
 * launching intent. Code 3 shows the key-moved message; any other non-zero code fetches sales info
 * and passes the returned active and removal flags to the shared expiry manager, which holds this
 * activity as its listener. When appOnActive is called, the activity restarts at the splash screen
 * and closes itself. It registers as listener in onCreate and removes itself in onDestroy.
 */
package dranetia.shreyans;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvenex.adapter.AppProduct;
import com.norvenex.job.SalesInfoAPI;
import com.norvenex.models.Login;
import com.norvenex.models.MSG;
import com.norvenex.util.DataBase;
import com.norvenex.util.DotsProgressBar;
import com.norvenex.util.ProfileData;
import com.valvovo.feature.onboarding.presentation.splash.SplashScreenActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import dranetia.shreyans.managers.AppExpireManager;

public class AppLockActivity extends BaseActivity implements AppExpireManager.Listener {
    private static final String TAG = "AppLockActivity";
    static JSONObject jObj = null;
    static String json = "";
    Context context = this;
    HashMap<String, String> MSGdata;

    /**
     * Created in a field initializer with the activity as context, before onCreate runs; both the
     * partner contact text and the reset action read from it.
     */
    DataBase database = new DataBase(context);
    private Typeface face;
    private TextView text, tvsubTotal, tvMasterKey, tvPartnerContact, tvPartnerContactDetails;
    private View layout;
    private Button buy, reuse;
    public String deviceName, appKey;
    private SQLiteDatabase searchDB;
    private String getAppID = "";
    private LinearLayout  bLogIn;
    private String device_id = "";
    private int isExpire;
    private DotsProgressBar progressBar;

    public static ArrayList<AppProduct> productList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        System.out.println("_currentFrag_  AppLockActivity");

        ProfileData profileData = ProfileData.getInstance();
        // An orientation value of 1 locks portrait; every other value locks landscape.
        if (profileData.getOrientation() == 1) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        setContentView(R.layout.app_lock_layout);
        // Registered before the sales-info request below can lead to an expire call, so listener
        // callbacks can reach this screen.
        getAppExpireManager().setListener(this);
        LayoutInflater inflater = getLayoutInflater();
        layout = inflater.inflate(R.layout.toast_layout,
                (ViewGroup) findViewById(R.id.toastText));
        text = layout.findViewById(R.id.toastText);
        tvsubTotal = findViewById(R.id.tvsubTotal);
        tvMasterKey = findViewById(R.id.tvMasterKey);
        tvPartnerContact = findViewById(R.id.tvPartnerContact);
        tvPartnerContactDetails = findViewById(R.id.contact_details);
        bLogIn = findViewById(R.id.bLogIn);
        face = Typeface.createFromAsset(getAssets(),
                "fonts/BhashitaComplexBoldEnglish.ttf");
        buy = findViewById(R.id.bSubmit);
        reuse = findViewById(R.id.reuse);
        reuse.setTypeface(face);
        buy.setVisibility(View.GONE);

        String contact_number_fpr_app_lock = context.getResources().getString(R.string.app_lock_contact_service_provider);
        tvPartnerContact.setText(contact_number_fpr_app_lock);
        String partner_contact_details = database.getPartnerContactDetails();
        tvPartnerContactDetails.setText(partner_contact_details);

        progressBar = findViewById(R.id.dotsProgressBar);
        progressBar.setDotsCount(6);
        Intent intent = getIntent();
        appKey = intent.getStringExtra("AppKey");
        isExpire  = intent.getIntExtra("isExpire", 0);
        getAppID = Login.getInstance().getAppKey();
        deviceName = Login.getInstance().getTerminalName();
        bLogIn.setVisibility(View.VISIBLE);
        // An empty AppKey extra falls back to the key held in the login data; the result is what
        // the master key label shows.
        if (appKey.isEmpty()) {
            appKey = getAppID;
        }
        device_id = Login.getInstance().getDeviceId();

        // 3: the app key has been moved to another device
        if (isExpire == 3){
            appKeyMoved();
        }else {
            buy.setVisibility(View.GONE);
            bLogIn.setVisibility(View.GONE);
            tvPartnerContact.setVisibility(View.VISIBLE);
            tvPartnerContactDetails.setVisibility(View.VISIBLE);
            Log.d(TAG, "_reactiveTest_ 2");
            // Only non-zero codes other than 3 contact the server; code 0 skips the request and
            // hides the subtotal line, and the master key label is shown in both cases.
            if (isExpire != 0) {
                new SalesInfoAPI(context, database, appKey, device_id).setFinishSalesInfoListener(new SalesInfoAPI.FinishSalesInfoListener() {
                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "_reactiveTest_ 1 " + isExpire + " - " + MSG.getInstance().getIsActive());
                        // The active flag is turned into a string and passed with the removal flag
                        // and the current user's name; any change of state returns to this screen
                        // through the listener methods below.
                        getAppExpireManager().expire(String.valueOf(MSG.getInstance().getIsActive()), MSG.getInstance().getIsAppRemove(), ProfileData.getInstance().getUser().getUserName());
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }else {
                tvsubTotal.setVisibility(View.GONE);
            }
            tvMasterKey.setVisibility(View.VISIBLE);
            tvMasterKey.setText((getResources().getString(R.string.app_lock_master_key_is))+" "+appKey);
        }

        // The reuse button is hidden, yet its handler is still wired: a click wipes the stored app
        // data and returns to the splash screen.
        reuse.setVisibility(View.GONE);
        reuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                database.resetAppData();
                getActivityNavigator().toSplashScreen();
            }
        });
    }

    private void appKeyMoved(){
        buy.setVisibility(View.GONE);
        bLogIn.setVisibility(View.GONE);
        String appkeyString = context.getString(R.string.app_lock_key_change_msg);
        tvsubTotal.setText(appkeyString);
        tvsubTotal.setVisibility(View.VISIBLE);
        tvMasterKey.setText(appKey);
        // The key is set on the label but the label is then hidden, so only the moved message is
        // visible.
        tvMasterKey.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with setListener in onCreate, so the application-wide manager no longer refers to
        // this destroyed activity.
        getAppExpireManager().removeListener(this);
    }

    @Override
    public void logOut() {

    }

    @Override
    public void appOnActive() {
        // Starts the splash screen as a fresh entry point and finishes this one, so pressing back
        // does not return to the lock.
        startActivity(new Intent(AppLockActivity.this, SplashScreenActivity.class));
        AppLockActivity.this.finish();
    }

    @Override
    public boolean checkDisplayingActivity(String classPath) {
        Log.i("qwe1212", "checkDisplayingActivity: "+getClass().getName()+ " - "+classPath);
        // Compares the runtime class's fully qualified name exactly, e.g.
        // dranetia.shreyans.AppLockActivity; a subclass instance would report its own name
        // instead.
        return getClass().getName().equals(classPath);
    }
}
