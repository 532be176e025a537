package com.valvovo.feature.onboarding.domain.usecase

import com.valvovo.feature.onboarding.domain.model.ExistingUserStatusModel
import com.valvovo.feature.onboarding.domain.repository.SignInOnBoardingRepository
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.ExistingUserPINStatusResult
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.UserStatusResult

import javax.inject.Inject
import javax.inject.Singleton

import dranetia.NCPOS.R

@Singleton
class UserStatusUseCase @Inject constructor(
    private val signInOnboardingRepository: SignInOnBoardingRepository
) {

    /**
     * Checks if there is an active user
     *
     * @return [UserStatusResult] an error code or a response compatible with the view model
     */

    fun determineUserStatus(): UserStatusResult {
        return try {
            val appKey = signInOnboardingRepository.getUserAppKey()
            // A null, empty or whitespace-only app key counts as a new user, and no further
            // repository reads are made.
            if (appKey.isNullOrBlank()) {
                UserStatusResult.NewUser
            } else {
                // Any exception from these reads, or from reading the app key, is caught below and
                // turned into Failure rather than thrown.
                val model = ExistingUserStatusModel(
                    signInOnboardingRepository.getAppLock(),
                    signInOnboardingRepository.isAppRemove(),
                    signInOnboardingRepository.getLoggedInUserName()
                )
                UserStatusResult.ExistingUser(model)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            UserStatusResult.Failure(R.string.api_error_handler_something_went_wrong_please_try_later)
        }
    }

    fun isNewVersionAvailableForUser(): Boolean {
        return signInOnboardingRepository.isVersionUpdateAvailableForExistingUser()
    }

    /**
     * Checks if an existing user already has PIN in device database
     *
     * If no PIN is available, the login data is inserted.
     *
     * @return [ExistingUserPINStatusResult] a PIN availability response compatible with the view model
     */

    suspend fun determineExistingUserPINStatusAndSaveAdminLoginData(): ExistingUserPINStatusResult {
        // Login data is inserted only when no PIN exists. When a PIN exists, nothing is written.
        return if (signInOnboardingRepository.isUserPinAvailable()) {
            return ExistingUserPINStatusResult.PINExists
        } else {
            signInOnboardingRepository.insertLoginData()
            ExistingUserPINStatusResult.PINDoesNotExist
        }
    }

    fun isNewUser(): Boolean {
        // Failure and ExistingUser both yield false here, so a repository error reads as "not a
        // new user". For an existing user, this call still performs all three status reads.
        return (determineUserStatus() is UserStatusResult.NewUser)
    }

    fun retrieveLoginData() {
        signInOnboardingRepository.retrieveUserSessionData()
    }

    fun isDownloadingFinished(): String {
        return signInOnboardingRepository.isDownloadingFinished()
    }

    suspend fun determineDownloadState(state: String) {
        signInOnboardingRepository.setDownloadingState(state)
    }
}
