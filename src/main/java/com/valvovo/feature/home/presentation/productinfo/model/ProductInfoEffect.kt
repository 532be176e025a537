package com.valvovo.feature.home.presentation.productinfo.model

import android.graphics.Bitmap
import com.valvovo.feature.home.presentation.productinfo.ProductInformationDialogFragment

/** Side effects for the product info screen to act on, such as showing a share */
sealed class ProductInfoEffect {
    /**
     * Has the same fields as ProductInfoAction.OnShare, so an OnShare can be passed on as this
     * effect without any conversion.
     */
    data class ShowShare(
            val img: Bitmap?,
            val pDetails: String,
            val productCode: String,
            val callback: ProductInformationDialogFragment.ShareIntentCallback
    ) : ProductInfoEffect()

    object NoAction : ProductInfoEffect()
}
