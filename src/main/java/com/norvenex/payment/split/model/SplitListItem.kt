/*
 * Holds one split-payment row with a real amount and a display amount. When dual pricing is
 * enabled and the method is card payment, setting either amount derives the other through the
 * matching percentage, and the amount getter reads back through dualAmountRaw; otherwise each
 * value is stored on its own. Switching paymentMethodId to card re-runs the amount setter.
 */
package com.norvenex.payment.split.model

import com.norvenex.models.PaymentMethod
import com.norvenex.util.Utility

data class SplitListItem(
    var position: Int = 0,
    var amountTemp: Double = 0.0,
    var isEdit: Boolean = false,
    var isPaid: Int = 0,
    var paymentMethodIdTemp: String = "",
    var paymentMethodName: String = "",
    var paymentMethodPosition: Int = 0,
    var isPGPayment: Boolean = false,
    var isCreditTopUp: Boolean = false,
    var uniqueId: String = "",
    var isDualPricingEnabled: Boolean = false,
    var cashToCardPercentageT: Double = 0.0,
    var cardToCashPercentageT: Double = 0.0,
    var decimalPlace: Int = 2
) {

    /**
     * Must stay declared above paymentMethodId and the init block, because the setter's amount =
     * amountRaw reads it during construction.
     */
    private var amountRaw = amountTemp  // Platform currency (real amount)
    private var dualAmountRaw = 0.0     // Display amount

    var amount: Double
        get() = if (isDualPricingEnabled && paymentMethodId == PaymentMethod.cardPayment) {
            Utility.round(dualAmountRaw * cardToCashPercentageT, decimalPlace)
        } else {
            Utility.round(amountRaw, decimalPlace)
        }
        set(value) {
            amountRaw = value
            if (isDualPricingEnabled && paymentMethodId == PaymentMethod.cardPayment) {
                dualAmountRaw = Utility.round(cashToCardPercentageT * value, decimalPlace)
            }
        }

    var dualAmount: Double
        get() = dualAmountRaw
        set(value) {
            dualAmountRaw = value
            if (isDualPricingEnabled && paymentMethodId == PaymentMethod.cardPayment) {
                amountRaw = Utility.round(cardToCashPercentageT * value, decimalPlace)
            }
        }

    /**
     * The initial value skips this setter, so the init block below runs it once to build
     * dualAmount at construction.
     */
    var paymentMethodId: String = paymentMethodIdTemp
        set(value) {
            field = value
            if (isDualPricingEnabled && value == PaymentMethod.cardPayment) {
                amount = amountRaw // Creates dual amount
            }
        }

    init {
        paymentMethodId = paymentMethodIdTemp
    }
}
