/*
 * Registers this device as a point of sale with the backend, either as a new POS or as a
 * replacement for an existing app key, and then prepares local configuration. addPos and
 * replacePos each gather device details from SignInOnBoardingRepository, attach a token from
 * getFcmToken, send the request through PosRepository, save the returned session, and only after
 * that run initializePosConfig. Repository outcomes become AddPosResult or ReplacePosResult
 * variants carrying string resource IDs. The fcmToken property is shared state that getFcmToken
 * reads and updates. The remaining methods validate onboarding input, format POS labels, check for
 * an app key and upload a restore-error report.
 */
package com.valvovo.feature.onboarding.domain.usecase

import android.content.Context
import android.util.Log
import androidx.core.content.edit
import com.google.firebase.messaging.FirebaseMessaging
import com.norvenex.api.model.request.ReplaceDeviceDataMigrationErrorUploadRequest
import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.core.util.ApiErrorHandler
import com.valvovo.feature.onboarding.data.model.remote.request.AddPosRequest
import com.valvovo.feature.onboarding.data.model.remote.request.ReplacePosRequest
import com.valvovo.feature.onboarding.domain.model.Pos
import com.valvovo.feature.onboarding.domain.model.Shop
import com.valvovo.feature.onboarding.domain.model.mapToUserSessionModel
import com.valvovo.feature.onboarding.domain.repository.PosRepository
import com.valvovo.feature.onboarding.domain.repository.SignInOnBoardingRepository
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.AddPosResult
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.PosConfigResult
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.ReplacePosResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.tasks.await
import dranetia.NCPOS.R

class PosUseCase @Inject constructor(
    private val signInOnBoardingRepository: SignInOnBoardingRepository,
    private val posRepository: PosRepository
) {

    val TAG = javaClass.simpleName

    /**
     * Read once when the use case is constructed; an empty value makes getFcmToken fetch a token,
     * and the property is mutable so that fetch can be cached here.
     */
    var fcmToken: String = signInOnBoardingRepository.getFcmToken()

    suspend fun addPos(
        context: Context,
        email: String,
        posName: String,
        shopId: String,
        screenSize: String,
        transactionId: Int,
        orientation: Int
    ): AddPosResult {
        val productModel = signInOnBoardingRepository.getProductModel()
        val androidId = signInOnBoardingRepository.getAndroidId()
        // An OS version string that is not a plain integer is sent as 0; for example
        // "13.1".toIntOrNull() is null, so androidVersion becomes 0.
        val androidVersion = signInOnBoardingRepository.getOSVersion().toIntOrNull() ?: 0
        val productBrand = signInOnBoardingRepository.getDeviceBrand()
        val manufacturer = signInOnBoardingRepository.getDeviceName()
        val deviceName = signInOnBoardingRepository.getProductName()

        // The request's fcmToken field carries the FCM token. The device ID goes in androidId.
        val fcmToken = getFcmToken(context)

        // The value from getDeviceName goes into the request's deviceName field and the value from
        // getProductName goes into productName.
        val request = AddPosRequest(
            loginEmail = email,
            posName = posName,
            fcmToken = fcmToken,
            osVersion = androidVersion,
            productModel = productModel,
            productBrand = productBrand,
            productName = deviceName,
            screenSize = screenSize,
            deviceName = manufacturer,
            androidId = androidId,
            transactionId = transactionId,
            shopId = shopId
        )
        // Only ApiResult.Success goes on to save the session; if saveUserSessionData returns
        // false, a generic failure is returned and initializePosConfig never runs.
        return when (val result = posRepository.addPos(request)) {
            is ApiResult.Success -> {
                val isSaved = signInOnBoardingRepository.saveUserSessionData(result.data.mapToUserSessionModel())

                if (isSaved) {
                    // A configuration failure turns the whole call into Failure even though the
                    // server has already accepted the new POS.
                    when (val configResult = initializePosConfig(orientation)) {
                        is PosConfigResult.Success -> {
                            AddPosResult.Success(result.data)
                        }
                        is PosConfigResult.Failure -> {
                            AddPosResult.Failure(configResult.resId)
                        }
                    }
                } else {
                    Log.e(TAG, "Database save error")
                    AddPosResult.Failure(
                        R.string.api_error_handler_something_went_wrong_please_try_later
                    )
                }
            }
            else -> {
                // Every non-success result is classified by ApiErrorHandler: Unauthorized and
                // NoInternet get their own variants, Message passes its resource ID through, and
                // any other error becomes the generic message.
                when (val error = ApiErrorHandler.handleError(result)) {
                    is ApiErrorHandler.CommonError.Unauthorized -> {
                        AddPosResult.Unauthorized
                    }
                    is ApiErrorHandler.CommonError.NoInternet -> {
                        AddPosResult.NoInternet
                    }
                    is ApiErrorHandler.CommonError.Message -> {
                        AddPosResult.Failure(error.resId)
                    }
                    else -> {
                        AddPosResult.Failure(
                            R.string.api_error_handler_something_went_wrong_please_try_later
                        )
                    }
                }
            }
        }
    }

    suspend fun replacePos(
        context: Context,
        email: String,
        replaceAppKey: String,
        screenSize: String,
        transactionId: Int,
        orientation: Int
    ): ReplacePosResult {

        // Shares the cached token with addPos, so a token fetched during an earlier call is reused
        // here without another Firebase request.
        val fcmToken = getFcmToken(context)
        val androidId = signInOnBoardingRepository.getAndroidId()
        val osModel = signInOnBoardingRepository.getProductModel()
        val androidVersion = signInOnBoardingRepository.getOSVersion().toIntOrNull() ?: 0
        val productModel = signInOnBoardingRepository.getProductModel()
        val productBrand = signInOnBoardingRepository.getDeviceBrand()
        val deviceName = signInOnBoardingRepository.getProductName()
        val manufacturer = signInOnBoardingRepository.getDeviceName()

        val deviceId = signInOnBoardingRepository.getAndroidId()
        // These constants are sent under different request field names: fcmProjectId gets "1",
        // actionBy gets "admin", appRegistration gets 1 and itemDisplayModeBillingInterface gets
        // "Img_Menu".
        val deviceRegisterType = "1"
        val userName = "admin"
        val lang = 1
        val imgFolderPath = "Img_Menu"

        // Unlike AddPosRequest, transactionId and osVersion are sent as strings here. deviceImei
        // repeats the value in androidId.
        val request = ReplacePosRequest(
            loginEmail = email,
            selectReplaceAppKey = replaceAppKey,
            fcmToken = fcmToken,
            androidId = androidId,
            transactionId = transactionId.toString(),
            osModel = osModel,
            osVersion = androidVersion.toString(),
            productModel = productModel,
            productBrand = productBrand,
            productName = deviceName,
            deviceName = manufacturer,
            screenSize = screenSize,
            deviceImei = deviceId,
            fcmProjectId = deviceRegisterType,
            actionBy = userName,
            appRegistration = lang,
            itemDisplayModeBillingInterface = imgFolderPath
        )

        // Follows the same save-then-configure sequence and the same error mapping as addPos, only
        // with ReplacePosResult variants.
        return when (val result = posRepository.replacePos(request)) {
            is ApiResult.Success -> {

                val isSaved = signInOnBoardingRepository.saveUserSessionData(result.data.mapToUserSessionModel())

                if (isSaved) {
                    when (val configResult = initializePosConfig(orientation)) {
                        is PosConfigResult.Success -> {
                            ReplacePosResult.Success(result.data)
                        }
                        is PosConfigResult.Failure -> {
                            ReplacePosResult.Failure(configResult.resId)
                        }
                    }
                } else {
                    Log.e(TAG, "Database save error")
                    ReplacePosResult.Failure(
                        R.string.api_error_handler_something_went_wrong_please_try_later
                    )
                }
            }
            else -> {
                when (val error = ApiErrorHandler.handleError(result)) {
                    is ApiErrorHandler.CommonError.Unauthorized -> {
                        ReplacePosResult.Unauthorized
                    }
                    is ApiErrorHandler.CommonError.NoInternet -> {
                        ReplacePosResult.NoInternet
                    }
                    is ApiErrorHandler.CommonError.Message -> {
                        ReplacePosResult.Failure(error.resId)
                    }
                    else -> {
                        ReplacePosResult.Failure(
                            R.string.api_error_handler_something_went_wrong_please_try_later
                        )
                    }
                }
            }
        }
    }

    /**
     * The steps run in this fixed order inside one try block. The first step that throws skips all
     * later steps, and the steps that already ran are not rolled back. The orientation argument is
     * used only by setDeviceOrientation.
     */
    suspend fun initializePosConfig(orientation: Int): PosConfigResult {
        return try {
            posRepository.setLoginDataToProfileDataObject()
            posRepository.downloadSystemUsers()
            posRepository.saveAdminSessionData()
            posRepository.saveDefaultSupplier()
            posRepository.saveAdminLoginData()
            posRepository.saveDefaultCustomer()
            posRepository.setDeviceOrientation(orientation)
            posRepository.saveDefaultMSG()
            PosConfigResult.Success
        } catch (e: Exception) {
            Log.e(TAG, "Error in initializePosConfig: ${e.message}", e)
            PosConfigResult.Failure(R.string.api_error_handler_something_went_wrong_please_try_later)
        }
    }

    /**
     * Runs this single step on its own, outside the full initializePosConfig sequence.
     */
    suspend fun saveAdminLoginData() {
        posRepository.saveAdminLoginData()
    }

    /**
     * Builds an error report for a failed data restore and sends it; apiCaller fills both errorApi
     * and errorDesc.
     */
    suspend fun onPosDataRestoreFailure(apiCaller: String) {

        // Formats the current time in the device's default time zone as "yyyy-MM-dd HH:mm:ss",
        // using English digits so the result does not depend on the device locale.
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())

        val request = ReplaceDeviceDataMigrationErrorUploadRequest().apply {
            this.action = "ERROR_UPLOAD"
            this.keyId = signInOnBoardingRepository.getUserAppKey()
            this.errorApi = apiCaller
            this.errorDesc = apiCaller
            this.deviceDateTime = now
            this.appVersion = signInOnBoardingRepository.getPackageVersion()
        }

        // The upload's result is not inspected, and any exception it throws propagates to the
        // caller.
        posRepository.uploadPosDataMigrationError(request)
    }

    // Reuses the cached token; a newly fetched one is also stored in preferences.
    suspend fun getFcmToken(context: Context): String {
        // An empty cache means no token has been obtained yet or the last fetch failed, so every
        // call after a failure tries Firebase again.
        if (fcmToken.isNotEmpty()) return fcmToken

        try {
            // await suspends until the Firebase Task completes and throws if the task fails; the
            // catch below handles that case.
            val token = FirebaseMessaging.getInstance().token.await()
            fcmToken = token.orEmpty()

            // Only a non-empty token is written, under the key "fcm_token" in the private
            // "FCM_TOKEN" preferences file.
            if (fcmToken.isNotEmpty()) {
                val prefs = context.getSharedPreferences("FCM_TOKEN", Context.MODE_PRIVATE)
                prefs.edit {
                    putString("fcm_token", fcmToken)
                }
            }
        } catch (e: Exception) {
            // After any failure the cache is reset to empty, so the caller receives "" and the
            // registration request is sent with an empty token.
            fcmToken = ""
        }
        return fcmToken
    }

    /**
     * Returns a string resource ID describing the first problem found, or null when the name is
     * valid. A whitespace-only name such as "   " counts as blank, and a name of exactly 64
     * characters passes while 65 fails.
     */
    fun validatePosName(posName: String): Int? {
        return when {
            posName.isBlank() -> R.string.create_pos_name_cannot_be_blank
            posName.length > 64 -> R.string.create_pos_name_cannot_exceed_64_chars
            else -> null
        }
    }

    /**
     * Returns null when a shop is selected and an error resource ID when it is not.
     */
    fun validateShopSelection(selectedShop: Shop?): Int? {
        return if (selectedShop == null) R.string.shop_information_shop_not_selected else null
    }

    /**
     * Returns null when a POS is selected and an error resource ID when it is not.
     */
    fun validatePosSelection(selectedPos: Pos?): Int? {
        return if (selectedPos == null) R.string.shop_information_pos_not_selected else null
    }

    /**
     * Falls back to posKey when posName is null. For example, posName null and posKey "K1" give
     * "K1 - K1", while posName "Front" with a blank key gives "Front " with a trailing space.
     */
    fun formatPosName(pos: Pos): String {
        val displayName = pos.posName ?: pos.posKey
        val keyDisplay = if (pos.posKey.isNotBlank()) "- ${pos.posKey}" else ""
        return "$displayName $keyDisplay"
    }

    /**
     * A null, empty or whitespace-only app key counts as absent.
     */
    fun hasAppKey(): Boolean {
        val appKey = signInOnBoardingRepository.getUserAppKey()
        return !appKey.isNullOrBlank()
    }
}
