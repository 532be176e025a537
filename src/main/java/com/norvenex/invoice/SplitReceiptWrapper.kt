/*
 * Holds one open-bill receipt with its split totals; amounts start at 0.0 and the receipt at null.
 */
package com.norvenex.invoice

import com.norvenex.models.OpenBillReceipt

class SplitReceiptWrapper {

    var receipt: OpenBillReceipt? = null
    var invoiceTotal: Double? = 0.0
    var discount: Double? = 0.0
    var tax: Double? = 0.0
    var includedTax: Double? = 0.0
    var taxWithoutIncluded: Double? = 0.0
}
