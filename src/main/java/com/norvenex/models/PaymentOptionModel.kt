/*
 * Describes one payment method, with its flags and its rounding, surcharge and pricing settings,
 * kept as public fields that Java callers can read directly. The secondary constructor copies each
 * of the 25 fields from another instance, or keeps the defaults when given null. toString lists
 * the same fields. getPaymentMethodName adds a display fallback that direct reads of the field
 * skip.
 */
package com.norvenex.models

open class PaymentOptionModel() {
    @JvmField
    var paymentMethodId: String = ""
    @JvmField
    var paymentMethodName: String = ""
    @JvmField
    var dateTime: String = ""
    @JvmField
    var createUser: String = ""
    @JvmField
    var cashRoundingPaymentType: String = ""
    @JvmField
    var surchargePaymentType: String = ""

    /**
     * The Int flags below hold numeric codes rather than Booleans, and every one starts at 0.
     */
    @JvmField
    var payCode: Int = 0
    @JvmField
    var isBackUp: Int = 0
    @JvmField
    var isPaid: Int = 0
    @JvmField
    var deleteFlag: Int = 0
    @JvmField
    var isFoc: Int = 0
    @JvmField
    var isEnable: Int = 0
    @JvmField
    var invoicingEnable: Int = 0
    @JvmField
    var inventoryEnable: Int = 0
    @JvmField
    var settlementEnable: Int = 0
    @JvmField
    var splitEnable: Int = 0
    @JvmField
    var isSignature: Int = 0
    @JvmField
    var loyaltyEnable: Int = 0
    @JvmField
    var cashDrawerEnable: Int = 0
    @JvmField
    var cashRoundingEnable: Int = 0
    @JvmField
    var cashRoundingIntervalId: Int = 0
    @JvmField
    var cashRoundingRuleId: Int = 0
    @JvmField
    var surchargeValue: Double = 0.0

    /**
     * Starts at ACTUAL_PRICE (0); DUAL_PRICE (1) is the other named value.
     */
    @JvmField
    var isDualPricing: Int = ACTUAL_PRICE
    @JvmField
    var isDoubleConfirmation: Int = 0

    /**
     * Strings and numbers are immutable, so the copy shares nothing mutable with its source and
     * can be changed on its own. A field added to the class must also be copied here, or it
     * silently keeps its default.
     */
    constructor(paymentOptionModel: PaymentOptionModel?) : this() {
        paymentOptionModel?.let {
            this.payCode = it.payCode
            this.paymentMethodId = it.paymentMethodId
            this.paymentMethodName = it.paymentMethodName
            this.isBackUp = it.isBackUp
            this.isPaid = it.isPaid
            this.deleteFlag = it.deleteFlag
            this.dateTime = it.dateTime
            this.createUser = it.createUser
            this.isFoc = it.isFoc
            this.isEnable = it.isEnable
            this.invoicingEnable = it.invoicingEnable
            this.inventoryEnable = it.inventoryEnable
            this.settlementEnable = it.settlementEnable
            this.splitEnable = it.splitEnable
            this.isSignature = it.isSignature
            this.loyaltyEnable = it.loyaltyEnable
            this.cashDrawerEnable = it.cashDrawerEnable
            this.cashRoundingEnable = it.cashRoundingEnable
            this.cashRoundingIntervalId = it.cashRoundingIntervalId
            this.cashRoundingRuleId = it.cashRoundingRuleId
            this.cashRoundingPaymentType = it.cashRoundingPaymentType
            this.surchargeValue = it.surchargeValue
            this.surchargePaymentType = it.surchargePaymentType
            this.isDualPricing = it.isDualPricing
            this.isDoubleConfirmation = it.isDoubleConfirmation
        }
    }

    // Without a stored name, falls back to the method id, shown as "Card" for credit cards
    fun getPaymentMethodName(): String =
        if (!paymentMethodName.isNullOrEmpty()) paymentMethodName else if (paymentMethodId.equals("Credit Card")) "Card" else paymentMethodId

    fun setPaymentMethodName(paymentMethodName: String) {
        this.paymentMethodName = paymentMethodName
    }

    companion object {
        const val ACTUAL_PRICE = 0
        const val DUAL_PRICE = 1
    }

    /**
     * Lists every field in the copy constructor's order, so a new field must be added here too
     * before it appears in the output.
     */
    override fun toString(): String {
        return "PaymentOptionModel(payCode=$payCode, paymentMethodId='$paymentMethodId', paymentMethodName='$paymentMethodName', isBackUp=$isBackUp, isPaid=$isPaid, deleteFlag=$deleteFlag, dateTime='$dateTime', createUser='$createUser', isFoc=$isFoc, isEnable=$isEnable, invoicingEnable=$invoicingEnable, inventoryEnable=$inventoryEnable, settlementEnable=$settlementEnable, splitEnable=$splitEnable, isSignature=$isSignature, loyaltyEnable=$loyaltyEnable, cashDrawerEnable=$cashDrawerEnable, cashRoundingEnable=$cashRoundingEnable, cashRoundingIntervalId=$cashRoundingIntervalId, cashRoundingRuleId=$cashRoundingRuleId, cashRoundingPaymentType='$cashRoundingPaymentType', surchargeValue=$surchargeValue, surchargePaymentType='$surchargePaymentType', isDualPricing=$isDualPricing, isDoubleConfirmation=$isDoubleConfirmation)"
    }


}
