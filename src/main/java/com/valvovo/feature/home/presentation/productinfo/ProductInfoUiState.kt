package com.valvovo.feature.home.presentation.productinfo

import android.graphics.Bitmap
import android.net.Uri
import com.norvenex.models.ProductNew

/**
 * UI state for the product info screen.
 */
data class ProductInfoUiState(
    // Product data
    val product: ProductNew = ProductNew(),
    
    // Visibility flags
    val showStockWrapper: Boolean = false,
    val showDualPrice: Boolean = false,
    val showProductCostWrapperLinearLayout: Boolean = false,
    val showKotTarget: Boolean = false,
    val showTaxes: Boolean = false,
    val showItemCost: Boolean = false,
    
    val imagePath: String = "",
    val productAccess: Boolean = false,
    val showNote: Boolean = false,
    val image: Bitmap? = null,
    
    // Display values
    val itemPrice: String = "",
    val quantity: String = "",
    val dualItemPrice: String = "",
    val itemCost: String = "",
    val kotTargetName: String = "",
    val shareMessage: String = "",
    val taxes: String = "",
    val note: String = "",
    val toggleFavorite: Boolean = false,
    
    val cashPriceName: String = "",
    val cardPriceName: String = "",
    val fileUri: Uri = Uri.EMPTY
)
