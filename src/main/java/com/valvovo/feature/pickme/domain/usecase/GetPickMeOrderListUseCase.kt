/*
 * Loads pick-me orders through PickMeRepository and turns the ApiResult into a
 * PickMeOrderListResult. On success the repository data is passed through unchanged. Otherwise
 * ApiErrorHandler.handleError classifies the error, and each category becomes Unauthorized, a
 * resource-id Failure or a text FailureMessage.
 */
package com.valvovo.feature.pickme.domain.usecase

import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.core.util.ApiErrorHandler
import com.valvovo.feature.pickme.domain.repository.PickMeRepository
import com.valvovo.feature.pickme.domain.usecase.resultmodel.PickMeOrderListResult
import javax.inject.Inject
import dranetia.NCPOS.R

class GetPickMeOrderListUseCase @Inject constructor(
    private val repository: PickMeRepository
) {
    suspend fun fetchPickMeOrders(): PickMeOrderListResult {
        return when (val result = repository.getPickMeOrderList()) {
            is ApiResult.Success -> {
                PickMeOrderListResult.Success(result.data)
            }

            else -> {
                // Of the three use cases, only this one maps CustomMessage, keeping the handler's
                // text instead of a resource id. Any category not listed falls back to the generic
                // try-later resource.
                when (val error = ApiErrorHandler.handleError(result)) {
                    is ApiErrorHandler.CommonError.Unauthorized -> PickMeOrderListResult.Unauthorized

                    is ApiErrorHandler.CommonError.NoInternet -> PickMeOrderListResult.Failure(
                        R.string.api_error_handler_no_internet_check_your_network
                    )

                    is ApiErrorHandler.CommonError.Message -> {
                        PickMeOrderListResult.Failure(error.resId)
                    }

                    is ApiErrorHandler.CommonError.CustomMessage -> PickMeOrderListResult.FailureMessage(
                        error.message
                    )

                    else -> PickMeOrderListResult.Failure(R.string.api_error_handler_something_went_wrong_please_try_later)
                }
            }
        }
    }
}
