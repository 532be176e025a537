package com.norvenex.openBills;

import static org.junit.Assert.assertTrue;

import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.dialog.PrinterLogDialog;
import com.norvenex.models.KOTGroup;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase2;
import com.valvovo.feature.main.presentation.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import dranetia.testing.BackOfficeServer;
import dranetia.testing.SalesTesting;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
public class MakeKOTReceiptKTTest {

    static {
        BackOfficeServer.start();
    }

    /** A kitchen printer of its own, apart from PrinterLogDialogTest's, which may run at the same time and wants none. */
    private static final String KITCHEN = "127.0.0.2";

    private SalesTesting.KitchenPrinter kitchen;

    @Before
    public void setUp() throws Exception {
        kitchen = new SalesTesting.KitchenPrinter(KITCHEN);
        SalesTesting.signedIn();
        SalesTesting.addKitchenPrinter(KITCHEN);
        SalesTesting.addProduct("1001", "Tea 100g", 2.50, "", "", 1);
    }

    @After
    public void tearDown() throws Exception {
        SalesTesting.closeMain();
        kitchen.close();
    }

    /** A saved order's kitchen items go to the kitchen printer as a KOT ticket. */
    @Test
    public void savedOrderPrintsAKitchenTicket() {
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Tea 100g");
        SalesTesting.saveOrder(activity, "Table 4");

        String ticket = kitchen.awaitPrinted("Tea 100g");
        assertTrue(ticket, ticket.contains("Tea 100g"));
    }

    /** Deleting a saved order prints a Cancel KOT that lists its kitchen items. */
    @Test
    public void deletedOrderPrintsItsItemsOnTheCancelTicket() throws Exception {
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Tea 100g");
        SalesTesting.saveOrder(activity, "Table 4");
        kitchen.awaitPrinted("Tea 100g");
        kitchen.close();
        kitchen = new SalesTesting.KitchenPrinter(KITCHEN);

        String bill = DataBase2.getAllKOTList("", new ArrayList<>()).get(0).getMainInvoiceNumber();
        SalesTesting.home(activity).cancelKOT(DataBase2.getKOTByMainInvoiceNumber(bill), OpenBillReceipt.BILL_TYPE_KOT);
        String ticket = kitchen.awaitPrinted("Tea 100g");
        assertTrue(ticket, ticket.contains("Tea 100g"));
    }

    /**
     * With a kitchen display set up while the KOT display feature is off, a ticket the
     * kitchen printer did not take still opens the printer errors log.
     */
    @Test
    public void failedTicketIsReportedBesideADisplayWhoseFeatureIsOff() throws Exception {
        kitchen.close();
        ExternalPrinterAdapter display = new ExternalPrinterAdapter();
        display.printerDisplayName = "Kitchen display";
        display.printerConnectionMethod = "Wi-Fi";
        display.deviceType = Constant.WIFI_DISPLAY;
        display.deviceAddress = "127.0.0.3";
        display.printerUniqueID = 3;
        display.printOrders = 1;
        KOTGroup group = new KOTGroup();
        group.groupId = "1";
        group.isSelect = true;
        SalesTesting.database().addKOtGroupPrinter(List.of(group),
                String.valueOf(SalesTesting.database().addExternalPrinter(display, "admin")));

        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Tea 100g");
        SalesTesting.saveOrder(activity, "Table 4");
        for (int i = 0; i < 20 && !(ShadowDialog.getLatestDialog() instanceof PrinterLogDialog); i++) {
            SalesTesting.settle();
        }
        assertTrue("no printer errors log", ShadowDialog.getLatestDialog() instanceof PrinterLogDialog);
    }
}
