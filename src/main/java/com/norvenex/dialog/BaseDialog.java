/*
 * A dialog that acts as a LifecycleOwner: its LifecycleRegistry is driven from the dialog's own
 * callbacks, so observers can bind to the dialog's lifetime. It finds the hosting activity by
 * unwrapping the context and treats it as a BaseActivity. Most getters simply forward to that
 * activity. The dialog connector is notified on creation (for a MainActivity context), on dismiss
 * and on detach.
 */
package com.norvenex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.norvenex.ActivityResultLauncherMain;
import com.norvenex.NFC.NFCManager;
import com.norvenex.api.apiCaller.DownloadHoldReceiptCustomerOrderAPICaller;
import com.norvenex.dualDisplay.DualDisplayManager;
import com.norvenex.job.DraneTiaServerAvailabilityChecker;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.norvenex.validator.Validator;
import com.valvovo.feature.main.presentation.MainActivity;

import retrofit2.Retrofit;

import dranetia.shreyans.BaseActivity;
import dranetia.shreyans.managers.FeaturesMenuViewVisibilityManager;
import dranetia.shreyans.managers.ShiftManager;
import dranetia.shreyans.navigators.FragmentNavigator;

public class BaseDialog extends Dialog implements LifecycleOwner {
    public Activity activity;
    public DataBase dataBase;
    /**
     * The state moves to CREATED in onCreate, up to RESUMED in onStart, back down in onStop, and
     * to DESTROYED on detach.
     */
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private FragmentNavigator navigator;
    private Validator validator;

    public BaseDialog(Context context) {
        super(context);
        init(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A registry that is DESTROYED cannot move back up, so this guard stops a restart after
        // the dialog was detached.
        if(lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED){
            return;
        }
        // A dialog has no separate resume callback, so START and RESUME are sent together.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    private void init(Context context){
        // Whatever Utility.unwrap returns is cast to Activity and then to BaseActivity, so the
        // cast throws ClassCastException for any other context.
        activity = (Activity) Utility.unwrap(context);
        dataBase = ((BaseActivity) activity).database;
        // Registration happens only when the context itself is a MainActivity. Notifications on
        // dismiss and detach go through the unwrapped activity whenever it is a BaseActivity.
        if(context instanceof MainActivity){
            ((MainActivity) context).getDialogConnector().addDialog(this);
        }
    }

    /**
     * The real dismiss happens only while the dialog is showing and the activity is neither
     * finishing nor destroyed, and any exception from it is swallowed. The connector is notified
     * in every case, and onDetachedFromWindow notifies it again, so it can hear about one dialog
     * twice.
     */
    public void dismiss(){
        try {
            if (isShowing() && activity!=null && !activity.isFinishing() && !activity.isDestroyed()) {
                super.dismiss();
            }
        }catch (Exception e){}
        if(activity instanceof BaseActivity){
            ((BaseActivity) activity).getDialogConnector().onDialogDismiss(this);
        }
    }

    public FragmentNavigator getNavigator(){
        // The navigator is fetched once and cached. The other getters below ask the activity again
        // on every call.
        if(navigator == null){
            navigator = ((BaseActivity) activity).getFragmentNavigator();
        }
        return navigator;
    }

    public Validator getValidator(){
        // The validator is cached on first use, in the same way as the navigator.
        if(validator == null){
            validator = ((BaseActivity) activity).getValidator();
        }
        return validator;
    }

    public ShiftManager getShiftManager(){
        return ((BaseActivity) activity).getShiftManager();
    }

    public void openCashDrawer(boolean isPrinterHasDrawer){
        ((BaseActivity) activity).openCashDrawer(isPrinterHasDrawer);
    }

    protected void isServerAvailable(DraneTiaServerAvailabilityChecker.Listener listener) {
        ((BaseActivity) activity).isServerAvailable(listener);
    }

    public boolean checkAccessStatus(String accessKeyId) {
        return ((BaseActivity) activity).checkAccessStatus(accessKeyId);
    }

    public DualDisplayManager getDualDisplayManager(){
        return ((BaseActivity) activity).getDualDisplayManager();
    }

    public NFCManager getNFCManager(){
        return ((BaseActivity) activity).getNFCManager();
    }

    public FeaturesMenuViewVisibilityManager getFeaturesMenuViewVisibilityManager(){
        return ((BaseActivity) activity).getFeaturesMenuViewVisibilityManager();
    }

    public ProfileData getProfileData(){
        return ((BaseActivity) activity).getProfileData();
    }

    public String getAppKey(){
        return ((BaseActivity) activity).getAppKey();
    }

    public String getLocationID(){
        // The location ID and decimal places are read through getProfileData, so they reflect the
        // activity's ProfileData at each call.
        return getProfileData().getLocationID();
    }

    public int getDecimalPlace(){
        return getProfileData().getDecimalPlaces();
    }

    public Retrofit getRetrofit(){
        return ((BaseActivity) activity).getRetrofit();
    }

    public String getUser(){
        return ((BaseActivity) activity).getUser_2();
    }

    public DownloadHoldReceiptCustomerOrderAPICaller getHoldReceiptsDownloadAPICaller(String username, String locationID) {
        return ((BaseActivity) activity).getHoldReceiptsDownloadAPICaller(username, locationID);
    }

    public ActivityResultLauncherMain getActivityResultLauncherMain(){
        return ((BaseActivity) activity).getActivityResultLauncherMain();
    }

    @Override
    protected void onStop() {
        // After destruction no events are sent, and only the platform stop runs.
        if(lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED){
            super.onStop();
            return;
        }
        // The steps go down one at a time from the current state. For example, RESUMED gets
        // ON_PAUSE and becomes STARTED, then gets ON_STOP and becomes CREATED.
        if(lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)){
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        if(lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)){
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        super.onStop();
    }

    @Override
    public void onDetachedFromWindow() {
        // ON_DESTROY is sent at most once, however many times the dialog is detached.
        if(lifecycleRegistry.getCurrentState() != Lifecycle.State.DESTROYED){
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
        if(activity instanceof BaseActivity){
            ((BaseActivity) activity).getDialogConnector().onDialogDismiss(this);
        }
        // The superclass call comes last, after the lifecycle and the connector are updated.
        super.onDetachedFromWindow();
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
