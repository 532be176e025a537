package com.valvovo.feature.pickme.domain.model

// ============================================================
// PICKME ORDER MODELS
// ============================================================

data class PickMeOrderItem(
    val pickmeProductId: Int?,
    val productCode: String?,
    val productName: String?,
    val productQty: Int?,
    val productTotal: String?,
    val productComment: String?,
    val options: List<PickMeOrderOption>?
)
