package com.norvenex.job;

import static dranetia.testing.BackOfficeTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norvenex.adapter.GetCustomers;
import com.norvenex.adapter.InvoiceCreditAdapter;
import com.norvenex.models.Login;
import com.norvenex.observers.CustomerDownloadObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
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

    /**
     * A customer the back office holds is downloaded by the sync into the terminal's DB,
     * with what she owes from the credit invoices uploaded (Debtor management), and the
     * screens listening for customer downloads are told.
     */
    @Test
    public void aCustomerOfTheShopReachesTheDatabase() throws Exception {
        String shop = registerTerminal();
        serverRows(shop, "customers", new JSONArray().put(new JSONObject()
                .put("customer_id", "C100").put("customer_code", "C100").put("customer_name", "Ann")
                .put("customer_phone", "0771234567").put("customer_email", "ann@example.com").put("customer_status", "1")));

        // A credit sale to Ann, as the invoice upload sends its credit (UploadInvoice).
        AtomicReference<String> uploaded = new AtomicReference<>();
        new UploadCustomerCreditInvoice(Login.getInstance().getAppKey(), Login.getInstance().getLocationId(), new ArrayList<>(
                List.of(new InvoiceCreditAdapter(1, "1-0001", "C100", "2026-01-02 10:00:00", "12.50", "12.50")))) {
            @Override
            public void result(String ids) {
                uploaded.set(ids);
            }
        };
        await("the credit upload", () -> uploaded.get() != null);

        AtomicBoolean told = new AtomicBoolean();
        CustomerDownloadObserver.getCustomerDownloadObserver().registerListener(() -> told.set(true));
        AtomicReference<Boolean> result = new AtomicReference<>();
        new DownloadCustermer(Login.getInstance().getAppKey(), db(), Login.getInstance().getLocationId()) {
            @Override
            public void downloadFinish(boolean success, int count) {
                result.set(success);
            }
        }.execute();
        await("the customer download", () -> result.get() != null);
        await("the customer download's listeners", told::get);

        assertTrue(result.get());
        assertEquals("Ann", db().getCustomer("C100").getCname());
        // Debtor management lists her with what she owes.
        List<GetCustomers> debtors = db().getAllOutstandingCustomer(null);
        assertEquals("C100", debtors.get(0).getCid());
        assertEquals(12.5, debtors.get(0).getOutstanding(), 0.001);
    }
}
