package com.norvenex.job;

import static dranetia.testing.BackOfficeTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norvenex.models.Login;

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
public class DownloadCustermerTest {
    static {
        BackOfficeServer.start();
    }

    /** Job 85: a customer the back office holds is downloaded by the sync into the terminal's DB. */
    @Test
    public void aCustomerOfTheShopReachesTheDatabase() throws Exception {
        String shop = registerTerminal();
        serverRows(shop, "customers", new JSONArray().put(new JSONObject()
                .put("customer_id", "C100").put("customer_code", "C100").put("customer_name", "Ann")
                .put("customer_phone", "0771234567").put("customer_email", "ann@example.com")));

        AtomicReference<Boolean> result = new AtomicReference<>();
        new DownloadCustermer(Login.getInstance().getAppKey(), db(), Login.getInstance().getLocationId()) {
            @Override
            public void downloadFinish(boolean success, int count) {
                result.set(success);
            }
        }.execute();
        await("the customer download", () -> result.get() != null);

        assertTrue(result.get());
        assertEquals("Ann", db().getCustomer("C100").getCname());
    }
}
