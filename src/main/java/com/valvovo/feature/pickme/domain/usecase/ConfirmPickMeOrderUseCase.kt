/*
 * Confirms a set of pick-me orders by wrapping their ids in a request, sending it through
 * PickMeRepository and reducing the ApiResult to a ConfirmPickMeOrderResult. Any non-success
 * result goes to ApiErrorHandler.handleError. The error category it returns picks either
 * Unauthorized or a Failure carrying a string resource id, so callers never see the raw error.
 */
package com.valvovo.feature.pickme.domain.usecase

import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.core.util.ApiErrorHandler
import com.valvovo.feature.pickme.data.model.remote.request.ConfirmPickMeOrderRequest
import com.valvovo.feature.pickme.domain.repository.PickMeRepository
import com.valvovo.feature.pickme.domain.usecase.resultmodel.ConfirmPickMeOrderResult
import javax.inject.Inject
import dranetia.NCPOS.R

class ConfirmPickMeOrderUseCase @Inject constructor(
    private val repository: PickMeRepository
) {
    suspend fun confirmPickMeOrder(systemUniqueIds: List<Int>): ConfirmPickMeOrderResult {

        // The ids are passed as given, and an empty list still produces and sends a request.
        val request = ConfirmPickMeOrderRequest(systemUniqueIds = systemUniqueIds)

        // Only ApiResult.Success maps to Success, and the response body is discarded.
        return when (val result = repository.confirmPickMeOrder(request)) {
            is ApiResult.Success -> {
                ConfirmPickMeOrderResult.Success
            }

            else -> {
                // There is no CustomMessage branch here, so such an error falls to the generic
                // something-went-wrong resource and its text is dropped.
                when (val error = ApiErrorHandler.handleError(result)) {
                    is ApiErrorHandler.CommonError.Unauthorized -> ConfirmPickMeOrderResult.Unauthorized

                    is ApiErrorHandler.CommonError.NoInternet -> ConfirmPickMeOrderResult.Failure(
                        resId = R.string.api_error_handler_no_internet_check_your_network
                    )

                    is ApiErrorHandler.CommonError.Message -> {
                        ConfirmPickMeOrderResult.Failure(
                            resId = error.resId
                        )
                    }

                    else -> ConfirmPickMeOrderResult.Failure(
                        resId = R.string.api_error_handler_something_went_wrong_please_try_later
                    )
                }
            }
        }
    }
}
