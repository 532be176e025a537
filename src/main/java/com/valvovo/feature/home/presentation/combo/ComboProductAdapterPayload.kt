/*
 * Carries a Bundle of changed fields as a payload, keyed by the two constants below.
 */
package com.valvovo.feature.home.presentation.combo

import android.os.Bundle

data class ComboProductAdapterPayload(val changes: Bundle) {
    companion object {
        const val PAYLOAD_UPDATE_QTY = "payload_update_qty"
        const val PAYLOAD_UPDATE_COLORS = "payload_update_colors"
    }
}
