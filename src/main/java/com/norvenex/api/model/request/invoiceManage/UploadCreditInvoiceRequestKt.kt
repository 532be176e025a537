/*
 * Copies the request's field map from toFieldMapWithEmpty into a new mutable map for callers.
 */
@file:JvmName("UploadCreditInvoiceRequestKt")

package com.norvenex.api.model.request.invoiceManage

import com.valvovo.core.networking.utils.toFieldMapWithEmpty

fun UploadCreditInvoiceRequest.toSpecialFieldMapWithEmpty(): MutableMap<String, String> {
    return this.toFieldMapWithEmpty().toMutableMap()
}
