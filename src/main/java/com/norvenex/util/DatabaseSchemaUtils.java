package com.norvenex.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Utility class for database schema operations
 * Provides helper methods to safely add columns and create tables
 */
public class DatabaseSchemaUtils {
    private static final String TAG = "DatabaseSchemaUtils";

    /**
     * Column types for addColumnIfNotExists; the default also fills rows that already exist in the
     * table.
     */
    public static final String TEXT_DEFAULT_EMPTY = "TEXT DEFAULT ''";
    public static final String INTEGER_DEFAULT_0 = "INTEGER DEFAULT 0";

    /**
     * Add a column to an existing table if it doesn't already exist
     * @param db Database instance
     * @param tableName Name of the table
     * @param columnName Name of the column to add
     * @param columnType Data type definition (e.g., TEXT DEFAULT '', INTEGER DEFAULT 0)
     */
    public static void addColumnIfNotExists(SQLiteDatabase db, String tableName, String columnName, String columnType) {
        boolean exists = false;
        try {
            String query = "PRAGMA table_info(" + tableName + ")";
            try (Cursor cursor = db.rawQuery(query, null)) {
                int nameIndex = cursor.getColumnIndex("name");
                while (cursor.moveToNext()) {
                    String existingColumn = cursor.getString(nameIndex);
                    // Case-insensitive, matching how SQLite compares column names.
                    if (existingColumn.equalsIgnoreCase(columnName)) {
                        exists = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error checking column existence: " + e.getMessage());
        }
        if (!exists) {
            try {
                db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + columnName + " " + columnType);
                Log.i(TAG, "Added column: " + columnName + " to table: " + tableName);
            } catch (Exception e) {
                // Errors are never rethrown, so callers cannot tell whether the column was added.
                Log.e(TAG, "Failed to add column: " + e.getMessage());
            }
        }
    }

    /**
     * Create a table if it doesn't already exist
     * @param db Database instance
     * @param tableName Name of the table
     * @param createTableSQL SQL statement to create the table
     */
    public static void createTableIfNotExists(SQLiteDatabase db, String tableName, String createTableSQL) {
        boolean exists = false;
        try {
            // The name is bound as a parameter, and = compares case-sensitively, so a name
            // differing only in case counts as absent.
            String query = "SELECT name FROM sqlite_master WHERE type='table' AND name=?";
            try (Cursor cursor = db.rawQuery(query, new String[]{tableName})) {
                exists = cursor.getCount() > 0;
            }
        } catch (Exception e) {
            Log.e(TAG, "Error checking table existence: " + e.getMessage());
        }
        // createTableSQL runs as given; if the table exists under a differently cased name, the
        // statement fails and is only logged.
        if (!exists) {
            try {
                db.execSQL(createTableSQL);
                Log.i(TAG, "Created table: " + tableName);
            } catch (Exception e) {
                Log.e(TAG, "Failed to create table: " + e.getMessage());
            }
        }
    }
}
