package com.valvovo.feature.weightscale.presentation.alldevicelist;

import static dranetia.testing.BackOfficeTesting.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;
import dranetia.shreyans.navigators.FragmentNavigator;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.BackOfficeTesting;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
@LooperMode(LooperMode.Mode.PAUSED)
public class WeightScaleDeviceListFragmentTest {
    static {
        BackOfficeServer.start();
    }

    /**
     * With no scanner-scale saved the list says so; a model saved from the add screen
     * (no USB device attached here) is then listed.
     */
    @Test
    public void aSavedScannerScaleIsListed() throws Exception {
        registerTerminal();
        BaseActivity host = openHost();
        host.getFragmentNavigator().toExternalScanScaleFragment(FragmentNavigator.ADD_FRAGMENT, null);
        idle();
        View list = host.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.EXTERNAL_SCAN_SCALE_FRAGMENT_FRAGMENT_TAG).requireView();
        await("the empty list", () -> list.findViewById(R.id.no_external_devices_wrapper).getVisibility() == View.VISIBLE);

        list.findViewById(R.id.add_external_ss_device).performClick();
        idle();
        View form = host.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.ADD_EXTERNAL_SCAN_SCALE_FRAGMENT_FRAGMENT_TAG).requireView();
        form.findViewById(R.id.sc_scanner_enable_status).performClick();
        form.findViewById(R.id.btn_save).performClick();
        await("the scanner-scale listed", () -> list.findViewById(R.id.external_device_list_wrapper).getVisibility() == View.VISIBLE);

        assertEquals(1, ((RecyclerView) list.findViewById(R.id.external_device_list)).getAdapter().getItemCount());
    }

    /**
     * The address and port typed on the add screen are saved with the model.
     */
    @Test
    public void theTypedAddressAndPortAreSaved() throws Exception {
        registerTerminal();
        BaseActivity host = openHost();
        host.getFragmentNavigator().toAddExternalScanScaleFragment(FragmentNavigator.ADD_FRAGMENT, null);
        idle();
        View form = host.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.ADD_EXTERNAL_SCAN_SCALE_FRAGMENT_FRAGMENT_TAG).requireView();
        ((TextView) form.findViewById(R.id.et_ip_address)).setText("192.168.1.20");
        ((TextView) form.findViewById(R.id.et_port)).setText("9100");
        form.findViewById(R.id.btn_save).performClick();
        await("the model saved", () -> db().getExternalScannerScales().size() == 1);

        assertEquals("192.168.1.20", db().getExternalScannerScales().get(0).scaleIpAddress);
        assertEquals("9100", db().getExternalScannerScales().get(0).scalePort);
    }
}
