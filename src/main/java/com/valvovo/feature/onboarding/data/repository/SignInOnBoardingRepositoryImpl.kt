/*
 * Implements the onboarding repository by combining device facts, cached preferences and session
 * data, and remote onboarding calls into domain results. Each remote method builds headers, calls
 * the remote data source and converts its ApiResult. On success the response's inner data payload
 * is mapped to a domain model, and a missing payload becomes UnknownError. Network, HTTP, unknown
 * and cancelled failures are rewrapped with the same contents. Some successes also write state:
 * app install saves onboarding images, registration saves legacy, access and refresh tokens, and
 * sign-in saves the user token before the mapped model is returned.
 */
package com.valvovo.feature.onboarding.data.repository

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log

import com.jaredrummler.android.device.DeviceName
import com.norvenex.fragments.modelClass.SharedPref
import com.norvenex.models.MSG
import com.norvenex.models.ProfileDetails
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility
import com.valvovo.core.datasource.local.sharedpreference.AuthDataSource
import com.valvovo.core.networking.authtoken.AuthTokenManager
import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.feature.onboarding.data.model.remote.request.AppInstallRequest
import com.valvovo.feature.onboarding.data.model.remote.request.ForgotPasswordRequest
import com.valvovo.feature.onboarding.data.model.remote.request.HeaderProvider
import com.valvovo.feature.onboarding.data.model.remote.request.UserRegisterRequest
import com.valvovo.feature.onboarding.data.model.remote.request.UserSignInRequest
import com.valvovo.feature.onboarding.data.model.remote.response.ApiResponseObject
import com.valvovo.feature.onboarding.data.model.remote.response.AppInstallResponse
import com.valvovo.feature.onboarding.data.model.remote.response.OnboardingImages
import com.valvovo.feature.onboarding.data.model.remote.response.PreSigningTokenResponseData
import com.valvovo.feature.onboarding.data.model.remote.response.Token
import com.valvovo.feature.onboarding.data.model.remote.response.UserRegisterResponse
import com.valvovo.feature.onboarding.data.model.remote.response.UserSignInDataResponse
import com.valvovo.feature.onboarding.data.model.remote.response.VersionValidationResponseData
import com.valvovo.feature.onboarding.data.source.local.db.OnboardingLocalDataSource
import com.valvovo.feature.onboarding.data.source.local.sharedpreference.SharedPrefUserDataSource
import com.valvovo.feature.onboarding.data.source.remote.OnBoardingRemoteDataSource
import com.valvovo.feature.onboarding.domain.model.DeviceDataModel
import com.valvovo.feature.onboarding.domain.model.OnboardingImagesData
import com.valvovo.feature.onboarding.domain.model.OnboardingImagesModel
import com.valvovo.feature.onboarding.domain.model.OnboardingSlideImagesModel
import com.valvovo.feature.onboarding.domain.model.PreSigningTokenModel
import com.valvovo.feature.onboarding.domain.model.SignInUserToken
import com.valvovo.feature.onboarding.domain.model.TokenModel
import com.valvovo.feature.onboarding.domain.model.UserSessionModel
import com.valvovo.feature.onboarding.domain.model.UserSignInModel
import com.valvovo.feature.onboarding.domain.model.VersionValidationModel
import com.valvovo.feature.onboarding.domain.repository.SignInOnBoardingRepository

import dagger.hilt.android.qualifiers.ApplicationContext

import org.json.JSONArray
import org.json.JSONObject

import javax.inject.Inject

/**
 * Hilt injects every dependency, and the context is the application context. Device lookups,
 * onboarding image parsing and the installed package version all go through that context or
 * Android system properties.
 */
class SignInOnBoardingRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val profileData: ProfileData,
    private val msgData: MSG,
    private val remoteDataSource: OnBoardingRemoteDataSource,
    private val localDataSource: OnboardingLocalDataSource,
    private val sharedPrefUserDataSource: SharedPrefUserDataSource,
    private val authDataSource: AuthDataSource,
    private val authTokenManager: AuthTokenManager,
    private val headerProvider: HeaderProvider,
): SignInOnBoardingRepository {
    /**
     * Log tag for this class. It comes from the runtime class name, so a subclass would log under
     * its own name.
     */
    val TAG = javaClass.simpleName

    override fun getUserAppKey(): String? {
        return profileData.appKey
    }

    override fun getAppLock(): String {
        // Converts the active flag from msgData to text, so callers compare strings rather than
        // the original type.
        return msgData.getIsActive().toString()
    }

    override fun isAppRemove(): Int {
        return msgData.getIsAppRemove()
    }

    override fun getLoggedInUserName(): String {
        return sharedPrefUserDataSource.loggedUserName
    }

    override suspend fun isUserPinAvailable(): Boolean {
        return localDataSource.isUserPinAvailable()
    }

    override suspend fun insertLoginData() {
        localDataSource.saveAdminLoginData()
    }

    override fun getWhiteLabelEnable(): String {
        return "1"
    }

    override fun getWhiteLabelPartnerId(): String {
        return "1940"
    }

    /**
     * Fixed string that is never read from the package. getPackageVersion below asks Utility with
     * the application context instead.
     */
    override fun getAppVersion(): String {
        return "117.4"
    }

    override fun isVersionUpdateAvailableForExistingUser(): Boolean {
        return sharedPrefUserDataSource.isVersionUpdateAvailable
    }

    override fun getDeviceBrand(): String {
        // Manufacturer brand straight from android.os.Build, with no formatting.
        return android.os.Build.BRAND
    }

    override fun getDeviceName(): String {
        // Marketing name from the DeviceName library, as distinct from the raw Build.MODEL that
        // getProductModel returns.
        return DeviceName.getDeviceName()
    }

    override fun getOSVersion(): String {
        return Build.VERSION.RELEASE
    }

    override fun getPackageVersion(): String {
        return Utility.getVersion(context)
    }

    override fun getProductModel(): String {
        return android.os.Build.MODEL
    }

    override fun getProductName(): String {
        // Returns Build.DEVICE, the device codename, not Build.PRODUCT, even though the method is
        // named for the product.
        return android.os.Build.DEVICE
    }

    override fun getAndroidId(): String {
        // derive the device id from the Android ID with the white-label partner suffix.
        var uniqueId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        if ("1" == "1") {
            uniqueId += "-1940"
        } else if ("POS-PARTNER" != "POS") {
            uniqueId += "-n"
        }
        return uniqueId
    }

    override suspend fun getProfileDetails(): ProfileDetails {
        return profileData.profileDetails
    }

    override suspend fun getOnboardingImages(): OnboardingSlideImagesModel {
        // Parses the cached JSON string. The JSONObject constructor throws JSONException if the
        // text isn't a JSON object, and nothing in this method catches it.
        val onBoardingImages = sharedPrefUserDataSource.onBoardingImages
        val jsonObject = JSONObject(onBoardingImages)

        // takeIf turns a missing key into null, so an absent PORTRAIT or LANDSCAPE entry gives an
        // empty list instead of an exception. A key that is present but isn't an array still
        // throws from getJSONArray.
        val portraitArray = jsonObject.takeIf { it.has("PORTRAIT") }?.getJSONArray("PORTRAIT")
        val landscapeArray = jsonObject.takeIf { it.has("LANDSCAPE") }?.getJSONArray("LANDSCAPE")

        // Local helper that reads indices 0 until length in order. For example, ["a","b"] becomes
        // listOf("a", "b").
        fun JSONArray.toStringList(): List<String> = (0 until length()).map { getString(it) }

        val portraitImages = portraitArray?.toStringList() ?: emptyList()
        val landscapeImages = landscapeArray?.toStringList() ?: emptyList()

        // Arguments are positional, portrait first and then landscape. This is the reverse of the
        // order that saveOnboardingImages passes to OnboardingImagesData.
        return OnboardingSlideImagesModel(portraitImages, landscapeImages)
    }



    override suspend fun getDeviceData(request: AppInstallRequest): ApiResult<DeviceDataModel> {
        // Uses the injected headerProvider's no-argument createAuthHeaders. Registration, version
        // validation and sign-in instead pass the stored client id and secret to HeaderProvider's
        // static form.
        val headers = headerProvider.createAuthHeaders()
        val result = remoteDataSource.appInstall(request, headers)

        return when (result) {
            is ApiResult.Success -> {
                // result.data is the response wrapper, and its data field is the nullable payload.
                // A null payload falls through to the elvis and becomes UnknownError.
                val appInstallData = result.data.data
                appInstallData?.let {
                    val domainModel = mapAppInstallToDomain(it)
                    // Images are saved before Success is built. saveOnboardingImages catches and
                    // logs its own errors, so a storage failure still returns Success.
                    saveOnboardingImages(domainModel)
                    ApiResult.Success(domainModel)
                } ?: ApiResult.UnknownError(Exception("No data in response"))

            }
            is ApiResult.NetworkError -> ApiResult.NetworkError(result.exception)
            is ApiResult.HttpError -> ApiResult.HttpError(result.code, result.message, result.errorBody)
            is ApiResult.UnknownError -> ApiResult.UnknownError(result.exception)
            is ApiResult.Cancelled -> ApiResult.Cancelled(result.exception)
        }
    }

    /**
     * Persists the images as a JSON string through SharedPref. Any exception is only logged, so
     * this never fails the install call that triggered it.
     */
    private fun saveOnboardingImages(data: DeviceDataModel) {
        try {
            // Arguments are passed landscape first, then portrait, into OnboardingImagesData.
            val onBoardingData = OnboardingImagesData(
                data.onboardingImages.landscape,
                data.onboardingImages.portrait
            )

            val jsonString = onBoardingData.toJsonString()
            SharedPref.saveOnboardingImages(context, jsonString)
        }catch (e: Exception){
            Log.e(TAG, e.toString())
        }
    }

    override suspend fun getUserRegistrationData(request: UserRegisterRequest): ApiResult<UserSessionModel> {
        // Registration headers are built from the client id and client secret held in
        // authDataSource.
        val headers = HeaderProvider.createAuthHeaders(authDataSource.clientId, authDataSource.clientSecret)
        val result = remoteDataSource.userRegistration(request, headers)

        return when (result) {
            is ApiResult.Success -> {
                val registerUserData = result.data.data

                registerUserData?.let {

                    // All three tokens are written before the domain model is built. The legacy
                    // token goes through authTokenManager, while the access and refresh tokens go
                    // to authDataSource.
                    authTokenManager.saveLegacyToken(it.legacyToken.toString())
                    authDataSource.saveAccessToken(it.token.accessToken.toString())
                    authDataSource.saveRefreshToken(it.token.refreshToken.toString())

                    // for debug
                    Log.d(TAG, "Access Token saved in SharedPreferences")
                    Log.d(TAG, "Refresh Token saved in SharedPreferences")

                    // Builds the session model from the same payload whose tokens were just
                    // stored. Nothing here calls saveUserSessionData; persisting the session is
                    // left to the caller.
                    val domainModel = mapRegisterUser(it)
                    ApiResult.Success(domainModel)
                } ?: ApiResult.UnknownError(Exception("No data in response"))

            }
            is ApiResult.NetworkError -> ApiResult.NetworkError(result.exception)
            is ApiResult.HttpError -> ApiResult.HttpError(result.code, result.message, result.errorBody)
            is ApiResult.UnknownError -> ApiResult.UnknownError(result.exception)
            is ApiResult.Cancelled -> ApiResult.Cancelled(result.exception)
        }
    }

    override suspend fun validateVersion(): ApiResult<VersionValidationModel> {
        val headers = HeaderProvider.createAuthHeaders(authDataSource.clientId, authDataSource.clientSecret)
        // The version check sends only headers and no request body.
        val result = remoteDataSource.validateVersion(headers)


        return when (result) {
            is ApiResult.Success -> {
                val validationData = result.data.data
                validationData?.let {
                    // Kotlin picks the VersionValidationResponseData overload of mapToDomainModel
                    // from the argument type.
                    val domainModel = mapToDomainModel(it)
                    ApiResult.Success(domainModel)
                } ?: ApiResult.UnknownError(Exception("No data in response"))

            }
            is ApiResult.NetworkError -> ApiResult.NetworkError(result.exception)
            is ApiResult.HttpError -> ApiResult.HttpError(result.code, result.message, result.errorBody)
            is ApiResult.UnknownError -> ApiResult.UnknownError(result.exception)
            is ApiResult.Cancelled -> ApiResult.Cancelled(result.exception)
        }
    }

    override suspend fun signInUser(request: UserSignInRequest): ApiResult<UserSignInModel> {
        val headers = HeaderProvider.createAuthHeaders(authDataSource.clientId, authDataSource.clientSecret)
        val result = remoteDataSource.userSignIn(request, headers)

        return when (result) {
            is ApiResult.Success -> {
                val signInData = result.data.data
                // Returns early with UnknownError, which has the same effect as the elvis branch
                // in the other methods.
                if(signInData == null){
                    return ApiResult.UnknownError(Exception("No data in response"))
                }

                // The sign-in token is stored through this class's own saveUserToken. External
                // callers of that method therefore follow the same storage path.
                val userToken = signInData.user_token.token
                saveUserToken(userToken)

                val domainModel = mapToUserSignDomainModel(signInData)
                ApiResult.Success(domainModel)
            }
            is ApiResult.NetworkError -> ApiResult.NetworkError(result.exception)
            is ApiResult.HttpError -> ApiResult.HttpError(result.code, result.message, result.errorBody)
            is ApiResult.UnknownError -> ApiResult.UnknownError(result.exception)
            is ApiResult.Cancelled -> ApiResult.Cancelled(result.exception)
        }
    }

    /**
     * Unlike the other remote calls, success passes the whole response object through unchanged.
     * The inner payload is neither unwrapped nor null-checked.
     */
    override suspend fun getForgotPasswordData(request: ForgotPasswordRequest): ApiResult<ApiResponseObject<*>> {
        val headers = headerProvider.createAuthHeaders()
        val result = remoteDataSource.forgotPassword(request, headers)

        return when (result) {
            is ApiResult.Success -> ApiResult.Success(result.data)
            is ApiResult.NetworkError -> ApiResult.NetworkError(result.exception)
            is ApiResult.HttpError -> ApiResult.HttpError(result.code, result.message, result.errorBody)
            is ApiResult.UnknownError -> ApiResult.UnknownError(result.exception)
            is ApiResult.Cancelled -> ApiResult.Cancelled(result.exception)
        }
    }

    override suspend fun saveUserToken(userToken: String) {
        authDataSource.saveUserToken(userToken)
    }

    override fun getFcmToken(): String {
        Log.d(TAG, "getFcmToken: returned")
        // A missing FCM token is returned as an empty string rather than null.
        return  sharedPrefUserDataSource.fcmToken?:""
    }

    private fun mapToDomainModel(dataObject: PreSigningTokenResponseData): PreSigningTokenModel {
        // Copies token and expiresIn positionally into the domain model.
        return PreSigningTokenModel(dataObject.token, dataObject.expiresIn)
    }

    private fun mapToDomainModel(dataObject: VersionValidationResponseData): VersionValidationModel {
        return VersionValidationModel(
            dataObject.version_available,
            dataObject.force_update,
            dataObject.latest_version,
            dataObject.version_note?.joinToString("\n\u2022 "),
            com.valvovo.feature.onboarding.domain.model.StoreUrl(
                dataObject.store_url?.play_store,
                dataObject.store_url?.sunmi_store,
                dataObject.store_url?.imin_store
            )
        )
    }

    /**
     * Named arguments copy the install fields one to one. Only the images need a nested mapper,
     * because they may be null.
     */
    private fun mapAppInstallToDomain(data: AppInstallResponse): DeviceDataModel {
        return DeviceDataModel(
            transactionId = data.transactionId,
            countryName = data.countryName,
            timeZone = data.timeZone,
            privacyPolicyUrl = data.privacyPolicyUrl,
            termsConditionUrl = data.termsConditionUrl,
            onboardingImages = mapOnboardingImagesToDomain(data.onboardingImages)
        )
    }

    private fun mapOnboardingImagesToDomain(data: OnboardingImages?): OnboardingImagesModel {
        // A null images object maps to two empty lists. This means getDeviceData and
        // saveOnboardingImages always receive a non-null OnboardingImagesModel.
        return data?.let {
            OnboardingImagesModel(
                landscape = it.landscape,
                portrait = it.portrait
            )
        } ?: OnboardingImagesModel(
            landscape = emptyList(),
            portrait = emptyList()
        )
    }

    private fun mapRegisterUser(data: UserRegisterResponse): UserSessionModel {
        return UserSessionModel(
            deviceId = data.deviceId,
            appKey = data.appKey,
            shopId = data.shopId,
            token = mapUserToken(data.token),
            legacyToken = data.legacyToken
        )
    }

    private fun mapUserToken(data: Token): TokenModel {
        return TokenModel(
            accessToken = data.accessToken,
            refreshToken = data.refreshToken,
            expiresIn = data.expiresIn,
            tokenType = data.tokenType
        )
    }

    private fun mapToUserSignDomainModel(dataObject: UserSignInDataResponse): UserSignInModel {
        return UserSignInModel(
            dataObject.shop_list.map {
                com.valvovo.feature.onboarding.domain.model.Shop(
                    it.shop_id,
                    it.shop_name,
                    it.shop_status,
                    it.pos_list.map { pos ->
                        com.valvovo.feature.onboarding.domain.model.Pos(
                            pos.pos_key,
                            pos.pos_name,
                            pos.current_app_version,
                            pos.app_registered
                        )
                    }
                )
            },
            SignInUserToken(
                dataObject.user_token.token,
                dataObject.user_token.expires_in
            )
        )
    }

    override suspend fun saveUserSessionData(userSessionModel: UserSessionModel): Boolean {
        // Passes through whatever Boolean the local data source reports for the save.
        return localDataSource.saveUserSessionData(userSessionModel)
    }

    override fun retrieveUserSessionData() {
        localDataSource.getLoginDetails()
    }

    override fun isDownloadingFinished(): String {
        // A null download state is returned as an empty string.
        return sharedPrefUserDataSource.isDownloadingFinished ?: ""
    }

    override suspend fun setDownloadingState(state: String) {
        // Stores the state string as given, with no validation here.
        sharedPrefUserDataSource.setDataDownloadingState(state)
    }

    override fun getAppVersionCode(): Int {
        // Fixed value that is never read from the installed package.
        return 3235
    }


}
