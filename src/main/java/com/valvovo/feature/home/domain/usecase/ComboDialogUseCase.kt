package com.valvovo.feature.home.domain.usecase

import com.norvenex.models.ComboItem
import com.norvenex.models.Feature
import com.norvenex.models.ReceiptItem1
import com.norvenex.util.Constant
import com.norvenex.util.ProfileData
import com.valvovo.feature.home.domain.model.combo.BarcodeResult
import com.valvovo.feature.home.domain.repository.ComboRepository

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Thin wrapper over ComboRepository that adds stock arithmetic and barcode parsing for the combo
 * dialog.
 */
@Singleton
class ComboDialogUseCase @Inject constructor(
    private val repository: ComboRepository
) {
    /**
     * Calculates available stock for a product, accounting for items already
     * selected in the current dialog session.
     */
    suspend fun invokeProduct(
        productCode: String,
        currentSelected: List<ComboItem>
    ): Double {
        // Quantity already picked for this product in the open dialog, so the same stock cannot be
        // offered twice.
        val pendingQty = currentSelected
            .filter { it.productCode == productCode }
            .sumOf { it.itemQty }

        // Stored stock is divided by 1000 before comparing, while the deductions are used as
        // returned.
        val stockInHand = repository.getStockInHand(productCode) / 1000
        val tempQty = repository.getTempQty(productCode)
        val tempCustomerOrderQty = repository.getTempCustomerOrderQty(productCode)
        val stockQtyFromCombo = repository.getStockQtyFromCombo(productCode)

        // The result can go negative when reservations exceed stock. Example: 5000/1000 = 5, minus
        // (1 + 0 + 0.5 + 2) = 1.5.
        return stockInHand - (tempQty + tempCustomerOrderQty + stockQtyFromCombo + pendingQty)
    }

    /**
     * Processes a barcode scanned inside the combo dialog.
     * - Known barcodes: returns the barcode as code + qty = 1.0
     * - Embedded barcodes: parses code and quantity; for non weight-embedded
     *   types the embedded value is divided by the product price
     *
     * Returns null if the feature is disabled or the barcode is too short.
     */
    suspend fun invokeBarcode(
        barcode: String,
        profile: ProfileData
    ): BarcodeResult? {
        // A stored barcode wins over embedded parsing. Only a result of exactly 1 counts as a
        // match.
        val isExistBarcode = repository.checkDuplicateBarcode(barcode)
        if (isExistBarcode == 1) {
            return BarcodeResult(productCode = barcode, qty = 1.0)
        }

        if (!repository.isFeatureEnabled(Feature.featureWeightEmbedded)) {
            return null
        }

        // Weight-embedded barcode parsing
        val startPoProductCode = profile.numberOfDigitsForPrefix
        // Layout is prefix, product code, whole quantity, decimal quantity, checksum. Example: 2,
        // 5, 3 and 1 digits give code [2,7), whole [7,10), decimal [10,13) and 14 required
        // characters.
        val endPoProductCode =
            profile.numberOfDigitsForPrefix + profile.numberOfDigitsForProductCode
        val endPoQuantity =
            endPoProductCode + profile.numberOfDigitsForWeight
        // The decimal part reuses the weight digit count, so it has the same width as the whole
        // part.
        val quantityDecimalPart =
            endPoQuantity + profile.numberOfDigitsForWeight
        val requiredLength =
            quantityDecimalPart + profile.numberOfDigitsForChecksum

        // Shorter input would make the substrings below throw, so it is rejected first.
        if (barcode.length < requiredLength) return null

        val productCode = barcode.substring(startPoProductCode, endPoProductCode)
        val quantity = barcode.substring(endPoProductCode, endPoQuantity)
        val quantityFraction = barcode.substring(endPoQuantity, quantityDecimalPart)
        // "012" and "500" give 12.5. Non-numeric digits yield 0.0 rather than an error.
        val finalQty = (quantity + "." + quantityFraction).toDoubleOrNull() ?: 0.0

        return when (profile.barcodeType) {
            Constant.WEIGHT_EMBEDDED ->
                BarcodeResult(productCode = productCode, qty = finalQty)
            else -> {
                // The embedded value is divided by the price. A zero or negative price gives
                // quantity 0 instead of dividing by zero.
                val productPrice = repository.getProductPrice(productCode)
                val calculatedQty =
                    if (productPrice > 0.0) finalQty / productPrice else 0.0
                BarcodeResult(productCode = productCode, qty = calculatedQty)
            }
        }
    }

    suspend fun getItemsInPool(poolId: String, comboCode: String): List<ReceiptItem1> {
        return repository.getItemsInPool(poolId, comboCode)
    }
}
