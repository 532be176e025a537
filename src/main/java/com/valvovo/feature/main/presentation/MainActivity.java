package com.valvovo.feature.main.presentation;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.norvenex.dialog.DraneTiaProgressDialog;
import com.norvenex.job.DownloadShopTerminal;
import com.norvenex.job.DraneTiaServerAvailabilityChecker;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.Login;
import com.norvenex.observers.FragmentLifeCycleObserver;
import com.norvenex.paymentGateway.di.ActivityContextProvider;
import com.norvenex.util.BarcodeValidator;
import com.norvenex.util.CommonMethod;
import com.norvenex.wifi_displays.WifiDisplayUpdatesSender;
import com.valvovo.feature.home.presentation.home.HomeFragment;

import java.util.Timer;

import dagger.hilt.android.AndroidEntryPoint;
import dranetia.NCPOS.R;
import dranetia.shreyans.MainAPITimerTask;
import dranetia.shreyans.MainApplication;
import dranetia.shreyans.MainView;
import dranetia.shreyans.managers.AppExpireManager;
import dranetia.shreyans.managers.FeaturesMenuViewVisibilityManager;
import dranetia.shreyans.managers.LogOutManager;
import dranetia.shreyans.navigators.FeaturesNavigator;
import dranetia.shreyans.navigators.FragmentNavigator;
import dranetia.wifiDisplayhandler.api.IWifiDisplayManager;

/**
 * The main shell: the drawer and features menu (MainView) around the fragment container, which
 * starts on the sales screen (HomeFragment). Each drawer entry opens its area through the
 * FeaturesNavigator of that area. A timer task runs the background sync and the licence refresh
 * for as long as the activity lives.
 */
@AndroidEntryPoint
public class MainActivity extends Hilt_MainActivity implements MainView.ClickListener, MainView.DataListener,
        MainAPITimerTask.Listener, FeaturesMenuViewVisibilityManager.Listener, AppExpireManager.Listener,
        LogOutManager.Listener, WifiDisplayUpdatesSender.OnSendCustomerDisplayUpdatesListener {

    private static final String TAG = "MainActivity";

    /**
     * The timer task runs once a minute; its counters turn that into its periodic jobs.
     */
    private static final long TIMER_PERIOD_MS = 60 * 1000;

    private MainView mainView;
    private MainViewModel mainViewModel;
    private MainAPITimerTask mainAPITimerTask;
    private Timer timer;
    private DraneTiaProgressDialog updateProgressDialog;
    /**
     * What a keyboard (HID) barcode scanner has typed on the sales screen since its last Enter.
     */
    private final StringBuilder scannedKeys = new StringBuilder();

    private final FragmentLifeCycleObserver.OnStartListener fragmentStartListener = this::onFragmentStarted;
    private final FragmentLifeCycleObserver.onDestroyListener fragmentDestroyListener = this::onFragmentDestroyed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a sign-in the data restore opens this screen straight, so the profile (with the help
        // page address that the sign-in's sales info kept) is loaded as the database has it now.
        getProfileData().setProfileData(database);
        // On a new install the splash found no location (none downloaded yet): the shop's locations
        // come with its terminals, which the full sync downloads only with an active licence.
        if (getProfileData().getLocationName().isEmpty()) {
            new DownloadShopTerminal() {
                @Override
                public void finalResult(boolean status) {
                    getProfileData().setLocationData(database);
                }
            }.downloadShopTerminal(this, Login.getInstance().getPortalUserName());
        }
        // Orientation 1 means portrait; any other value means landscape.
        setRequestedOrientation(getProfileData().getOrientation() == 1 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        mainView = new MainView(this, getLayoutInflater(), this, this);
        setContentView(mainView.view);
        mainView.onCreate();
        mainView.setUserNameInNavHeader(getUser_2());
        mainView.setTerminalNameInNavHeader(Login.getInstance().getTerminalName());
        mainView.setTerminalIDInNavHeader(getProfileData().getTerminalId());

        getFeaturesMenuViewVisibilityManager().setListener(this);
        getFeaturesMenuViewVisibilityManager().setOrientation(getResources().getConfiguration().orientation);
        getFragmentLifeCycleObserver().registerListener(fragmentStartListener);
        getFragmentLifeCycleObserver().registerListener(fragmentDestroyListener);
        getAppExpireManager().setListener(this);
        getActivityCompositionRoot().getLogOutManager(database).setListener(this);
        setUpWifiDisplays();
        ((MainApplication) getApplication()).paymentGatewayContext = new ActivityContextProvider(this);

        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        observeSignOut();
        registerBackHandler();

        if (savedInstanceState == null) {
            getFragmentNavigator().toHomeFragment(FragmentNavigator.REPLACE_FRAGMENT, null);
        }
        // The second screen may be switched on later; resume and pause then find the router.
        getDualDisplayManager().callOnCreate();
        startTimerTask();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainView.onResume();
        if (getProfileData().getDualDisplay() == 1) {
            getDualDisplayManager().callInOnResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mainView.onPause();
        if (getProfileData().getDualDisplay() == 1) {
            getDualDisplayManager().callInOnPause();
        }
    }

    @Override
    protected void onDestroy() {
        onDismissUpdateProgressDialog();
        stopTimerTask();
        getFragmentLifeCycleObserver().unRegisterListener(fragmentStartListener);
        getFragmentLifeCycleObserver().unRegisterListener(fragmentDestroyListener);
        getAppExpireManager().removeListener(this);
        mainView.onDestroy();
        super.onDestroy();
    }

    /**
     * A keyboard (HID) barcode scanner types the code and Enter into the focused screen. While the
     * sales screen shows and no text field has the focus, the keys are collected and the code goes
     * to the sales screen's barcode validator on Enter, as a camera scan does.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.container_body_main);
        if (!(shown instanceof HomeFragment) || getCurrentFocus() instanceof EditText
                || event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && scannedKeys.length() > 0) {
            String barcode = scannedKeys.toString();
            scannedKeys.setLength(0);
            ((HomeFragment) shown).getBarcodeValidator().setBarcode(barcode, BarcodeValidator.EXTERNAL_BARCODE);
            return true;
        }
        if (event.getUnicodeChar() != 0 && event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
            scannedKeys.append((char) event.getUnicodeChar());
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Starts the sync loop and runs the first full sync, which also refreshes the licence state
     * (sales info) and checks it through onAppExpire.
     */
    private void startTimerTask() {
        mainAPITimerTask = new MainAPITimerTask(this, database, getProfileData(), getUser_2(), getRetrofit());
        mainAPITimerTask.setListener(this);
        sync();
        timer = new Timer();
        timer.schedule(mainAPITimerTask, TIMER_PERIOD_MS, TIMER_PERIOD_MS);
    }

    private void stopTimerTask() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mainAPITimerTask != null) {
            mainAPITimerTask.unregisterDownloadEcommerceOrdersListener();
        }
    }

    /**
     * The network displays are shared by the whole app; the sender reports back to this screen.
     */
    private void setUpWifiDisplays() {
        IWifiDisplayManager wifiDisplayManager = ((MainApplication) getApplication()).getWifiDisplayManager();
        getProfileData().setWifiDisplayManager(wifiDisplayManager);
        getProfileData().setWifiDisplayUpdatesSender(new WifiDisplayUpdatesSender(this, database, wifiDisplayManager, this));
    }

    private void observeSignOut() {
        mainViewModel.getNavigateToSignIn().observe(this, navigate -> {
            if (Boolean.TRUE.equals(navigate)) {
                getActivityNavigator().toSplashScreen();
            }
        });
        mainViewModel.getClearSession().observe(this, clear -> {
            // The signed-out user's data is gone, so no more sync may run.
            if (Boolean.TRUE.equals(clear)) {
                stopTimerTask();
            }
        });
        mainViewModel.getSignOutFailedNetWorkError().observe(this, failed -> {
            if (Boolean.TRUE.equals(failed)) {
                CommonMethod.showToast(this, R.string.home_fragment_no_internet);
            }
        });
        mainViewModel.getSignOutFailed().observe(this, failed -> {
            if (Boolean.TRUE.equals(failed)) {
                CommonMethod.showToast(this, R.string.api_error_handler_something_went_wrong_please_try_later);
            }
        });
        mainViewModel.getDataStillUploading().observe(this, uploading -> {
            if (Boolean.TRUE.equals(uploading)) {
                CommonMethod.showToast(this, R.string.home_fragment_uploading);
            }
        });
    }

    /**
     * Back closes the drawer first, then steps back through the screens; on the first screen it
     * leaves the app.
     */
    private void registerBackHandler() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mainView.getDrawerLayout().isDrawerOpen(GravityCompat.START)) {
                    mainView.closeDrawer();
                } else if (getFragmentNavigator().getBackStackCount() > 1) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    finish();
                }
            }
        });
    }

    private void onFragmentStarted(String tag) {
        if (tag == null) {
            return;
        }
        mainView.setCurrentFragmentTag(tag);
        getFeaturesMenuViewVisibilityManager().fragmentStarted(tag);
    }

    private void onFragmentDestroyed(String tag) {
        if (tag == null) {
            return;
        }
        getFeaturesMenuViewVisibilityManager().fragmentEnded(tag, getFragmentNavigator().getBackStackCount());
    }

    /**
     * Opens an area on its first screen the user may see, and shows the area's menu.
     */
    private void openFeatures(FeaturesNavigator featuresNavigator) {
        FeaturesNavigator.Features feature = featuresNavigator.getFirstEnabledFeature(getValidator(), database);
        if (feature == null) {
            CommonMethod.showToast(this, R.string.home_fragment_access_denied);
            return;
        }
        mainView.setFeaturesView(featuresNavigator);
        feature.navigate(getFragmentNavigator(), null);
    }

    // ---- called by other screens ----

    public void getNavDrawer() {
        mainView.toggleDrawer();
    }

    /**
     * Runs a full sync now: sales info first, then every upload and download.
     */
    public void sync() {
        int[] codes = new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD};
        mainAPITimerTask.firstTimeCallApi(codes, codes, false);
    }

    public void downloadSalesInfoFirebase() {
        mainAPITimerTask.downloadSalesInfoFirebase();
    }

    /**
     * Bluetooth printers need the connect and scan permissions from Android 12 on.
     */
    public void requestBluetoothPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN}, 1);
        }
    }

    // ---- MainView.ClickListener ----

    @Override
    public void OnUserSwitch() {
        mainView.closeDrawer();
        getActivityCompositionRoot().getLogOutManager(database).logout(this, getProfileData(), getVersionName());
    }

    @Override
    public void OnUserSignOut() {
        mainViewModel.signOut();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        getFeaturesMenuViewVisibilityManager().navMenuItemSelected(id);
        if (id == R.id.invoice) {
            getFragmentNavigator().toHomeFragment(FragmentNavigator.REPLACE_FRAGMENT, null);
        } else if (id == R.id.sales) {
            openFeatures(new FeaturesNavigator.SalesFeaturesNavigator());
        } else if (id == R.id.nav_products) {
            openFeatures(new FeaturesNavigator.ProductsFeaturesNavigator());
        } else if (id == R.id.nav_report) {
            openFeatures(new FeaturesNavigator.ReportFeaturesNavigator());
        } else if (id == R.id.inventory) {
            openFeatures(new FeaturesNavigator.InventoryFeaturesNavigator());
        } else if (id == R.id.nav_settings) {
            openFeatures(new FeaturesNavigator.SettingFeaturesNavigator());
        } else if (id == R.id.nav_apps) {
            getFeaturesMenuViewVisibilityManager().otherAppsShowed();
            getFragmentNavigator().toOtherApps(FragmentNavigator.ADD_FRAGMENT, null);
        } else if (id == R.id.nav_help) {
            getActivityNavigator().toBrowser(getProfileData().getHelpCenterURL());
        }
        mainView.closeDrawer();
        return true;
    }

    // ---- MainView.DataListener (getValidator comes from BaseActivity) ----

    @Override
    public String getHelpCenterURL() {
        return getProfileData().getHelpCenterURL();
    }

    @Override
    public String getAppKeyForVersionDetails() {
        return getAppKey();
    }

    @Override
    public boolean isUserPinAvailable() {
        return database.userPinAvailable();
    }

    @Override
    public int getUserPermission(String permissionCode) {
        return getUserEnable(permissionCode);
    }

    @Override
    public boolean checkFirstTimeNotificationEnabled(int locationNotify) {
        return !database.isClickedFirstTimeNotification(getUser_2(), locationNotify);
    }

    @Override
    public float getDeviceScreenWidth() {
        return getScreenWidth();
    }

    // ---- MainAPITimerTask.Listener (isServerAvailable comes from BaseActivity) ----

    @Override
    public void startAccountDeleteActivity() {
        runOnUiThread(() -> getActivityNavigator().toAccountDeleteActivity());
    }

    @Override
    public void setShopNameInNavHeader(String shopName) {
        runOnUiThread(() -> mainView.setTerminalNameInNavHeader(shopName));
    }

    /**
     * The licence state was refreshed; AppExpireManager decides whether the app may stay open.
     */
    @Override
    public void onAppExpire(String isActive, int isAppRemove) {
        runOnUiThread(() -> getAppExpireManager().expire(isActive, isAppRemove, getUser_2()));
    }

    @Override
    public void onFeatureChange() {
        runOnUiThread(() -> getActivityNavigator().restartCurrentActivity());
    }

    @Override
    public void onResumeNFC() {
        runOnUiThread(() -> getNFCManager().onResume(this));
    }

    @Override
    public void onUserDisabled() {
        runOnUiThread(() -> getActivityCompositionRoot().getLogOutManager(database).logout(this, getProfileData(), getVersionName()));
    }

    @Override
    public void onReloadHomeFragment() {
        runOnUiThread(() -> {
            getFragmentNavigator().clearFragmentBackStack();
            getFragmentNavigator().restartHomeFragment(FragmentNavigator.REPLACE_FRAGMENT, null);
        });
    }

    // ---- FeaturesMenuViewVisibilityManager.Listener ----

    @Override
    public void showFeaturesMenu(boolean show, FeaturesNavigator featuresNavigator) {
        mainView.showFeaturesMenu(show, featuresNavigator);
    }

    // ---- AppExpireManager.Listener ----

    @Override
    public void appOnActive() {
    }

    @Override
    public void logOut() {
    }

    @Override
    public boolean checkDisplayingActivity(String activityName) {
        return getClass().getName().equals(activityName);
    }

    // ---- LogOutManager.Listener ----

    @Override
    public void logOutProcessComplete() {
        stopTimerTask();
    }

    @Override
    public void showPINScreen() {
        getActivityNavigator().toActivityInsertPin();
    }

    // ---- WifiDisplayUpdatesSender.OnSendCustomerDisplayUpdatesListener ----

    @Override
    public void onShowFailedCustomerDisplays(String serviceInfoListAsJsonString, String customerDisplayUpdatesAsJsonString) {
        Log.w(TAG, "Customer displays not updated: " + serviceInfoListAsJsonString);
    }

    @Override
    public void onShowUpdateProgressDialog() {
        if (updateProgressDialog == null) {
            updateProgressDialog = new DraneTiaProgressDialog(this, "");
        }
        if (!isFinishing() && !updateProgressDialog.isShowing()) {
            updateProgressDialog.show();
        }
    }

    @Override
    public void onDismissUpdateProgressDialog() {
        if (updateProgressDialog != null && updateProgressDialog.isShowing()) {
            updateProgressDialog.dismiss();
        }
    }

    private String getVersionName() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
