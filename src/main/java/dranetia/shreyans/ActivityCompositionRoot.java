/*
 * Builds and caches the helpers one activity needs, so screens ask this object for managers,
 * navigators and API callers instead of constructing them. It is created from an AppCompatActivity
 * and, at construction, takes the application-wide root from MainApplication. Most getters create
 * their object on the first call and return that same instance afterwards, which ties each
 * helper's lifetime to this root and so to the activity. The app-expiry manager is the exception:
 * it lives in the application root, and this class only points it at this activity's navigator.
 */
package dranetia.shreyans;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.norvenex.ActivityResultLauncherMain;
import com.norvenex.NFC.NFCManager;
import com.norvenex.api.DeviceNetworkAvailabilityChecker;
import com.norvenex.api.apiCaller.DownloadHoldReceiptCustomerOrderAPICaller;
import com.norvenex.dualDisplay.DualDisplayManager;
import com.norvenex.job.DraneTiaServerAvailabilityChecker;
import com.norvenex.observers.FragmentLifeCycleObserver;
import com.norvenex.util.CashDrawer;
import com.norvenex.util.DataBase;
import com.norvenex.validator.Validator;

import dranetia.shreyans.managers.AppExpireManager;
import dranetia.shreyans.managers.FeaturesMenuViewVisibilityManager;
import dranetia.shreyans.managers.LogOutManager;
import dranetia.shreyans.managers.ShiftManager;
import dranetia.shreyans.navigators.ActivityNavigator;
import dranetia.shreyans.navigators.FragmentNavigator;

public class ActivityCompositionRoot {

    private final AppCompatActivity activity;
    private FragmentNavigator fragmentNavigator;
    private ActivityNavigator activityNavigator;
    private final AppCompositionRoot appCompositionRoot;

    private DraneTiaServerAvailabilityChecker draneTiaServerAvailabilityChecker;
    private DeviceNetworkAvailabilityChecker deviceNetworkAvailabilityChecker;
    private Validator validator;
    private CashDrawer cashDrawer;
    private ShiftManager shiftManager;
    private DualDisplayManager dualDisplayManager;
    private LogOutManager logOutManager;
    private NFCManager nfcManager;
    private FeaturesMenuViewVisibilityManager featuresMenuViewVisibilityManager;
    private FragmentLifeCycleObserver fragmentLifeCycleObserver;
    private DownloadHoldReceiptCustomerOrderAPICaller downloadHoldReceiptCustomerOrderAPICaller;
    private ActivityResultLauncherMain activityResultLauncherMain;
    public ActivityCompositionRoot(AppCompatActivity activity) {
        this.activity = activity;
        // The cast makes construction throw ClassCastException unless the activity's application
        // is a MainApplication; the shared root is read once and kept for this object's life.
        appCompositionRoot = ((MainApplication) activity.getApplication()).appCompositionRoot;
    }

    public FragmentNavigator getFragmentNavigator() {
        if (fragmentNavigator == null){
            fragmentNavigator = new FragmentNavigator(activity);
        }
        return fragmentNavigator;
    }

    public ActivityNavigator getActivityNavigator() {
        if (activityNavigator == null){
            activityNavigator = new ActivityNavigator(activity);
        }
        return activityNavigator;
    }

    public AppCompositionRoot getAppCompositionRoot() {
        return appCompositionRoot;
    }

    public DraneTiaServerAvailabilityChecker getServerAvailabilityChecker() {
        if (draneTiaServerAvailabilityChecker == null){
            draneTiaServerAvailabilityChecker = new DraneTiaServerAvailabilityChecker(activity);
        }
        return draneTiaServerAvailabilityChecker;
    }

    /**
     * Only the first call uses its arguments: a database or user passed later is ignored, and the
     * cached validator keeps the user it was created with.
     */
    public Validator getValidator(DataBase database, String user) {
        if (validator == null){
            validator = new Validator(database);
            validator.setUser(user);
        }
        return validator;
    }

    /**
     * Same first-call rule: the context and database of later calls have no effect, so the drawer
     * stays bound to whatever it was first built with.
     */
    public CashDrawer getCashDrawer(Context context, DataBase database) {
        if (cashDrawer == null){
            cashDrawer = new CashDrawer(context, database);
        }
        return cashDrawer;
    }

    public ShiftManager getShiftManager(DataBase database) {
        if (shiftManager == null){
            // The activity is passed twice, once as a plain activity and once cast to
            // BaseActivity, so this throws ClassCastException if the hosting activity does not
            // extend BaseActivity.
            shiftManager = new ShiftManager(database, activity, (BaseActivity) activity);
        }
        return shiftManager;
    }

    public DeviceNetworkAvailabilityChecker getDeviceNetworkAvailabilityChecker() {
        if (deviceNetworkAvailabilityChecker == null){
            // Built on the application context rather than the activity, so the checker does not
            // hold this activity's own context.
            deviceNetworkAvailabilityChecker = new DeviceNetworkAvailabilityChecker(activity.getApplicationContext());
        }
        return deviceNetworkAvailabilityChecker;
    }

    public DualDisplayManager getDualDisplayManager() {
        if (dualDisplayManager == null){
            dualDisplayManager = new DualDisplayManager(activity);
        }
        return dualDisplayManager;
    }

    public LogOutManager getLogOutManager(DataBase db) {
        if (logOutManager == null){
            logOutManager = new LogOutManager(db);
        }
        return logOutManager;
    }

    public NFCManager getNFCManager() {
        if (nfcManager == null) {
            nfcManager = new NFCManager(activity);
        }
        return nfcManager;
    }

    /**
     * Not cached here: each call goes to the application root, which keeps one manager for the
     * whole app and sets this activity's navigator on it, so the most recent caller's navigator is
     * the one in use.
     */
    public AppExpireManager getAppExpireManager(DataBase database){
        return appCompositionRoot.getAppExpireManager(database, getActivityNavigator());
    }

    public FeaturesMenuViewVisibilityManager getFeaturesMenuViewVisibilityManager() {
        if (featuresMenuViewVisibilityManager == null) {
            // Width is sampled once, when the manager is built; a later configuration change such
            // as rotation does not reach it through this root.
            featuresMenuViewVisibilityManager = new FeaturesMenuViewVisibilityManager(getScreenWidth());
        }
        return featuresMenuViewVisibilityManager;
    }

    public FragmentLifeCycleObserver  getFragmentLifeCycleObserver() {
        if (fragmentLifeCycleObserver == null) {
            fragmentLifeCycleObserver = new FragmentLifeCycleObserver();
        }
        return fragmentLifeCycleObserver;
    }

    /**
     * Reads the current configuration on every call and widens the integer dp width to float, e.g.
     * a window 600dp wide returns 600.0.
     */
    public float getScreenWidth(){
        Configuration configuration = activity.getResources().getConfiguration();
        return configuration.screenWidthDp;
    }

    public DownloadHoldReceiptCustomerOrderAPICaller getHoldReceiptsDownloadAPICaller(String holdReceiptFilterData, String cutomerFilterData) {
        if (downloadHoldReceiptCustomerOrderAPICaller == null) {
            // Constructed once with the application database and the fixed mode ALL; only the
            // filter changes on later calls.
            downloadHoldReceiptCustomerOrderAPICaller = new DownloadHoldReceiptCustomerOrderAPICaller(activity, getAppCompositionRoot().getDatabase(), "ALL");
        }
        // Filters are re-applied on every call. Both null clears them with empty strings and flag
        // 0; every other case, including only one being null, passes the values through with flag
        // 1, so a single null can still reach setFilterData.
        if (holdReceiptFilterData == null && cutomerFilterData == null) {
            Log.d("", "_HoldSyncDataFilter_ 2: " + holdReceiptFilterData + " - " + cutomerFilterData);
            downloadHoldReceiptCustomerOrderAPICaller.setFilterData("", "", 0);
        } else {
            Log.d("", "_HoldSyncDataFilter_ 3: " + holdReceiptFilterData + " - " + cutomerFilterData);
            downloadHoldReceiptCustomerOrderAPICaller.setFilterData(holdReceiptFilterData, cutomerFilterData, 1);
        }
        return downloadHoldReceiptCustomerOrderAPICaller;
    }

    public ActivityResultLauncherMain getActivityResultLauncherMain() {
        if (activityResultLauncherMain == null){
            activityResultLauncherMain = new ActivityResultLauncherMain(activity);
        }
        return activityResultLauncherMain;
    }
}
