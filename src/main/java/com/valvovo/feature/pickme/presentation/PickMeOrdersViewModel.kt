/*
 * Loads PickMe orders, confirms any fetched orders by their system unique ids, and sends order
 * status updates, publishing each outcome as LiveData state for the UI. Order loading and
 * confirmation share one stream, while status updates have their own. Each operation launches in
 * viewModelScope, posts Loading first, then maps the use case's result type to a Success, Error
 * (string resource id) or ErrorMessage state. Callers pass Runnable callbacks that run once an
 * outcome is known, and the reset methods return either stream to Idle.
 */
package com.valvovo.feature.pickme.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvovo.feature.pickme.data.model.remote.request.OrderStatusUpdate
import com.valvovo.feature.pickme.domain.usecase.ConfirmPickMeOrderUseCase
import com.valvovo.feature.pickme.domain.usecase.GetPickMeOrderListUseCase
import com.valvovo.feature.pickme.domain.usecase.PickMeOrderStatusUseCase
import com.valvovo.feature.pickme.domain.usecase.resultmodel.ConfirmPickMeOrderResult
import com.valvovo.feature.pickme.domain.usecase.resultmodel.PickMeOrderListResult
import com.valvovo.feature.pickme.domain.usecase.resultmodel.PickMeOrderStatusResult

import javax.inject.Inject

import kotlinx.coroutines.launch

import dranetia.NCPOS.R

/**
 * ViewModel responsible for managing PickMe order loading and status updates.
 *
 * This ViewModel acts as a bridge between the UI and the domain layer.
 * It exposes LiveData streams for:
 * - PickMe order list
 * - Order confirmation results
 * - Order status update results
 *
 * It also handles:
 * - Structured error handling via string resources
 * - A callback invoked when loading has finished
 * - Idle/reset state management
 */
class PickMeOrdersViewModel @Inject constructor
(
    private val getPickMeOrderListUseCase: GetPickMeOrderListUseCase,
    private val confirmPickMeOrderUseCase: ConfirmPickMeOrderUseCase,
    private val pickMeOrderStatusUseCase: PickMeOrderStatusUseCase
) : ViewModel() {

    // Written by both loadOrders and confirmOrder, so the states from a list fetch and from the
    // confirmation it starts can interleave on this one stream.
    private val _uiStateOrder = MutableLiveData<PickMeOrderUiState>()
    val uiStateOrder: LiveData<PickMeOrderUiState> = _uiStateOrder

    // Written only by getPickMeOrderStatus and resetStatusState, so status results never disturb
    // the order list state.
    private val _uiStateStatus = MutableLiveData<PickMeOrderStatusUiState>()
    val uiStateStatus: LiveData<PickMeOrderStatusUiState> = _uiStateStatus

    // Fetches the order list, starts confirmation for any orders returned, and tells the caller
    // through onResult that loading is over.
    fun loadOrders(onResult: Runnable) {
        viewModelScope.launch {
            _uiStateOrder.value = PickMeOrderUiState.Loading()

            try {
                // Any exception thrown here, or by the result handling below, falls to the catch
                // block and becomes a generic try-later error.
                val result = getPickMeOrderListUseCase.fetchPickMeOrders()
                when (result) {
                    is PickMeOrderListResult.Success -> {
                        // An empty list skips confirmation entirely. With orders whose
                        // systemUniqueId values are 7 and 9, confirmOrder receives [7, 9].
                        if (result.orders.orderList.isNotEmpty()) {
                            val systemUniqueIds =
                                result.orders.orderList.map { it.systemUniqueId }
                            confirmOrder(systemUniqueIds)
                        }
                        // Each branch, and the catch block, runs onResult before posting the new
                        // state. A caller's callback therefore runs while uiStateOrder still holds
                        // Loading.
                        onResult.run()
                        _uiStateOrder.value = PickMeOrderUiState.Success(result.orders)
                    }
                    is PickMeOrderListResult.Unauthorized -> {
                        // An unauthorized response is shown with the contact-support message
                        // rather than any text from the server.
                        onResult.run()
                        _uiStateOrder.value = PickMeOrderUiState.Error(
                            R.string.api_error_handler_something_went_wrong_contact_support
                        )
                    }
                    is PickMeOrderListResult.FailureMessage -> {
                        onResult.run()
                        // Only this branch carries a server-supplied message instead of a string
                        // resource id.
                        _uiStateOrder.value = PickMeOrderUiState.ErrorMessage(result.error)
                    }
                    is PickMeOrderListResult.Failure -> {
                        onResult.run()
                        _uiStateOrder.value = PickMeOrderUiState.Error(result.resId)
                    }
                }
            } catch (e: Exception) {
                // The try-later message here differs from the contact-support message used for
                // Unauthorized, which keeps thrown errors apart from rejected requests.
                onResult.run()
                _uiStateOrder.value = PickMeOrderUiState.Error(
                    R.string.api_error_handler_something_went_wrong_please_try_later
                )
            }
        }
    }

    // Runs in its own coroutine, so loadOrders does not wait for it. Its outcome lands on the same
    // stream as the order list.
    fun confirmOrder(systemUniqueIds: List<Int>) {
        viewModelScope.launch {
            _uiStateOrder.value = PickMeOrderUiState.Loading()

            try {
                val result = confirmPickMeOrderUseCase.confirmPickMeOrder(systemUniqueIds)
                _uiStateOrder.value = when (result) {
                    is ConfirmPickMeOrderResult.Success -> {
                        // On success this posts Success with null orders, so observers of
                        // uiStateOrder must accept a state without a list.
                        PickMeOrderUiState.Success(null)
                    }
                    is ConfirmPickMeOrderResult.Unauthorized -> {
                        PickMeOrderUiState.Error(
                            R.string.api_error_handler_something_went_wrong_contact_support
                        )
                    }
                    is ConfirmPickMeOrderResult.Failure -> {
                        PickMeOrderUiState.Error(result.resId)
                    }
                }
            } catch (e: Exception) {
                _uiStateOrder.value = PickMeOrderUiState.Error(
                    R.string.api_error_handler_something_went_wrong_please_try_later
                )
            }
        }
    }

    /**
     * Executes order status update request.
     *
     * onSuccess / onFailure callbacks let the caller react to the outcome
     * without tightly coupling ViewModel logic.
     */
    fun getPickMeOrderStatus(
        orderStatusUpdates: List<OrderStatusUpdate>,
        onSuccess: Runnable,
        onFailure: Runnable
    ) {
        // Unlike loadOrders, each branch here posts the state first and then runs the callback.
        // Success runs onSuccess, and every other outcome, including a thrown exception, runs
        // onFailure.
        viewModelScope.launch {
            _uiStateStatus.value = PickMeOrderStatusUiState.Loading()

            try {
                when (val result = pickMeOrderStatusUseCase.pickMeOrderStatus(orderStatusUpdates)) {
                    is PickMeOrderStatusResult.Success -> {
                        _uiStateStatus.value = PickMeOrderStatusUiState.Success(null)
                        onSuccess.run()
                    }
                    is PickMeOrderStatusResult.Unauthorized -> {
                        _uiStateStatus.value = PickMeOrderStatusUiState.Error(
                            R.string.api_error_handler_something_went_wrong_contact_support
                        )
                        onFailure.run()
                    }
                    is PickMeOrderStatusResult.Failure -> {
                        _uiStateStatus.value = PickMeOrderStatusUiState.Error(result.resId)
                        onFailure.run()
                    }
                }
            } catch (e: Exception) {
                _uiStateStatus.value = PickMeOrderStatusUiState.Error(
                    R.string.api_error_handler_something_went_wrong_please_try_later
                )
                onFailure.run()
            }
        }
    }

    /**
     * Resets the order state to Idle.
     */
    fun resetOrderState() {
        // Idle lets observers tell a cleared stream apart from one still holding an earlier
        // result.
        _uiStateOrder.value = PickMeOrderUiState.Idle()
    }

    fun resetStatusState() {
        // Same as resetOrderState, but for the status stream only.
        _uiStateStatus.value = PickMeOrderStatusUiState.Idle()
    }
}
