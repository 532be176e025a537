/*
 * Holds the terminal's login details in one shared instance loaded from the first row of the login
 * table. getInstance() creates that instance lazily with double-checked locking on the volatile
 * field, so racing first calls still end up with a single object. initLoginDetails() must run
 * before the getters return stored values; until then the ints are 0 and the string getters return
 * empty strings. clearLogin() swaps in a new blank instance, so callers must fetch getInstance()
 * again rather than keep an old reference.
 */
package com.norvenex.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvenex.util.DatabaseManager;

public class Login {
    private int id;
    private String deviceId;
    private String appKey;
    private String locationId;
    private int isTabletConversion;
    private String terminalId;
    private String terminalName;
    private String portalUserName;
    private String portalUrl;

    /**
     * Volatile so a thread that sees a non-null value also sees the fully constructed object,
     * which the unlocked first check in getInstance() relies on.
     */
    private static volatile Login INSTANCE;

    public static Login getInstance() {
        if (INSTANCE == null) {
            synchronized (Login.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Login();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Opens the database through DatabaseManager, loads the row, then closes it; callers that
     * already hold an open database should use the overload instead.
     */
    public void initLoginDetails() {
        initLoginDetails(DatabaseManager.getInstance().openDatabase());
        DatabaseManager.getInstance().closeDatabase();
    }

    public void initLoginDetails(SQLiteDatabase db) {
        Cursor c = db.rawQuery("SELECT * FROM login", null);
        // With no rows every field keeps its previous value; with several rows only the first is
        // read. A missing column makes getColumnIndexOrThrow throw.
        if (c.getCount() > 0) {
            c.moveToFirst();
            this.id = c.getInt(c.getColumnIndexOrThrow("id"));
            this.appKey = c.getString(c.getColumnIndexOrThrow("app_key"));
            this.deviceId = c.getString(c.getColumnIndexOrThrow("device_id"));
            this.terminalId = c.getString(c.getColumnIndexOrThrow("terminal_id"));
            this.portalUrl = c.getString(c.getColumnIndexOrThrow("portal_url"));
            this.portalUserName = c.getString(c.getColumnIndexOrThrow("portal_username"));
            this.terminalName = c.getString(c.getColumnIndexOrThrow("terminal_name"));
            this.locationId = c.getString(c.getColumnIndexOrThrow("location_id"));
            this.isTabletConversion = c.getInt(c.getColumnIndexOrThrow("is_tablet_conversion"));
        }
        c.close();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Replaces null with an empty string and stores it, so after this call the field stays
     * non-null until a setter stores null again; the terminal and portal getters below do the
     * same.
     */
    public String getLocationId() {
        if (locationId == null) {
            locationId = "";
        }
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public int getIsTabletConversion() {
        return isTabletConversion;
    }

    public void setIsTabletConversion(int isTabletConversion) {
        this.isTabletConversion = isTabletConversion;
    }

    public String getTerminalId() {
        if (terminalId == null) {
            terminalId = "";
        }
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getTerminalName() {
        if (terminalName == null) {
            terminalName = "";
        }
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public String getPortalUserName() {
        if (portalUserName == null) {
            portalUserName = "";
        }
        return portalUserName;
    }

    public void setPortalUserName(String portalUserName) {
        this.portalUserName = portalUserName;
    }

    public String getPortalUrl() {
        if (portalUrl == null) {
            portalUrl = "";
        }
        return portalUrl;
    }

    public void setPortalUrl(String portalUrl) {
        this.portalUrl = portalUrl;
    }

    public synchronized void clearLogin() {
        INSTANCE = new Login();
    }
}
