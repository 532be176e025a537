package com.valvovo.feature.home.presentation.customerorder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvenex.models.Feature;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.valvovo.feature.main.presentation.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.SalesTesting;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
public class CustomerOrderDialogFragmentTest {

    static {
        BackOfficeServer.start();
    }

    @Before
    public void setUp() {
        SalesTesting.signedIn();
        SalesTesting.featureOn(Feature.featureOpenReceipts);
        SalesTesting.addProduct("1001", "Tea 100g", 2.50);
    }

    @After
    public void tearDown() {
        SalesTesting.closeMain();
    }

    /**
     * Create order in the options menu turns the cart into an order, and its order dialog
     * saves it as a customer order.
     */
    @Test
    public void createOrderSavesACustomerOrder() {
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Tea 100g");
        activity.findViewById(R.id.extra_imageview).performClick();
        SalesTesting.settle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        SalesTesting.clickText(menu.getContentView(), activity.getString(R.string.home_options_create_order));
        activity.findViewById(R.id.create_customer_order_text).performClick();
        SalesTesting.settle();
        View order = SalesTesting.dialog(activity, "CustomerOrderDialogFragment").requireView();
        order.findViewById(R.id.saveBtn).performClick();
        SalesTesting.settle();

        List<OpenBillReceipt> orders = DataBase2.getAllCOListBySearch(new ArrayList<>(), "");
        assertEquals(1, orders.size());
        OpenBillReceipt customerOrder = DataBase2.getCOByMainInvoiceNumber(orders.get(0).getMainInvoiceNumber());
        assertEquals("Tea 100g", customerOrder.getReceiptItemList().get(0).getProductName());
    }

    /** An order's stored due date in the noon hour shows at noon, not at midnight. */
    @Test
    public void storedNoonDueDateShowsAtNoon() {
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Tea 100g");
        ReceiptDynamicData.getInstance().setCustomerOrderDueDate("2026-12-20 12:30:00");
        activity.findViewById(R.id.extra_imageview).performClick();
        SalesTesting.settle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        SalesTesting.clickText(menu.getContentView(), activity.getString(R.string.home_options_create_order));
        activity.findViewById(R.id.create_customer_order_text).performClick();
        SalesTesting.settle();
        TextView date = SalesTesting.dialog(activity, "CustomerOrderDialogFragment").requireView().findViewById(R.id.dateTv);

        String noon = new SimpleDateFormat(ProfileData.getInstance().getDateTimeFormat(), Locale.ENGLISH)
                .format(new GregorianCalendar(2026, Calendar.DECEMBER, 20, 12, 30).getTime());
        assertEquals(noon, date.getText().toString());
    }
}
