package com.norvenex.fiscalization;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import com.norvenex.job.DownloadSoftwareSetup;
import com.norvenex.job.ProductDownload;
import com.norvenex.models.Login;
import com.valvovo.feature.main.presentation.MainActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import dranetia.testing.BackOfficeServer;
import dranetia.testing.BackOfficeTesting;
import dranetia.testing.PaymentTesting;

/** Fiscal receipts: a sale on a business set up for ZIMRA or MyInvois is submitted to the tax system and its answer kept. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class FiscalizationSelectorTest {
    static {
        BackOfficeServer.start();
    }

    @Test
    public void aSaleOnAMyInvoisBusinessIsUploadedAndItsShareAddressKept() throws Exception {
        MainActivity activity = PaymentTesting.mainActivity();
        PaymentTesting.connectNetwork();
        String shop = Login.getInstance().getLocationId();
        integrate(shop, "37", "MyInvois", "MYINVOICE2U");
        JSONObject country = new JSONObject().put("server_table_id", "1").put("country_name", "MY").put("myinvoice2u", 1).put("is_enable", 1);
        for (String flag : new String[] {"payment_gateway", "item_classification_code", "tax_category_code", "vat_number",
                "tin_number", "customer_id_type", "customer_id_number", "brn_number", "is_all_users_login_block"}) {
            country.put(flag, 0);
        }
        BackOfficeTesting.serverRows(shop, "countrywise_special_features_data", new JSONArray().put(country));
        JSONArray profile = BackOfficeTesting.serverRows(shop, "profile");
        profile.getJSONObject(0).put("profile_country", "MY");
        BackOfficeTesting.serverRows(shop, "profile", profile);

        download(activity);

        PaymentTesting.cashSale(activity, "250");
        String invoice = PaymentTesting.rows(activity, "SELECT MainInvoiceNumber FROM Invoice").get(0).get(0);
        BackOfficeTesting.await("the e-invoice's answer", () -> !PaymentTesting.rows(activity,
                "SELECT receipt_qr_url FROM invoice_tax_qr_signatures WHERE invoice_main_number = ?", invoice).isEmpty());

        Path fiscal = BackOfficeServer.data().resolve("shops").resolve(shop).resolve("fiscal.json");
        String shared = JsonParser.parseString(Files.readString(fiscal)).getAsJsonObject().getAsJsonObject("MYINVOICE2U")
                .getAsJsonArray("receipts").get(0).getAsJsonObject().get("qr_url").getAsString();
        List<List<String>> kept = PaymentTesting.rows(activity,
                "SELECT system_code, data_type, receipt_qr_url FROM invoice_tax_qr_signatures WHERE invoice_main_number = ?", invoice);
        assertEquals(List.of(List.of("MYINVOICE2U", "INVOICE", shared)), kept);
    }

    @Test
    public void aSaleOnAZimraBusinessIsSubmittedInTheFiscalDayTheShiftOpened() throws Exception {
        MainActivity activity = PaymentTesting.mainActivity();
        PaymentTesting.connectNetwork();
        String shop = Login.getInstance().getLocationId();
        integrate(shop, "43", "NWSPIRE", "NWSPIRE");
        download(activity);

        PaymentTesting.cashSale(activity, "250");
        String invoice = PaymentTesting.rows(activity, "SELECT MainInvoiceNumber FROM Invoice").get(0).get(0);
        BackOfficeTesting.await("the fiscal receipt", () -> !PaymentTesting.rows(activity,
                "SELECT system_day_no FROM invoice_tax_qr_signatures WHERE invoice_main_number = ?", invoice).isEmpty());

        assertEquals(List.of(List.of("1/1", "1")), PaymentTesting.rows(activity,
                "SELECT system_invoice_no, system_day_no FROM invoice_tax_qr_signatures WHERE invoice_main_number = ?", invoice));
    }

    /** The business's fiscal feature on, and its integration with the system of that code enabled, at the back office. */
    private static void integrate(String shop, String featureId, String featureTitle, String systemCode) throws Exception {
        BackOfficeTesting.serverRows(shop, "app_features_data", new JSONArray().put(new JSONObject()
                .put("feature_id", featureId).put("feature_status", 1).put("feature_title", featureTitle)));
        BackOfficeTesting.serverRows(shop, "external_system_integrations_data", new JSONArray().put(new JSONObject()
                .put("server_table_id", "1").put("system_code", systemCode).put("external_id", "")
                .put("customer_api_key", "").put("is_enable", 1).put("terminal_key", "").put("is_account_enable", 1)));
    }

    /** The terminal's product and profile downloads, as its sync runs them. */
    private static void download(MainActivity activity) throws Exception {
        boolean[] downloaded = {false, false};
        new ProductDownload(Login.getInstance().getAppKey(), activity.database, activity.getApplication()) {
            @Override
            public void downloadFinish(boolean success, int reason) {
                downloaded[0] = true;
            }
        };
        new DownloadSoftwareSetup(activity, activity.database, Login.getInstance().getAppKey()).setFinishSoftwareSetupListener(
                new DownloadSoftwareSetup.FinishSoftwareSetupListener() {
                    @Override
                    public void onSuccess() {
                        downloaded[1] = true;
                    }

                    @Override
                    public void onFailed() {
                    }
                });
        BackOfficeTesting.await("the downloads", () -> downloaded[0] && downloaded[1]);
    }
}
