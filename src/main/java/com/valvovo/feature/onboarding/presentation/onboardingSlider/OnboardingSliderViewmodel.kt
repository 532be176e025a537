/*
 * Drives the onboarding slider screen: it fetches slider image URLs, turns them into at most three
 * slide items paired with local placeholder drawables, and publishes them with loading, error and
 * page state through read-only StateFlows. Separately, it runs the sales info and software setup
 * downloads concurrently in viewModelScope, tracks each in its own state flow, and initializes the
 * POS config once both have finished. Each entry point guards itself: slide loading stops once
 * slides exist, and downloads start only while both download states are Idle. The private
 * MutableStateFlows are written only inside this class, and observers see them through the
 * asStateFlow views.
 */
package com.valvovo.feature.onboarding.presentation.onboardingSlider

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norvenex.util.DataBase
import com.valvovo.feature.onboarding.data.constants.Constants
import com.valvovo.feature.onboarding.domain.model.OnBoardingSlideItemModel
import com.valvovo.feature.onboarding.domain.usecase.OnboardingSlidersDataUseCase
import com.valvovo.feature.onboarding.domain.usecase.PosUseCase
import com.valvovo.feature.onboarding.domain.usecase.SalesInfoUseCase
import com.valvovo.feature.onboarding.domain.usecase.SoftwareSetupDataDownloadUseCase
import com.valvovo.feature.onboarding.domain.usecase.UserStatusUseCase
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.OnboardingSliderDataResult

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import dranetia.NCPOS.R

class OnboardingSliderViewmodel @Inject constructor(
    private val onboardingSlidersDataUseCase: OnboardingSlidersDataUseCase,
    private val salesInfoUseCase: SalesInfoUseCase,
    private val softwareSetupDataDownloadUseCase: SoftwareSetupDataDownloadUseCase,
    private val userStatusUseCase: UserStatusUseCase,
    private val posUseCase: PosUseCase,
    @ApplicationContext private val context: Context
) : ViewModel() {
    // State for slide items
    private val _slideItems = MutableStateFlow<List<OnBoardingSlideItemModel>>(emptyList())
    val slideItems: StateFlow<List<OnBoardingSlideItemModel>> = _slideItems.asStateFlow()
    
    /**
     * True only while a loadOnboardingData coroutine is between its start and the end of its
     * result handling.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    
    /**
     * Holds the last slider load failure message and is cleared to null on a successful load.
     */
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()
    
    /**
     * Stores whatever index the UI passes in, with no range check against the slide count.
     */
    private val _currentPage = MutableStateFlow(0)
    val currentPage: StateFlow<Int> = _currentPage.asStateFlow()
    
    // State for data downloads
    private val _salesInfoState = MutableStateFlow<SalesInfoState>(SalesInfoState.Idle)
    val salesInfoState: StateFlow<SalesInfoState> = _salesInfoState.asStateFlow()
    
    private val _downloadSoftwareSetupState = MutableStateFlow<DownloadSoftwareSetupState>(DownloadSoftwareSetupState.Idle)
    val downloadSoftwareSetupState: StateFlow<DownloadSoftwareSetupState> = _downloadSoftwareSetupState.asStateFlow()

    
    /**
     * Load onboarding slider data
     */
    fun loadOnboardingData() {
        // The guard only checks for slides, so a load that failed or returned no images leaves the
        // list empty and lets a later call try again.
        if (_slideItems.value.isNotEmpty()) {
            // Already loaded
            return
        }

        viewModelScope.launch {
            // The download state is recorded before the slider images are requested, on every load
            // that gets past the guard.
            _isLoading.value = true

            // Update user download state
            userStatusUseCase.determineDownloadState(Constants.DOWNLOAD_FINISHED)

            // Load slider images
            val sliderResult = onboardingSlidersDataUseCase.getSliderImages(context)

            when (sliderResult) {
                // Handle response data
                is OnboardingSliderDataResult.Success -> {
                    // Create slide items from appropriate list based on screen type
                    val images = if (sliderResult.isTablet) {
                        sliderResult.images.landscapeImages
                    } else {
                        sliderResult.images.portraitImages
                    }

                    _slideItems.value = createSlideItems(images)
                    _error.value = null
                }

                // If error occurs, set error message
                is OnboardingSliderDataResult.Error -> {
                    // Slides from an earlier load are not cleared here, but the guard above means
                    // an earlier success would never reach this point.
                    _error.value = sliderResult.message
                }
            }

            // Reached after either result branch, so the loading flag drops whether the load
            // succeeded or failed.
            _isLoading.value = false
        }
    }
    
    /**
     * Download sales info and software setup data in background, then initialize the POS config
     */
    fun downloadDataInParallel(database: DataBase, appKey: String, deviceId: String, orientation: Int) {
        // Neither state is set back to Idle in this class, so after the first call starts, later
        // calls return here.
        if (_salesInfoState.value !is SalesInfoState.Idle || _downloadSoftwareSetupState.value !is DownloadSoftwareSetupState.Idle) {
            return
        }
        
        // Both async blocks are children of this one coroutine, so they run at the same time and
        // share its cancellation by viewModelScope.
        viewModelScope.launch {
            // Start both downloads in parallel
            val salesInfoJob = async {
                _salesInfoState.value = SalesInfoState.Loading
                try {
                    salesInfoUseCase.downloadSalesInfo(context, database, appKey, deviceId)
                    _salesInfoState.value = SalesInfoState.Success
                } catch (e: Exception) {
                    // Each failure is caught inside its own block, so one failed download does not
                    // cancel the other or stop the POS config step.
                    _salesInfoState.value = SalesInfoState.Error(e.message ?: "Download failed")
                }
            }
            
            val softwareSetupJob = async {
                _downloadSoftwareSetupState.value = DownloadSoftwareSetupState.Loading
                try {
                    softwareSetupDataDownloadUseCase.downloadSoftwareSetupData(context, database, appKey)
                    _downloadSoftwareSetupState.value = DownloadSoftwareSetupState.Success
                } catch (e: Exception) {
                    _downloadSoftwareSetupState.value = DownloadSoftwareSetupState.Error(e.message ?: "Download failed")
                }
            }
            
            // Wait for both downloads to complete (parallel execution without awaitAll)
            salesInfoJob.await()
            // Awaiting in this order adds no delay, because both blocks are already running, and
            // the POS config step below waits for both.
            softwareSetupJob.await()

            // pos config initialization
            posUseCase.initializePosConfig(orientation)
        }
    }
    
    /**
     * Update current page
     */
    fun setCurrentPage(page: Int) {
        // Keeps the page index so the current position is still there when the UI is rebuilt.
        _currentPage.value = page
    }
    
    /**
     * Retry loading data
     */
    fun reloadData() {
        // It has no effect once slides have loaded, because loadOnboardingData returns early when
        // the list is not empty.
        loadOnboardingData()
    }
    
    /**
     * Create slide items from image URLs
     */
    private fun createSlideItems(images: List<String>): List<OnBoardingSlideItemModel> {
        // Each triple holds a placeholder drawable, a header string id and a pair of title and
        // description string ids, listed by slide position.
        val resources = listOf(
            Triple(
                R.drawable.onboarding_placeholder_1,
                R.string.onboarding_slider_fragment_slide_one_header,
                Pair(R.string.onboarding_slider_fragment_slide_one_title, R.string.onboarding_slider_fragment_slide_one_description)
            ),
            Triple(
                R.drawable.onboarding_placeholder_2,
                R.string.onboarding_slider_fragment_slide_two_header,
                Pair(R.string.onboarding_slider_fragment_slide_two_title, R.string.onboarding_slider_fragment_slide_two_description)
            ),
            Triple(
                R.drawable.onboarding_placeholder_3,
                R.string.onboarding_slider_fragment_slide_three_header,
                Pair(R.string.onboarding_slider_fragment_slide_three_title, R.string.onboarding_slider_fragment_slide_three_description)
            )
        )
        
        // With five URLs this gives three items using placeholders one, two and three, and with
        // one URL it gives a single item using placeholder one. An empty list gives no items.
        return images.take(3).mapIndexed { index, imageUrl ->
            val resource = resources.getOrNull(index) ?: resources.last()
            // Only the drawable from each triple is copied into the item, while header, title and
            // description are set to empty strings.
            OnBoardingSlideItemModel(
                imageUrl = imageUrl,
                imageRes = resource.first,
                header = "",
                title = "",
                description = "",
            )
        }
    }

}
