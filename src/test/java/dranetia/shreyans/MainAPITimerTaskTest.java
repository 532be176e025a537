package dranetia.shreyans;

import static dranetia.testing.BackOfficeTesting.*;
import static org.junit.Assert.assertEquals;

import com.norvenex.job.SalesInfoAPI;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.Login;
import com.norvenex.util.ProfileData;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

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
public class MainAPITimerTaskTest {
    static {
        BackOfficeServer.start();
    }

    private static MainAPITimerTask timerTask(BaseActivity host) {
        return new MainAPITimerTask(host, host.database, ProfileData.getInstance(), "admin", host.getRetrofit());
    }

    /**
     * A query the back office sends is run on the terminal's DB and its result is
     * reported back.
     */
    @Test
    public void aRemoteQueryIsRunAndItsResultReported() throws Exception {
        String shop = registerTerminal();
        addProduct("R1", "Rice 1kg", 4.0, 0);
        String query = "UPDATE Product SET price = '4.5' WHERE product_code = 'R1'";
        serverRows(shop, "db_queries", new JSONArray().put(new JSONObject()
                .put("query_id", "7").put("query", URLEncoder.encode(query, StandardCharsets.UTF_8))));

        timerTask(openHost()).requestQuery();
        await("the query result at the server", () -> {
            try {
                return serverRows(shop, "db_queries").getJSONObject(0).toString().contains("result_");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        assertEquals(4.5, Double.parseDouble(db().getAllProductForProduct().get(0).pPrice), 0.001);
    }

    /**
     * The first run of the sync loop refreshes the licence first; refused, it downloads
     * nothing, so a product waiting at the back office stays there.
     */
    @Test
    public void aRefusedLicenceKeepsTheSyncFromRunning() throws Exception {
        String shop = registerTerminal();
        serverRows(shop, "products", new JSONArray().put(serverProduct("1001", "Tea 100g", "", "2.50")));
        int[] codes = {DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD};

        timerTask(openHost()).firstTimeCallApi(codes, codes, false);
        await("the licence refresh", () -> "0".equals(db().getMSGDetails().get("MSG_APP_LOCK")));
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(50);
        }

        assertEquals(0, db().getAllProductForProduct().size());
    }

    /**
     * The sync's cloud upload sends the shift's day-end log as
     * the stock backup and marks it sent once the back office acknowledges it.
     */
    @Test
    public void theCloudUploadBacksUpTheShiftLog() throws Exception {
        String shop = registerTerminal();
        new SalesInfoAPI(app(), db(), Login.getInstance().getAppKey(), Login.getInstance().getDeviceId());
        await("the sales info", () -> "0".equals(db().getMSGDetails().get("MSG_APP_LOCK")));
        db().openShift("2025-01-02 09:00:00", "admin");

        timerTask(openHost()).uploadToCloud(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});
        await("the shift log marked backed up", () -> db().getDayEndLogsForUpload().isEmpty());

        JSONArray logs = serverRows(shop, "backup_day_end_logs");
        assertEquals(1, logs.length());
        assertEquals("2025-01-02 09:00:00", logs.getJSONObject(0).getString("shift_open_time"));
    }

    /**
     * A clear request for transactions (option 6) wipes the terminal's sales but keeps its
     * products, and is confirmed to the back office.
     */
    @Test
    public void aTransactionClearRequestWipesSalesOnlyAndIsConfirmed() throws Exception {
        String shop = registerTerminal();
        addProduct("R1", "Rice 1kg", 4.0, 0);
        sell("R1", "Rice 1kg", 1, 4.0);
        serverRows(shop, "clear_requests", new JSONArray().put(new JSONObject()
                .put("request_id", "3").put("record_type", 1).put("clear_options", "6")));

        timerTask(openHost()).clearRequest();
        await("the clear confirmed", () -> {
            try {
                return serverRows(shop, "clear_requests").getJSONObject(0).toString().contains("done_");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        assertEquals(0, db().getAllInvoices().size());
        assertEquals(1, db().getAllProductForProduct().size());
    }
}
