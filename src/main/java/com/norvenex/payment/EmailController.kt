/*
 * Drains the queued customer emails: each entry's invoice number is used to look up every matching
 * document, and each one found is emailed separately through CustomerEmailSender.
 */
package com.norvenex.payment

import android.content.Context
import android.util.Log
import com.norvenex.util.DataBase2
import com.norvenex.util.VoucherDB

object EmailController {

     fun sendEmails(context: Context) {
        val customerEmails = getData()
         Log.d("sendEmails","sendEmails__ "+customerEmails.size)
        for (customerEmail in customerEmails) {
            val mainInvoiceNumber = customerEmail.mainInvoiceNumber
            //Read data
            val receipt = DataBase2.getReceiptByMainInvoiceNumber(mainInvoiceNumber)
            val customerOrder = DataBase2.getCOByMainInvoiceNumber(mainInvoiceNumber)
            val kot = DataBase2.getKOTByMainInvoiceNumber(mainInvoiceNumber)
            val voucherReceipt = VoucherDB.getVoucherReceiptByMainInvoiceNumber(mainInvoiceNumber)
            //Send emails
            listOfNotNull(receipt, customerOrder, kot,voucherReceipt) //Remove nulls
                .forEach {
                // An entry with no matching document sends nothing and so is never deleted; with
                // several, each successful send deletes the same entry.
                CustomerEmailSender(context, it, customerEmail.email, customerEmail.uniqueID).send()
            }
        }
    }

    private fun getData() : List<CustomerEmail>{
        return DataBase2.getEmailList()
    }

}
