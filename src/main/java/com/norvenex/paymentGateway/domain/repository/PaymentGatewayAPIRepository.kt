/*
 * Remote gateway operations: pay, query status, cancel and refund, each addressed by app key,
 * location ID and gateway code.
 */
package com.norvenex.paymentGateway.domain.repository

import com.norvenex.models.OpenBillReceipt
import com.norvenex.paymentGateway.integration.PaymentCallback

/**
 * These calls return nothing; outcomes arrive only through the callback. Amounts are
 * passed as strings.
 */
interface PaymentGatewayAPIRepository {
    fun pay(appKey:String,locationId:String,pgCode:String,invoiceNumber:String,payAmount:String,tipAmount:String,phoneNo:String,receipt:OpenBillReceipt,callback: PaymentCallback)
    fun paymentStatus(appKey:String,locationId:String,pgCode:String,transactionReferenceId:String,callback: PaymentCallback)
    /**
     * Cancel takes no transaction reference or invoice, only the app key, location and gateway
     * code.
     */
    fun cacnelPayment(appKey:String,locationId:String,pgCode:String,callback: PaymentCallback)
    fun refundPayment(appKey:String,locationId:String,pgCode:String,transactionReferenceId:String,invoiceNumber:String,amount:String,callback: PaymentCallback)
}
