/*
 * Decides whether the app should prompt for an update and which store entry to send the user to.
 * validateAppVersion first fetches a pre-signing token, then calls performVersionValidation, which
 * asks the repository for version data and maps the API result into VersionUpdateResult.
 * getStoreAppSelectionRequirement separately writes the store links into the shared StoreApp
 * entries and picks one based on the device brand.
 */
package com.valvovo.feature.onboarding.domain.usecase

import com.valvovo.core.networking.authtoken.AuthTokenManager
import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.core.util.ApiErrorHandler
import com.valvovo.feature.onboarding.data.constants.Constants
import com.valvovo.feature.onboarding.data.model.local.StoreApp
import com.valvovo.feature.onboarding.domain.model.StoreUrl
import com.valvovo.feature.onboarding.domain.repository.SignInOnBoardingRepository
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.StoreAppSelectionRequirementResult
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.VersionUpdateResult

import javax.inject.Inject
import javax.inject.Singleton

import dranetia.NCPOS.R

@Singleton
class VersionUpdateUseCase @Inject constructor(
    private val signInOnboardingRepository: SignInOnBoardingRepository,
    private val authTokenManager: AuthTokenManager,
    private val constants: Constants
) {

    /**
     * Only checks version availability after auth token succeeds.
     */
    suspend fun validateAppVersion(): VersionUpdateResult {
        val authResult = authTokenManager.getNewPreSigningToken()
        // The version check runs only after a successful token fetch. On failure, NoInternet is
        // kept, and every other error, including server messages, becomes the generic failure
        // string.
        return if (authResult is ApiResult.Success) {
            performVersionValidation()
        } else {
            when (ApiErrorHandler.handleError(authResult)) {
                is ApiErrorHandler.CommonError.NoInternet -> VersionUpdateResult.NoInternet
                else -> VersionUpdateResult.Failure(R.string.api_error_handler_something_went_wrong_please_try_later)
            }
        }
    }

    suspend fun performVersionValidation(): VersionUpdateResult {
        val result = signInOnboardingRepository.validateVersion()
        return if (result is ApiResult.Success) {
            val data = result.data
            // Update carries the force flag, latest version, note and store links together. When
            // versionAvailable is false, those fields are ignored and NoUpdate is returned.
            if (data.versionAvailable) VersionUpdateResult.Update(data.isForceUpdate, data.latestVersion, data.versionNote, data.storeUrl)
            else VersionUpdateResult.NoUpdate
        } else {
            // Unlike the token path, a Message error passes its own string resource through to
            // Failure.
            when (val err = ApiErrorHandler.handleError(result)) {
                is ApiErrorHandler.CommonError.NoInternet -> VersionUpdateResult.NoInternet
                is ApiErrorHandler.CommonError.Message -> VersionUpdateResult.Failure(err.resId)
                else -> VersionUpdateResult.Failure(R.string.api_error_handler_something_went_wrong_please_try_later)
            }
        }
    }

    fun getStoreAppSelectionRequirement(appUrls: StoreUrl): StoreAppSelectionRequirementResult {
        val deviceBrand = signInOnboardingRepository.getDeviceBrand()

        // These writes change the shared StoreApp entries, so any later reader of appUrl sees
        // these links. A missing link is stored as empty.
        StoreApp.GOOGLE.appUrl = appUrls.play_store?:""
        StoreApp.IMIN.appUrl = appUrls.imin_store?:""
        StoreApp.SUNMI.appUrl = appUrls.sunmi_store?:""

        // Brand matching is a case-insensitive substring test. IMIN is checked before SUNMI, and a
        // brand containing neither falls to else.
        return when {
            deviceBrand.contains(constants.IMIN, ignoreCase = true) -> StoreAppSelectionRequirementResult.NotRequired(StoreApp.GOOGLE)
            deviceBrand.contains(constants.SUNMI, ignoreCase = true) -> StoreAppSelectionRequirementResult.NotRequired(StoreApp.GOOGLE)
            else -> StoreAppSelectionRequirementResult.NotRequired(StoreApp.GOOGLE)
        }
    }
}
