/*
 * Copies the toFieldMapWithEmpty result into a new MutableMap that callers can edit.
 */
@file:JvmName("DeleteCNCRRequestKt")

package com.norvenex.api.model.request.invoiceManage

import com.valvovo.core.networking.utils.toFieldMapWithEmpty

fun DeleteCNCRRequest.toSpecialFieldMapWithEmpty(): MutableMap<String, String> {
        return this.toFieldMapWithEmpty().toMutableMap()
    }
