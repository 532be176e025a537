package com.norvenex.job;

import static dranetia.testing.BackOfficeTesting.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvenex.models.Login;

import java.nio.file.Files;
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
public class DownloadOtherDataTest {
    static {
        BackOfficeServer.start();
    }

    /**
     * A payment log that the terminal fails to store (its text fields null, as a declined payment
     * leaves its card number) is not confirmed as downloaded, so the back office keeps it for this
     * terminal.
     */
    @Test
    public void aPaymentLogNotStoredIsNotConfirmed() throws Exception {
        String shop = registerTerminal();
        String key = Login.getInstance().getAppKey();
        serverRows(shop, "backup_payment_gateway_logs", new JSONArray().put(new JSONObject()
                .put("table_id", 7).put("_pos", key).put("id", 1).put("pg_code", "TEYA").put("response_status", "DECLINED")
                .put("pay_amount", 2.5).put("tip_amount", 0).put("batch_close", 0).put("card_number", JSONObject.NULL)));

        AtomicReference<Boolean> finished = new AtomicReference<>();
        new DownloadOtherData(key, db()) {
            @Override
            public void downloadFinish(boolean success) {
                finished.set(success);
            }
        }.execute();
        await("the download", () -> finished.get() != null);

        assertTrue(finished.get());
        String confirmed = Files.readString(BackOfficeServer.data().resolve("shops").resolve(shop)
                .resolve("confirmed").resolve(key + ".json"));
        assertFalse(confirmed, confirmed.contains("backup_payment_gateway_logs"));
    }

    /** A confirm the back office fails (it cannot store the confirmation) ends the download as failed. */
    @Test
    public void aFailedConfirmEndsTheDownloadAsFailed() throws Exception {
        String shop = registerTerminal();
        String key = Login.getInstance().getAppKey();
        Files.createDirectories(BackOfficeServer.data().resolve("shops").resolve(shop)
                .resolve("confirmed").resolve(key + ".json.tmp"));

        AtomicReference<Boolean> finished = new AtomicReference<>();
        new DownloadOtherData(key, db()) {
            @Override
            public void downloadFinish(boolean success) {
                finished.set(success);
            }
        }.execute();
        await("the download", () -> finished.get() != null);

        assertFalse(finished.get());
    }
}
