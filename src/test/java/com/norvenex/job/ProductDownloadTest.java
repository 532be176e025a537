package com.norvenex.job;

import static dranetia.testing.BackOfficeTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norvenex.adapter.GetProductAdapter;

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

    /** Job 85: a product the back office holds reaches the app's DB, and the download is confirmed. */
    @Test
    public void aProductOfTheShopReachesTheDatabase() throws Exception {
        String shop = registerTerminal();
        JSONObject tea = new JSONObject("{\"product_code\": \"1001\", \"product_name\": \"Tea 100g\", \"product_category\": \"Drinks\","
                + " \"selling_price\": \"2.50\", \"status\": 1, \"notes\": \"\", \"tax_code\": \"\", \"tax_value\": \"0\","
                + " \"barcode\": \"4791234567890\", \"image_path\": \"\", \"safety_level\": 0, \"price_change\": 0,"
                + " \"kot_item\": 0, \"sub_catergory\": \"\", \"measurement\": \"pcs\", \"stock_control\": 0,"
                + " \"expire_mode\": 0, \"default_cost\": 1.2, \"quick_stock_add\": 0, \"max_qty\": 0,"
                + " \"is_favourite\": 0, \"is_composite\": 0, \"vat_product\": 0, \"is_demo\": 0,"
                + " \"qty_change_option\": 0, \"is_combo\": 0, \"is_ingredient\": 0, \"is_production\": 0,"
                + " \"is_variant\": 0, \"variant_option_1\": \"\", \"variant_option_2\": \"\", \"variant_option_3\": \"\","
                + " \"variant_product_code\": \"\", \"is_ebt\": 0}");
        serverRows(shop, "products", new JSONArray().put(tea));

        assertTrue(downloadProducts());
        GetProductAdapter product = db().getAllProductForProduct().get(0);
        assertEquals("1001", product.pCode);
        assertEquals("Tea 100g", product.pName);
        assertEquals("4791234567890", product.pBarcode);
        assertEquals(2.5, Double.parseDouble(product.pPrice), 0.001);
    }
}
