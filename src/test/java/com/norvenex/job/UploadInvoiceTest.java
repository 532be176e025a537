package com.norvenex.job;

import static dranetia.testing.BackOfficeTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norvenex.models.DataSyncStatus;

import java.util.concurrent.atomic.AtomicReference;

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
public class UploadInvoiceTest {
    static {
        BackOfficeServer.start();
    }

    /** A completed sale is uploaded to the back office and marked as backed up. */
    @Test
    public void aSaleIsUploadedAndMarkedBackedUp() throws Exception {
        String shop = registerTerminal();
        addProduct("R1", "Rice 1kg", 4.0, 0);
        sell("R1", "Rice 1kg", 2, 4.0);
        assertEquals(1, db().getAllInvoices().size());

        AtomicReference<Boolean> done = new AtomicReference<>();
        new UploadInvoice(db(), new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD}) {
            @Override
            public void onFinish(boolean success, int count) {
                done.set(success);
            }
        };
        await("the invoice upload", () -> done.get() != null);

        assertTrue(done.get());
        JSONArray sales = serverRows(shop, "sales_invoice");
        assertEquals(1, sales.length());
        assertEquals("R1", sales.getJSONObject(0).getString("invoice_itemcode"));
        assertEquals(8.0, sales.getJSONObject(0).getDouble("invoice_total"), 0.001);
        assertEquals(0, db().getAllInvoices().size());
    }
}
