/*
 * One payment outcome: status code, optional close details, amount, terminal serial and parsed
 * terminal response.
 */
package com.norvenex.paymentGateway.integration.payable.ecr

import org.payable.ecr.PAYableResponse

data class PayableECRBaseResponse(
    val code: Int,
    val reason: String?,
    val remote: Boolean?,
    val amount: Double,
    val serialNumber: String?,
    val payableResponse: PAYableResponse?
)
