/*
 * Terminal events as relayed by the SDK manager, which adds the initialized connection type,
 * serial and auth code.
 */
package com.norvenex.paymentGateway.integration.payable.ecr

import java.nio.ByteBuffer

interface PayableECRListener {
    fun onOpen(connectionType: String, serialNumber: String, data: String?)
    fun onClose(code: Int, reason: String?, remote: Boolean)
    fun onMessage(message: ByteBuffer?)
    fun onMessage(connectionType: String, serialNumber: String, authCode: Int, message: String?)
    fun onError(ex: Exception?)
}
