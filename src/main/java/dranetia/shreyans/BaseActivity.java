package dranetia.shreyans;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.norvenex.ActivityResultLauncherMain;
import com.norvenex.NFC.NFCManager;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.api.DeviceNetworkAvailabilityChecker;
import com.norvenex.api.apiCaller.DownloadHoldReceiptCustomerOrderAPICaller;
import com.norvenex.dialog.DialogConnector;
import com.norvenex.dualDisplay.DualDisplayManager;
import com.norvenex.job.DraneTiaServerAvailabilityChecker;
import com.norvenex.observers.FragmentLifeCycleObserver;
import com.norvenex.printers.epson.EpsonPrinterHelper;
import com.norvenex.printers.sunmi.util.SunmiPrintHelper;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.DataBase;
import com.norvenex.util.DynamicData;
import com.norvenex.util.KOTDynamicData;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.validator.Validator;
import com.valvovo.feature.backdate.domain.manager.BackDateValidationManager;
import com.valvovo.feature.backdate.domain.manager.LogHelper;
import com.valvovo.feature.backdate.domain.model.ValidationResult;
import com.valvovo.feature.backdate.entrypoint.AppSettingsEntryPoint;
import com.valvovo.feature.backdate.presentation.TimeValidationDialog;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.EntryPointAccessors;
import kotlin.Unit;
import retrofit2.Retrofit;

import dranetia.shreyans.managers.AppExpireManager;
import dranetia.shreyans.managers.FeaturesMenuViewVisibilityManager;
import dranetia.shreyans.managers.ShiftManager;
import dranetia.shreyans.navigators.ActivityNavigator;
import dranetia.shreyans.navigators.FragmentNavigator;

/**
 * Base of the app's activities. It builds the activity's ActivityCompositionRoot in onCreate and
 * hands out its helpers, the shared database, the profile and the logged-in user's permissions.
 * Every activity watches the device date through the back-date guard.
 */
@AndroidEntryPoint
public class BaseActivity extends Hilt_BaseActivity {

    /**
     * The app-wide database, set in onCreate.
     */
    public DataBase database;

    /**
     * This activity, set in onCreate.
     */
    public Context context;

    /**
     * Set by BaseActivity_MembersInjector before onCreate's body runs, so it must stay non-private.
     */
    @Inject
    BackDateValidationManager backDateValidationManager;

    private ActivityCompositionRoot activityCompositionRoot;
    private ProfileData profileData;
    private final DialogConnector dialogConnector = new DialogConnector();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        context = this;
        activityCompositionRoot = new ActivityCompositionRoot(this);
        database = activityCompositionRoot.getAppCompositionRoot().getDatabase();
        profileData = ProfileData.getInstance();
        super.onCreate(savedInstanceState);
        // Result launchers must be registered before the activity is started.
        getActivityResultLauncherMain().setActivityResultLauncherGallery();
        getActivityResultLauncherMain().setActivityResultLauncherCamera();
        observeDateValidation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        backDateValidationManager.validate();
    }

    /**
     * A device date before the reference date blocks work until the user has seen the warning:
     * up to 29 days back the user may go on; further back the app closes unless the date is fixed.
     */
    private void observeDateValidation() {
        backDateValidationManager.getValidationLiveData().observe(this, result -> {
            if (result == ValidationResult.VALID || backDateValidationManager.getContinueStatus().getValue()) {
                return;
            }
            if (getSupportFragmentManager().findFragmentByTag(TimeValidationDialog.TAG) != null || getSupportFragmentManager().isStateSaved()) {
                return;
            }
            TimeValidationDialog dialog = TimeValidationDialog.newInstance(result);
            dialog.setOnPositiveBtnClicked(() -> {
                logDateValidation(result, LogHelper.ACTION_UPDATE_DATETIME);
                return Unit.INSTANCE;
            });
            dialog.setOnNegativeBtnClicked(isBackDateOn -> {
                if (isBackDateOn) {
                    logDateValidation(result, LogHelper.ACTION_EXIT);
                    finishAffinity();
                } else {
                    logDateValidation(result, LogHelper.ACTION_CONTINUE);
                    backDateValidationManager.setContinueStatus(true);
                }
                return Unit.INSTANCE;
            });
            dialog.show(getSupportFragmentManager(), TimeValidationDialog.TAG);
        });
    }

    private void logDateValidation(ValidationResult result, String action) {
        LogHelper.INSTANCE.logSalesOperation(this,
                EntryPointAccessors.fromApplication(getApplicationContext(), AppSettingsEntryPoint.class).appSettingsUseCases(),
                result.name(), action, () -> Unit.INSTANCE, throwable -> Unit.INSTANCE);
    }

    /**
     * Loads the profile, its settings and the logged-in user from the database into ProfileData.
     * It reads the database, so it runs off the main thread.
     */
    public void setProfileData() {
        profileData = ProfileData.getInstance();
        profileData.setProfileData(database);
        profileData.setCommonData(database);
        profileData.setDateTimeFormat(database);
        profileData.setLocationData(database);
        profileData.setDefaultSurchargeValue(database);
        profileData.setWeightBarcodeData(database);
        profileData.setWalleeTerminal(database);
        profileData.setPAXTerminal(database);
        profileData.setExternalPrinter(database);
        profileData.setCustomerDisplay(database);
        profileData.setSwipeButtonParam(this);
        profileData.setLoggedUser();
        profileData.setInitialized(true);
    }

    /**
     * Loads the cached sales data (tables, tips, kitchen groups, dual pricing) and starts the
     * service of the configured external printer. Runs after setProfileData.
     */
    public void init(Activity activity) {
        DynamicData.getInstance().setTablesHashMap(database);
        DynamicData.getInstance().setTipPercentageList(database);
        KOTDynamicData.getInstance().setKotGroupList(database);
        ReceiptDynamicData.getInstance().setDualPricingSettings(database);
        ExternalPrinterAdapter externalPrinter = getProfileData().getExternalPrinter();
        if (externalPrinter != null && "SUNMI".equals(externalPrinter.brandName)) {
            SunmiPrintHelper.getInstance().initSunmiPrinterService(activity);
        } else if (externalPrinter != null && "EPSON".equals(externalPrinter.brandName)) {
            EpsonPrinterHelper.getInstance().init(activity, externalPrinter.deviceAddress, externalPrinter);
        }
    }

    public ProfileData getProfileData() {
        if (profileData == null) {
            profileData = ProfileData.getInstance();
        }
        return profileData;
    }

    public ActivityCompositionRoot getActivityCompositionRoot() {
        return activityCompositionRoot;
    }

    public ActivityNavigator getActivityNavigator() {
        return activityCompositionRoot.getActivityNavigator();
    }

    public FragmentNavigator getFragmentNavigator() {
        return activityCompositionRoot.getFragmentNavigator();
    }

    public AppExpireManager getAppExpireManager() {
        return activityCompositionRoot.getAppExpireManager(database);
    }

    /**
     * Bound to the user logged in when it is first asked for.
     */
    public Validator getValidator() {
        return activityCompositionRoot.getValidator(database, getUser_2());
    }

    public ShiftManager getShiftManager() {
        return activityCompositionRoot.getShiftManager(database);
    }

    public DualDisplayManager getDualDisplayManager() {
        return activityCompositionRoot.getDualDisplayManager();
    }

    public DeviceNetworkAvailabilityChecker getDeviceNetworkAvailabilityChecker() {
        return activityCompositionRoot.getDeviceNetworkAvailabilityChecker();
    }

    public NFCManager getNFCManager() {
        return activityCompositionRoot.getNFCManager();
    }

    public FeaturesMenuViewVisibilityManager getFeaturesMenuViewVisibilityManager() {
        return activityCompositionRoot.getFeaturesMenuViewVisibilityManager();
    }

    public FragmentLifeCycleObserver getFragmentLifeCycleObserver() {
        return activityCompositionRoot.getFragmentLifeCycleObserver();
    }

    public DownloadHoldReceiptCustomerOrderAPICaller getHoldReceiptsDownloadAPICaller(String holdReceiptFilterData, String customerFilterData) {
        return activityCompositionRoot.getHoldReceiptsDownloadAPICaller(holdReceiptFilterData, customerFilterData);
    }

    public ActivityResultLauncherMain getActivityResultLauncherMain() {
        return activityCompositionRoot.getActivityResultLauncherMain();
    }

    public DialogConnector getDialogConnector() {
        return dialogConnector;
    }

    public Retrofit getRetrofit() {
        return activityCompositionRoot.getAppCompositionRoot().getRetrofit();
    }

    public float getScreenWidth() {
        return activityCompositionRoot.getScreenWidth();
    }

    public String getAppKey() {
        return getProfileData().getAppKey();
    }

    /**
     * The logged-in user's name.
     */
    public String getUser_2() {
        return getProfileData().getUser().getUserName();
    }

    public int getUserEnable(String permissionCode) {
        return getValidator().getUserEnable(permissionCode);
    }

    /**
     * Reloads the logged-in user's permissions from the database.
     */
    public void syncAccessPermissions() {
        getValidator().syncAccessPermissions();
    }

    /**
     * True when the user has any access to the permission; otherwise says access is denied.
     */
    public boolean checkAccessStatus(String permissionCode) {
        if (getUserEnable(permissionCode) != 0) {
            return true;
        }
        CommonMethod.showToast(this, R.string.home_fragment_access_denied);
        return false;
    }

    /**
     * True only with full access (2). With isPermit the user is told when access is denied.
     */
    public boolean checkFullAccessStatus(String permissionCode, boolean isPermit) {
        if (getUserEnable(permissionCode) == 2) {
            return true;
        }
        if (isPermit) {
            CommonMethod.showToast(this, R.string.home_fragment_access_denied);
        }
        return false;
    }

    public void showShiftCloseDialog() {
        getShiftManager().showShiftCloseDialog();
    }

    /**
     * Opens the cash drawer of the configured printer; does nothing when isPermit is false.
     */
    public void openCashDrawer(boolean isPermit) {
        if (isPermit) {
            activityCompositionRoot.getCashDrawer(this, database).openCashDrawer();
        }
    }

    public void isServerAvailable(DraneTiaServerAvailabilityChecker.Listener listener) {
        activityCompositionRoot.getServerAvailabilityChecker().check(listener);
    }
}
