/*
 * Holds one point-of-sale entry's key, name, current app version and numeric appRegistered value.
 */
package com.norvenex.api.model.response

data class PosList(
    val posKey: String,
    val posName: String,
    val currentAppVersion: String,
    val appRegistered: Long
)
