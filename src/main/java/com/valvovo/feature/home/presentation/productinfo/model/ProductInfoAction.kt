/*
 * Defines what the product info dialog can ask for: a share of an optional image, detail text and
 * product code with a callback, or nothing.
 */
package com.valvovo.feature.home.presentation.productinfo.model

import android.graphics.Bitmap
import com.valvovo.feature.home.presentation.productinfo.ProductInformationDialogFragment

/** Actions triggered from the ProductInfo dialog */
sealed class ProductInfoAction {
    /**
     * The callback type is nested in the dialog fragment.
     */
    data class OnShare(
            val img: Bitmap?,
            val pDetails: String,
            val productCode: String,
            val callback: ProductInformationDialogFragment.ShareIntentCallback
    ) : ProductInfoAction()
    object NoAction : ProductInfoAction()
}
