/*
 * Chooses how many grid columns to show from the device type in ProfileData and, for the "NA"
 * type, from whether a back arrow is shown; the pages grid always uses five.
 */
package com.norvenex.productsView.helpers;

import android.app.Activity;
import android.content.Context;

import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

public class GridColumnCounter {
    private final Activity activity;
    private final Context context;
    private final String device_type = ProfileData.getInstance().getDeviceType();
    public GridColumnCounter(Context context){
        // The context must be an Activity or this cast throws.
        this.activity = (Activity) context;
        this.context = context;
    }

    public int getGridLayoutColumnCount() {
        if (device_type.equals("NA")) {
            if (Utility.showBackArrow(activity, context)) {
                return 3;
            } else {
                return 4;
            }
        } else if (device_type.equals("Z91")) {
            return 3;
        } else {
            return 4;
        }
    }
    public int getPagesColumnCount() {
        return 5;
    }


}
