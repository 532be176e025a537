/*
 * Declares the suspend operations the pick-me use cases call: loading the order list, sending
 * status updates and confirming orders. Each returns an ApiResult, which the use cases split into
 * success or an error passed to ApiErrorHandler.
 */
package com.valvovo.feature.pickme.domain.repository

import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.feature.onboarding.data.model.remote.response.ApiResponseObject
import com.valvovo.feature.pickme.data.model.remote.request.ConfirmPickMeOrderRequest
import com.valvovo.feature.pickme.data.model.remote.request.PickMeOrderStatusRequest
import com.valvovo.feature.pickme.domain.model.PickMeOrderModel
import com.valvovo.feature.pickme.domain.model.PickMeOrderStatusModel

interface PickMeRepository {

    suspend fun getPickMeOrderList(): ApiResult<PickMeOrderModel>

    suspend fun pickMeOrderStatus(request: PickMeOrderStatusRequest) : ApiResult<PickMeOrderStatusModel>

    /**
     * The success payload uses a star projection, so callers can check for success but cannot read
     * typed data from it.
     */
    suspend fun confirmPickMeOrder(request: ConfirmPickMeOrderRequest) : ApiResult<ApiResponseObject<*>>

}
