/*
 * Suggests cash amounts a customer might hand over for a bill, combining the largest fitting note
 * plus smaller notes, whole notes above the amount, and the amount rounded up to each
 * denomination, then keeps the smallest results above the amount. The denominations must be set
 * before calling getSuggestedAmounts.
 */
package com.norvenex.payment.util

import kotlin.math.ceil

class BankNoteSuggestions {
    var denominations: List<Int> = emptyList()

    fun setDenominationList(newDenominations: List<Int>) {
        denominations = ArrayList(newDenominations) // copies so later changes to the caller's list don't affect this one
    }
    fun setEmptyDenominationList() {
        denominations = emptyList()
    }

    fun getSuggestedAmounts(amount: Double, maxSize: Int): List<Int> {
        val results = mutableSetOf<Int>()
        val sortedDenoms = denominations.sorted()
        val ceilAmount = ceil(amount).toInt()

        // Compares against the unrounded amount, so for 37.5 the note 37 counts as below it.
        val firstEqualOrLarger = sortedDenoms.firstOrNull { it >= amount }
        val largestNoteLessThanOrEqualToAmount = sortedDenoms.lastOrNull { it <= amount }
        val largestNote = largestNoteLessThanOrEqualToAmount ?: 0

        val lowerDenominations = sortedDenoms.filter { it < largestNote }

        // For each smaller note, add multiples of it on top of the largest fitting note
        // until the total covers the amount, stopping once past the largest denomination
        for (lower in lowerDenominations) {
            var multiplier = 1
            // With notes 1, 5, 10 and 50 and amount 37, the largest fitting note is 10; adding 1
            // repeatedly reaches 37, and adding 5 repeatedly reaches 40, both under 50.
            case_find_loop@ do {
                val total = largestNote + lower * multiplier
                if (total >= amount && (firstEqualOrLarger == null || total < firstEqualOrLarger)) {
                    if (results.none { it == total - lower }) {
                        results.add(total)
                        break@case_find_loop
                    }
                }
                multiplier++
            } while (total <= sortedDenoms.last())
        }

        // Skipped when a note equals the whole-number part of the amount.
        if (firstEqualOrLarger != null && firstEqualOrLarger != amount.toInt()) {
            results.add(firstEqualOrLarger)
        }

        for (denom in sortedDenoms) {
            if (denom > (firstEqualOrLarger ?: amount.toInt())) {
                results.add(denom)
            }
        }

        for (denom in sortedDenoms) {
            val remainder = ceilAmount % denom
            // A remainder of zero means ceilAmount is already a multiple of denom. For 37 with
            // denom 10, the remainder 7 gives 40.
            if (remainder in 1..denom) {
                val roundedNext = ceilAmount - remainder + denom
                results.add(roundedNext)
            } else if (remainder == 0) {
                results.add(ceilAmount)
            }
        }

        // The set removes duplicates. For the 37 example, {37, 40, 50} becomes [40, 50].
        return results
            .filter { it > amount }
            .sorted()
            .take(maxSize)
    }
}
