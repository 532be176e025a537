/*
 * Immutable state for the product-variant list; by default the list is empty, no variant is
 * selected and updates are disallowed.
 */
package com.valvovo.feature.home.presentation.itemcustomize

import com.norvenex.models.ProductVariantRecyclerviewItemModel

data class ProductVariantsUiState(
    val productVariants : List<ProductVariantRecyclerviewItemModel> = emptyList(),
    val selectedProductVariant : ProductVariantRecyclerviewItemModel? = null,
    val isUpdateAllowed : Boolean = false,
    val selectedVariantProductCode : String = ""
)
