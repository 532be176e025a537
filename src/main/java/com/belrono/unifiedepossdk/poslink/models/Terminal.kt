package com.belrono.unifiedepossdk.poslink.models

/**
 * All three identifiers are non-null Strings, so every implementation must supply each one.
 */
interface Terminal {

    /**
     * The ID of the connected POS/terminal
     */
    val id: String

    /**
     * The name of the connected POS/terminal
     */
    val name: String

    /**
     * The serial number of the connected POS
     */
    val serialNumber: String
}
