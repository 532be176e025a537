/*
 * Base class for screens hosted by a BaseActivity. It takes the host in onCreate, reports each
 * lifecycle step with the fragment's tag to the host's FragmentLifeCycleObserver, and forwards
 * lookups for navigation, permissions, shifts, NFC, network and displays to that host. Every
 * accessor casts activity to BaseActivity. The fragment must therefore live inside a BaseActivity,
 * and these accessors must not be called before onCreate has set activity.
 */
package com.norvenex.fragments;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvenex.ActivityResultLauncherMain;
import com.norvenex.NFC.NFCManager;
import com.norvenex.api.apiCaller.DownloadHoldReceiptCustomerOrderAPICaller;
import com.norvenex.dualDisplay.DualDisplayManager;
import com.norvenex.job.DraneTiaServerAvailabilityChecker;
import com.norvenex.observers.FragmentLifeCycleObserver;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.norvenex.validator.Validator;

import retrofit2.Retrofit;

import dranetia.shreyans.BaseActivity;
import dranetia.shreyans.managers.FeaturesMenuViewVisibilityManager;
import dranetia.shreyans.managers.ShiftManager;
import dranetia.shreyans.navigators.ActivityNavigator;
import dranetia.shreyans.navigators.FragmentNavigator;

public class BaseFragment extends Fragment {

    private final String TAG = "BaseFragment";

    /**
     * Null until onCreate; every forwarding method below reads it.
     */
    public Activity activity;

    /**
     * Borrowed from the host's database field, not created here.
     */
    public DataBase dataBase;

    @Override
    public void onStart() {
        super.onStart();

        // getTag() is null for a fragment added without a tag, so the observer may receive null.
        getFragmentLifeCycleObserver().started(getTag());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i(TAG, "onCreate: " + getTag());

        // The fragment is attached by the time onCreate runs, so requireActivity returns the host
        // here.
        activity = requireActivity();

        // Throws ClassCastException if the host is not a BaseActivity.
        dataBase = ((BaseActivity) activity).database;
    }

    @Override
    public void onResume() {
        super.onResume();

        getFragmentLifeCycleObserver().resumed(getTag());
    }

    @Override
    public void onPause() {
        super.onPause();

        getFragmentLifeCycleObserver().paused(getTag());
    }

    @Override
    public void onDestroy() {

        // Reported before super.onDestroy(), whereas start, resume and pause are reported after
        // their super calls.
        getFragmentLifeCycleObserver().destroyed(getTag());

        super.onDestroy();

        Log.i(TAG, "onDestroy: " + getTag());
    }

    public ProfileData getProfileData() {

        return ((BaseActivity) activity).getProfileData();
    }

    public String getUser() {

        return ((BaseActivity) activity).getUser_2();
    }

    public FragmentNavigator getNavigator() {

        return ((BaseActivity) activity).getFragmentNavigator();
    }

    public Validator getValidator() {

        return ((BaseActivity) activity).getValidator();
    }

    public ShiftManager getShiftManager() {

        return ((BaseActivity) activity).getShiftManager();
    }

    public void openCashDrawer(boolean isPermit) {

        ((BaseActivity) activity).openCashDrawer(isPermit);
    }

    public boolean checkAccessStatus(String permition) {

        return ((BaseActivity) activity).checkAccessStatus(permition);
    }

    public boolean checkFullAccessStatus(String permition, boolean isPermit) {

        return ((BaseActivity) activity).checkFullAccessStatus(permition, isPermit);
    }

    public NFCManager getNFCManager() {

        return ((BaseActivity) activity).getNFCManager();
    }

    public ActivityNavigator getActivityNavigator() {

        return ((BaseActivity) activity).getActivityNavigator();
    }

    public FragmentLifeCycleObserver getFragmentLifeCycleObserver() {

        return ((BaseActivity) activity).getFragmentLifeCycleObserver();
    }

    public FeaturesMenuViewVisibilityManager getFeaturesMenuViewVisibilityManager() {

        return ((BaseActivity) activity).getFeaturesMenuViewVisibilityManager();
    }

    protected void isServerAvailable(DraneTiaServerAvailabilityChecker.Listener listener) {

        ((BaseActivity) activity).isServerAvailable(listener);
    }

    /**
     * Reads the configuration again on each call, so the result follows rotation. getResources()
     * requires the fragment to be attached.
     */
    public int getOrientation() {

        return getResources().getConfiguration().orientation;
    }

    public boolean isOrientationLandscape() {

        return getOrientation() == Configuration.ORIENTATION_LANDSCAPE;
    }

    public boolean isOrientationPortrait() {

        return getOrientation() == Configuration.ORIENTATION_PORTRAIT;
    }

    public Retrofit getRetrofit() {

        return ((BaseActivity) activity).getRetrofit();
    }

    /**
     * Passes date and type unchanged to the host and returns whatever the host gives back.
     */
    public DownloadHoldReceiptCustomerOrderAPICaller getHoldReceiptsDownloadAPICaller(String date, String type) {

        return ((BaseActivity) activity).getHoldReceiptsDownloadAPICaller(date, type);
    }

    public ActivityResultLauncherMain getActivityResultLauncherMain() {

        return ((BaseActivity) activity).getActivityResultLauncherMain();
    }

    public DualDisplayManager getDualDisplayManager() {

        return ((BaseActivity) activity).getDualDisplayManager();
    }
}
