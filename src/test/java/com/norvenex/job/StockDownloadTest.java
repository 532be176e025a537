package com.norvenex.job;

import static dranetia.testing.BackOfficeTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norvenex.api.callback.DownloadListener;
import com.norvenex.models.Login;
import com.norvenex.models.Supplier;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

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
public class StockDownloadTest {
    static {
        BackOfficeServer.start();
    }

    /** The shop's suppliers are downloaded together, confirmed, and not served again. */
    @Test
    public void theShopsSuppliersAreSavedAndConfirmedTogether() throws Exception {
        String shop = registerTerminal();
        serverRows(shop, "suppliers", new JSONArray()
                .put(new JSONObject().put("supplier_code", "S1").put("supplier_name", "Tea Estate"))
                .put(new JSONObject().put("supplier_code", "S2").put("supplier_name", "Sugar Mill")));

        assertEquals(2, downloadSuppliers());
        List<String> names = new ArrayList<>();
        for (Supplier supplier : db().getAllSuppliers()) {
            names.add(supplier.supplierName);
        }
        assertTrue(names.toString(), names.contains("Tea Estate") && names.contains("Sugar Mill"));
        assertEquals(0, downloadSuppliers());
    }

    /** Runs the supplier download of the sync (MainAPITimerTask.downloadSupplier); the count served. */
    private static int downloadSuppliers() throws InterruptedException {
        AtomicReference<Integer> served = new AtomicReference<>();
        new StockDownload(Login.getInstance().getAppKey(), db(), new DownloadListener() {
            @Override
            public void onDownloadStarted() {
            }

            @Override
            public void onDownloadError(String message) {
            }

            @Override
            public void onDownloadFinished(boolean success, int noOfTimeApiCallPending, int supplierCount) {
                served.set(success ? supplierCount : -1);
            }
        }).execute();
        await("the supplier download", () -> served.get() != null);
        return served.get();
    }
}
