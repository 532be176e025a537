/*
 * The file annotation makes Java callers reach this extension through the
 * StockAdjustmentDownloadRequestModelKt class.
 */
@file:JvmName("StockAdjustmentDownloadRequestModelKt")

package com.norvenex.api.model.request

import com.valvovo.core.networking.utils.toFieldMapWithEmpty

/**
 * Builds the map by delegating to toFieldMapWithEmpty.
 */
fun StockAdjustmentDownloadRequestModel.toFieldMap(): Map<String, String> = this.toFieldMapWithEmpty()
