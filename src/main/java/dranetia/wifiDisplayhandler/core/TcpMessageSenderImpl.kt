package dranetia.wifiDisplayhandler.core

import dranetia.wifiDisplayhandler.core.interfaces.ITcpMessageListener
import dranetia.wifiDisplayhandler.core.interfaces.ITcpMessageSender
import dranetia.wifiDisplayhandler.model.SocketMessageBase
import dranetia.wifiDisplayhandler.utils.IJsonUtil
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.Socket
import java.util.concurrent.TimeUnit

/**
 * Writes messages to display sockets, one JSON object per line. A message that needs an
 * acknowledgement completes when the display's ACKNOWLEDGEMENT with the same id arrives through
 * the message listener, and fails after ACK_TIMEOUT_SECONDS.
 */
class TcpMessageSenderImpl(
    private val messageListener: ITcpMessageListener,
    private val jsonUtil: IJsonUtil
) : ITcpMessageSender {

    override fun sendMessageAndCatchAcknowledgement(
        displayID: String,
        connectedSoc: Socket,
        outboundMessage: String,
        acknowledgementId: String,
        clientID: String
    ): Completable {
        return Completable.create { emitter ->
            // Subscribed before writing, so an answer that comes back at once is not missed.
            val waitForAcknowledgement = messageListener.serverMessageSubject
                .filter { it.first == displayID && isAcknowledgement(it.second, acknowledgementId) }
                .firstOrError()
                .timeout(ACK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .subscribe({ emitter.onComplete() }, { emitter.tryOnError(it) })
            emitter.setDisposable(waitForAcknowledgement)
            try {
                writeLine(connectedSoc, outboundMessage)
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun sendOneWayMessage(connectedSoc: Socket, type: String, message: String?): Completable {
        return Completable.fromAction {
            writeLine(connectedSoc, jsonUtil.toJson(SocketMessageBase(message, type, null, null, null)))
        }.subscribeOn(Schedulers.io())
    }

    private fun isAcknowledgement(json: String, acknowledgementId: String): Boolean {
        val message = jsonUtil.fromJson(json, SocketMessageBase::class.java) ?: return false
        return message.type == SocketMessageBase.TYPE_ACKNOWLEDGEMENT && message.acknowledgementID == acknowledgementId
    }

    private fun writeLine(socket: Socket, message: String) {
        synchronized(socket) {
            val output = socket.getOutputStream()
            output.write((message + "\n").toByteArray(Charsets.UTF_8))
            output.flush()
        }
    }

    private companion object {
        const val ACK_TIMEOUT_SECONDS = 5L
    }
}
