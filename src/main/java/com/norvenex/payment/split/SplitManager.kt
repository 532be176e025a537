/*
 * Divides a bill total among a list of split items and keeps each unpaid split's amount up to date
 * as splits are added, removed, edited or charged, reporting each change to a listener. Three
 * running values drive this: remainingManualChange is the amount still shared evenly by unpaid,
 * unedited splits; splitCount is how many splits share it; remainingUnPaid is what has not yet
 * been charged. After each change these values are recomputed, getSplitAmountForEach derives an
 * even share plus a remainder for the last split, and addSplitAmountToList or
 * addSplitAmountToUnPaidList writes those amounts onto the items. An edit leaves
 * remainingManualChange raised by the edited value, so split and removeSplit call
 * resetRemainingManualChange first. With dual pricing, card amounts are scaled by the ratio of the
 * dual price total to the total.
 */
package com.norvenex.payment.split

import android.util.Log
import com.norvenex.models.PaymentMethod
import com.norvenex.models.PaymentOptionModel
import com.norvenex.payment.split.model.SplitListItem
import com.norvenex.util.Utility
import java.util.Collections
import java.util.IdentityHashMap
import kotlin.math.pow

class SplitManager(
    private val paymentMethodListOriginal: List<PaymentOptionModel> = emptyList(),
    var total: Double,
    var dualPriceTotal: Double,
    val decimalPlaces: Int,
    private val minimumValue: Double = Utility.getMinimumDividableValue(decimalPlaces)
) {
    /**
     * Working copy of the payment methods; credit entries are removed from it once a credit split
     * is charged, while paymentMethodListOriginal keeps them.
     */
    private val paymentMethodList = paymentMethodListOriginal.toMutableList()
    /**
     * This value and the two ratios below are computed on first use and then kept, so later
     * changes to total or dualPriceTotal through changeTotal leave them unchanged.
     */
    private val dualPricingEnabled by lazy {
        dualPriceTotal > 0.0
    }
    /**
     * Card-price multiplier: a total of 100 and a dual price of 103 give 1.03, and
     * cardToCashPercentage is its inverse, about 0.971.
     */
    private val cashToCardPercentage by lazy {
        dualPriceTotal / total
    }
    private val cardToCashPercentage by lazy {
        total / dualPriceTotal
    }
    /**
     * Callers can read this list; split and removeSplit also lock on it around their changes.
     */
    val splitList: MutableList<SplitListItem> = Collections.synchronizedList(ArrayList())
    private val chargedList: MutableList<SplitListItem> = ArrayList()
    /**
     * Identity-based set, so two split items with equal fields still count as two separate edited
     * entries.
     */
    private val editedList = Collections.newSetFromMap(IdentityHashMap<SplitListItem, Boolean>())
    /**
     * Amount still shared evenly by unpaid splits that have not been edited; just after an edit it
     * also holds the edited value until resetRemainingManualChange runs.
     */
    private var remainingManualChange = total
    private var remainingUnPaid = total
        /**
         * Every assignment after construction also rescales remainingDualPrice, e.g. 60 unpaid at
         * a ratio of 1.03 leaves 61.8 of dual price; the initializer above does not go through
         * this setter.
         */
        private set(value) {
            if (dualPricingEnabled) {
                remainingDualPrice = value * cashToCardPercentage
            }
            field = value
        }
    private var remainingDualPrice = dualPriceTotal
    private var hasPaidCredit = false
    /**
     * Number of splits sharing remainingManualChange; the starting value 2 matches the pair
     * created by initialSplit.
     */
    private var splitCount = 2
    /**
     * Written by getSplitAmountForEach; 0.0 means the last split takes the normal even share.
     */
    private var remainingAmountForLastSplit = 0.0
    /**
     * Set by splitValueChanged so that the next resetRemainingManualChange recomputes the shared
     * amount from the edited and charged totals.
     */
    private var splitEdit = false


    var listener: Listener? = null

    init {
        // createSplitItem reads paymentMethodList[0], so splitting waits until at least one method
        // exists.
        if (paymentMethodListOriginal.isNotEmpty()) {
            split()
        }
    }

    /**
     * Get count of splits
     */
    val splitCountWithPaid: Int
        get() {
            // Counts every split, paid ones included.
            return splitList.size
        }

    /**
     * Callbacks for a list view; positions are indexes into splitList.
     */
    interface Listener {
        fun addSplit(position: Int)
        fun removeSplit(position: Int)
        fun splitItemsChangedExcept(splitListItem: SplitListItem, position: Int)
        fun splitAllItemsCharged(allCharged: Boolean)
        fun splitCountChanged(splitCount: Int)
        fun splitTotalChanged(total: Double)
        fun splitDualPriceTotalChanged(total: Double)
        fun splitItemsAllChanged()
    }

    fun changeTotal(total: Double, dualPriceTotal: Double) {
        this.total = total
        this.dualPriceTotal = dualPriceTotal
        // Sharing restarts from the new total and splitCount becomes the number of uncharged
        // splits, so edited splits lose their manual amounts: a total of 90 with three uncharged
        // splits and nothing charged gives 30 each.
        remainingManualChange = total
        remainingUnPaid = total
        splitCount = splitList.size - chargedList.size
        editedList.clear()
        addSplitAmountToUnPaidList(getSplitAmountForEach())
        splitList.forEach {
            it.isEdit = false
        }
        notifySplit()
        notifyTotalChanged(total)
    }

    fun split() {
        resetRemainingManualChange()
        // The first call creates the initial pair; each later call adds one split.
        if (splitList.isEmpty()) {
            initialSplit()
            notifySplit()
        } else {
            // At most 50 splits, and the share must exceed minimumValue; the check uses splitCount
            // before the increment below.
            if (splitList.size < 50 && isDividable()) {
                // Nothing is left to share, so no empty split is added.
                if (remainingManualChange == 0.0) return
                splitCount++

                val splitAmount = getSplitAmountForEach()
                synchronized(splitList) {
                    splitList.add(createSplitItem(splitAmount))
                }
                // Rewrites every unpaid, unedited amount, the new split included, e.g. 100 over
                // three becomes 33.33, 33.33 and 33.34.
                addSplitAmountToList(splitAmount)
                notifyAdd(splitList.size - 1)
            }
        }
    }

    private fun isDividable(): Boolean {
        return dividableAmount() > minimumValue
    }

    private fun dividableAmount(): Double {
        return remainingManualChange.div(splitCount)
    }

    private fun initialSplit() {
        val splitAmount = getSplitAmountForEach()

        val splitItem = createSplitItem(splitAmount)

        // copy makes a second, separate instance, so later changes to one item do not alter the
        // other.
        val splitItem2 = splitItem.copy(paymentMethodIdTemp = splitItem.paymentMethodId)
        splitList.add(splitItem)
        splitList.add(splitItem2)
        addSplitAmountToList(splitAmount)
    }

    /**
     * Removes the unpaid split nearest the end of the list; with fewer than two uncharged splits
     * nothing happens.
     */
    fun removeUnPaidLastSplit() {
        if (hasAtLeastTwoUnPaidSplits()) {
            for (i in splitList.indices.reversed()) {
                if (splitList[i].isPaid == 0) {
                    removeSplit(i)
                    break
                }
            }
        }
    }

    /**
     * Remove split. Minimum two split should be maintained
     */
    fun removeSplit(position: Int) {
        resetRemainingManualChange()
        val removingSplitItem = splitList[position]
        synchronized(splitList) {
            // With fewer than three splits the call does nothing, which keeps the two-split
            // minimum.
            if (splitList.size > 2) {
                if (removingSplitItem.isPaid == 0) {
                    // An unedited unpaid split's amount is already in the shared pool, so only the
                    // sharer count drops: 90 over three (30 each) becomes 45 each over the
                    // remaining two.
                    if (!removingSplitItem.isEdit) {
                        splitCount--
                    } else {
                        // An edited split's amount was taken out of the pool, so it returns to be
                        // shared.
                        remainingManualChange =
                            roundPrice(remainingManualChange + removingSplitItem.amount)
                    }
                } else {
                    remainingManualChange =
                        roundPrice(remainingManualChange + removingSplitItem.amount)
                }
                // Removing a paid split also adds its amount back to remainingUnPaid, which
                // updates remainingDualPrice through the setter.
                if (removingSplitItem.isPaid == 1) {
                    remainingUnPaid = roundPrice(remainingUnPaid + removingSplitItem.amount)
                }
                splitList.remove(removingSplitItem)
                chargedList.remove(removingSplitItem)
                editedList.remove(removingSplitItem)
                // Clears the credit flag so getPaymentMethodList stops returning the credit-free
                // list.
                if (hasPaidCredit && removingSplitItem.paymentMethodId == PaymentMethod.creditPayment) {
                    hasPaidCredit = false
                }
                addSplitAmountToList(getSplitAmountForEach())
                notifyRemove(position)
                notifyTotalChanged(calculateTotal())
            }
        }
    }

    fun splitValueChanged(
        value: Double,
        splitListItem: SplitListItem,
        callBack: (() -> Unit)? = null
    ) {
        splitEdit = true

        val validSplitListItemValue =
            validateSplitAmount(value, splitListItem.paymentMethodId)

        splitListItem.isEdit = true
        if (dualPricingEnabled && splitListItem.paymentMethodId == PaymentMethod.cardPayment) {
            // With dual pricing, an edited card split amount is taken as its dual price
            splitListItem.dualAmount = validSplitListItemValue
        } else {
            splitListItem.amount = validSplitListItemValue
        }

        // The callback runs only when the entered value was clamped.
        if (validSplitListItemValue != value) {
            callBack?.invoke()
        }
        editedList.add(splitListItem)
        // Example with a total of 100, two fresh splits and the first edited to 30: the pool
        // becomes 100 − 30 = 70, splitCount becomes 1, the other split gets 70, and the line below
        // raises the pool to 100 until resetRemainingManualChange brings it back to 70.
        remainingManualChange = calculateRemainingAmount()
        // Only splits that are neither edited nor charged share the pool.
        splitCount = splitList.size - editedList.size - chargedList.size
        addSplitAmountToList(getSplitAmountForEach())
        /*
        need to add the value that cause remainingManualChange to be updated, just
        because that calculate fun reduced it's value
        */
        remainingManualChange = roundPrice(remainingManualChange + validSplitListItemValue)

        // Tells the listener that every split except the edited one may have changed.
        listener?.splitItemsChangedExcept(splitListItem, splitList.indexOf(splitListItem))
    }

    fun itemCharged(chargingSplitListItem: SplitListItem) {
        // An edited split's amount already left the pool when it was edited. An unedited split
        // leaves it now, taking its share and one sharer with it, e.g. two splits of 50 from 100
        // leave 50 for one sharer.
        if (!chargingSplitListItem.isEdit) {
            splitCount--
            remainingManualChange = roundPrice(remainingManualChange - chargingSplitListItem.amount)
            Log.i("splitmanager", "itemCharged: remaining" + remainingManualChange)
        }
        editedList.remove(chargingSplitListItem)
        chargedList.add(chargingSplitListItem)
        chargingSplitListItem.isPaid = 1
        // Goes through the setter, so remainingDualPrice follows.
        remainingUnPaid = roundPrice(remainingUnPaid - chargingSplitListItem.amount)
        // Credit can be charged only once. Every unpaid split is switched to the first remaining method,
        // so at least one non-credit method must exist for paymentMethodList[0].
        if (chargingSplitListItem.paymentMethodId == PaymentMethod.creditPayment) {
            // Only the working list loses credit; splits that are still unpaid move to whatever
            // method is now first.
            paymentMethodList.removeAll {
                it.paymentMethodId == PaymentMethod.creditPayment
            }
            val position = chargingSplitListItem.paymentMethodPosition
            val methodId = chargingSplitListItem.paymentMethodId
            val methodName = chargingSplitListItem.paymentMethodName
            /*
            Changed credit to the first remaining payment method when credit payment charged.
             */
            splitList.filter { it.isPaid == 0 }.forEach {
                it.paymentMethodPosition = 0
                it.paymentMethodId = paymentMethodList[0].paymentMethodId
                it.paymentMethodName = paymentMethodList[0].paymentMethodName
            }
            // Restores the charged split's own method.
            chargingSplitListItem.paymentMethodPosition = position
            chargingSplitListItem.paymentMethodId = methodId
            chargingSplitListItem.paymentMethodName = methodName
            // From now on getPaymentMethodList returns the credit-free list for non-credit splits.
            hasPaidCredit = true
        }
        notifyTotalChanged(calculateTotal())
    }

    /**
     * Removes the edited value that splitValueChanged left in remainingManualChange; it acts once
     * per edit because the flag is cleared.
     */
    fun resetRemainingManualChange() {
        if (splitEdit) {
            splitEdit = false
            remainingManualChange = calculateRemainingAmount()
        }
    }

    private fun calculateRemainingAmount(): Double {
        // Total minus every edited and every charged amount, rounded to decimalPlaces.
        return roundPrice(total - getEditedTotalAmount() - getChargedTotalAmount())
    }

    /**
     * Validate split amount
     * Split amount should not be greater than remaining amount. Split amount cannot be returned to
     * next split changes so that split amount will be replaced with available remaining amount.
     */
    private fun validateSplitAmount(amount: Double, methodID: String): Double {
        // Without dual pricing every method is capped at remainingManualChange, e.g. 55 entered
        // with 40 remaining gives 40. With dual pricing only card amounts are capped, against
        // remainingDualPrice, and other methods pass unchanged.
        if (amount > remainingManualChange && !dualPricingEnabled) {
            return remainingManualChange
        } else if (amount > remainingDualPrice &&
            dualPricingEnabled && methodID == PaymentMethod.cardPayment
        ) {
            return remainingDualPrice
        }
        return amount
    }

    private fun createSplitItem(splitAmount: Double): SplitListItem {
        // Each new split starts on the first method of the working list and carries the pricing
        // ratios and decimal places.
        val splitItem = SplitListItem(amountTemp = splitAmount)
        splitItem.paymentMethodName = paymentMethodList[0].paymentMethodName
        splitItem.paymentMethodId = paymentMethodList[0].paymentMethodId
        splitItem.isDualPricingEnabled = dualPricingEnabled
        splitItem.cashToCardPercentageT = cashToCardPercentage
        splitItem.cardToCashPercentageT = cardToCashPercentage
        splitItem.decimalPlace = decimalPlaces
        splitItem.isPaid = 0
        splitItem.isEdit = false
        return splitItem
    }

    private fun addSplitAmountToUnPaidList(splitAmount: Double) {
        // Unlike addSplitAmountToList, this also overwrites edited unpaid splits; changeTotal
        // calls it after clearing the edits.
        val unPaidSplits = splitList
            .withIndex()
            .filter { it.value.isPaid == 0 }
        unPaidSplits
            .forEachIndexed { index, it ->
                val splitItem = it.value
                // The index counts within the filtered list, so the remainder goes to the last
                // unpaid split, not to the last item in splitList.
                if (index == unPaidSplits.size - 1 && remainingAmountForLastSplit != 0.0)
                    splitItem.amount = remainingAmountForLastSplit
                else
                    splitItem.amount = splitAmount
            }
    }

    private fun addSplitAmountToList(splitAmount: Double) {
        val unEditedSplits = splitList
            .withIndex()
            .filter { it.value.isPaid == 0 && !it.value.isEdit }
        unEditedSplits
            .forEachIndexed { index, it ->
                val splitItem = it.value
                if (index == unEditedSplits.size - 1 && remainingAmountForLastSplit != 0.0)
                    splitItem.amount = remainingAmountForLastSplit
                else
                    splitItem.amount = splitAmount
            }
    }

    private fun getSplitAmountForEach(): Double {
        // Even share plus a remainder for the last split: 100 over 3 at two places gives 33.33;
        // the product 99.99 leaves 0.01, so remainingAmountForLastSplit becomes 33.34.
        val amountForEach = roundPrice(remainingManualChange / splitCount)
        val totalOfEach = amountForEach * splitCount
        val remainder = roundPrice(remainingManualChange - totalOfEach)
        remainingAmountForLastSplit = if (remainder != 0.0) amountForEach + remainder else 0.0
        return amountForEach
    }

    private fun pow(): Double {
        // Scale factor for rounding: 2 decimal places give 100.
        return 10.0.pow(decimalPlaces.toDouble())
    }

    fun isAllItemsCharged(): Boolean {
        return remainingUnPaid == 0.0
    }

    private fun notifyTotalChanged(total: Double) {
        listener?.splitTotalChanged(total)

        if (dualPricingEnabled) {
            // The dual price total is derived from the given total with the same ratio, e.g. 50
            // gives 51.5 at 1.03.
            listener?.splitDualPriceTotalChanged(total * cashToCardPercentage)
        }
    }

    fun hasPaidSplits(): Boolean {
        return chargedList.isNotEmpty()
    }

    fun hasRemainingAmount(): Boolean {
        val remainingAmount = calculateRemainingAmount()
        // True when total minus the edited and charged amounts is not zero and something is still
        // unpaid. The two count cases together accept any number of free splits from zero upward.
        return remainingAmount != 0.0
                &&
                ((remainingUnPaid > 0.0 && splitList.size - chargedList.size - editedList.size > 0) ||
                        remainingUnPaid > 0.0 && splitList.size - chargedList.size - editedList.size == 0)
    }

    fun hasAtLeastTwoUnPaidSplits(): Boolean {
        // Edited splits count as uncharged; only charged splits are excluded.
        return splitList.size - chargedList.size > 1
    }

    private fun calculateTotal(): Double {
        // Amount still to be charged overall; this is the total the listener receives.
        return roundPrice(total - getChargedTotalAmount())
    }

    private fun getEditedTotalAmount(): Double {
        return editedList.sumOf { it.amount }
    }

    private fun getChargedTotalAmount(): Double {
        return chargedList.sumOf { it.amount }
    }

    private fun roundPrice(remaining: Double): Double {
        // Rounds half up at decimalPlaces, e.g. 12.3456 at two places becomes 1234.56, then 1235,
        // then 12.35.
        return Math.round(remaining * pow()) / pow()
    }

    fun getPaymentMethodList(splitListItem: SplitListItem): List<PaymentOptionModel> {
        // After a credit charge, non-credit splits get the list without credit. Credit splits, and
        // every split before any credit charge, get the original list.
        return if (hasPaidCredit && splitListItem.paymentMethodId != PaymentMethod.creditPayment) {
            return paymentMethodList
        } else {
            paymentMethodListOriginal
        }
    }

    private fun notifySplit() {
        notifyCountAndAllCharged()
        listener?.splitItemsAllChanged()
    }

    private fun notifyAdd(position: Int) {
        notifyCountAndAllCharged()
        listener?.addSplit(position)
    }

    private fun notifyRemove(position: Int) {
        notifyCountAndAllCharged()
        listener?.removeSplit(position)
    }

    private fun notifyCountAndAllCharged() {
        listener?.splitAllItemsCharged(isAllItemsCharged())
        listener?.splitCountChanged(splitCountWithPaid)
    }

    fun isCreditPayment(splitListItem: SplitListItem): Boolean {
        return splitListItem.paymentMethodId == PaymentMethod.creditPayment
    }

    /**
     * Only charged splits are checked, as in the two checks below.
     */
    fun hasRedeemedVouchers(): Boolean =
        chargedList.any { it.paymentMethodId == PaymentMethod.voucher }

    fun checkPaymentGatewayPaymentCreated(): Boolean {
        chargedList.forEach {
            // Returns true as soon as one charged split has isPGPayment set.
            if (it.isPGPayment) return true
        }
        return false
    }
    fun hasCreditTopUp(): Boolean = chargedList.any { it.isCreditTopUp }
}
