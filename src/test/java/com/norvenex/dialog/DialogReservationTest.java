package com.norvenex.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.norvenex.invoice.SaveSplit;
import com.norvenex.invoice.SplitReceiptController;
import com.norvenex.models.Feature;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.valvovo.feature.main.presentation.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.SalesTesting;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
public class DialogReservationTest {

    static {
        BackOfficeServer.start();
    }

    @Before
    public void setUp() {
        SalesTesting.signedIn();
        SalesTesting.featureOn(Feature.featureServiceArea);
        // A table as the product download stores the shop's dining tables.
        SalesTesting.database().addOrderDestination("T1", "Table 1", "Table", 1, 1, "Main hall", 0, 0);
        SalesTesting.addProduct("1001", "Tea 100g", 2.50);
    }

    @After
    public void tearDown() {
        SalesTesting.closeMain();
    }

    /** The table picked in the tables dialog goes with the order saved. */
    @Test
    public void pickedTableGoesWithTheSavedOrder() {
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Tea 100g");
        activity.findViewById(R.id.add_table_button).performClick();
        SalesTesting.settle();
        Dialog tables = ShadowDialog.getLatestDialog();
        SalesTesting.clickRow(tables.findViewById(R.id.table_rv), 0, R.id.linearLayoutReservationDetails);
        SalesTesting.saveOrder(activity, "Window seat");

        List<OpenBillReceipt> openBills = DataBase2.getAllKOTListFiltered("", new ArrayList<>(), "", "", "");
        OpenBillReceipt bill = DataBase2.getKOTByMainInvoiceNumber(openBills.get(0).getMainInvoiceNumber());
        assertEquals("T1", bill.getFirstTableCode());
    }

    /** An online order waiting for a table shows its count on that table's card. */
    @Test
    public void pendingOnlineOrderShowsOnItsTable() {
        String shop = SalesTesting.onServer();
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
        order.addProperty("product_qty", 1);
        order.addProperty("product_price", 2.50);
        order.addProperty("product_cost", 1.20);
        order.addProperty("product_type_number", "1");
        order.addProperty("is_composite", 0);
        order.addProperty("is_combo", 0);
        order.addProperty("item_remark", "");
        order.addProperty("order_total", "2.50");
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
        order.addProperty("table_code", "T1");
        SalesTesting.addServerRow(shop, "channelwise_order_records", order);
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.home(activity).callECommerceDownload();
        for (int i = 0; i < 20 && DataBase2.getAllEComReceipts("", "").isEmpty(); i++) {
            SalesTesting.settle();
        }
        SalesTesting.sell(activity, "Tea 100g");
        activity.findViewById(R.id.add_table_button).performClick();
        SalesTesting.settle();

        RecyclerView tables = ShadowDialog.getLatestDialog().findViewById(R.id.table_rv);
        TextView pending = tables.getChildAt(0).findViewById(R.id.pending_approvals);
        assertEquals(View.VISIBLE, pending.getVisibility());
        assertEquals("Pending approvals: 1", pending.getText().toString());
    }

    /** With a split (SplitReceiptsDialog), the table goes with the split receipt that is saved. */
    @Test
    public void tableGoesWithTheSplitWhenTheFirstReceiptIsEmptied() {
        SalesTesting.addProduct("1002", "Milk 1l", 1.80);
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Tea 100g");
        SalesTesting.sell(activity, "Milk 1l");
        activity.findViewById(R.id.add_table_button).performClick();
        SalesTesting.settle();
        Dialog tables = ShadowDialog.getLatestDialog();
        SalesTesting.clickRow(tables.findViewById(R.id.table_rv), 0, R.id.linearLayoutReservationDetails);
        SalesTesting.saveOrder(activity, "Window seat");
        String original = DataBase2.getAllKOTListFiltered("", new ArrayList<>(), "", "", "").get(0).getMainInvoiceNumber();

        // Both lines are moved from the first receipt to the second, as the split dialog moves them.
        SplitReceiptController split = new SplitReceiptController(activity, SalesTesting.database(),
                ProfileData.getInstance(), "admin", DataBase2.getKOTByMainInvoiceNumber(original));
        for (int i = 0; i < 20 && split.splitReceipts.size() < 2; i++) {
            SalesTesting.settle();
        }
        for (ReceiptItem1 item : new ArrayList<>(split.splitReceipts.get(0).getReceipt().getReceiptItemList())) {
            split.addSelectedItem(item);
        }
        split.moveItems(split.splitReceipts.get(1));
        boolean[] saved = {false};
        split.save(new SaveSplit.SaveSplitListener() {
            public void finished() {
                saved[0] = true;
            }
            public void noDataToUploadSplit() {
            }
            public void uploadFailed() {
            }
            public void uploadFinished() {
            }
            public void splitDismiss() {
            }
            public void saveFailed(HashMap<String, Boolean> queryResultMap) {
            }
        });
        for (int i = 0; i < 20 && !saved[0]; i++) {
            SalesTesting.settle();
        }

        List<OpenBillReceipt> bills = new ArrayList<>();
        for (OpenBillReceipt bill : DataBase2.getAllKOTListFiltered("", new ArrayList<>(), "", "", "")) {
            if (!bill.getMainInvoiceNumber().equals(original)) {
                bills.add(DataBase2.getKOTByMainInvoiceNumber(bill.getMainInvoiceNumber()));
            }
        }
        assertEquals(1, bills.size());
        assertEquals(2, bills.get(0).getReceiptItemList().size());
        assertEquals("T1", bills.get(0).getFirstTableCode());
    }

    /** The empty receipt that a split adds at its start tells the split screen on the main thread. */
    @Test
    public void splitStartTellsItsScreenOnTheMainThread() {
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Tea 100g");
        SalesTesting.saveOrder(activity, "Window seat");
        String original = DataBase2.getAllKOTListFiltered("", new ArrayList<>(), "", "", "").get(0).getMainInvoiceNumber();

        SplitReceiptController split = new SplitReceiptController(activity, SalesTesting.database(),
                ProfileData.getInstance(), "admin", DataBase2.getKOTByMainInvoiceNumber(original));
        List<Thread> told = new ArrayList<>();
        split.setReceiptsEnableListener(new SplitReceiptController.ReceiptsEnableListener() {
            public void enableReceiptsToMove(String parentMainInvoiceNumber) {
            }
            public void enableAllReceipts() {
            }
            public void disableAllReceipts() {
                told.add(Thread.currentThread());
            }
            public void initSplitDone() {
            }
        });
        for (int i = 0; i < 20 && split.splitReceipts.size() < 2; i++) {
            SalesTesting.settle();
        }

        assertEquals(List.of(Looper.getMainLooper().getThread()), told);
    }
}
