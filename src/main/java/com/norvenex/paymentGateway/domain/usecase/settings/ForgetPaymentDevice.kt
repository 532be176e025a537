/*
 * Tells a Teya semi-integrated device to forget its link or its authorised user. The device is
 * loaded by id, and only a TEYA code with isPaymentDevice 0 goes further. In that case its stored
 * apiSettings are decoded and a processor is built from the factory with no callback. The forget
 * call then receives Teya init params carrying the credentials, the environment and the clear
 * action.
 */
package com.norvenex.paymentGateway.domain.usecase.settings

import com.norvenex.paymentGateway.TeyaConfig
import com.norvenex.paymentGateway.data.repository.ConfigPGRepositoryImpl
import com.norvenex.paymentGateway.decodeGatewayConfig
import com.norvenex.paymentGateway.integration.PGClearAction
import com.norvenex.paymentGateway.integration.PaymentGatewayFactory
import com.norvenex.paymentGateway.integration.PaymentGatewayInitParams
import com.norvenex.paymentGateway.integration.PaymentGatewayProcessor

class ForgetPaymentDevice(
    private val repository: ConfigPGRepositoryImpl
) {
    suspend operator fun invoke(
        pgDeviceId: String,
        pgForgetType: Int
    ): Boolean {
        val targetDevice = repository.getPaymentGatewayDetails(
            pgDeviceId
        ) ?: return false
        
        // The code comparison ignores case, so "teya" or "Teya" also select this mode.
        val mode = when {
            targetDevice.pgCode.equals("TEYA", ignoreCase = true) && targetDevice.isPaymentDevice == 0 -> "teya_semi_integrated_mode"
            else -> "unsupported_mode"
        }

        if (mode != "unsupported_mode") {
            val config = decodeGatewayConfig(targetDevice.apiSettings, mode)
            if (mode == "teya_semi_integrated_mode") {
                val gateway = PaymentGatewayFactory.getGateway(mode)
                val processor = PaymentGatewayProcessor(gateway, null)
                
                // A decoded config that is not TeyaConfig yields empty credentials and the test
                // environment instead of failing.
                val clientId = (config as? TeyaConfig)?.clientId ?: ""
                val clientSecret = (config as? TeyaConfig)?.clientSecret ?: ""
                // pgForgetType 1 clears the device link and 2 clears the authorised user. Any
                // other value, such as 0, passes a null action to forget.
                val clearAction = when (pgForgetType) {
                    1 -> PGClearAction.CLEAR_DEVICE_LINK
                    2 -> PGClearAction.CLEAR_AUTH_USER
                    else -> null
                }
                
                processor.forget(
                    PaymentGatewayInitParams.Teya(
                        isProduction = (config as? TeyaConfig)?.isProduction ?: false,
                        clientId = clientId,
                        clientSecret = clientSecret,
                        pgClearAction = clearAction
                    )
                )
            }
        }

        // False only when the id is unknown. Unsupported devices and completed forget calls both
        // return true.
        return true
    }
}
