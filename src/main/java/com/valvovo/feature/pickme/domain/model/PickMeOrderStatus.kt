/*
 * Maps each order status name to an Int code, from 0 to 4, as compile-time constants.
 */
package com.valvovo.feature.pickme.domain.model

class PickMeOrderStatus {
    companion object {
        const val PENDING = 0
        const val ACCEPT = 1
        const val REJECT = 2
        const val COMPLETED = 3
        const val CANCEL = 4
    }
}
