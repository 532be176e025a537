package com.norvenex.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Works out the totals of a receipt from its lines, receipt discounts and fixed charges.
 *
 * 1. Each line's gross is quantity x (unit price + modifiers). Its discounts are taken in order,
 *    each on what the previous ones left: a PERCENT discount takes value% of it, a FIXED one its
 *    value, never more than is left.
 * 2. Receipt discounts are taken the same way from the sum of the lines after their discounts,
 *    and each is shared by the lines in proportion to that amount (the last line takes the
 *    rounding remainder).
 * 3. Taxes are taken on each line's amount after all discounts. Inclusive taxes are inside that
 *    amount: its tax-free base is amount / (1 + sum of inclusive rates / 100). Exclusive BEFORE
 *    taxes are rate% of the tax-free base; exclusive AFTER taxes are rate% of the tax-free base
 *    plus the BEFORE taxes. Taxes switched off on the line are skipped.
 * 4. Fixed charges add their value. The grand total is the discounted subtotal plus the exclusive
 *    taxes and the fixed charges.
 *
 * Amounts are kept unrounded (10 decimals where a division is needed); rounding to the shop's
 * decimal places is left to display and storage.
 */
class ReceiptCalculator(
    private val items: List<Item>,
    private val receiptDiscounts: List<Discount>,
    private val fixedCharges: List<FixedCharge>
) {

    private class LineWork(
        val item: Item,
        val gross: BigDecimal,
        val lineDiscounts: List<Pair<Discount, BigDecimal>>,
        val afterLineDiscount: BigDecimal
    ) {
        val receiptShares = mutableListOf<Pair<Discount, BigDecimal>>()
    }

    fun calculate(): CalculationResult {
        val lines = items.map { item ->
            val modifiersPerUnit = item.modifiers.fold(BigDecimal.ZERO) { sum, m -> sum + m.price * m.quantity }
            val gross = item.quantity * (item.unitPrice + modifiersPerUnit)
            var remaining = gross
            val lineDiscounts = item.discounts.map { discount ->
                val amount = discountAmount(discount, remaining)
                remaining -= amount
                discount to amount
            }
            LineWork(item, gross, lineDiscounts, remaining)
        }

        val netBeforeReceiptDiscount = lines.fold(BigDecimal.ZERO) { sum, line -> sum + line.afterLineDiscount }
        var remainingReceipt = netBeforeReceiptDiscount
        val receiptDiscountAmounts = receiptDiscounts.map { discount ->
            val amount = discountAmount(discount, remainingReceipt)
            remainingReceipt -= amount
            shareOverLines(discount, amount, lines, netBeforeReceiptDiscount)
            discount to amount
        }

        val processedItems = lines.map { processLine(it) }

        val grossTotal = lines.fold(BigDecimal.ZERO) { sum, line -> sum + line.gross }
        val lineDiscountAmounts = groupDiscounts(lines.flatMap { it.lineDiscounts })
        val totalLineDiscount = lineDiscountAmounts.fold(BigDecimal.ZERO) { sum, pair -> sum + pair.second }
        val totalReceiptDiscount = receiptDiscountAmounts.fold(BigDecimal.ZERO) { sum, pair -> sum + pair.second }
        val subtotal2 = grossTotal - totalLineDiscount - totalReceiptDiscount

        val taxLines = processedItems.flatMap { it.taxLines }
        val inclusiveTaxTotal = taxLines.filter { it.tax.mode == TaxMode.INCLUDE }
            .fold(BigDecimal.ZERO) { sum, line -> sum + line.taxAmount }
        val exclusiveTaxTotal = taxLines.filter { it.tax.mode == TaxMode.EXCLUDE }
            .fold(BigDecimal.ZERO) { sum, line -> sum + line.taxAmount }

        val fixedChargeAmounts = fixedCharges.map { it to it.value }
        val totalFixedCharge = fixedChargeAmounts.fold(BigDecimal.ZERO) { sum, pair -> sum + pair.second }

        return CalculationResult(
            items = processedItems,
            grossTotal = grossTotal,
            totalLineDiscount = totalLineDiscount,
            lineDiscountAmounts = lineDiscountAmounts,
            receiptDiscountAmounts = receiptDiscountAmounts,
            totalReceiptDiscountAmount = totalReceiptDiscount,
            subtotal2 = subtotal2,
            inclusiveTaxTotal = inclusiveTaxTotal,
            exclusiveTaxTotal = exclusiveTaxTotal,
            taxResults = groupTaxes(taxLines),
            fixedCharges = fixedChargeAmounts,
            totalFixedChargeAmount = totalFixedCharge,
            grandTotal = subtotal2 + exclusiveTaxTotal + totalFixedCharge
        )
    }

    private fun discountAmount(discount: Discount, base: BigDecimal): BigDecimal {
        if (base.signum() <= 0) return BigDecimal.ZERO
        val amount = when (discount.type) {
            DiscountType.PERCENT -> percentOf(base, discount.value)
            DiscountType.FIXED -> discount.value
        }
        return amount.max(BigDecimal.ZERO).min(base)
    }

    private fun shareOverLines(discount: Discount, amount: BigDecimal, lines: List<LineWork>, total: BigDecimal) {
        val sharing = lines.filter { it.afterLineDiscount.signum() > 0 }
        if (sharing.isEmpty() || total.signum() <= 0) return
        var given = BigDecimal.ZERO
        sharing.forEachIndexed { index, line ->
            val share = if (index == sharing.lastIndex) {
                amount - given
            } else {
                (amount * line.afterLineDiscount).divide(total, SCALE, RoundingMode.HALF_UP)
            }
            given += share
            line.receiptShares.add(discount to share)
        }
    }

    private fun processLine(line: LineWork): ProcessedItem {
        val receiptShare = line.receiptShares.fold(BigDecimal.ZERO) { sum, pair -> sum + pair.second }
        val net = line.afterLineDiscount - receiptShare

        val activeTaxes = line.item.taxes.filter { !it.isSwitchedOff() }
        val inclusive = activeTaxes.filter { it.mode == TaxMode.INCLUDE }
        val inclusiveRate = inclusive.fold(BigDecimal.ZERO) { sum, tax -> sum + tax.rate }
        val taxFreeBase = net.divide(BigDecimal.ONE + inclusiveRate.divide(HUNDRED), SCALE, RoundingMode.HALF_UP)

        val taxLines = mutableListOf<TaxLine>()
        inclusive.forEach { tax ->
            taxLines.add(TaxLine(tax, taxFreeBase, percentOf(taxFreeBase, tax.rate)))
        }
        var beforeTaxes = BigDecimal.ZERO
        activeTaxes.filter { it.mode == TaxMode.EXCLUDE && it.taxOrder == TaxOrder.BEFORE }.forEach { tax ->
            val amount = percentOf(taxFreeBase, tax.rate)
            beforeTaxes += amount
            taxLines.add(TaxLine(tax, taxFreeBase, amount))
        }
        val afterBase = taxFreeBase + beforeTaxes
        var afterTaxes = BigDecimal.ZERO
        activeTaxes.filter { it.mode == TaxMode.EXCLUDE && it.taxOrder == TaxOrder.AFTER }.forEach { tax ->
            val amount = percentOf(afterBase, tax.rate)
            afterTaxes += amount
            taxLines.add(TaxLine(tax, afterBase, amount))
        }

        return ProcessedItem(
            item = line.item,
            grossAmount = line.gross,
            lineDiscountBreakdown = line.lineDiscounts,
            receiptDiscountBreakdown = line.receiptShares.toList(),
            netAmount = net,
            inclusiveTaxBase = taxFreeBase,
            taxLines = taxLines,
            totalInclTax = net + beforeTaxes + afterTaxes
        )
    }

    /** Line discounts added up per discount over all lines, in first-seen order. */
    private fun groupDiscounts(discounts: List<Pair<Discount, BigDecimal>>): List<Pair<Discount, BigDecimal>> {
        val totals = LinkedHashMap<Discount, BigDecimal>()
        discounts.forEach { (discount, amount) ->
            val key = discount.copy(originalLineNumber = "")
            totals[key] = (totals[key] ?: BigDecimal.ZERO) + amount
        }
        return totals.map { it.key to it.value }
    }

    /** One result per tax over all lines, in first-seen order. */
    private fun groupTaxes(taxLines: List<TaxLine>): MutableList<TaxResult> {
        val results = LinkedHashMap<String, TaxResult>()
        taxLines.forEach { line ->
            val key = line.tax.id + "|" + line.tax.mode + "|" + line.tax.taxOrder
            val current = results[key]
            results[key] = if (current == null) {
                TaxResult(line.tax, line.taxableBase, line.taxAmount)
            } else {
                current.copy(base = current.base + line.taxableBase, amount = current.amount + line.taxAmount)
            }
        }
        return results.values.toMutableList()
    }

    private fun percentOf(amount: BigDecimal, rate: BigDecimal): BigDecimal =
        (amount * rate).divide(HUNDRED, SCALE, RoundingMode.HALF_UP)

    private companion object {
        val HUNDRED: BigDecimal = BigDecimal(100)
        const val SCALE = 10
    }
}
