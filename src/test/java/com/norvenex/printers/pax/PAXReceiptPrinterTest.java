package com.norvenex.printers.pax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.util.PrintString;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PAXReceiptPrinterTest {

    /** A receipt the PAX printer fails to print (here there is no PAX printer) ends as not printed. */
    @Test
    public void aReceiptThePaxPrinterFailsEndsAsNotPrinted() {
        ExternalPrinterAdapter pax = new ExternalPrinterAdapter();
        pax.setBrandName("PAX");
        String[] ended = {null};
        boolean[] failed = {false};
        PrintString receipt = new PrintString(RuntimeEnvironment.getApplication(), new ArrayList<>(List.of("1. Tea")), pax, 1) {
            @Override
            public void endPrinting() {
                ended[0] = getPrintFinish();
            }
        };
        receipt.setReceiptBitMap(Bitmap.createBitmap(570, 100, Bitmap.Config.ARGB_8888));
        receipt.setPrintFinishListener(new PrintString.PrintFinishListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed() {
                failed[0] = true;
            }
        });

        receipt.print();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(PrintString.PRINT_ERROR, ended[0]);
        assertTrue(failed[0]);
    }
}
