/*
 * Sends a batch of pick-me order status updates through PickMeRepository and reduces the outcome
 * to a PickMeOrderStatusResult. The update list is wrapped in one PickMeOrderStatusRequest, and
 * the response body is never read. Success becomes the Success object, while errors are classified
 * by ApiErrorHandler.handleError into Unauthorized or a Failure holding a string resource id.
 */
package com.valvovo.feature.pickme.domain.usecase

import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.core.util.ApiErrorHandler
import com.valvovo.feature.pickme.data.model.remote.request.OrderStatusUpdate
import com.valvovo.feature.pickme.data.model.remote.request.PickMeOrderStatusRequest
import com.valvovo.feature.pickme.domain.repository.PickMeRepository
import com.valvovo.feature.pickme.domain.usecase.resultmodel.PickMeOrderStatusResult
import javax.inject.Inject
import dranetia.NCPOS.R

class PickMeOrderStatusUseCase @Inject constructor(
    private val repository: PickMeRepository
) {
    suspend fun pickMeOrderStatus(orderStatusUpdates: List<OrderStatusUpdate>): PickMeOrderStatusResult {

        // All updates travel in one request, so the result covers the whole batch and gives no
        // outcome per update.
        val request = PickMeOrderStatusRequest(orderStatusUpdates = orderStatusUpdates)

        return when (val result = repository.pickMeOrderStatus(request = request)) {
            is ApiResult.Success -> PickMeOrderStatusResult.Success
            else -> {
                // No-internet and message errors carry their own resources. Every other category,
                // CustomMessage included, gets the generic try-later string.
                when (val error = ApiErrorHandler.handleError(result)) {
                    is ApiErrorHandler.CommonError.Unauthorized -> PickMeOrderStatusResult.Unauthorized

                    is ApiErrorHandler.CommonError.NoInternet -> PickMeOrderStatusResult.Failure(
                        resId = R.string.api_error_handler_no_internet_check_your_network
                    )

                    is ApiErrorHandler.CommonError.Message -> PickMeOrderStatusResult.Failure(error.resId)

                    else -> PickMeOrderStatusResult.Failure(R.string.api_error_handler_something_went_wrong_please_try_later)
                }
            }

        }
    }
}
