package com.norvenex.job;

import static dranetia.testing.BackOfficeTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.norvenex.adapter.GetProductAdapter;
import com.norvenex.models.Feature;
import com.norvenex.models.Login;
import com.norvenex.util.DatabaseManager;

import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import dranetia.testing.BackOfficeServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProductDownloadTest {
    static {
        BackOfficeServer.start();
    }

    /** A product the back office holds reaches the app's DB, and the download is confirmed. */
    @Test
    public void aProductOfTheShopReachesTheDatabase() throws Exception {
        String shop = registerTerminal();
        serverRows(shop, "products", new JSONArray().put(serverProduct("1001", "Tea 100g", "4791234567890", "2.50")));

        assertTrue(downloadProducts());
        GetProductAdapter product = db().getAllProductForProduct().get(0);
        assertEquals("1001", product.pCode);
        assertEquals("Tea 100g", product.pName);
        assertEquals("4791234567890", product.pBarcode);
        assertEquals(2.5, Double.parseDouble(product.pPrice), 0.001);
        String confirmed = Files.readString(BackOfficeServer.data().resolve("shops").resolve(shop)
                .resolve("confirmed").resolve(Login.getInstance().getAppKey() + ".json"));
        assertTrue(confirmed, confirmed.contains("\"products\""));
    }

    /**
     * On the next install of a shop: a product and a category added in the app and
     * uploaded (UploadProduct) come down again, as the back office serves the rows it stored.
     */
    @Test
    public void aProductAndACategoryUploadedReachTheNextInstall() throws Exception {
        String shop = registerTerminal();
        addProduct("R1", "Rice 1kg", 4.0, 0);
        ContentValues category = new ContentValues();
        category.put("category_name", "Grains");
        DatabaseManager.getInstance().openDatabase().insert("Category", null, category);
        DatabaseManager.getInstance().closeDatabase();
        new UploadProduct(Login.getInstance().getAppKey(), db(), app(), false, null);
        await("the upload", () -> {
            try {
                return serverRows(shop, "products").length() == 1 && serverRows(shop, "product_categories").toString().contains("Grains");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        // The next install starts empty and has downloaded nothing (replace_pos).
        db().resetMasterDataTables();
        Files.delete(BackOfficeServer.data().resolve("shops").resolve(shop).resolve("confirmed")
                .resolve(Login.getInstance().getAppKey() + ".json"));
        assertTrue(downloadProducts());
        assertEquals("Rice 1kg", db().getAllProductForProduct().get(0).pName);
        assertTrue(db().getAllCategoryList(true).contains("Grains"));
    }

    /** A KOT target of the terminal goes up with the next product upload. */
    @Test
    public void aKotTargetGoesUpWithTheProducts() throws Exception {
        String shop = registerTerminal();
        addProduct("R1", "Rice 1kg", 4.0, 0);
        ContentValues target = new ContentValues();
        target.put("name", "Kitchen");
        DatabaseManager.getInstance().openDatabase().insert("Kot_target", null, target);
        DatabaseManager.getInstance().closeDatabase();
        AtomicBoolean uploaded = new AtomicBoolean();
        new UploadProduct(Login.getInstance().getAppKey(), db(), app(), false, new UploadProduct.Listener() {
            @Override
            public void onSuccess() {
                uploaded.set(true);
            }

            @Override
            public void OnFailure(String errorMessage, int code) {
            }
        });
        await("the upload", uploaded::get);

        assertTrue(serverRows(shop, "uploaded_kot_targets").toString().contains("Kitchen"));
    }

    /** A feature the back office turns on and then off (Day end) is off on the terminal. */
    @Test
    public void aFeatureTurnedOffStaysOff() throws Exception {
        String shop = registerTerminal();
        JSONObject dayEnd = new JSONObject().put("table_id", "1").put("feature_id", "11").put("feature_title", "Day end");
        serverRows(shop, "app_features_data", new JSONArray().put(dayEnd.put("feature_status", 1)));
        assertTrue(downloadProducts());
        assertTrue(db().getFeature(Feature.featureDrawerReason));

        serverRows(shop, "app_features_data", new JSONArray().put(dayEnd.put("feature_status", 0).put("_rev", 2)));
        assertTrue(downloadProducts());
        assertFalse(db().getFeature(Feature.featureDrawerReason));
    }
}
