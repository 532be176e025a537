package com.valvovo.feature.pickme.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.util.DataBase2;
import com.valvovo.feature.main.presentation.MainActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dranetia.testing.BackOfficeServer;
import dranetia.testing.SalesTesting;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
public class PickMeOrdersViewModelTest {

    static {
        BackOfficeServer.start();
    }

    private String shop;

    @Before
    public void setUp() {
        SalesTesting.signedIn();
        shop = SalesTesting.onServer();
        SalesTesting.addProduct("1001", "Tea 100g", 2.50);
        JsonObject item = new JsonObject();
        item.addProperty("pickme_product_id", 11);
        item.addProperty("product_code", "1001");
        item.addProperty("product_name", "Tea 100g");
        item.addProperty("product_qty", 3);
        item.addProperty("product_total", "7.50");
        item.addProperty("product_comment", "");
        item.add("options", new JsonArray());
        // A second line, of the same product, with an option of its own.
        JsonObject milk = new JsonObject();
        milk.addProperty("option_name", "Extras");
        milk.addProperty("option_item_name", "Milk");
        milk.addProperty("option_item_qty", 1);
        milk.addProperty("option_item_price", "0.50");
        milk.addProperty("option_ref_id", "X1");
        JsonObject withMilk = item.deepCopy();
        withMilk.addProperty("pickme_product_id", 12);
        withMilk.getAsJsonArray("options").add(milk);
        JsonArray items = new JsonArray();
        items.add(item);
        items.add(withMilk);
        JsonObject order = new JsonObject();
        order.addProperty("system_unique_id", 501);
        order.addProperty("order_id", "PM-501");
        order.addProperty("pickme_order_id", 9001);
        order.addProperty("order_date", "2026-12-16");
        order.addProperty("order_time", "09:00:00");
        order.addProperty("order_total", "7.50");
        order.addProperty("payment_method", "CASH");
        order.addProperty("pickeme_order_status", "NEW");
        order.addProperty("order_status", "NEW");
        order.addProperty("delivery_mode", "DELIVERY");
        order.addProperty("delivery_note", "");
        order.addProperty("customer_contact_number", "0771234567");
        order.addProperty("customer_address", "1 Main Street");
        order.addProperty("outlet_name", "Shop");
        order.addProperty("outlet_contact_number", "0110000000");
        order.addProperty("outlet_address", "2 Main Street");
        order.add("order_items", items);
        SalesTesting.addServerRow(shop, "pickme_orders", order);
    }

    @After
    public void tearDown() {
        SalesTesting.closeMain();
    }

    /**
     * The PickMe orders of the open bills list come down from the back office, are kept
     * as PickMe open bills, and are confirmed back.
     */
    @Test
    public void pickMeOrdersComeDownAndAreConfirmed() throws Exception {
        MainActivity activity = SalesTesting.openMain().get();
        PickMeOrdersViewModel orders = new ViewModelProvider(activity).get(PickMeOrdersViewModel.class);
        orders.loadOrders(() -> { });
        for (int i = 0; i < 20 && DataBase2.getAllPickMeOrders("", -1).isEmpty(); i++) {
            SalesTesting.settle();
        }

        List<OpenBillReceipt> pickMe = DataBase2.getAllPickMeOrders("", -1);
        assertEquals(1, pickMe.size());
        Path served = BackOfficeServer.data().resolve("shops").resolve(shop).resolve("pickme_orders.json");
        for (int i = 0; i < 20 && !Files.readString(served).contains("_confirmed"); i++) {
            SalesTesting.settle();
        }
        assertTrue(Files.readString(served).contains("_confirmed"));
    }

    /** Opened from the open bills list, each line of a PickMe order shows only its own options. */
    @Test
    public void eachLineKeepsItsOwnOptions() {
        MainActivity activity = SalesTesting.openMain().get();
        new ViewModelProvider(activity).get(PickMeOrdersViewModel.class).loadOrders(() -> { });
        for (int i = 0; i < 20 && DataBase2.getAllPickMeOrders("", -1).isEmpty(); i++) {
            SalesTesting.settle();
        }

        List<ReceiptItem1> lines = DataBase2.getPickMeReceipt("PM-501").getReceiptItemList();
        assertEquals(0, lines.get(0).getModifierList().size());
        assertEquals("Milk", lines.get(1).getModifierList().get(0).getName());
        assertEquals(1, lines.get(1).getModifierList().size());
    }
}
