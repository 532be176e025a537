package com.norvenex.paymentGateway.domain.repository

import com.norvenex.paymentGateway.domain.model.PGTipTransaction
import com.norvenex.paymentGateway.domain.model.PaymentGatewayLog

/**
 * Domain-facing contract for persisting payment-gateway transaction records.
 *
 * Covers three concerns:
 *  - Saving a [PaymentGatewayLog] (the core PG transaction record).
 *  - Saving a [PGTipTransaction] (optional tip associated with a payment).
 *  - Updating transactions when a batch is closed.
 */
interface PGTransactionRecordRepository {

    /**
     * Persists [paymentGatewayLog].
     *
     * @param paymentGatewayLog The transaction log to save.
     */
    suspend fun save(paymentGatewayLog: PaymentGatewayLog): Boolean

    /**
     * Persists [tipTransaction].
     *
     * @param tipTransaction The tip record to save.
     */
    suspend fun save(tipTransaction: PGTipTransaction): Boolean

    /**
     * Updates the batch-close state of the transactions belonging to [pgDeviceID].
     *
     * @param pgDeviceID The payment-gateway device whose transactions should be updated.
     */
    suspend fun updateBatchCloseTrans(pgDeviceID: String): Boolean
}
