package com.norvenex.job;

import static dranetia.testing.BackOfficeTesting.*;
import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.DatabaseUtils;

import com.norvenex.adapter.ProductIcon;
import com.norvenex.util.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import dranetia.testing.BackOfficeServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class IconDataDownloadTest {
    static {
        BackOfficeServer.start();
    }

    /**
     * A new icon library replaces the old library's icons and leaves the loyalty levels and the
     * products' own images in place.
     */
    @Test
    public void aNewIconLibraryReplacesOnlyTheOldLibrary() throws Exception {
        registerTerminal();
        ContentValues level = new ContentValues();
        level.put("loyalty_code", "GOLD");
        DatabaseManager.getInstance().openDatabase().insert("CustomerType", null, level);
        DatabaseManager.getInstance().closeDatabase();
        db().AddIcon(icon("old.png", null));
        db().AddIcon(icon("tea.png", "1001"));

        new IconDataDownload("Cafe", "key", db(), app()) {
            @Override
            public void close() {
            }
        }.onPostExecute("{\"result\": {\"Status\": \"1\", \"images_count\": 1, \"images_base_url\": \"http://icons/\","
                + " \"image_list\": [{\"image_name\": \"cup.png\"}]}}");

        assertEquals(1, count("SELECT COUNT(*) FROM CustomerType"));
        assertEquals(2, count("SELECT COUNT(*) FROM icons WHERE icon_id IN ('tea.png', 'cup.png')"));
        assertEquals(0, count("SELECT COUNT(*) FROM icons WHERE icon_id = 'old.png'"));
    }

    private static ProductIcon icon(String name, String productCode) {
        ProductIcon icon = new ProductIcon();
        icon.iconId = name;
        icon.productCode = productCode;
        return icon;
    }

    private static long count(String query) {
        long count = DatabaseUtils.longForQuery(DatabaseManager.getInstance().openDatabase(), query, null);
        DatabaseManager.getInstance().closeDatabase();
        return count;
    }
}
