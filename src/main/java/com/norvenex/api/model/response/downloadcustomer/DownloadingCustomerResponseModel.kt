package com.norvenex.api.model.response.downloadcustomer

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Response model for the customer download request.
 * Numeric keys in "result" hold customer entries; the other keys hold summary data.
 */
data class DownloadingCustomerResponseModel(
    @SerializedName("error")
    val error: String? = null,
    
    @SerializedName("status")
    val status: String? = null,
    
    @SerializedName("result")
    val result: JsonObject? = null
) : Serializable {
    
    private val TAG = "DCustomerResponseModel"

    // A JsonObject is not Serializable, so the model is serialized with result as its JSON text.
    private fun writeReplace(): Any = SerialForm(error, status, result?.toString())

    private class SerialForm(val error: String?, val status: String?, val result: String?) : Serializable {
        private fun readResolve(): Any =
            DownloadingCustomerResponseModel(error, status, result?.let { JsonParser.parseString(it).asJsonObject })
    }
    
    /**
     * Check if the response was successful
     */
    fun isSuccess(): Boolean {
        return status.equals("SUCCESS", ignoreCase = true)
    }
    
    /**
     * Extract customer list from result object
     * Keys like "1", "2", "3", etc. contain customer data
     * Non-numeric keys like "Status", "Description", "qty" are filtered out
     */
    fun getCustomerList(): List<DownloadCustomer> {
        val customers = mutableListOf<DownloadCustomer>()
        
        result?.let { jsonObject ->
            jsonObject.entrySet()?.forEach { entry ->
                val key = entry.key
                
                // Only process numeric keys
                if (key.all { it.isDigit() }) {
                    // A malformed entry is logged and skipped, so one bad customer never drops the
                    // rest of the list.
                    try {
                        // Gson returns null for a JSON null value; the !! turns that into an
                        // exception so the catch skips it.
                        val customer = Gson().fromJson(entry.value, DownloadCustomer::class.java)!!
                        customers.add(customer)
                    } catch (e: Exception) {
                        Log.e(TAG, "getCustomerList error: ", e)
                        e.printStackTrace()
                    }
                }
            }
        }
        
        // Empty when result is null or holds no numeric keys.
        return customers
    }
    
    /**
     * Parse the full DownloadingCustomerResponseResult object
     */
    fun getResultData(): DownloadingCustomerResponseResult? {
        return result?.let {
            // Gson ignores keys without a matching field, so numeric customer entries don't affect
            // this parse.
            Gson().fromJson(it, DownloadingCustomerResponseResult::class.java)
        }
    }
}
