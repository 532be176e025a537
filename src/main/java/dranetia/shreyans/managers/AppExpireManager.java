/*
 * Decides, on each expire call, whether the app must leave the current screen for a blocked, lock,
 * mandatory-subscription or package-expire screen. It uses the admin login code, the selected
 * user, the online-customer and subscription flags from the MSG singleton, and checks in DataBase.
 * Navigation goes through the ActivityNavigator, which setActivityNavigator can replace; while it
 * is null, expire only logs and returns false. Listeners share one list, but only the most
 * recently added one is consulted, either told the app is active or asked whether the lock screen
 * is already showing.
 */
package dranetia.shreyans.managers;

import android.util.Log;

import com.norvenex.models.MSG;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import dranetia.shreyans.AppLockActivity;
import dranetia.shreyans.navigators.ActivityNavigator;

/**
 * An object of this class can use for handle when navigate to
 * and from AppLockActivity
 */

public class AppExpireManager {
    private static final String TAG = "AppExpireManager";
    /**
     * ArrayList allows the same listener twice; removeListener drops only its first occurrence.
     */
    private ArrayList<Listener> listeners = new ArrayList<>();
    private final DataBase dataBase;
    private ActivityNavigator activityNavigator;

    public AppExpireManager(ActivityNavigator activityNavigator, DataBase dataBase) {
        this.activityNavigator = activityNavigator;
        this.dataBase = dataBase;
    }

    public void setListener(Listener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Returns true whenever a blocking branch is taken, even if navigateToAppLockActivity ends up
     * not navigating. For example, adminLogin "1", selectedUser 0, online flag 1 and no package
     * data for Utility.getDate() take the lock path and return true.
     */
    public boolean expire(String adminLogin, int selectedUser, String key) {

        // Locale.ENGLISH keeps the digits ASCII whatever the device locale; the string is used
        // only by the subscription and app-expire checks.
        String today_date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());

        if (activityNavigator == null) {
            Log.d(TAG, "ActivityNavigator is null");
            return false;
        }
        // selectedUser 1 or adminLogin "2" skips every check. adminLogin must be non-null, since
        // equals is called on it whenever selectedUser is not 1.
        if (selectedUser == 1 || adminLogin.equals("2")) {
            return false;
        } else {
            if (adminLogin.equals("0")) {
                activityNavigator.toAppBlockedActivity();
                return true;
            } else {
                // The online-customer flag splits three ways: 1 checks package data, 0 checks
                // local expiry, and any other value checks subscription or app expiry.
                if (MSG.getInstance().getIsOnlineCustomer() == 1) {
                    if (dataBase.getPackageData(Utility.getDate()) == null) {
                        Log.d(TAG, "_expire_ 6");
                        navigateToAppLockActivity();
                        return true;
                    } else {
                        if (!listeners.isEmpty()) {
                            listeners.get(listeners.size() - 1).appOnActive();
                        }
                    }
                } else {
                    if (MSG.getInstance().getIsOnlineCustomer() == 0) {
                        // When the local customer has not expired, nothing happens and the call
                        // returns false.
                        if (!dataBase.checkLocalCustomerExpire()) {
                        } else {
                            Log.d(TAG, "_expire_ 8");
                            navigateToAppLockActivity();
                            return true;
                        }
                    } else {
                        if (MSG.getInstance().getIsSubscriptionAllUsersLoginBlock() == 1) {
                            if (!dataBase.isActiveSubscription(today_date, "admin", 1)) {
                                activityNavigator.toSubscribeMandatory();
                                return true;
                            }
                        } else {
                            if (dataBase.checkAppExpire(today_date)) {
                                Log.d(TAG, "_expire_ 12");
                                activityNavigator.toPackageExpireActivity();
                                return true;
                            } else {
                                if (!listeners.isEmpty()) {
                                    listeners.get(listeners.size() - 1).appOnActive();
                                }
                            }
                        }
                    }
                }
                key.equals("admin");
            }
        }
        return false;
    }

    /**
     * Navigates only when a listener exists and the last one reports that the lock activity,
     * looked up by class name, is not displayed; with no listener nothing happens.
     */
    private void navigateToAppLockActivity() {
        String lockActivityName = AppLockActivity.class.getName();
        if (!listeners.isEmpty()) {
            if (!listeners.get(listeners.size() - 1).checkDisplayingActivity(lockActivityName)) {
                activityNavigator.toAppLockActivity(ProfileData.getInstance().getAppKey(), 2);
            }
        }
    }

    public void setActivityNavigator(ActivityNavigator activityNavigator) {
        this.activityNavigator = activityNavigator;
    }

    public interface Listener {
        void appOnActive();

        void logOut();

        boolean checkDisplayingActivity(String activityName);
    }
}
