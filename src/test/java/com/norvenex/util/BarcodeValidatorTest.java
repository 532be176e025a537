package com.norvenex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.widget.TextView;

import com.norvenex.models.Feature;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.SingletonReceipt;
import com.norvenex.models.WeightBarCode;
import com.valvovo.feature.main.presentation.MainActivity;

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
public class BarcodeValidatorTest {

    static {
        BackOfficeServer.start();
    }

    @Before
    public void setUp() {
        SalesTesting.signedIn();
        SalesTesting.addProduct("1001", "Tea 100g", 2.50, "", "4791234567890");
    }

    @After
    public void tearDown() {
        SalesTesting.closeMain();
    }

    /**
     * A scanned barcode sells its product into the cart, one per scan; a keyboard scanner
     * types it into the sales screen with Enter.
     */
    @Test
    public void scannedBarcodeSellsItsProduct() {
        MainActivity activity = SalesTesting.openMain().get();
        KeyCharacterMap keyboard = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD);
        for (KeyEvent key : keyboard.getEvents("4791234567890".toCharArray())) {
            activity.dispatchKeyEvent(key);
        }
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        SalesTesting.settle();
        SalesTesting.home(activity).getBarcodeValidator().setBarcode("4791234567890\n", BarcodeValidator.EXTERNAL_BARCODE);
        SalesTesting.settle();

        OpenBillReceipt receipt = SingletonReceipt.getInstance().getReceipt();
        assertEquals(1, receipt.getReceiptItemList().size());
        assertEquals("Tea 100g", receipt.getReceiptItemList().get(0).getProductName());
        assertEquals(2.0, receipt.getReceiptItemList().get(0).getSelectedQuantity(), 0.0);
    }

    /** A barcode no product has is reported and sells nothing. */
    @Test
    public void unknownBarcodeIsReportedAndSellsNothing() {
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.home(activity).getBarcodeValidator().setBarcode("4790000000000", BarcodeValidator.EXTERNAL_BARCODE);
        SalesTesting.settle();

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(((TextView) alert.findViewById(android.R.id.message)).getText().toString().contains("4790000000000"));
        assertEquals(0, SingletonReceipt.getInstance().getReceipt().getReceiptItemList().size());
    }

    /**
     * With weight-embedded barcodes on, a scale label (prefix, product code, weight, check digit)
     * sells the product by the weight it carries.
     */
    @Test
    public void weightLabelSellsItsProductByTheWeightOnIt() {
        SalesTesting.featureOn(Feature.featureWeightEmbedded);
        // The shop's scale label layout, as the product download stores it: 2 prefix digits, 5 for
        // the product code, 2 + 3 for the weight in kg and a check digit.
        WeightBarCode layout = new WeightBarCode();
        layout.barcodeTypeId = "1";
        layout.barcodeTypeName = "Weight";
        layout.barcodeType = Constant.WEIGHT_EMBEDDED;
        layout.numberOfDigitsForPrefix = 2;
        layout.numberOfDigitsForProductCode = 5;
        layout.numberOfDigitsForWeight = 2;
        layout.numberOfDecimalForWeight = 3;
        layout.numberOfDigitsForChecksum = 1;
        layout.isEnable = 1;
        SalesTesting.database().addWeightBarcodeData(List.of(layout));
        SalesTesting.addProduct("1002", "Rice", 4.00, "kg", "00123");
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.home(activity).getBarcodeValidator().setBarcode("2100123012507", BarcodeValidator.EXTERNAL_BARCODE);
        SalesTesting.settle();

        OpenBillReceipt receipt = SingletonReceipt.getInstance().getReceipt();
        assertEquals("Rice", receipt.getReceiptItemList().get(0).getProductName());
        assertEquals(1.25, receipt.getReceiptItemList().get(0).getSelectedQuantity(), 0.0001);
        assertEquals(5.00, receipt.getReceiptWrapper().getReceiptGrandTotal(), 0.001);
    }
}
