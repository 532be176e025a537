package com.norvenex.util;

import static org.junit.Assert.assertEquals;

import dranetia.testing.BackOfficeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * With no time format from the back office, a receipt made in the hour after
 * midnight lists its time as 00:xx, as Past receipts formats a stored time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TimeFormatTest {
    static {
        BackOfficeServer.start();
    }

    @Test
    public void timeAfterMidnightShowsHourZero() {
        String timeFormat = new DataBase(RuntimeEnvironment.getApplication()).getTimeFormat();

        assertEquals("00:42:18", Utility.formatDate("yyyy-MM-dd HH:mm:ss", timeFormat, "2026-12-18 00:42:18"));
    }
}
