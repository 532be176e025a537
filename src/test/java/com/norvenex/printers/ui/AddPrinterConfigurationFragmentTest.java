package com.norvenex.printers.ui;

import static dranetia.testing.SettingsTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.models.Printer;
import com.valvovo.feature.main.presentation.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import dranetia.NCPOS.R;
import dranetia.shreyans.navigators.FragmentNavigator;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.SettingsTesting;
import dranetia.testing.SettingsTesting.LocalSocket;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land", shadows = SettingsTesting.DeviceSpinner.class)
// The device-like spinner shadow is kept to a sandbox of its own (Robolectric keys sandboxes by
// graphics mode): in a sandbox shared with tests on the stock spinner shadow, spinners fail with
// a ClassCastException between the two shadows.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AddPrinterConfigurationFragmentTest {
    static {
        BackOfficeServer.start();
    }

    /**
     * Job 77: from the printer list a network printer is added (a generic ESC/POS model at an
     * address), its test print reaches the printer, and once saved it is the listed receipt printer.
     */
    @Test
    public void aNetworkPrinterIsTestedAndSaved() throws Exception {
        MainActivity activity = mainActivity();
        activity.getFragmentNavigator().toPrinterConfigurationFragment(FragmentNavigator.ADD_FRAGMENT, null);
        idle();
        Fragment list = activity.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.PRINTER_CONFIGURATION_FRAGMENT_FRAGMENT_TAG);
        list.requireView().findViewById(R.id.add_printer).performClick();
        idle();
        View form = activity.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.ADD_PRINTER_CONFIGURATION_FRAGMENT_TAG).requireView();

        Spinner brand = form.findViewById(R.id.spinner_printer_brand).findViewById(R.id.spinner);
        for (int i = 0; i < brand.getCount(); i++) {
            if ("OTHER MODEL".equals(((Printer) brand.getItemAtPosition(i)).getBrandName())) {
                brand.setSelection(i);
            }
        }
        idle();
        Spinner method = form.findViewById(R.id.spinner_receipt_printer_connection_method).findViewById(R.id.spinner);
        for (int i = 0; i < method.getCount(); i++) {
            if ("Network".equals(method.getItemAtPosition(i))) {
                method.setSelection(i);
            }
        }
        idle();
        try (LocalSocket printer = new LocalSocket(9100)) {
            ((EditText) form.findViewById(R.id.printer_ip)).setText(printer.address());
            ((EditText) form.findViewById(R.id.printer_display_name)).setText("Counter");

            form.findViewById(R.id.test_printer).performClick();
            String printed = printer.received();
            assertTrue(printed, printed.startsWith("\u001b@") && printed.contains("Test print"));

            form.findViewById(R.id.save).performClick();
            idle();
            List<ExternalPrinterAdapter> printers = activity.database.getAllExternalPrinters();
            assertEquals(1, printers.size());
            assertEquals(printer.address(), printers.get(0).deviceAddress);
            assertEquals(printer.address(), activity.database.getEnabledReceiptPrinter().deviceAddress);
            assertNotNull(find(list.requireView(), "Counter"));
        }
    }
}
