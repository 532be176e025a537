/*
 * Builds a "DOWNLOAD" request from the constructor values and sends it through
 * FunctionCallAPIManager.getDataRestoreAPIs. The JSON reply is turned into a map from each api_id
 * to its api_calling_time, which goes to the caller's onResult as Success. HTTP errors, an empty
 * body and any parse exception all go through onFailure and reach the caller as Failure.
 */
package com.norvenex.job

import com.norvenex.api.controller.FunctionCallAPIManager
import com.norvenex.api.model.request.DownloadApiCallingTimesRequest
import com.valvovo.core.networking.utils.ResponseCallBack
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class GetApiCallingTimes(private var appKey: String ,private var apiID :String, private var filterType :Int, private var locationID :String){

    var params: HashMap<String, String>? = null

    companion object {
        private const val TAG = "GetApiCallingTimes"

        // API IDs for different data types
        const val PRODUCT_API_TAG = "1"
        const val STOCK_API_TAG = "2"
        const val OTHER_DATA_API_TAG = "5"
        const val STOCK_CHANGES_TAG = "6"
    }

    /**
     * Every result reaching onResult is one of these two cases.
     */
    sealed class APIResponse {
        data class Success(val countMap: HashMap<String, Int>) : APIResponse()
        data class Failure(val error: String) : APIResponse()
    }

    /**
     * Downloads API Calling Times
     * @param onResult Callback with the result or error
     */
     fun downloadApiCallingTimes(onResult: (APIResponse) -> Unit) {

        val downloadApiCallingTimesRequest =
            DownloadApiCallingTimesRequest().apply {
                action = "DOWNLOAD"
                keyId = appKey
                apiId = apiID
                // The qualifier is needed because inside apply a bare filterType would refer to
                // the request's own property, not this class's Int.
                filterType = this@GetApiCallingTimes.filterType.toString()
                locationId = locationID
            }

        FunctionCallAPIManager.getDataRestoreAPIs(
            downloadApiCallingTimesRequest,
            object : ResponseCallBack<ResponseBody> {
                override fun onSuccess(serviceResponse: Response<ResponseBody>) {
                    try {
                        if (serviceResponse.isSuccessful) {
                            if (serviceResponse.body() != null) {
                                // string() reads the whole body stream, so the body can be read
                                // only once.
                                val response = serviceResponse.body()!!.string()
                                val responseObject = JSONObject(response)
                                // Any missing key or wrong JSON type from here on throws, and the
                                // catch turns it into a Failure.
                                val resultObject = responseObject.getJSONObject("result")

                                val status: String = resultObject.getString("Status")
                                // Throws when the response has no "error" field
                                responseObject.getString("error")
                                // A non-numeric Status makes toInt throw a NumberFormatException,
                                // which the catch block handles.
                                if (status.toInt() == 1) {

                                    val apiDataArray = resultObject.getJSONArray("api_data")
                                    val countMap = HashMap<String, Int>()
                                    // If an api_id repeats, the later entry overwrites the earlier
                                    // one; for example, [{"api_id":"2","api_calling_time":3}]
                                    // gives {"2"=3}.
                                    for (i in 0 until apiDataArray.length()) {
                                        val apiObject = apiDataArray.getJSONObject(i)
                                        countMap[apiObject.getString("api_id")] =
                                            apiObject.getInt("api_calling_time")
                                    }

                                    onResult(APIResponse.Success(countMap))
                                }

                            } else {
                                // HTTP and parse errors are routed through this callback's own
                                // onFailure, so the caller sees only the message.
                                onFailure("Empty response body", serviceResponse.code())
                            }
                        } else {
                            onFailure(serviceResponse.message(), serviceResponse.code())
                        }
                    } catch (e: Exception) {
                        onFailure(e.message ?: "Unknown error", -1)
                    }
                }

                // The code argument is dropped, so the -1 from the catch block never reaches the
                // caller.
                override fun onFailure(message: String, code: Int) {
                    onResult(APIResponse.Failure(message))
                }

            },
            true
        )
    }
}
