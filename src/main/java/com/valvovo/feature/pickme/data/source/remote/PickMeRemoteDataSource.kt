/*
 * Fetches the PickMe order list, confirms an order and checks an order's status over the network,
 * all through the shared APIRequestManager coroutine helper. Each method takes the headers from
 * its caller and hands the helper a request body (or null), those headers, the same two numeric
 * arguments and a lambda. The lambda forwards the body and headers to the matching APIInterface
 * method, and the result comes back as an ApiResult around an ApiResponseObject. The methods keep
 * no state between calls, so callers can use them in any order.
 */
package com.valvovo.feature.pickme.data.source.remote

import android.content.Context
import com.valvovo.core.networking.APIInterface
import com.valvovo.core.networking.APIRequestManager
import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.feature.onboarding.data.model.remote.request.HeaderProvider
import com.valvovo.feature.onboarding.data.model.remote.response.ApiResponseObject
import com.valvovo.feature.pickme.data.model.remote.request.ConfirmPickMeOrderRequest
import com.valvovo.feature.pickme.data.model.remote.request.PickMeOrderStatusRequest
import com.valvovo.feature.pickme.data.model.remote.response.PickMeOrderListResponse
import com.valvovo.feature.pickme.data.model.remote.response.PickMeOrderStatusResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PickMeRemoteDataSource @Inject constructor(
    @ApplicationContext val context: Context,
    private val apiRequestManager: APIRequestManager,
    private val headerProvider: HeaderProvider,
    private val apiInterface: APIInterface
) {

    suspend fun getPickMeOrderList(
        headers: Map<String, String>
    ): ApiResult<ApiResponseObject<PickMeOrderListResponse>> {
        // The list endpoint takes no body, so null is passed and the lambda's first parameter is
        // typed Nothing? to match, then ignored.
        return APIRequestManager.performApiCallV2AsyncCoroutine(
            null,
            headers,
            4,
            3,
            serviceProvider = { _: Nothing?, header -> apiInterface.getPickMeOrderList(header) }
        )
    }

    /**
     * The result is typed ApiResponseObject<*>, so callers get no typed payload from a
     * confirmation.
     */
    suspend fun confirmPickMeOrder(
        request: ConfirmPickMeOrderRequest,
        headers: Map<String, String>
    ): ApiResult<ApiResponseObject<*>> {
        return APIRequestManager.performApiCallV2AsyncCoroutine(
            request,
            headers,
            4,
            3,
            serviceProvider = { body, header -> apiInterface.confirmPickMeOrder(body, header) }
        )
    }

    /**
     * The request body is passed to the helper, and the lambda sends it to the status endpoint
     * unchanged.
     */
    suspend fun pickMeOrderStatus(
        request: PickMeOrderStatusRequest,
        headers: Map<String, String>
    ): ApiResult<ApiResponseObject<PickMeOrderStatusResponse>> {
        return APIRequestManager.performApiCallV2AsyncCoroutine(
            request,
            headers,
            4,
            3,
            serviceProvider = { body, header -> apiInterface.pickMeOrderStatus(body, header) }
        )
    }
}
