/*
 * Callback contract receiving a Retrofit response, or a failure message with a code.
 */
package com.valvovo.core.networking.utils

import retrofit2.Response

interface ResponseCallBack<T> {
    fun onSuccess(serviceResponse: Response<T>)

    fun onFailure(message: String, code: Int)
}
