/*
 * Returns a mutable copy of toFieldMapWithEmpty's result as Map.
 */
package com.norvenex.api.model.request.invoiceManage

import com.valvovo.core.networking.utils.toFieldMapWithEmpty

fun CreateCreditSettlementRequest.toSpecialFieldMapWithEmpty(): Map<String, String> {
    return toFieldMapWithEmpty().toMutableMap()
}
