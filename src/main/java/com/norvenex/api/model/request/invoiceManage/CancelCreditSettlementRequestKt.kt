/*
 * Returns a new mutable map copied from the result of toFieldMapWithEmpty for the cancel request.
 */
package com.norvenex.api.model.request.invoiceManage

import com.valvovo.core.networking.utils.toFieldMapWithEmpty

fun CancelCreditSettlementRequest.toSpecialFieldMapWithEmpty(): MutableMap<String, String> {

    val generalFieldMap = this.toFieldMapWithEmpty()

    return generalFieldMap.toMutableMap()

}
