/*
 * Turns PickMe order calls from the remote data source into domain results. Each public method
 * sends its request with the shared headers, then either maps a successful payload to domain
 * models or rebuilds the failure with its original details. Only the order list is also written to
 * the local data source, and only after mapping succeeds. Confirmation passes the server's
 * response object through unchanged, and status lookups are mapped but not stored.
 */
package com.valvovo.feature.pickme.data.repository

import com.valvovo.core.datasource.local.sharedpreference.AuthDataSource
import com.valvovo.core.networking.APIInterface
import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.feature.onboarding.data.model.remote.request.HeaderProvider
import com.valvovo.feature.onboarding.data.model.remote.response.ApiResponseObject
import com.valvovo.feature.pickme.data.model.local.db.PickMeLocalDataSource
import com.valvovo.feature.pickme.data.model.remote.request.ConfirmPickMeOrderRequest
import com.valvovo.feature.pickme.data.model.remote.request.PickMeOrderStatusRequest
import com.valvovo.feature.pickme.domain.model.PickMeOrderItem
import com.valvovo.feature.pickme.data.model.remote.response.PickMeOrderListResponse
import com.valvovo.feature.pickme.domain.model.PickMeOrderOption
import com.valvovo.feature.pickme.data.model.remote.response.PickMeOrderStatusResponse
import com.valvovo.feature.pickme.data.source.remote.PickMeRemoteDataSource
import com.valvovo.feature.pickme.domain.model.OrderList
import com.valvovo.feature.pickme.domain.model.PickMeOrderModel
import com.valvovo.feature.pickme.domain.model.PickMeOrderStatusModel
import com.valvovo.feature.pickme.domain.repository.PickMeRepository

/**
 * Implements PickMeRepository on top of the remote and local PickMe data sources. The client
 * credentials used in every request's headers come from authDataSource.
 */
class PickMeRepositoryImpl(
     private val apiInterface: APIInterface,
     private val headerProvider : HeaderProvider,
    private val authDataSource: AuthDataSource,
    private val pickMeRemoteDataSource: PickMeRemoteDataSource,
    private val pickMeLocalDataSource: PickMeLocalDataSource
) : PickMeRepository {


    /**
     * Built once, when the repository is created, from the client id and secret held at that
     * moment. Every remote call reuses it, so credentials changed later in authDataSource do not
     * reach requests made by this instance.
     */
    val headers = HeaderProvider.createNewHeaderWithDeviceId(
        authDataSource.clientId ,
        authDataSource.clientSecret
    );

    override suspend fun getPickMeOrderList(): ApiResult<PickMeOrderModel> {
        val result = pickMeRemoteDataSource.getPickMeOrderList(headers);
        // Failures are rebuilt rather than returned as they are because the success type changes
        // from the response to PickMeOrderModel. The code, message, error body and exception carry
        // over untouched.
        return when(result){
            is ApiResult.Success ->{
                    // A success whose body or inner data is null is reported as UnknownError, so
                    // nothing is mapped or saved in that case.
                    val model = result.data?.data ?: return ApiResult.UnknownError(Exception("No data in response"))
                    val data = mapPickMeOderToDomain(model);
                    // Saving happens before the result is returned, so the local copy matches what
                    // the caller receives. An empty order list is saved as well.
                    pickMeLocalDataSource.savePickMeOrderData(data);
                    ApiResult.Success(data)
            }
            is ApiResult.NetworkError -> ApiResult.NetworkError(result.exception)
            is ApiResult.HttpError -> ApiResult.HttpError(result.code, result.message, result.errorBody)
            is ApiResult.UnknownError -> ApiResult.UnknownError(result.exception)
            is ApiResult.Cancelled -> ApiResult.Cancelled(result.exception)
        }
    }

    override suspend fun confirmPickMeOrder( request: ConfirmPickMeOrderRequest): ApiResult<ApiResponseObject<*>> {
       // The success payload is forwarded as received, with no null check and no local save.
       // Failures are rebuilt into the same variants with their fields intact.
       return when(val result = pickMeRemoteDataSource.confirmPickMeOrder(request, headers)){
            is ApiResult.Success -> ApiResult.Success(result.data)
            is ApiResult.NetworkError -> ApiResult.NetworkError(result.exception)
            is ApiResult.HttpError -> ApiResult.HttpError(result.code, result.message, result.errorBody)
            is ApiResult.UnknownError -> ApiResult.UnknownError(result.exception)
            is ApiResult.Cancelled -> ApiResult.Cancelled(result.exception)
        }
    }

    override suspend fun pickMeOrderStatus(request: PickMeOrderStatusRequest): ApiResult<PickMeOrderStatusModel> {
        val result = pickMeRemoteDataSource.pickMeOrderStatus(request, headers);

        // Follows the same pattern as getPickMeOrderList, except that the mapped status is not
        // saved locally.
        return when(result){
            is ApiResult.Success -> {
                // The same null rule applies here: a success with a null body or inner data
                // becomes UnknownError before any mapping.
                val model = result.data?.data ?: return ApiResult.UnknownError(Exception("No data in response"))
                val data = mapPickMeOderStatusToDomain(model);
                ApiResult.Success(data)
            }
            is ApiResult.NetworkError -> ApiResult.NetworkError(result.exception)
            is ApiResult.HttpError -> ApiResult.HttpError(result.code, result.message, result.errorBody)
            is ApiResult.UnknownError -> ApiResult.UnknownError(result.exception)
            is ApiResult.Cancelled -> ApiResult.Cancelled(result.exception)
        }
    }

    private fun mapPickMeOderStatusToDomain(data: PickMeOrderStatusResponse): PickMeOrderStatusModel {
        // Only tableIds is kept from the status response.
        return PickMeOrderStatusModel(tableIds = data.tableIds)
    }

    /**
     * Copies each order, each of its items and each item's options field for field. A null
     * deliveryNote or productComment becomes an empty string, and every other value is copied
     * unchanged. For example, an order with two items, the first carrying three options, yields
     * one OrderList holding two PickMeOrderItem entries, the first with three PickMeOrderOption
     * values.
     */
    private fun mapPickMeOderToDomain(data: PickMeOrderListResponse): PickMeOrderModel {
        return PickMeOrderModel(
            orderList = data.orderList.map { pickMeOrder ->

                OrderList(
                    systemUniqueId = pickMeOrder.systemUniqueId,
                    orderId = pickMeOrder.orderId,
                    pickmeOrderId = pickMeOrder.pickmeOrderId,
                    orderDate = pickMeOrder.orderDate,
                    orderTime = pickMeOrder.orderTime,
                    orderTotal = pickMeOrder.orderTotal,
                    paymentMethod = pickMeOrder.paymentMethod,
                    pickemeOrderStatus = pickMeOrder.pickemeOrderStatus,
                    orderStatus = pickMeOrder.orderStatus,
                    deliveryMode = pickMeOrder.deliveryMode,
                    deliveryNote = pickMeOrder.deliveryNote ?: "",
                    customerContactNumber = pickMeOrder.customerContactNumber,
                    customerAddress = pickMeOrder.customerAddress,
                    outletName = pickMeOrder.outletName,
                    outletContactNumber = pickMeOrder.outletContactNumber,
                    outletAddress = pickMeOrder.outletAddress,
                    orderItems = pickMeOrder.orderItems.map { orderItem ->

                        PickMeOrderItem(
                            pickmeProductId = orderItem.pickmeProductId,
                            productCode = orderItem.productCode,
                            productName = orderItem.productName,
                            productQty = orderItem.productQty,
                            productTotal = orderItem.productTotal,
                            productComment = orderItem.productComment ?: "",
                            options = orderItem.options.map { option ->

                                PickMeOrderOption(
                                    optionName = option.optionName,
                                    optionItemName = option.optionItemName,
                                    optionItemQty = option.optionItemQty,
                                    optionItemPrice = option.optionItemPrice,
                                    optionRefId = option.optionRefId

                                )

                            },
                        )
                    }
                )
            }
        )
    }


}
