/*
 * Turns sync callbacks into EVENT values that drive a two-stage download plan. initiateDataRestore
 * returns a sequential SyncConfig holding only the batch-count request. When that request
 * completes, syncCompleted reads its JSON result as per-API call counts and returns a second
 * sequential SyncConfig for the five data downloads. API names arrive as strings and are turned
 * back into the API enum through Gson. The appKey and locationID from profileData are copied into
 * each config when it is built.
 */
package com.valvovo.core.usecases

import android.util.Log

import com.google.gson.Gson
import com.norvenex.util.ProfileData
import com.valvovo.core.networking.SyncConfig

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.serialization.Serializable

@Singleton
class SyncUseCase @Inject constructor(
    val profileData: ProfileData
){
    // ==================== Configuration Constants ====================
    companion object {
        /**
         * Used as the default for APIConfig.retryCount and passed explicitly for every download
         * built in syncCompleted.
         */
        const val RETRY_COUNT = 3
        /**
         * These three values are applied only to the batch-count request in initiateDataRestore.
         */
        const val API_ID = "ALL"
        const val LOCATION_ID = ""
        const val FILTER_TYPE = "2"
    }

    sealed class NavigationEvent {
        data object NavigateToMain : NavigationEvent()
        data object NavigateToInsertPin : NavigationEvent()
        data class ShowError(val errorResId: Int) : NavigationEvent()
    }

    enum class Status {
        SUCCESS,
        NETWORK_ERROR,
        UNKNOWN_ERROR
    }

    /**
     * Every public method returns one of these, and the caller acts on it; APIConfigured carries a
     * plan for the caller to run.
     */
    sealed class EVENT {
        data object SyncSuccess : EVENT()
        data class SyncFailed(val api: String) : EVENT()
        data class APIConfigured(val config: SyncConfig) : EVENT()
        data class DataConversion(val data: String) : EVENT()
        data class Progress(val progress: Int) : EVENT()
    }

    @Serializable
    enum class API {
        PRODUCT_DOWNLOAD,
        STOCK_DOWNLOAD,
        SHOP_STOCK_CHANGES_DOWNLOAD,
        OTHER_DATA_DOWNLOAD,
        DOWNLOAD_CUSTOMER,
        DOWNLOAD_API_BATCH_COUNT
    }

    /**
     * One entry per API in SyncConfig.list, keyed by the same API value; callingCount comes from
     * the batch counts, so one entry can stand for several calls.
     */
    @Serializable
    data class APIConfig(
        val api: API,

        var callingCount: Int = 1,
        val retryCount: Int = RETRY_COUNT,
        var isCalled: Boolean = false,

        var appKey: String = "",
        var apiID: String = "",
        var locationID: String = "",
        var filterType: String = ""
    )

    fun initiateDataRestore():EVENT{
        /**
         * The plan holds only the batch-count request, whose result sizes the real downloads built
         * later in syncCompleted.
         */
        val sequentiallyCalledAPIList = SyncConfig().apply {
            sequential = true
        }

        /**
         * Logs the appKey from the injected profileData and from ProfileData.getInstance() side by
         * side.
         */
        Log.d("SyncRequest", "initiateDataRestore: ${profileData.appKey}" +
                "\nprofiledata" +
                " appkey ${ProfileData.getInstance().appKey}")

        sequentiallyCalledAPIList.list[API.DOWNLOAD_API_BATCH_COUNT] = APIConfig(
            api = API.DOWNLOAD_API_BATCH_COUNT,
            callingCount = 1,
            appKey = profileData.appKey,
            apiID = API_ID,
            locationID = LOCATION_ID,
            filterType = FILTER_TYPE
        )
        return EVENT.APIConfigured(sequentiallyCalledAPIList)
    }

    fun progressUpdated(progress: Int ,api : String):EVENT
    {
       // The batch-count request always reports 0 progress. Any other API passes its value
       // through, so progress 40 for STOCK_DOWNLOAD gives Progress(40).
       return when (convertData(api,API::class.java)){
            API.DOWNLOAD_API_BATCH_COUNT ->
                EVENT.Progress(0)

            else ->{
                EVENT.Progress(progress)
            }

        }
    }

    fun syncCompleted(api: String, result: String): EVENT {
        return when (convertData(api,API::class.java)) {
            API.DOWNLOAD_API_BATCH_COUNT -> {
              // Gson reads JSON numbers in an untyped HashMap as Double, which is why the casts
              // below use Double. A missing key gives null, and the cast then throws.
              val batchCountMap = convertData(result, HashMap::class.java)
              Log.i("SyncUseCase", "apiCalled: ${API.DOWNLOAD_API_BATCH_COUNT} : $batchCountMap")

                // Keys "1", "2", "5" and "6" map to the product, stock, other-data and shop-stock
                // counts. For example, {"1":4} yields a PRODUCT_DOWNLOAD callingCount of 4.
                val productDownloadCount = batchCountMap["1"] as Double
                val stockDownloadCount = batchCountMap["2"] as Double
                val otherDataDownloadCount = batchCountMap["5"] as Double
                val shopStockDownloadCount: Int= (batchCountMap["6"] as Double)
                    .toInt()


                val sequentiallyCalledAPIList = SyncConfig().apply {
                    sequential = true
                }

                sequentiallyCalledAPIList.list[API.PRODUCT_DOWNLOAD] = APIConfig(
                    api = API.PRODUCT_DOWNLOAD,
                    callingCount = productDownloadCount.toInt(),
                    retryCount = RETRY_COUNT,
                    isCalled = false,

                    appKey = profileData.appKey,
                )


                sequentiallyCalledAPIList.list[API.STOCK_DOWNLOAD] = APIConfig(
                    api = API.STOCK_DOWNLOAD,
                    callingCount = stockDownloadCount.toInt(),
                    retryCount = RETRY_COUNT,
                    isCalled = false,

                    appKey = profileData.appKey,
                )

                sequentiallyCalledAPIList.list[API.OTHER_DATA_DOWNLOAD] = APIConfig(
                    api = API.OTHER_DATA_DOWNLOAD,
                    callingCount = otherDataDownloadCount.toInt(),
                    retryCount = RETRY_COUNT,
                    isCalled = false,

                    appKey = profileData.appKey,
                )

                // Only this entry and the customer entry carry the profile's locationID.
                sequentiallyCalledAPIList.list[API.SHOP_STOCK_CHANGES_DOWNLOAD] = APIConfig(
                    api = API.SHOP_STOCK_CHANGES_DOWNLOAD,
                    callingCount = shopStockDownloadCount,
                    retryCount = RETRY_COUNT,
                    isCalled = false,

                    appKey = profileData.appKey,
                    locationID = profileData.locationID,
                )


                // The customer download is always called once, whatever the batch counts say.
                sequentiallyCalledAPIList.list[API.DOWNLOAD_CUSTOMER] = APIConfig(
                    api = API.DOWNLOAD_CUSTOMER,
                    callingCount = 1,
                    retryCount = RETRY_COUNT,
                    isCalled = false,

                    appKey = profileData.appKey,
                    locationID = profileData.locationID,
                )


                return EVENT.APIConfigured(sequentiallyCalledAPIList)

            }

            else -> {
                // Completing any download other than the batch count returns SyncSuccess, so each
                // finished API reports success on its own.
                EVENT.SyncSuccess
            }
        }
    }

    fun syncFailed(api: String): EVENT {
        return EVENT.SyncFailed(api)
    }

    /**
     * A new Gson is created on each call, and it throws if the text cannot be parsed into clazz.
     */
    private fun <T> convertData(data: String, clazz: Class<T>): T {
        return Gson().fromJson(data, clazz)
    }



}
