package com.norvenex.paymentGateway.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A PAYABLE gateway is asked for an IP address only where its set-up form shows the
 * field (a LAN connection), so an integrated one (no connection type) saves without one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ValidationUtilsTest {
    @Test
    fun onlyALanPayableNeedsAnAddress() {
        assertTrue(ValidationUtils.isIpAddressRequired("PAYABLE", "{\"payable_connection_type\":\"LAN\"}"))
        assertFalse(ValidationUtils.isIpAddressRequired("PAYABLE", "{\"payable_connection_type\":\"\"}"))
    }
}
