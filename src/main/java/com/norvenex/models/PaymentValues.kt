/*
 * An amount with an optional label; value starts at zero.
 */
package com.norvenex.models

class PaymentValues {
    @JvmField
    var value: Double = 0.00
    @JvmField
    var name: String? = null
}
