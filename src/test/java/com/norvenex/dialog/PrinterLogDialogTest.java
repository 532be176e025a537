package com.norvenex.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvovo.feature.main.presentation.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.SalesTesting;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
public class PrinterLogDialogTest {

    static {
        BackOfficeServer.start();
    }

    @Before
    public void setUp() {
        SalesTesting.signedIn();
        SalesTesting.addKitchenPrinter(SalesTesting.kitchenAddress());
        SalesTesting.addProduct("1001", "Tea 100g", 2.50, "", "", 1);
    }

    @After
    public void tearDown() {
        SalesTesting.closeMain();
    }

    /**
     * A KOT the kitchen printer did not take is listed in the printer errors log, and its
     * resend prints it once the printer is back.
     */
    @Test
    public void failedKitchenTicketIsLoggedAndResent() throws Exception {
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Tea 100g");
        SalesTesting.saveOrder(activity, "Table 4");
        for (int i = 0; i < 20 && !(ShadowDialog.getLatestDialog() instanceof PrinterLogDialog); i++) {
            SalesTesting.settle();
        }

        Dialog log = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.printer_log_dialog_kot_printer_errors),
                ((TextView) log.findViewById(com.hbb20.R.id.title)).getText().toString());
        RecyclerView entries = log.findViewById(R.id.rv_printer_log);
        assertEquals(1, entries.getAdapter().getItemCount());
        try (SalesTesting.KitchenPrinter kitchen = new SalesTesting.KitchenPrinter()) {
            SalesTesting.clickRow(entries, 0, R.id.resend);
            String ticket = kitchen.awaitPrinted("Tea 100g");
            assertTrue(ticket, ticket.contains("Tea 100g"));
        }
    }

    /** The KOT log of the sales screen's options menu lists the tickets sent. */
    @Test
    public void kotLogListsTheTicketsSent() throws Exception {
        MainActivity activity = SalesTesting.openMain().get();
        try (SalesTesting.KitchenPrinter kitchen = new SalesTesting.KitchenPrinter()) {
            SalesTesting.sell(activity, "Tea 100g");
            SalesTesting.saveOrder(activity, "Table 4");
            kitchen.awaitPrinted("Tea 100g");
        }
        SalesTesting.settle();
        activity.findViewById(R.id.extra_imageview).performClick();
        SalesTesting.settle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        SalesTesting.clickText(menu.getContentView(), activity.getString(R.string.home_options_kot_log));

        Dialog log = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.printer_log_dialog_kot_printer_logs),
                ((TextView) log.findViewById(com.hbb20.R.id.title)).getText().toString());
        assertEquals(1, ((RecyclerView) log.findViewById(R.id.rv_printer_log)).getAdapter().getItemCount());
    }
}
