/*
 * Hands a gateway device id to the transaction record repository's batch-close update and returns
 * its Boolean result.
 */
package com.norvenex.paymentGateway.domain.usecase.settings

import com.norvenex.paymentGateway.domain.repository.PGTransactionRecordRepository

class UpdateLogBatchClose(private val repository: PGTransactionRecordRepository) {

    suspend operator fun invoke(pgDeviceId: String): Boolean {
        return repository.updateBatchCloseTrans(pgDeviceId)
    }
}
