/*
 * Shares one SQLiteDatabase handle across callers through a process-wide singleton and an open
 * counter. The first openDatabase call after the counter reaches zero asks the helper for a
 * writable database, and later calls return that same handle. A helper must be supplied through
 * initializeInstance or getInstance(helper) before the no-argument getInstance or openDatabase is
 * used. closeDatabase only lowers the counter, while closeAllDatabase also closes the handle once
 * the count reaches zero.
 */
package com.norvenex.util;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseManager {

    private static DatabaseManager instance;
    private static SQLiteOpenHelper mDatabaseHelper;
    private SQLiteDatabase mDatabase;

    /**
     * Counts openDatabase calls not yet matched by a close call; both close methods keep it from
     * going below zero.
     */
    private static int mOpenCounter;

    public static synchronized void initializeInstance(SQLiteOpenHelper helper) {
        if (instance == null) {
            instance = new DatabaseManager();
        }

        mDatabaseHelper = helper;
    }

    public static synchronized DatabaseManager getInstance(SQLiteOpenHelper helper) {
        if (instance == null) {
            initializeInstance(helper);
        }
        // The helper is replaced on every call even when the instance already exists, so the
        // latest helper serves the next first open.
        mDatabaseHelper = helper;

        return instance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        mOpenCounter++;
        if (mOpenCounter == 1) {
            try
            {
                mDatabase = mDatabaseHelper.getWritableDatabase();
            }
            catch (SQLiteException e)
            {
                Log.e("DatabaseManager", "openDatabase() error : " + e);
                // Rolling the counter back lets the next call retry the open; mDatabase is
                // returned with whatever value it already held.
                mOpenCounter--;
            }
        }
        return mDatabase;
    }

    public synchronized void closeDatabase() {
        mOpenCounter--;
        // Without the clamp, extra closes would leave the count negative, and a later open would
        // not reach 1 and would skip fetching the database.
        if(mOpenCounter <= 0){
            mOpenCounter = 0;
        }
    }
    /**
     * After this call, a helper must be set again through getInstance(helper) or
     * initializeInstance before the next first openDatabase call.
     */
    public void onActivityDestroyed(){
        mDatabaseHelper = null;
    }
    /**
     * Example: with the counter at 2, the first call lowers it to 1 and leaves the handle open;
     * the second call brings it to 0 and closes the handle.
     */
    public synchronized void closeAllDatabase() {
        mOpenCounter--;
        if(mOpenCounter <= 0){
            mOpenCounter = 0;
            if (mDatabase != null) {
                mDatabase.close();
            }
        }
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(
                    "DatabaseManager is not initialized, call initializeInstance(..) method first.");
        }

        return instance;
    }
}
