/*
 * Turns the current user's module access levels and the feature flags into shift and permission
 * state objects. setUser loads the module map for the user's type from DataBase, and getUserEnable
 * reads levels from it. Each permission check combines a level with a feature flag or a DataBase
 * access lookup and returns one of the shared granted or denied instances, also kept in
 * validatorPermissionState. The shift state comes separately from day-end data. setUser must run
 * before any permission check.
 */
package com.norvenex.validator;

import android.app.Activity;
import android.util.Log;

import com.norvenex.adapter.DayEndAdapter;
import com.norvenex.models.Feature;
import com.norvenex.util.DataBase;

import java.util.HashMap;

public class Validator {

    private static final String TAG = "Validator";
    private final DataBase dataBase;
    /**
     * These four state objects are created once and reused; the checks hand out these same
     * instances instead of new ones.
     */
    private final ValidatorState shiftStarted;
    private final ValidatorState shiftEnded;
    private final ValidatorState permissionGranted;
    private final ValidatorState permissionDenied;
    private String user;
    private HashMap<String, Integer> moduleData;
    private ValidatorState validatorShiftState;
    private ValidatorState validatorPermissionState;

    public Validator(DataBase dataBase) {
        this.dataBase = dataBase;
        shiftStarted = new ShiftStarted();
        shiftEnded = new ShiftEnded();
        permissionGranted = new PermissionGranted();
        permissionDenied = new PermissionDenied();

        // Both states start idle until getShiftState, setShiftState or a permission check replaces
        // them.
        validatorShiftState = new IdleState();
        validatorPermissionState = new IdleState();
    }

    /**
     * Uses the dataBase argument, not the field. The shift counts as ended only when day-end data
     * exists, isShiftOpen is 0 and the drawer-reason feature is on. A null argument or missing
     * data counts as started.
     */
    public ValidatorState getShiftState(DataBase dataBase) {
        Log.d(TAG, "_getShiftState_ ");
        DayEndAdapter dayEndAdapter = dataBase != null ? dataBase.getDayEndData() : null;
        if (dayEndAdapter == null || dayEndAdapter.isShiftOpen != 0 || !dataBase.getFeature(Feature.featureDrawerReason)) {
            validatorShiftState = shiftStarted;
            validatorShiftState.shiftStarted();
        } else {
            validatorShiftState = shiftEnded;
            validatorShiftState.shiftEnd();
        }
        return validatorShiftState;
    }

    /**
     * Only ShiftStarted and ShiftEnded instances are kept and notified; anything else, including
     * null, becomes a new IdleState.
     */
    public void setShiftState(ValidatorState validatorShiftState) {
        this.validatorShiftState = validatorShiftState;
        if (this.validatorShiftState instanceof ShiftStarted) {
            this.validatorShiftState.shiftStarted();
        } else if (this.validatorShiftState instanceof ShiftEnded) {
            this.validatorShiftState.shiftEnd();
        } else {
            this.validatorShiftState = new IdleState();
        }
    }

    /**
     * Granted only when the open-receipts feature is on and module 3001 has level exactly 2.
     */
    public ValidatorState checkOrderPermission(Activity activity, DataBase dataBase) {

        int checkOrderPermission = getUserEnable("3001");
        if (dataBase.getFeature(Feature.featureOpenReceipts) && checkOrderPermission == 2) {
            validatorPermissionState = permissionGranted;
        } else {
            validatorPermissionState = permissionDenied;

        }

        return validatorPermissionState;
    }

    /**
     * Must run before getUserEnable or any check, because those read user and moduleData.
     */
    public void setUser(String user) {
        this.user = user;
        String userType = dataBase.getUser(user).getUser_type();
        moduleData = dataBase.getModule(userType);
    }

    /**
     * Reloads the module map for the user already set, so it requires an earlier setUser.
     */
    public void syncAccessPermissions() {
        String userType = dataBase.getUser(user).getUser_type();
        moduleData = dataBase.getModule(userType);
    }

    // Access levels: 2 = enabled, 0 = disabled
    public int getUserEnable(String module_id) {
        // admin bypasses the module map entirely and always gets level 2.
        if (user.equals("admin")) {
            return 2;
        }

        if (moduleData.containsKey(module_id)) {
            return moduleData.get(module_id);
        }
        return 0;
    }

    public boolean getSalesReportAccessStatus() {
        // Any non-zero level grants access here, whereas the check methods require exactly 2.
        return getUserEnable("1032") != 0;
    }

    public boolean getProductWiseSalesReportAccessStatus() {
        return getUserEnable("1031") != 0;
    }

    public ValidatorState checkPurchaseVoucherPermission(Boolean featurePurchaseVoucher) {
        int checkPurchaseVoucherPermission = getUserEnable("3018");
        // Access recorded under 3011 grants access even when module 3018 is not at level 2, but
        // only while the feature is on.
        if (featurePurchaseVoucher && (checkPurchaseVoucherPermission == 2 || dataBase.hasUserAccess(user, "3011"))) {
            validatorPermissionState = permissionGranted;
        } else {
            validatorPermissionState = permissionDenied;

        }
        return validatorPermissionState;
    }

    public ValidatorState checkRedeemVoucherPermission(Activity activity, DataBase dataBase) {

        int checkRedeemVoucherPermission = getUserEnable("3019");
        if (dataBase.getFeature(Feature.featureVouchers) && (checkRedeemVoucherPermission == 2 || dataBase.hasUserAccess(user, "3011"))) {
            validatorPermissionState = permissionGranted;
        } else {
            validatorPermissionState = permissionDenied;

        }
        return validatorPermissionState;
    }

    public ValidatorState checkCreateReceiptPermission(DataBase dataBase) {

        int checkCreateReceiptPermission = getUserEnable("3021");
        // The logic is inverted: level 2 on 3021 denies a non-admin. Example: a non-admin with
        // 3021=2 is denied, with 0 is granted, and admin is always granted.
        if (checkCreateReceiptPermission == 2 && !user.equals("admin")) {
            validatorPermissionState = permissionDenied;
        } else {
            validatorPermissionState = permissionGranted;

        }
        return validatorPermissionState;
    }

}
