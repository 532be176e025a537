/*
 * Runs the sales-operation validation use case and publishes each result as a flow and as
 * LiveData. start ties validation to the time provider's change callback, and stop ends that
 * monitoring. The continue flag is a separate StateFlow set by callers.
 */
package com.valvovo.feature.backdate.domain.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.valvovo.feature.backdate.domain.model.ValidationResult
import com.valvovo.feature.backdate.domain.repository.SystemTimeProvider
import com.valvovo.feature.backdate.domain.usecase.ValidateSalesOperationUseCase

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class BackDateValidationManager @Inject constructor(
    private val timeProvider: SystemTimeProvider,
    private val validateSalesOperation: ValidateSalesOperationUseCase
) {
    /**
     * Replay 1 gives new collectors, including the LiveData, the latest result; the extra buffer
     * slot gives tryEmit room beyond the replayed value.
     */
    private val _validationEvents = MutableSharedFlow<ValidationResult>(1, 1)
    val validationEvents: SharedFlow<ValidationResult> = _validationEvents.asSharedFlow()

    val validationLiveData: LiveData<ValidationResult> = validationEvents.asLiveData()

    private val _continueStatus = MutableStateFlow(false)
    val continueStatus: StateFlow<Boolean> = _continueStatus.asStateFlow()
    fun setContinueStatus(shouldContinue: Boolean) {
        _continueStatus.value  = shouldContinue
    }

    fun start() {

        timeProvider.startMonitoring {
            // On every time change the flag drops to false before the new result is emitted.
            _continueStatus.value = false
            validate()
        }
    }

    fun stop() {
        timeProvider.stopMonitoring()
    }

    fun validate() {
        val result = validateSalesOperation()
        _validationEvents.tryEmit(result)
    }
}
