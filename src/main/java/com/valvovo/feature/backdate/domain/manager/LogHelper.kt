/*
 * Launches a sales-operation log write in the owner's lifecycle scope and reports the outcome
 * through callbacks; the constants are action values callers can pass.
 */
package com.valvovo.feature.backdate.domain.manager

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.valvovo.feature.backdate.domain.usecase.AppSettingsUseCases

import kotlinx.coroutines.launch

object LogHelper {
    const val ACTION_CONTINUE = "CONTINUE"
    const val ACTION_UPDATE_DATETIME = "UPDATE_DATETIME"
    const val ACTION_EXIT = "EXIT"

    fun logSalesOperation(
        lifecycleOwner: LifecycleOwner,
        useCases: AppSettingsUseCases,
        type: String,
        action: String,
        onSuccess: () -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ) {
        lifecycleOwner.lifecycleScope.launch {
            // An exception thrown by the use case or by onSuccess is passed to onError.
            try {
                useCases.logUseCase(type, action)
                onSuccess()
            } catch (e: Exception) {
                onError(e)
            }
        }
    }


}
