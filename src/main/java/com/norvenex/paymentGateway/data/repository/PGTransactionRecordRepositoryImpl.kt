/*
 * Saves gateway logs and tip transactions and updates batch-close status through
 * PaymentGatewayDBHanlder. Each numeric result from the handler is turned into a Boolean.
 */
package com.norvenex.paymentGateway.data.repository

import com.norvenex.paymentGateway.data.source.PaymentGatewayDBHanlder
import com.norvenex.paymentGateway.domain.model.PGTipTransaction
import com.norvenex.paymentGateway.domain.model.PaymentGatewayLog
import com.norvenex.paymentGateway.domain.repository.PGTransactionRecordRepository

class PGTransactionRecordRepositoryImpl : PGTransactionRecordRepository {
    override suspend fun save(paymentGatewayLog: PaymentGatewayLog): Boolean {
        // Any handler result other than -1 counts as saved.
        return PaymentGatewayDBHanlder.addPaymentGatewayLogs(paymentGatewayLog) != -1L
    }

    override suspend fun save(tipTransaction: PGTipTransaction): Boolean {
        return PaymentGatewayDBHanlder.insertTipTransaction(tipTransaction) != -1L
    }

    override suspend fun updateBatchCloseTrans(pgDeviceID: String): Boolean {
        // Returns true only when the handler reports more than zero affected rows. A count of 0
        // returns false.
        return PaymentGatewayDBHanlder.updateBatchCloseStatus(pgDeviceID) > 0
    }
}
