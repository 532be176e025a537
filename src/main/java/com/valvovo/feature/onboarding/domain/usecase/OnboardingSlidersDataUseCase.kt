package com.valvovo.feature.onboarding.domain.usecase

import android.content.Context

import com.norvenex.util.Utility
import com.valvovo.feature.onboarding.domain.repository.SignInOnBoardingRepository
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.OnboardingSliderDataResult

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class OnboardingSlidersDataUseCase @Inject constructor(
    private val repository: SignInOnBoardingRepository
) {

    /**
     * Any exception from loading images or from the tablet check, other than cancellation, becomes Error. A null exception
     * message falls back to "Unknown error".
     */
    suspend fun getSliderImages(context: Context): OnboardingSliderDataResult {
        return try {
            // 1. Get image list
            val images = repository.getOnboardingImages()

            // 2. Check tablet / phone
            val isTabletDevice = Utility.isTablet(context)

            // 3. Success
            OnboardingSliderDataResult.Success(
                images = images,
                isTablet = isTabletDevice
            )

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // 4. Error
            OnboardingSliderDataResult.Error(
                message = e.message ?: "Unknown error"
            )
        }
    }
}
