/*
 * Declares the sign-in and onboarding contract that the use cases depend on. Network calls such as
 * sign-in, registration, version validation, forgot password and device data are suspend functions
 * that return ApiResult. The use cases map each ApiResult to their own result types through
 * ApiErrorHandler. The getters for device, app and session values do not suspend, so they can be
 * read without a coroutine. Onboarding images signal failure by throwing, so the slider use case
 * catches exceptions instead of inspecting a result.
 */
package com.valvovo.feature.onboarding.domain.repository

import com.norvenex.models.ProfileDetails
import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.feature.onboarding.data.model.remote.request.AppInstallRequest
import com.valvovo.feature.onboarding.data.model.remote.request.ForgotPasswordRequest
import com.valvovo.feature.onboarding.data.model.remote.request.UserRegisterRequest
import com.valvovo.feature.onboarding.data.model.remote.request.UserSignInRequest
import com.valvovo.feature.onboarding.data.model.remote.response.ApiResponseObject
import com.valvovo.feature.onboarding.domain.model.DeviceDataModel
import com.valvovo.feature.onboarding.domain.model.OnboardingSlideImagesModel
import com.valvovo.feature.onboarding.domain.model.UserSessionModel
import com.valvovo.feature.onboarding.domain.model.UserSignInModel
import com.valvovo.feature.onboarding.domain.model.VersionValidationModel

import org.json.JSONException

interface SignInOnBoardingRepository {

    suspend fun signInUser(request: UserSignInRequest): ApiResult<UserSignInModel>

    fun getLoggedInUserName(): String

    suspend fun saveUserSessionData(userSessionModel: UserSessionModel): Boolean

    suspend fun isUserPinAvailable(): Boolean

    suspend fun insertLoginData()

    /**
     * The annotation only matters to Java callers, since Kotlin does not enforce checked
     * exceptions, so the slider use case wraps this call in its own try/catch.
     */
    @Throws(JSONException::class)
    suspend fun getOnboardingImages(): OnboardingSlideImagesModel

    fun retrieveUserSessionData()

    suspend fun getProfileDetails(): ProfileDetails?

    fun getUserAppKey(): String?

    fun getFcmToken(): String

    fun getDeviceName(): String

    fun getPackageVersion(): String

    fun getWhiteLabelEnable(): String

    fun getAppLock(): String

    fun getWhiteLabelPartnerId(): String

    fun getOSVersion(): String

    fun getProductName(): String

    fun getProductModel(): String

    fun getDeviceBrand(): String

    fun getAndroidId(): String

    fun getAppVersion(): String

    fun getAppVersionCode(): Int

    fun isDownloadingFinished(): String

    fun isAppRemove(): Int

    suspend fun validateVersion(): ApiResult<VersionValidationModel>

    fun isVersionUpdateAvailableForExistingUser(): Boolean

    /**
     * The star projection gives callers no usable payload type, and ForgotPasswordUseCase only
     * tells success apart from the kinds of failure.
     */
    suspend fun getForgotPasswordData(request: ForgotPasswordRequest): ApiResult<ApiResponseObject<*>>

    suspend fun getUserRegistrationData(request: UserRegisterRequest): ApiResult<UserSessionModel>

    suspend fun saveUserToken(userToken: String)

    suspend fun getDeviceData(request: AppInstallRequest): ApiResult<DeviceDataModel>

    suspend fun setDownloadingState(state: String)
}
