package com.norvenex.api.apiCaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.util.DataBase2;
import com.valvovo.feature.main.presentation.MainActivity;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import dranetia.shreyans.token.TokenManager;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.SalesTesting;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
public class UploadHoldReceiptCustomerOrderAPICallerTest {

    static {
        BackOfficeServer.start();
    }

    private String shop;

    @Before
    public void setUp() {
        SalesTesting.signedIn();
        shop = SalesTesting.onServer();
        SalesTesting.addProduct("1001", "Tea 100g", 2.50);
    }

    @After
    public void tearDown() {
        SalesTesting.closeMain();
    }

    /** A saved order is uploaded to the back office, where the shop's other tills get it. */
    @Test
    public void savedOrderIsUploadedToTheBackOffice() throws Exception {
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Tea 100g");
        SalesTesting.sell(activity, "Tea 100g");
        SalesTesting.saveOrder(activity, "Table 4");
        for (int i = 0; i < 20 && serverTable("hold_kottemp").size() == 0; i++) {
            SalesTesting.settle();
        }

        JsonArray lines = serverTable("hold_kottemp");
        assertEquals(1, lines.size());
        JsonObject line = lines.get(0).getAsJsonObject();
        assertEquals("Table 4", line.get("receipt_name").getAsString());
        assertEquals("1001", line.get("itemcode").getAsString());
        assertEquals(2000, line.get("qty").getAsInt());
        assertEquals("HOLD", line.get("bill_type").getAsString());
        for (int i = 0; i < 20 && DataBase2.HasNotBackedUpItems(); i++) {
            SalesTesting.settle();
        }
        assertFalse(DataBase2.HasNotBackedUpItems());
    }

    /** An order the back office refuses (a terminal it does not know) is kept to be sent again. */
    @Test
    public void orderTheBackOfficeRefusesIsKeptForTheNextUpload() throws Exception {
        TokenManager.getInstance().saveToken("unknown");
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Tea 100g");
        SalesTesting.saveOrder(activity, "Table 4");
        for (int i = 0; i < 10; i++) {
            SalesTesting.settle();
        }

        assertEquals(0, serverTable("hold_kottemp").size());
        assertTrue(DataBase2.HasNotBackedUpItems());
    }

    /** A busy flag that a process ended mid-upload left stored does not keep a saved order back. */
    @Test
    public void savedOrderIsUploadedPastABusyFlagAnEndedProcessLeft() throws Exception {
        SharedPref.setHoldReceiptUploadApiCallingStatus(RuntimeEnvironment.getApplication(), true);
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Tea 100g");
        SalesTesting.saveOrder(activity, "Table 4");
        for (int i = 0; i < 20 && serverTable("hold_kottemp").size() == 0; i++) {
            SalesTesting.settle();
        }

        assertEquals(1, serverTable("hold_kottemp").size());
    }

    /** The rows the server stand-in keeps in a table of the shop. */
    private JsonArray serverTable(String table) throws Exception {
        Path path = BackOfficeServer.data().resolve("shops").resolve(shop).resolve(table + ".json");
        return Files.exists(path) ? JsonParser.parseString(Files.readString(path)).getAsJsonArray() : new JsonArray();
    }
}
