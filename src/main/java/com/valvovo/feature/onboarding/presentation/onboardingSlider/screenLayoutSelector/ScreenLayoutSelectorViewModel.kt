/*
 * Holds the state for an onboarding step where the user picks a screen layout and an orientation,
 * and exposes it to the UI as StateFlows. Construction launches a load that fetches profile
 * details and a list of image URLs from the use case. If the use case reports an error or throws,
 * the URLs come from a JSON string in SharedPref instead. The URL list is cached and turned into
 * two layout items and two orientation items, each taking its images from fixed list positions.
 * initializeDefaults, the update methods and the load can run in any order, because every rebuild
 * rereads the chosen keys from the current state.
 */
package com.valvovo.feature.onboarding.presentation.onboardingSlider.screenLayoutSelector

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvenex.fragments.modelClass.SharedPref
import com.norvenex.models.ProfileDetails
import com.valvovo.feature.onboarding.domain.model.ScreenLayoutChangeModel
import com.valvovo.feature.onboarding.domain.usecase.ScreenLayoutDataUseCase
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.ScreenLayoutConfigResult
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import dranetia.NCPOS.R

/**
 * The application context is used only for resource strings and SharedPref reads, so this
 * ViewModel holds no reference to an Activity.
 */
@HiltViewModel
class ScreenLayoutSelectorViewModel @Inject constructor(
    private val screenLayoutDataUseCase: ScreenLayoutDataUseCase,
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Single source of truth for the items, the selected keys, the user-picked flags, the loading
     * flag and the error text. Every change replaces the value with a copy.
     */
    private val _uiState = MutableStateFlow(ScreenLayoutState())
    val uiState: StateFlow<ScreenLayoutState> = _uiState.asStateFlow()

    private val _profileDetails = MutableStateFlow<ProfileDetails?>(null)
    val profileDetails: StateFlow<ProfileDetails?> = _profileDetails.asStateFlow()

    /**
     * Last URL list that was loaded, whether from the use case or SharedPref. reloadImages
     * rebuilds from it without fetching again, as long as it is not empty.
     */
    private var cachedOnboardingImages: List<String> = emptyList()

    /**
     * Loading starts as soon as the ViewModel exists, so it may finish before or after the screen
     * calls initializeDefaults.
     */
    init {
        loadInitialData()
    }

    /**
     * Picks the keys to show unless the user has already chosen. For example, isTablet = true with
     * no user pick gives "Img_Menu", and the orientation falls back to currentOrientationType. A
     * later call never overrides a manual choice, because the hasUserSelected flags win.
     */
    fun initializeDefaults(isTablet: Boolean, currentOrientationType: String) {
        val defaultLayout = if (isTablet) "Img_Menu" else "Img_List"
        val currentState = _uiState.value

        val finalLayout = if (currentState.hasUserSelectedLayout) {
            currentState.selectedLayoutType
        } else {
            defaultLayout
        }

        val finalOrientation = if (currentState.hasUserSelectedOrientation) {
            currentState.selectedOrientationType
        } else {
            currentOrientationType
        }

        // Refresh the item selection so it matches the resolved keys
        if (currentState.layoutItems.isNotEmpty()) {
            // Exactly the items whose key equals the resolved key become selected. If no key
            // matches, nothing is selected.
            val updatedLayouts = currentState.layoutItems.map { it.copy(isSelected = it.key == finalLayout) }
            val updatedOrientation = currentState.orientationItems.map { it.copy(isSelected = it.key == finalOrientation) }

            _uiState.value = currentState.copy(
                layoutItems = updatedLayouts,
                orientationItems = updatedOrientation,
                selectedLayoutType = finalLayout,
                selectedOrientationType = finalOrientation
            )
        } else {
            // Even if items aren't loaded, keep the keys for the VM to apply later
            _uiState.value = currentState.copy(
                selectedLayoutType = finalLayout,
                selectedOrientationType = finalOrientation
            )
        }
    }

    private fun loadInitialData() {
        viewModelScope.launch {
            // isLoading is cleared by createAndSetLayoutItems on success or fallback, or by the
            // error branch below.
            _uiState.value = _uiState.value.copy(isLoading = true)

            try {
                // Load profile details
                val profile = screenLayoutDataUseCase.getProfileDetails()
                // If this call throws, the image fetch below is skipped and control jumps straight
                // to the SharedPref fallback.
                _profileDetails.value = profile

                // Fetch the image configuration
                when (val result = screenLayoutDataUseCase.invoke()) {
                    is ScreenLayoutConfigResult.Success -> {
                        // Combine portrait and landscape images
                        val allImages = result.data.portraitImages + result.data.landscapeImages
                        // Portrait URLs come first, so the fixed indices used by createLayoutItems
                        // depend on how many portrait URLs the use case returns.
                        cachedOnboardingImages = allImages
                        createAndSetLayoutItems(allImages)
                    }
                    is ScreenLayoutConfigResult.UnknownError -> {
                        // Fallback to SharedPref
                        val sharedPrefImages = retrieveOnboardingImagesFromSharedPref()
                        // An empty or unreadable SharedPref value yields an empty list. The items
                        // are still built, with empty URL strings.
                        cachedOnboardingImages = sharedPrefImages
                        createAndSetLayoutItems(sharedPrefImages)
                    }
                }
            } catch (e: Exception) {
                // Final fallback
                try {
                    val sharedPrefImages = retrieveOnboardingImagesFromSharedPref()
                    cachedOnboardingImages = sharedPrefImages
                    createAndSetLayoutItems(sharedPrefImages)
                } catch (innerE: Exception) {
                    // Only reached if the fallback itself throws. The items keep whatever they
                    // held, and the exception message is shown.
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = "Failed to load onboarding data: ${innerE.message}"
                    )
                }
            }
        }
    }

    /**
     * Items are rebuilt from scratch with isSelected false, then marked against the keys in the
     * current state. A key set by initializeDefaults before the load finished is therefore applied
     * here.
     */
    private fun createAndSetLayoutItems(images: List<String>) {
        val layoutItems = createLayoutItems(images)
        val orientationItems = createOrientationItems(images)

        // Mark the items matching the current selection
        val currentState = _uiState.value
        val updatedLayoutItems = layoutItems.map { item ->
            item.copy(isSelected = item.key == currentState.selectedLayoutType)
        }
        val updatedOrientationItems = orientationItems.map { item ->
            item.copy(isSelected = item.key == currentState.selectedOrientationType)
        }

        // The copy starts from the state read above, so the selected keys and the user-picked
        // flags carry over unchanged, and any earlier error is cleared.
        _uiState.value = currentState.copy(
            isLoading = false,
            layoutItems = updatedLayoutItems,
            orientationItems = updatedOrientationItems,
            errorMessage = null
        )
    }

    /**
     * Expects a JSON object with optional "PORTRAIT" and "LANDSCAPE" arrays of strings. A missing
     * key contributes nothing, and any parse failure returns an empty list rather than throwing.
     */
    private fun retrieveOnboardingImagesFromSharedPref(): List<String> {
        return try {
            val onboardingImagesString = SharedPref.getOnBoardingImages(context)
            // JSONObject throws on a null or malformed string, and that is caught below.
            val imagesJsonObject = JSONObject(onboardingImagesString)

            val portraitImages = if (imagesJsonObject.has("PORTRAIT")) {
                imagesJsonObject.getJSONArray("PORTRAIT")
            } else null

            val landscapeImages = if (imagesJsonObject.has("LANDSCAPE")) {
                imagesJsonObject.getJSONArray("LANDSCAPE")
            } else null

            // Combine all images into a single list
            (portraitImages?.toStringList() ?: emptyList()) + (landscapeImages?.toStringList() ?: emptyList())
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * getString converts non-string entries to text where it can and throws otherwise, which sends
     * the caller to its empty-list fallback.
     */
    private fun JSONArray.toStringList(): List<String> {
        return (0 until length()).map { getString(it) }
    }

    /**
     * Each item reads its URLs by fixed index, and getOrElse turns a missing index into "". For
     * example, a 10-element list leaves both landscape URLs of the "Img_Menu" item empty, since
     * indices 16 and 17 do not exist.
     */
    private fun createLayoutItems(images: List<String>): List<ScreenLayoutChangeModel> {
        return listOf(
            createItemLayout(
                getStringResource(R.string.software_customization_item_grid_with_images),
                "Img_Menu",
                portraitEnable = images.getOrElse(8) { "" },
                portraitDisable = images.getOrElse(7) { "" },
                landscapeEnable = images.getOrElse(17) { "" },
                landscapeDisable = images.getOrElse(16) { "" },
                landscapeEnableDrawable = R.drawable.onboard_land_grid_select,
                landscapeDisableDrawable = R.drawable.onboard_land_grid_deselect,
                portraitEnableDrawable = R.drawable.onboard_portrait_grid_select,
                portraitDisableDrawable = R.drawable.onboard_portrait_grid_deselect
            ),
            createItemLayout(
                getStringResource(R.string.software_customization_item_list_with_images),
                "Img_List",
                portraitEnable = images.getOrElse(6) { "" },
                portraitDisable = images.getOrElse(5) { "" },
                landscapeEnable = images.getOrElse(15) { "" },
                landscapeDisable = images.getOrElse(14) { "" },
                landscapeEnableDrawable = R.drawable.onboard_land_list_select,
                landscapeDisableDrawable = R.drawable.onboard_land_list_deselect,
                portraitEnableDrawable = R.drawable.onboard_portrait_list_select,
                portraitDisableDrawable = R.drawable.onboard_portrait_list_deselect
            )
        )
    }

    /**
     * Each orientation item uses the same URL pair for both portrait and landscape fields, so its
     * picture does not change with the device orientation. The "1" item carries the portrait label
     * and the "0" item the landscape label.
     */
    private fun createOrientationItems(images: List<String>): List<ScreenLayoutChangeModel> {
        return listOf(
            createItemLayout(
                getStringResource(R.string.software_customization_portrait),
                "1",
                portraitEnable = images.getOrElse(4) { "" },
                portraitDisable = images.getOrElse(3) { "" },
                landscapeEnable = images.getOrElse(4) { "" },
                landscapeDisable = images.getOrElse(3) { "" },
                landscapeEnableDrawable = R.drawable.onboard_portrait_list_select,
                landscapeDisableDrawable = R.drawable.onboard_portrait_list_deselect,
                portraitEnableDrawable = R.drawable.onboard_portrait_list_select,
                portraitDisableDrawable = R.drawable.onboard_portrait_list_deselect
            ),
            createItemLayout(
                getStringResource(R.string.software_customization_landscape),
                "0",
                portraitEnable = images.getOrElse(13) { "" },
                portraitDisable = images.getOrElse(12) { "" },
                landscapeEnable = images.getOrElse(13) { "" },
                landscapeDisable = images.getOrElse(12) { "" },
                landscapeEnableDrawable = R.drawable.onboard_land_grid_select,
                landscapeDisableDrawable = R.drawable.onboard_land_grid_deselect,
                portraitEnableDrawable = R.drawable.onboard_land_grid_select,
                portraitDisableDrawable = R.drawable.onboard_land_grid_deselect
            )
        )
    }

    /**
     * Maps the positional arguments onto the model's named fields. The drawable ids are passed as
     * the placeholders paired with each URL.
     */
    private fun createItemLayout(
        name: String,
        value: String,
        portraitEnable: String,
        portraitDisable: String,
        landscapeEnable: String,
        landscapeDisable: String,
        landscapeEnableDrawable: Int,
        landscapeDisableDrawable: Int,
        portraitEnableDrawable: Int,
        portraitDisableDrawable: Int
    ): ScreenLayoutChangeModel {
        return ScreenLayoutChangeModel(
            name = name,
            key = value,
            landscapeEnableImage = landscapeEnable,
            landscapeDisableImage = landscapeDisable,
            portraitEnableImage = portraitEnable,
            portraitDisableImage = portraitDisable,
            landscapeEnableImagePlaceholder = landscapeEnableDrawable,
            landscapeDisableImagePlaceholder = landscapeDisableDrawable,
            portraitEnableImagePlaceholder = portraitEnableDrawable,
            portraitDisableImagePlaceholder = portraitDisableDrawable,
            isSelected = false
        )
    }

    /**
     * Falls back to fixed English text when the lookup throws. Any id other than the four handled
     * here reads "Unknown".
     */
    private fun getStringResource(resId: Int): String {
        return try {
            context.getString(resId)
        } catch (e: Exception) {
            // Fallback strings in case string resources don't exist
            when (resId) {
                R.string.software_customization_portrait -> "Portrait"
                R.string.software_customization_landscape -> "Landscape"
                R.string.software_customization_item_grid_with_images -> "Grid Layout"
                R.string.software_customization_item_list_with_images -> "List Layout"
                else -> "Unknown"
            }
        }
    }

    /**
     * Marks the chosen item and sets the user-picked flag, so later initializeDefaults calls keep
     * this key. If items are not loaded yet, only the key and flag are stored.
     */
    fun updateSelectedLayout(layoutKey: String) {
        val currentState = _uiState.value
        val updatedLayoutItems = currentState.layoutItems.map { item ->
            item.copy(isSelected = item.key == layoutKey)
        }

        _uiState.value = currentState.copy(
            layoutItems = updatedLayoutItems,
            selectedLayoutType = layoutKey,
            hasUserSelectedLayout = true // Mark as manually selected
        )
    }

    /**
     * Same pattern as updateSelectedLayout, applied to the orientation items and flag.
     */
    fun updateSelectedOrientation(orientationKey: String) {
        val currentState = _uiState.value
        val updatedOrientationItems = currentState.orientationItems.map { item ->
            item.copy(isSelected = item.key == orientationKey)
        }

        _uiState.value = currentState.copy(
            orientationItems = updatedOrientationItems,
            selectedOrientationType = orientationKey,
            hasUserSelectedOrientation = true // Mark as manually selected
        )
    }

    /**
     * Rebuilds the items from the cache, which re-marks them against the current keys. With an
     * empty cache it starts a full new load instead, including a fresh profile fetch.
     */
    fun reloadImages() {
        if (cachedOnboardingImages.isNotEmpty()) {
            createAndSetLayoutItems(cachedOnboardingImages)
        } else {
            loadInitialData()
        }
    }
}
