package com.norvenex.job;

import static dranetia.testing.BackOfficeTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norvenex.adapter.GetProductAdapter;
import com.norvenex.models.Login;

import java.nio.file.Files;

import org.json.JSONArray;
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

    /** Job 85: a product the back office holds reaches the app's DB, and the download is confirmed. */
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
}
