/*
 * Copies the toFieldMapWithEmpty result for a DeleteInvoiceRequest into a new MutableMap that
 * callers can edit.
 */
@file:JvmName("DeleteInvoiceRequestKt")

package com.norvenex.api.model.request.invoiceManage

import com.valvovo.core.networking.utils.toFieldMapWithEmpty

fun DeleteInvoiceRequest.toSpecialFieldMapWithEmpty(): MutableMap<String, String> {
        return this.toFieldMapWithEmpty().toMutableMap()
    }
