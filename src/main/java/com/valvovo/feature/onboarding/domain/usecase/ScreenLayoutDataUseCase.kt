/*
 * Wraps the repository's onboarding image fetch in a result type, so any thrown Exception becomes
 * UnknownError carrying the exception instead of reaching the caller.
 */
package com.valvovo.feature.onboarding.domain.usecase

import com.norvenex.models.ProfileDetails
import com.valvovo.feature.onboarding.domain.repository.SignInOnBoardingRepository
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.ScreenLayoutConfigResult
import javax.inject.Inject

class ScreenLayoutDataUseCase @Inject constructor(private val repository: SignInOnBoardingRepository){

    suspend operator fun invoke(): ScreenLayoutConfigResult {

        return try {

            var onboardingSlideImages = repository.getOnboardingImages()

            ScreenLayoutConfigResult.Success(
                data = onboardingSlideImages
            )
        } catch (e: Exception) {
            ScreenLayoutConfigResult.UnknownError(e)
        }

    }
    /**
     * Unlike invoke, this passes the repository result straight through, null included, with no
     * catch, so any exception reaches the caller.
     */
    suspend fun getProfileDetails(): ProfileDetails? {
           return repository.getProfileDetails()

    }
}
