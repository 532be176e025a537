/*
 * Lets a user pick a screen layout and, on tablets, an orientation, then saves the choice into the
 * stored profile and opens the main screen. Taps in two ScreenLayoutSelectorRecyclerAdapter lists
 * go to the view model through callbacks, and the view model's uiState feeds items back to those
 * adapters. Save reads uiState.value and may set requestedOrientation, which can rotate the screen
 * and trigger onConfigurationChanged. That handler also saves and navigates, so the shared
 * saveInProgress flag stops the rotation path from saving a second time. A second back press
 * within two seconds of the first finishes the activities and ends the process.
 */
package com.valvovo.feature.onboarding.presentation.onboardingSlider.screenLayoutSelector

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvenex.fragments.modelClass.SharedPref
import com.norvenex.job.UploadProfileData
import com.norvenex.models.ProfileDetails
import com.norvenex.util.CommonMethod
import com.norvenex.util.Constant
import com.norvenex.util.DataBase
import com.norvenex.util.Utility
import com.valvovo.feature.onboarding.data.constants.Constants
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.launch
import dranetia.NCPOS.R
import dranetia.shreyans.databinding.FragmentScreenLayoutSelectorBinding

@AndroidEntryPoint
class ScreenLayoutSelectorFragment : Hilt_ScreenLayoutSelectorFragment() {

    private val TAG = javaClass.simpleName

    private var _binding: FragmentScreenLayoutSelectorBinding? = null
    /**
     * The binding only exists between onCreateView and onDestroyView; reading it outside that
     * window throws through the !! operator.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var database: DataBase
    /**
     * Cached profile, written by the view model's profileDetails flow and replaced again in
     * saveProfileData from getProfileData().
     */
    private var profileDetails: ProfileDetails? = null
    /**
     * Either 1 or 2 and passed to both adapters, so setupUI must run before initAdapters.
     */
    private var layoutType: Int = 1

    private val viewModel: ScreenLayoutSelectorViewModel by viewModels()
    lateinit var adapterLayoutSelect: ScreenLayoutSelectorRecyclerAdapter
    /**
     * Only initialized on tablets, so every use is guarded by Utility.isTablet or an isInitialized
     * check.
     */
    lateinit var adapterOrientation: ScreenLayoutSelectorRecyclerAdapter

    /**
     * True for 2000 ms after a first back press; a press while it is true exits.
     */
    private var doubleBackToExitPressedOnce = false
    /**
     * Set by Save so that the delayed runnable in onConfigurationChanged skips its own save;
     * cleared in onDestroyView.
     */
    private var saveInProgress = false
    private val backPressHandler = Handler(Looper.getMainLooper())
    /**
     * Posted after the first press so that a press more than 2000 ms later counts as a first press
     * again.
     */
    private val resetBackPressRunnable = Runnable { doubleBackToExitPressedOnce = false }
    private val activityNavigationDelay = 200L
    private val backPressExitDelay = 2000L

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (doubleBackToExitPressedOnce) {
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, then exitProcess(0) kills the process.
                requireActivity().finishAffinity()
                exitProcess(0)
            } else {
                doubleBackToExitPressedOnce = true
                CommonMethod.showToast(context, R.string.main_click_again_exit)
                backPressHandler.postDelayed(resetBackPressRunnable, backPressExitDelay)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScreenLayoutSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

        // setupUI sets layoutType for initAdapters, and the adapters must exist before
        // observeViewModel, whose collector calls updateItems on them.
        setupUI()
        initAdapters()
        initListeners()
        observeViewModel()

        viewModel.initializeDefaults(
            isTablet = Utility.isTablet(context),
            currentOrientationType = getCurrentOrientationType()
        )
    }

    private fun setupUI() {
        // Example: if loading_layout equals Constant.layout_normal, layoutType is 1; any value not
        // in the list gives 2.
        val loadingLayout: Int = resources.getInteger(R.integer.loading_layout)
        // 1 for the listed loading layouts, 2 for every other one
        layoutType = when (loadingLayout) {
            Constant.layout_land,
            Constant.layout_normal,
            Constant.layout_820_normal,
            Constant.layout_600_normal,
                -> 1

            else -> 2
        }

        val currentOrientationType = getCurrentOrientationType()


            // "0" places the two sections side by side, "1" stacks them; on phones the value is
            // always "1".
            binding.layoutWrapperLayout.orientation =
                if (currentOrientationType == "0") LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        setupLayoutParams(currentOrientationType)

    }

    /**
     * In landscape the divider is a full-height 1 dp vertical line with no margins; in portrait it
     * is a full-width 1 dp line with the resource margins above and below.
     */
    private fun setupLayoutParams(selectedOrientationType: String) {
        val dividerParams = binding.midDevider.layoutParams as ViewGroup.MarginLayoutParams
        val wrapperParams =
            binding.layoutContainerChangeLayout.layoutParams as FrameLayout.LayoutParams

        if (selectedOrientationType == "0") {
            dividerParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
                width = Utility.dpToPx(context, 1F)
                topMargin = Utility.dpToPx(context, 0F)
                bottomMargin = Utility.dpToPx(context, 0F)
            }
            wrapperParams.gravity = Gravity.CENTER
        } else {
            dividerParams.apply {
                height = Utility.dpToPx(context, 1F)
                width = ViewGroup.LayoutParams.MATCH_PARENT
                topMargin =
                    binding.root.context.resources.getDimensionPixelSize(R.dimen.screen_layout_selector_portrait_section_vertical_margin)
                bottomMargin =
                    binding.root.context.resources.getDimensionPixelSize(R.dimen.screen_layout_selector_portrait_section_vertical_margin)
            }
            wrapperParams.gravity = Gravity.CENTER
        }
        // Reassigning layoutParams makes each view request a new layout, so the changed values
        // take effect.
        binding.midDevider.layoutParams = dividerParams
        binding.layoutContainerChangeLayout.layoutParams = wrapperParams
    }

    /**
     * Phones get a one-column list with the orientation section hidden; tablets get two-column
     * grids with both sections and the divider visible.
     */
    private fun initAdapters() {
        val context = requireContext()

        adapterLayoutSelect = ScreenLayoutSelectorRecyclerAdapter(
            context = context,
            layoutType = layoutType,
            onItemSelected = { layoutKey -> viewModel.updateSelectedLayout(layoutKey) }
        )

        binding.rvScreenLayout.apply {
            layoutManager = if (Utility.isTablet(context)) {
                GridLayoutManager(this@ScreenLayoutSelectorFragment.context, 2)
            } else {
                LinearLayoutManager(this@ScreenLayoutSelectorFragment.context)
            }
            adapter = adapterLayoutSelect
        }

        if (Utility.isTablet(context)) {
            adapterOrientation = ScreenLayoutSelectorRecyclerAdapter(
                context = context,
                layoutType = layoutType,
                onItemSelected = { orientationKey -> viewModel.updateSelectedOrientation(orientationKey) }
            )

            binding.rvOrientationLayout.apply {
                layoutManager = GridLayoutManager(this@ScreenLayoutSelectorFragment.context, 2)
                adapter = adapterOrientation
            }

            binding.midDevider.visibility = View.VISIBLE
            binding.wrapperOrientationSelectLayout.visibility = View.VISIBLE
        } else {
            binding.midDevider.visibility = View.GONE
            binding.wrapperOrientationSelectLayout.visibility = View.GONE
        }
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                if (!state.isLoading && state.errorMessage == null) {
                    if (state.layoutItems.isNotEmpty()) {
                        adapterLayoutSelect.updateItems(state.layoutItems)
                    }
                    // The tablet check keeps this from touching adapterOrientation on phones,
                    // where the lateinit was never set and would throw.
                    if (Utility.isTablet(context) && state.orientationItems.isNotEmpty()) {
                        adapterOrientation.updateItems(state.orientationItems)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.profileDetails.collect { details ->
                profileDetails = details
            }
        }
    }

    /**
     * Can be called from any thread: image reloads are posted to the UI thread, adapters not yet
     * created are skipped, and the view model reloads as well.
     */
    fun reloadAdapterData() {
        if (::adapterLayoutSelect.isInitialized) {
            requireActivity().runOnUiThread {
                adapterLayoutSelect.reloadImages()
            }
        }
        if (::adapterOrientation.isInitialized && Utility.isTablet(context)) {
            requireActivity().runOnUiThread {
                adapterOrientation.reloadImages()
            }
        }
        viewModel.reloadImages()
    }

    private fun initListeners() {
        binding.btnSave.setOnClickListener {
            SharedPref.setNewUserRegisterStatus(context, false)
            val currentState = viewModel.uiState.value
            val currentOrientation = getCurrentOrientationType()

            // Example: a tablet held in portrait ("1") where the user picks "0" requests
            // LANDSCAPE, and the rotation leads to onConfigurationChanged. The orientation is also
            // requested whenever Utility.isOrientationAvailable returns true.
            if (currentState.selectedOrientationType != currentOrientation ||
                Utility.isOrientationAvailable(context)
            ) {
                requireActivity().requestedOrientation =
                    if (currentState.selectedOrientationType == "0") {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
            }
            // Set before anything is posted, so the rotation path's delayed runnable finds it true
            // and returns.
            saveInProgress = true
            saveProfileData(currentState.selectedLayoutType, currentState.selectedOrientationType)
            // Home opens 200 ms after the save is started.
            Handler(Looper.getMainLooper()).postDelayed({
                navigateToHome()
            }, activityNavigationDelay)
        }

        // Leaves without saving any selection.
        binding.back.setOnClickListener {
            SharedPref.setNewUserRegisterStatus(context, false)
            navigateToHome()
        }
    }

    // "0" = landscape (tablets only), "1" = portrait
    private fun getCurrentOrientationType(): String {
        // Phones always report "1", whatever their real orientation.
        return if (Utility.isTablet(context) && resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE)
            "0" else "1"
    }

    /**
     * This only runs when the activity handles configuration changes itself, for example after
     * requestedOrientation rotates the screen. The UI is rebuilt for the new orientation, then,
     * unless Save already did so, the current selection is saved and the user is sent home after 200 ms.
     */
    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)

        setupUI()
        initAdapters()
        // Defaults are recomputed with the orientation the screen now has.
        viewModel.initializeDefaults(
            isTablet = Utility.isTablet(context),
            currentOrientationType = getCurrentOrientationType()
        )
        Handler(Looper.getMainLooper()).postDelayed({
            // The flag is read when the runnable runs 200 ms later, not when it is posted.
            if (saveInProgress) return@postDelayed
            val currentState = viewModel.uiState.value
            saveProfileData(currentState.selectedLayoutType, currentState.selectedOrientationType)
            navigateToHome()
        }, activityNavigationDelay)
    }

    /**
     * The profile is reloaded from getProfileData() rather than taken from the cached field. It is
     * updated, written to the database, reloaded into the shared profile and then uploaded. If
     * there is no profile nothing is saved. Any exception is logged at debug level and swallowed,
     * so callers still navigate home.
     */
    private fun saveProfileData(layoutType: String, orientationType: String) {
        try {
            profileDetails = getProfileData().profileDetails
            profileDetails?.let { profile ->
                profile.setInvInputMode(layoutType)
                // This expects a numeric string such as "0" or "1"; other text throws
                // NumberFormatException, which the catch below handles.
                profile.setOrientation(orientationType.toInt())
                profile.setIsBackup(Constants.BACKUP_ALLOW)

                // The shared profile is refreshed from the database only after the write, so
                // getProfileData() then reflects the new values.
                database.addProfileData(profile)
                getProfileData().setProfileData(database)

                uploadProfileData(profile)
            }
        } catch (e: Exception) {
            Log.d(TAG, "_saveProfileData_: $e")
        }
    }

    private fun uploadProfileData(profile: ProfileDetails) {
        // Checks the backup flag on the shared profile, which saveProfileData has just set to
        // BACKUP_ALLOW and reloaded.
        if (getProfileData().getIsBackup() == Constants.BACKUP_ALLOW) {
            UploadProfileData(
                activity, database, getProfileData().getAppKey(),
                getProfileData().getUser().getUserName(), getProfileData().getCommonData(), profile
            ).start()
        }
    }

    private fun navigateToHome() {
        activityNavigator.toMainActivity()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback and any pending reset are removed so neither outlives the view; the binding
        // is then nulled and must not be read again.
        backPressCallback.remove()
        backPressHandler.removeCallbacks(resetBackPressRunnable)
        saveInProgress = false
        _binding = null
    }
}
