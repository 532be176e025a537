package com.norvenex.api.apiCaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.norvenex.functions.ManageEComOrders;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.util.DataBase2;
import com.norvenex.util.DataUploadDB;
import com.norvenex.util.ReceiptDynamicData;
import com.valvovo.feature.main.presentation.MainActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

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
public class DownloadExternalChannelWiseOrdersTest {

    static {
        BackOfficeServer.start();
    }

    private String shop;

    @Before
    public void setUp() {
        SalesTesting.signedIn();
        shop = SalesTesting.onServer();
        SalesTesting.addProduct("1001", "Tea 100g", 2.50);
        JsonObject order = new JsonObject();
        order.addProperty("table_id", "1");
        order.addProperty("server_table_id", 1);
        order.addProperty("license_key", "");
        order.addProperty("order_channel", "WEB");
        order.addProperty("system_unique_id", "WEB-1001");
        order.addProperty("location_id", shop);
        order.addProperty("system_product_line_no", "1");
        order.addProperty("product_code", "1001");
        order.addProperty("product_name", "Tea 100g");
        order.addProperty("product_qty", 3);
        order.addProperty("product_price", 2.50);
        order.addProperty("product_cost", 1.20);
        order.addProperty("product_type_number", "1");
        order.addProperty("is_composite", 0);
        order.addProperty("is_combo", 0);
        order.addProperty("item_remark", "");
        order.addProperty("order_total", "7.50");
        order.addProperty("order_date", "2026-12-16");
        order.addProperty("order_time", "09:00 AM");
        order.addProperty("order_date_time", "2026-12-16 09:00:00");
        order.addProperty("customer_id", "COM1");
        order.addProperty("order_reference_number", "W-77");
        order.addProperty("order_reference_id", "77");
        order.addProperty("order_type", "");
        order.addProperty("channel_order_status_id", "1");
        order.addProperty("channel_order_status_name", "New");
        order.addProperty("system_order_status", 0);
        order.addProperty("comment", "");
        order.addProperty("table_code", "");
        SalesTesting.addServerRow(shop, "channelwise_order_records", order);
    }

    @After
    public void tearDown() {
        SalesTesting.closeMain();
    }

    /**
     * An online order the back office holds for the shop comes down as an e-commerce open
     * bill when the till is told of it, and the till confirms it got it.
     */
    @Test
    public void channelOrderComesDownAsAnOpenBill() throws Exception {
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.home(activity).callECommerceDownload();
        for (int i = 0; i < 20 && DataBase2.getAllEComReceipts("", "").isEmpty(); i++) {
            SalesTesting.settle();
        }

        List<OpenBillReceipt> orders = DataBase2.getAllEComReceipts("", "");
        assertEquals(1, orders.size());
        assertEquals("W-77", orders.get(0).getEComReferenceNumber());
        Path confirmed = BackOfficeServer.data().resolve("shops").resolve(shop).resolve("confirmed").resolve("K" + shop.substring(1) + ".json");
        for (int i = 0; i < 20 && !(Files.exists(confirmed) && Files.readString(confirmed).contains("channelwise_order_records")); i++) {
            SalesTesting.settle();
        }
        assertTrue(Files.readString(confirmed).contains("channelwise_order_records"));
    }

    /** An accepted order keeps its temporary invoice number; the receipt on screen takes the next one. */
    @Test
    public void acceptedOrderLeavesTheReceiptOnScreenTheNextNumber() throws Exception {
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.home(activity).callECommerceDownload();
        for (int i = 0; i < 20 && DataBase2.getAllEComReceipts("", "").isEmpty(); i++) {
            SalesTesting.settle();
        }
        OpenBillReceipt order = DataBase2.getEComReceiptByOrderReferenceNumber(activity, DataBase2.getAllEComReceipts("", "").get(0).getMainInvoiceNumber());
        AtomicBoolean accepted = new AtomicBoolean();
        new ManageEComOrders(order, SalesTesting.database(), activity, SalesTesting.home(activity)).acceptOrder(new ManageEComOrders.EComOrderCallback() {
            @Override public void acceptOrder(boolean isAccepted) { accepted.set(isAccepted); }
            @Override public void rejectOrder(boolean isRejected) { }
            @Override public void cancelOrder(boolean isCancelled) { }
        });
        for (int i = 0; i < 20 && !accepted.get(); i++) {
            SalesTesting.settle();
        }

        assertTrue(accepted.get());
        assertNotEquals(order.getMainInvoiceNumber(), ReceiptDynamicData.getInstance().getTempMainInvoiceNumber());
    }

    /** An order another terminal accepted comes down with its status: it is not new here, nor sent back. */
    @Test
    public void orderAcceptedOnAnotherTerminalIsNotNew() throws Exception {
        JsonObject status = new JsonObject();
        status.addProperty("key_id", "KOTHER");
        status.addProperty("system_unique_id", "WEB-1001");
        status.addProperty("order_status", 1);
        status.addProperty("receipt_reference_number", "1-0001");
        status.addProperty("transaction_date_time", "2026-12-16 09:05:00");
        SalesTesting.addServerRow(shop, "channelwise_order_status_uploads", status);
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.home(activity).callECommerceDownload();
        Path confirmed = BackOfficeServer.data().resolve("shops").resolve(shop).resolve("confirmed").resolve("K" + shop.substring(1) + ".json");
        for (int i = 0; i < 20 && !(Files.exists(confirmed) && Files.readString(confirmed).contains("channelwise_order_records")); i++) {
            SalesTesting.settle();
        }

        assertTrue(DataBase2.getAllEComReceipts("", "").isEmpty());
        assertTrue(DataUploadDB.getEComOrderStatusToUpload().isEmpty());
    }
}
