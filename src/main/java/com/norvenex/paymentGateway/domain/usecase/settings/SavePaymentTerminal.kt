/*
 * Saves a payment terminal through ConfigPGRepository and returns the repository's Boolean result
 * unchanged.
 */
package com.norvenex.paymentGateway.domain.usecase.settings

import com.norvenex.paymentGateway.domain.model.PaymentTerminal
import com.norvenex.paymentGateway.domain.repository.ConfigPGRepository

class SavePaymentTerminal(private val repository: ConfigPGRepository) {

     suspend operator fun invoke(terminal: PaymentTerminal): Boolean {
        return repository.save(terminal)
    }

}
