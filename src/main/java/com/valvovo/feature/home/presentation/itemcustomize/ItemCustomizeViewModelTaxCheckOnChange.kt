/*
 * Builds a log entry recording that a tax on a receipt line was switched on or off, keyed by
 * invoice number and line number, then hands it to the use case to store.
 */
package com.valvovo.feature.home.presentation.itemcustomize

import com.norvenex.models.ItemTax
import com.norvenex.models.DraneTiaLog
import com.norvenex.util.Utility

internal suspend fun insertTaxCheckOnChangeLog(
    isChecked: Boolean,
    itemTax: ItemTax,
    model: ItemCustomizeViewModel,
    originalLineNo: String
){

    val log = DraneTiaLog()

    if(isChecked){
        log.log = "Enable - ${itemTax.taxCode} - ${itemTax.taxName}"
    }else{
        log.log = "Disable - ${itemTax.taxCode} - ${itemTax.taxName}"
    }
    log.dateTime = Utility.getDateTime()
    // When the use case has no user, this is null and the entry carries no user name.
    log.user = model.useCase.user?.userName
    log.key1 = model.useCase.singletonReceiptMainInvoiceNo
    log.key2 = originalLineNo
    log.type = "TAX_CHARGE_ON_OFF"

    model.useCase.insertLog(log)
}
