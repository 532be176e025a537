package com.norvenex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.norvenex.database.ProductsDB;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.ReceiptItem1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import dranetia.testing.SalesTesting;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
public class DataBase2Test {

    @Before
    public void setUp() {
        SalesTesting.signedIn();
        SalesTesting.database().addOrderDestination("T1", "Table 1", "Table", 1, 1, "Main hall", 0, 0);
    }

    /** An item added while editing a held bill whose KOT sets reached 10 starts set 11. */
    @Test
    public void itemAddedToAHeldBillWithTenKotSetsStartsTheEleventh() throws Exception {
        SalesTesting.addProduct("1001", "Tea 100g", 2.50);
        for (int set = 1; set <= 10; set++) {
            kotRow("7", "1-" + set, DataSyncStatus.UPLOAD_FINISHED_RECORD, 1, "");
        }
        ReceiptDynamicData.getInstance().setEditReceipt(true);
        ReceiptDynamicData.getInstance().setTempMainInvoiceNumber("7");
        ReceiptItem1 item = ProductsDB.getProductByProductCode(RuntimeEnvironment.getApplication(), "1001");
        item.setSelectedQuantity(1);

        DataBase2.addItemToCart(item);

        assertEquals("1-11", item.getKOTSetId());
    }

    /** A PickMe order not yet uploaded is not reported as a receipt waiting for backup. */
    @Test
    public void newPickMeOrderIsNotReportedAsNotBackedUp() {
        kotRow("8", "1-1", DataSyncStatus.NEW_RECORD, 1, "PICKME");

        assertFalse(DataBase2.HasNotBackedUpItems());
    }

    /** With tab-order conversion off, an open (incomplete) order whose upload failed does not count. */
    @Test
    public void incompleteOrderIsNotCountedWhenTabOrderConversionIsOff() {
        kotRow("9", "1-1", DataSyncStatus.UPLOAD_FAILED_RECORD, 0, "");

        assertFalse(DataBase2.hasSelmoNotBackedUpItems());
    }

    /** Listing the free tables leaves the connection open for the code still using it. */
    @Test
    public void listingFreeTablesKeepsTheConnectionOthersHold() {
        SQLiteDatabase held = DatabaseManager.getInstance().openDatabase();
        DatabaseManager.getInstance().openDatabase();

        DataBase2.getAvailableReservationList("", "");
        DatabaseManager.getInstance().closeAllDatabase();

        assertTrue(held.isOpen());
    }

    /** Looking a table up by its code leaves the connection open for the code still using it. */
    @Test
    public void tableLookupKeepsTheConnectionOthersHold() {
        SQLiteDatabase held = DatabaseManager.getInstance().openDatabase();
        DatabaseManager.getInstance().openDatabase();

        assertEquals("Main hall", DataBase2.getOrderDestinationByCode("T1").getTableName());
        DatabaseManager.getInstance().closeAllDatabase();

        assertTrue(held.isOpen());
    }

    /** A KotTemp line of a saved order, as saving or downloading an order stores it. */
    private static void kotRow(String mainInvoiceNumber, String kotSetId, int isBackup, int complete, String channel) {
        SalesTesting.database().getWritableDatabase().execSQL("INSERT INTO KotTemp"
                + " (MainInvoiceNumber, itemcode, kot_set_id, isBackup, is_complete_invoice, order_channel, license_key, originalLineNo)"
                + " VALUES (?, '1001', ?, ?, ?, ?, '', ?)",
                new Object[]{mainInvoiceNumber, kotSetId, isBackup, complete, channel, mainInvoiceNumber + kotSetId});
    }
}
