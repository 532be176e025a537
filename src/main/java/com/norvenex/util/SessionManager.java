package com.norvenex.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * The signed-in user's details for screens that show or record who is working, and the number of
 * the screen to return to after a backup or restore.
 */
public class SessionManager {

    public static final String KEY_USERNAME = "username";
    private static final String PREF_NAME = "session";
    private static final String KEY_FRAGMENT = "fragment";

    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** "username" of the user logged in on this device, or null when nobody is. */
    public HashMap<String, String> getLoginDetails() {
        if (ProfileData.getInstance().getUser() == null) {
            return null;
        }
        HashMap<String, String> details = new HashMap<>();
        details.put(KEY_USERNAME, ProfileData.getInstance().getUser().getUserName());
        return details;
    }

    public HashMap<String, String> getUserDetails() {
        return getLoginDetails();
    }

    public void createFragmentSession(int fragment) {
        preferences.edit().putInt(KEY_FRAGMENT, fragment).apply();
    }
}
