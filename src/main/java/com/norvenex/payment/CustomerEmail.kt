/*
 * One queued email entry: invoice number, entry key and recipient.
 */
package com.norvenex.payment

data class CustomerEmail(val mainInvoiceNumber : String, val uniqueID : String,val email : String)
