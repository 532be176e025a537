/*
 * Pairs the linked store with its terminal as one value.
 */
package com.belrono.unifiedepossdk.poslink.models

data class LinkedDeviceDetails(
    val store: Store,
    val terminal: Terminal,
)
