package com.belrono.unifiedepossdk.poslink.models

/**
 * Every property is a non-null String or object, so implementations must always supply a value.
 */
interface Store {

    /**
     * The ID of the connected store.
     */
    val id: String

    /**
     * Name of the connected store.
     */
    val name: String

    /**
     * Address of the connected store.
     */
    val address: StoreAddress
}
