/*
 * Lists two clear actions, one for the device link and one for the auth user.
 */
package com.norvenex.paymentGateway.integration

enum class PGClearAction {
    CLEAR_DEVICE_LINK,
    CLEAR_AUTH_USER
}
