package com.norvenex.fragments;

import static dranetia.testing.BackOfficeTesting.*;
import static org.junit.Assert.assertEquals;

import androidx.appcompat.widget.SwitchCompat;

import com.norvenex.util.ProfileData;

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
public class ProfileAddFragmentTest {
    static {
        BackOfficeServer.start();
    }

    /**
     * Switching a software setting on (internal barcodes) is kept in the profile and sent
     * to the back office.
     */
    @Test
    public void aSwitchedSettingIsKeptAndUploaded() throws Exception {
        String shop = registerTerminal();
        BaseActivity host = openHost();
        host.getFragmentNavigator().toProfileAddFragment(FragmentNavigator.ADD_FRAGMENT, null);
        idle();
        SwitchCompat internalBarcode = host.getSupportFragmentManager().findFragmentByTag(FragmentNavigator.PROFILE_ADD_FRAGMENT_FRAGMENT_TAG)
                .requireView().findViewById(R.id.switchIntBarcode);
        assertEquals(false, internalBarcode.isChecked());
        internalBarcode.performClick();
        await("the setting at the server", () -> {
            try {
                return serverRows(shop, "profile_common_data").toString().contains("{\"code\":\"5\",\"value\":1");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        assertEquals(Integer.valueOf(1), ProfileData.getInstance().getCommonData().get("5"));
    }
}
