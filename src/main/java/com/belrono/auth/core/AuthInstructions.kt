/*
 * Holds user code, verification URLs, QR code, receipt time, expiry and back callback; only this
 * module constructs it.
 */
package com.belrono.auth.core

public data class AuthInstructions internal constructor(
    val userCode: String,
    val verificationUrl: String,
    val verificationUrlComplete: String,
    val receivedTimeStamp: EpochSeconds,
    val expiresInSeconds: Long,
    val qrCode: String,
    val onBackClicked: () -> Unit,
)
