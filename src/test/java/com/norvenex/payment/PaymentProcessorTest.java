package com.norvenex.payment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import com.norvenex.adapter.Employe;
import com.norvenex.models.Login;
import com.norvenex.models.MainInvoiceId;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.util.DataBase2;
import com.valvovo.feature.main.presentation.MainActivity;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dranetia.shreyans.navigators.FragmentNavigator;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.PaymentTesting;
import dranetia.testing.SalesTesting;

/**
 * With XML receipts on (feature 32), each bill that the sales screen finishes writes receipt.xml
 * of that bill, the later one too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
public class PaymentProcessorTest {
    static {
        BackOfficeServer.start();
    }

    @Test
    public void eachFinishedBillWritesItsOwnXmlReceipt() {
        MainActivity activity = PaymentTesting.mainActivity();
        SalesTesting.featureOn("32");
        activity.getFragmentNavigator().toHomeFragment(FragmentNavigator.REPLACE_FRAGMENT, null);
        PaymentTesting.idle();
        ByteArrayOutputStream[] written = new ByteArrayOutputStream[1];
        shadowOf(activity.getContentResolver()).registerOutputStreamSupplier(Uri.parse("content://media/external/file/1"),
                () -> written[0] = new ByteArrayOutputStream());

        finish(activity, 2.50);
        String second = finish(activity, 4.00);

        assertTrue(written[0].toString().contains("<INUM>" + second + "</INUM>"));
    }

    /** An open bill of one Tea paid in cash, finished as the sales screen finishes one. */
    private static String finish(MainActivity activity, double price) {
        MainInvoiceId id = DataBase2.makeMainInvoiceNumber();
        OpenBillReceipt bill = new OpenBillReceipt();
        bill.setCashier("admin");
        bill.setLocationId(Login.getInstance().getLocationId());
        bill.setOriginalLicenseKey(Login.getInstance().getAppKey());
        bill.setEmployeeAssigned(new Employe());
        ReceiptItem1 item = new ReceiptItem1();
        item.setProductCode("1001");
        item.setProductName("Tea 100g");
        item.setSelectedQuantity(1);
        item.setItemPrice(price);
        bill.getReceiptItemList().add(item);
        PaymentMethod cash = new PaymentMethod();
        cash.paymentMethodId = PaymentMethod.cashPayment;
        cash.paymentMethodName = PaymentMethod.cashPayment;
        cash.setPayAmount(price);
        cash.setCashier("admin");
        cash.setLicenseKey(Login.getInstance().getAppKey());
        cash.setPaidPosKey(Login.getInstance().getAppKey());
        bill.getPaymentMethodList().add(cash);
        PaymentProcessor.Companion.getInstance().finishReceipt(() -> activity, activity, id, bill, 1, "LKR", 1.0,
                true, true, null, null);
        PaymentTesting.idle();
        return id.getMainInvoiceNumber();
    }
}
