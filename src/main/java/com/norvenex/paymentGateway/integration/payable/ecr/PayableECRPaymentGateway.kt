/*
 * Runs a card payment on a PAYable ECR terminal over LAN or WAN by installing a listener on the
 * shared PayableECRSDKManager. initialize must run first; processPayment then sets the listener
 * and calls connect. From there the terminal's open, message, close and error events drive the
 * exchange: a payment request is sent on open, authorization prompts are answered, and the final
 * status becomes a PayableECRBaseResponse. Every result is posted to the main looper, and after a
 * final outcome the listener is cleared before the terminal is closed. cancelPayment sends a stop
 * request over the same shared terminal.
 */
package com.norvenex.paymentGateway.integration.payable.ecr

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonSyntaxException
import com.norvenex.paymentGateway.integration.IPaymentGateway
import com.norvenex.paymentGateway.integration.PaymentGatewayInitParams
import com.norvenex.paymentGateway.integration.pax.UniqueIdGenerator
import java.nio.ByteBuffer
import org.payable.ecr.PAYableRequest
import org.payable.ecr.PAYableResponse

class PayableECRPaymentGateway : IPaymentGateway {

    /**
     * Only the PayableECR variant configures the SDK; any other params report FAILED. An invalid
     * connection type makes the manager throw, so onResult is not called in that case.
     */
    override fun initialize(params: PaymentGatewayInitParams, onResult: ((Any?) -> Unit)?) {

        if(params is PaymentGatewayInitParams.PayableECR) {
            PayableECRSDKManager.initialize(
                params.connectionType,
                params.ipAddress,
                params.token,
                params.pos,
                params.serialNumber,
                params.authCode
            )
            onResult?.invoke("SUCCESS")
        } else {
            onResult?.invoke("FAILED")
        }
    }

    /**
     * Returns true once connect has been requested, not when the payment completes; the outcome
     * arrives later through onResult. The boolean only says whether the SDK manager had been
     * initialized.
     */
    override fun processPayment(amount: Double, currency: String, tip: Double?, invoiceNumber: String, onResult: ((Any?) -> Unit)?): Boolean {

        // The listener is set before the isInitialized check below because that check also
        // requires a non-null listener. The manager reads the listener at each event, so this
        // replaces any listener left from an earlier call.
        PayableECRSDKManager.setECRListener(object : PayableECRListener {

            override fun onOpen(connectionType: String, serialNumber: String, data: String?) {

                // LAN requests carry no serial number, while WAN requests address the terminal by
                // serial. Each request gets a fresh id from generateInt and the amount captured
                // from processPayment.
                if( connectionType == PayableECRSDKManager.ECR_CONNECTION_LAN) {
                    val payable_request = PAYableRequest(
                        "PAYMENT",
                        UniqueIdGenerator.generateInt(),
                        amount,
                        "CARD"
                    )
                    PayableECRSDKManager.ecrTerminal.send(payable_request.toJson())
                } else if ( connectionType == PayableECRSDKManager.ECR_CONNECTION_WAN) {
                    val payable_request = PAYableRequest(
                        serialNumber,
                        "PAYMENT",
                        UniqueIdGenerator.generateInt(),
                        amount,
                        "CARD"
                    )
                    PayableECRSDKManager.ecrTerminal.send(payable_request.toJson())
                }
            }

            override fun onClose(code: Int, reason: String?, remote: Boolean) {

                // Close codes become a result with a null payableResponse. The unknown code gets
                // the fixed reason UNKNOWN_ERROR; every other code passes the terminal's own
                // reason through.
                when(code){

                    PayableECRSDKManager.ECR_INVALID_STATUS_CODE, PayableECRSDKManager.ECR_CONN_TIMEOUT_STATUS_CODE ->{
                        Handler(Looper.getMainLooper()).post {
                            onResult?.invoke(
                                PayableECRBaseResponse(
                                    code,
                                    reason,
                                    remote,
                                    amount,
                                    PayableECRSDKManager.commSetting.serialNumber,
                                    null
                                )
                            )
                        }
                    }

                    PayableECRSDKManager.ECR_UNKNOWN_STATUS_CODE ->{
                        Handler(Looper.getMainLooper()).post {
                            onResult?.invoke(
                                PayableECRBaseResponse(
                                    code,
                                    "UNKNOWN_ERROR",
                                    remote,
                                    amount,
                                    PayableECRSDKManager.commSetting.serialNumber,
                                    null
                                )
                            )
                        }
                    }

                    else -> {
                        Handler(Looper.getMainLooper()).post {
                            onResult?.invoke(
                                PayableECRBaseResponse(
                                    code,
                                    reason,
                                    remote,
                                    amount,
                                    PayableECRSDKManager.commSetting.serialNumber,
                                    null
                                )
                            )
                        }
                    }
                }

                // The listener is cleared before close, so any event this terminal reports
                // afterwards finds no listener and never reaches this payment's onResult.
                PayableECRSDKManager.setECRListener(null)
                PayableECRSDKManager.ecrTerminal.close()
            }

            // Binary messages are ignored; only text messages move the exchange forward.
            override fun onMessage(message: ByteBuffer?) {
            }

            override fun onMessage(connectionType: String, serialNumber: String, authCode: Int, message: String?) {

                try{

                    // Only a JsonSyntaxException from parsing is caught below. It is reported with
                    // code 1007 and the exception's message.
                    val payable_response = PAYableResponse.from(message)

                    if(payable_response.status == "STATUS_TERMINAL_AUTHORIZED"){

                        // Over WAN the payment request is sent, with a new id, once the terminal
                        // confirms authorization. Over LAN this status gets no reply.
                        if(connectionType == PayableECRSDKManager.ECR_CONNECTION_WAN) {
                            val payable_request = PAYableRequest(
                                serialNumber,
                                "PAYMENT",
                                UniqueIdGenerator.generateInt(),
                                amount,
                                "CARD"
                            )
                            PayableECRSDKManager.ecrTerminal.send(payable_request.toJson())
                        }
                    } else if(payable_response.status == "STATUS_TERMINAL_UNAUTHORIZED"){

                        // Terminal asks for authorization before it accepts requests
                        val auth_msg = PAYableRequest(
                            serialNumber,
                            authCode
                        )

                        // authCode is the value captured when the SDK manager was initialized and
                        // forwarded with each text message.
                        PayableECRSDKManager.ecrTerminal.send(auth_msg.toJson())

                    } else if(payable_response.status == "STATUS_SUCCESS"){
                        // Success is reported with this layer's ECR_SUCCESS_CODE, and the parsed
                        // terminal response is attached.
                        Handler(Looper.getMainLooper()).post {
                            onResult?.invoke(
                                PayableECRBaseResponse(
                                    PayableECRSDKManager.ECR_SUCCESS_CODE,
                                    null,
                                    null,
                                    amount,
                                    serialNumber,
                                    payable_response
                                )
                            )
                        }
                        PayableECRSDKManager.setECRListener(null)
                        PayableECRSDKManager.ecrTerminal.close()
                    } else {
                        Handler(Looper.getMainLooper()).post {
                            onResult?.invoke(
                                PayableECRBaseResponse(
                                    PayableECRSDKManager.ECR_ERROR_CODE,
                                    null,
                                    null,
                                    amount,
                                    serialNumber,
                                    payable_response
                                )
                            )
                        }
                        PayableECRSDKManager.setECRListener(null)
                        PayableECRSDKManager.ecrTerminal.close()
                    }

                } catch (ex: JsonSyntaxException){
                    // Unparseable message from the terminal
                    Handler(Looper.getMainLooper()).post {
                        onResult?.invoke(
                            PayableECRBaseResponse(
                                1007,
                                ex.message,
                                null,
                                amount,
                                serialNumber,
                                null
                            )
                        )
                    }
                    PayableECRSDKManager.setECRListener(null)
                    PayableECRSDKManager.ecrTerminal.close()
                }
            }

            // Errors end the payment with ECR_ERROR_CODE and the exception message, which is null
            // when ex is null.
            override fun onError(ex: Exception?) {
                Handler(Looper.getMainLooper()).post {
                    onResult?.invoke(
                        PayableECRBaseResponse(
                            PayableECRSDKManager.ECR_ERROR_CODE,
                            ex?.message,
                            null,
                            amount,
                            PayableECRSDKManager.commSetting.serialNumber,
                            null
                        )
                    )
                }
                PayableECRSDKManager.setECRListener(null)
                PayableECRSDKManager.ecrTerminal.close()
            }
        })

        // The listener was just set, so this is true only if initialize has built the terminal and
        // comm setting. Otherwise nothing connects and false is returned.
        if (PayableECRSDKManager.isInitialized()) {
            PayableECRSDKManager.ecrTerminal.connect()
            return true
        } else {
            return false
        }
    }

    /**
     * Returns false before initialize, and also after a finished payment has cleared the listener,
     * because isInitialized requires one. Otherwise it reports an empty string and returns true
     * whether or not a stop was sent.
     */
    override fun cancelPayment(onResult: ((Any?) -> Unit)?): Boolean {

        // This check must come first, because reading ecrTerminal before initialize throws
        // UninitializedPropertyAccessException.
        if (!PayableECRSDKManager.isInitialized()) { return false }

        // A stop is sent only while the connection is open. LAN uses the plain stop, and WAN
        // addresses the stop by the stored serial.
        if( PayableECRSDKManager.ecrTerminal.isOpen()){
            if ( PayableECRSDKManager.commSetting.connectionType == PayableECRSDKManager.ECR_CONNECTION_LAN) {
                PayableECRSDKManager.ecrTerminal.send(PAYableRequest.stop())
            } else if ( PayableECRSDKManager.commSetting.connectionType == PayableECRSDKManager.ECR_CONNECTION_WAN) {
                PayableECRSDKManager.ecrTerminal.send(PAYableRequest.stop(PayableECRSDKManager.commSetting.serialNumber))
            }
        }
        onResult?.invoke("")

        return true
    }

    override fun refundPayment(transactionId: String, amount: Double, currency: String, onResult: ((Any?) -> Unit)?): Boolean {
        TODO("Not yet implemented")
    }

    override fun voidPayment(transactionId: String, onResult: ((Any?) -> Unit)?): Boolean{
        TODO("Not yet implemented")
    }

    override fun tipAdjustment(transactionId: String, tipAmount: Double, onResult: ((Any?) -> Unit)?): Boolean {
        TODO("Not yet implemented")
    }

    override fun wipe(params: PaymentGatewayInitParams) {
        TODO("Not yet implemented")
    }

    override fun batchClose(onResult: ((Any?) -> Unit)?) {
        TODO("Not yet implemented")
    }
}
