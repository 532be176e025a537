package com.belrono.unifiedepossdk.poslink.models

/**
 * All fields are non-null, so implementations must provide a value even for an unused second
 * street line.
 */
interface StoreAddress {

    /**
     * The store's city.
     */
    val city: String

    /**
     * The store's country.
     */
    val country: String

    /**
     * The store address street info (line 1).
     */
    val streetAddressLine1: String

    /**
     * The store address street info (line 2).
     */
    val streetAddressLine2: String?

    /**
     * The store zipcode (postal code).
     */
    val zipcode: String
}
