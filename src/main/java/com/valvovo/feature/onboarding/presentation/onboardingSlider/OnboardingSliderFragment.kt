/*
 * Runs an onboarding slider: a ViewPager2 of three slides whose text comes from string resources,
 * with dot tabs, Back and Next buttons, and a press-back-twice-to-exit guard. On view creation it
 * wires up the UI, starts collecting four ViewModel flows while the view is at least STARTED, then
 * asks the ViewModel to load slide data and to download sales info and software setup in parallel.
 * A page change moves from the pager into the ViewModel's currentPage, and the collected page then
 * redraws the dots and buttons. Three booleans are shared between the Done button and the download
 * collectors. Done navigates at once only when both downloads have succeeded; otherwise it sets
 * waitingForDownloads, and whichever Success arrives last triggers navigation.
 */
package com.valvovo.feature.onboarding.presentation.onboardingSlider

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.norvenex.dialog.DraneTiaProgressDialog
import com.norvenex.models.Login
import com.norvenex.util.CommonMethod
import com.norvenex.util.DataBase
import com.valvovo.feature.onboarding.domain.model.OnBoardingSlideItemModel
import com.valvovo.feature.onboarding.presentation.OnboardingFragmentNavigator
import com.valvovo.feature.onboarding.presentation.onBoardingToolbar.ToolbarViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import dranetia.NCPOS.R
import dranetia.shreyans.databinding.FragmentOnBoardinSliderBinding
import javax.inject.Inject
import kotlin.system.exitProcess

@AndroidEntryPoint
class OnboardingSliderFragment : Hilt_OnboardingSliderFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding may only be read between those
     * calls, since the !! throws NullPointerException outside them.
     */
    private var _binding: FragmentOnBoardinSliderBinding? = null
    private val binding get() = _binding!!

    private val TAG = this::class.java.simpleName

    /**
     * activityViewModels scopes the toolbar state to the host activity, while viewModels scopes
     * the slider state to this fragment, so currentPage survives view recreation.
     */
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()
    private val onboardingSliderViewModel: OnboardingSliderViewmodel by viewModels()

    private lateinit var onboardingSliderRecyclerAdapter: OnboardingSliderRecyclerAdapter

    private lateinit var dranetiaProgressDialog: DraneTiaProgressDialog
    @Inject
    lateinit var database: DataBase

    /**
     * Set when Done is pressed before both downloads finish, read by checkAndNavigateIfReady, and
     * cleared by navigateToNextScreen.
     */
    private var waitingForDownloads = false
    /**
     * Each completion flag becomes true only on its flow's Success; Loading and Error both reset
     * it to false.
     */
    private var salesInfoComplete = false
    private var softwareSetupDownloadComplete = false

    /**
     * The first back press sets this flag and schedules a reset after 2000 ms; a second press
     * inside that window finishes the task's activities and ends the process.
     */
    private var doubleBackToExitPressedOnce = false
    private val backPressHandler = Handler(Looper.getMainLooper())
    private val resetBackPressRunnable = Runnable { doubleBackToExitPressedOnce = false }

    /**
     * Enabled from construction and registered against viewLifecycleOwner; onDestroyView also
     * removes it explicitly.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (doubleBackToExitPressedOnce) {
                requireActivity().finishAffinity()
                exitProcess(0)
            } else {
                doubleBackToExitPressedOnce = true
                CommonMethod.showToast(context, R.string.main_click_again_exit)

                // Example: a press at 0 ms shows the toast, and a press at 1500 ms exits; a second
                // press at 2500 ms only shows the toast again, because the runnable has already
                // cleared the flag.
                backPressHandler.postDelayed(resetBackPressRunnable, 2000)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root to the
        // container itself.
        _binding = FragmentOnBoardinSliderBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    /**
     * Requires API 26 because it calls observeViewModelStates and loadData, which both carry the
     * same annotation.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize back press handling
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

        // Initialize all components
        initializeProgressDialog()
        // setupViewPager must run before observeViewModelStates, because the slide collector uses
        // the lateinit adapter, which would throw if still unset.
        setupToolbar()
        setupViewPager()
        setupClickListeners()

        // Start observing ViewModel states
        observeViewModelStates()

        // Load initial data
        loadData()
    }

    private fun initializeProgressDialog() {
        // Built once per view; only hideLoadingDialog dismisses it, and it checks isShowing first.
        dranetiaProgressDialog = DraneTiaProgressDialog(context,"Loading data...")
    }

    private fun setupToolbar() {
        val headerText = getString(R.string.onboarding_slider_fragment_slide_header_welcome)
        // The same header text goes to the activity-level toolbar state, passed with false, and to
        // this fragment's own tvHeader.
        toolbarViewModel.setToolbar(false, headerText)
        binding.tvHeader.text = headerText
    }

    private fun setupViewPager() {
        // Starts empty; the real slides arrive through updateData in observeSlideItems.
        onboardingSliderRecyclerAdapter = OnboardingSliderRecyclerAdapter(requireContext(), emptyList())

        binding.viewPager.adapter = onboardingSliderRecyclerAdapter

        // Each tab gets the dot layout and a touch listener that returns true, consuming touches
        // so that tapping a dot never changes the page.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setCustomView(R.layout.layout_tab_dot)
            tab.view.setOnTouchListener { _, _ -> true }
        }.attach()

        // Loops over tabCount at call time; tabs the mediator creates later still get the
        // consuming listener from the lambda above.
        disableTabClicks()
        registerPageChangeCallback()
    }

    /**
     * Takes the TabLayout's first child as the strip holding the tab views and consumes touches on
     * each of its first tabCount children.
     */
    private fun disableTabClicks() {
        for (i in 0 until binding.tabLayout.tabCount) {
            (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)?.setOnTouchListener { _, _ -> true }
        }
    }

    private fun registerPageChangeCallback() {
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Swipes and button clicks both end here, so the ViewModel's currentPage is the
                // single source that drives observeCurrentPage.
                onboardingSliderViewModel.setCurrentPage(position)
            }
        })
    }

    private fun setupClickListeners() {
        binding.btnNext.setOnClickListener {
            handleNextButtonClick()
        }

        binding.btnBack.setOnClickListener {
            handleBackButtonClick()
        }
    }

    private fun handleNextButtonClick() {
        // Index 2 is the third and last slide, matching currentPosition == 3 in
        // updateNavigationButtons. Example: at value 1, Next sets currentItem to 2; at value 2, it
        // runs the Done path.
        when (onboardingSliderViewModel.currentPage.value) {
            2 -> handleDoneButtonClick()
            else -> binding.viewPager.currentItem += 1
        }
    }

    private fun handleBackButtonClick() {
        // On page 0, updateNavigationButtons hides and disables this button.
        binding.viewPager.currentItem -= 1
    }

    private fun handleDoneButtonClick() {
        // If either download is still loading or has failed, the tap only records intent. An Error
        // leaves its flag false, so the wait lasts until a later Success.
        if (areDownloadsComplete()) {
            navigateToNextScreen()
        } else {
            waitingForDownloads = true
        }
    }

    private fun areDownloadsComplete(): Boolean {
        return salesInfoComplete && softwareSetupDownloadComplete
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun observeViewModelStates() {
        // repeatOnLifecycle cancels all four child collectors when the view drops below STARTED
        // and launches them again when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeSlideItems() }
                launch { observeCurrentPage() }
                launch { observeSalesInfoState() }
                launch { observeDownloadSoftwareSetupState() }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private suspend fun observeSlideItems() {
        onboardingSliderViewModel.slideItems.collect { slideItems ->
            // Transform slide items with proper string resources
            val slidesWithStrings = slideItems.mapIndexed { index, slide ->
                val resources = getSlideStringResources(index)
                slide.copy(
                    header = getString(resources.first),
                    title = getString(resources.second),
                    description = getString(resources.third)
                )
            }

            // The page comes from the ViewModel, which outlives the view, so a recreated view or a
            // reload returns to that page without animation; page 0 is skipped because it is
            // already the pager's default.
            val currentPage = onboardingSliderViewModel.currentPage.value

            // Update the adapter's data
            onboardingSliderRecyclerAdapter.updateData(slidesWithStrings)

            Log.d(TAG, "observeSlideItems: $currentPage")

            // Restore the current page if it was already set
            if (currentPage > 0) {
                binding.viewPager.setCurrentItem(currentPage, false) // false = no animation
            }
        }
    }

    private suspend fun observeCurrentPage() {
        onboardingSliderViewModel.currentPage.collect { currentPage ->
            updateTabIndicator(currentPage)
            updateNavigationButtons(currentPage)
        }
    }

    private suspend fun observeSalesInfoState() {
        onboardingSliderViewModel.salesInfoState.collect { state ->
            when (state) {
                is SalesInfoState.Loading -> {
                    salesInfoComplete = false
                }
                is SalesInfoState.Success -> {
                    Log.d(TAG, "__observeDownloadSalesInfoState__: Success")
                    salesInfoComplete = true
                    // Navigates only if Done was already pressed; otherwise the flag just lets the
                    // next Done tap navigate at once.
                    checkAndNavigateIfReady()
                }
                is SalesInfoState.Error -> {
                    Log.d(TAG, "__observeDownloadSalesInfoState__: Error")
                    salesInfoComplete = false
                    // Neither navigates nor clears waitingForDownloads, so a later Success can
                    // still complete a pending Done.
                    CommonMethod.showToast(context, "DownloadSalesInfo Error")
                }
                is SalesInfoState.Idle -> {} // Do nothing
            }
        }
    }

    private suspend fun observeDownloadSoftwareSetupState() {
        onboardingSliderViewModel.downloadSoftwareSetupState.collect { state ->
            when (state) {
                is DownloadSoftwareSetupState.Loading -> {
                    softwareSetupDownloadComplete = false
                }
                is DownloadSoftwareSetupState.Success -> {
                    Log.d(TAG, "__observeDownloadSoftwareSetupState__: Success")
                    softwareSetupDownloadComplete = true
                    checkAndNavigateIfReady()
                }
                is DownloadSoftwareSetupState.Error -> {
                    Log.d(TAG, "__observeDownloadSoftwareSetupState__: Error")
                    softwareSetupDownloadComplete = false
                    CommonMethod.showToast(context, "DownloadSoftwareSetup Error")
                }
                is DownloadSoftwareSetupState.Idle -> {} // Do nothing
            }
        }
    }

    private fun checkAndNavigateIfReady() {
        // Both Success branches call this, so whichever download finishes second triggers
        // navigation. Example: Done is pressed while sales info is complete and the software setup
        // is still loading, so waiting becomes true; the software Success then makes both flags
        // true and navigates.
        if (waitingForDownloads && areDownloadsComplete()) {
            hideLoadingDialog()
            navigateToNextScreen()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun loadData() {
        onboardingSliderViewModel.loadOnboardingData()
        startDownloadOtherData()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun startDownloadOtherData() {
        // Both values are read from the Login singleton and force-unwrapped below, so a null
        // appKey or deviceId throws before any download starts.
        val appKey = Login.getInstance().appKey
        val deviceId = Login.getInstance().deviceId

        // Start downloading other data
        onboardingSliderViewModel.downloadDataInParallel(
            database,
            appKey!!,
            deviceId!!,
            requireActivity().resources.configuration.orientation
        )
    }

    /**
     * Only tabs whose custom view is an ImageView are updated; any other view type is skipped by
     * the as? cast.
     */
    private fun updateTabIndicator(position: Int) {
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            val dotImageView = tab?.customView as? ImageView
            dotImageView?.setImageResource(
                if (i == position) R.drawable.dot_selected else R.drawable.dot_unselected
            )
        }
    }

    private fun updateNavigationButtons(position: Int) {
        // Converts the 0-based index to 1-based: page 0 gives 1, which hides and disables Back;
        // page 2 gives 3, which shows the Done text and hides the arrow image.
        val currentPosition = position + 1
        binding.btnBack.visibility = if (currentPosition > 1) View.VISIBLE else View.GONE
        binding.btnBack.isEnabled = currentPosition > 1
        binding.btnNext.isEnabled = true

        val btnNextText = if (currentPosition == 3) {
            getString(R.string.onboarding_slider_fragment_slide_btn_done)
        } else {
            getString(R.string.onboarding_slider_fragment_slide_btn_next)
        }

        binding.tvBtnNext.text = btnNextText
        binding.imgViewBtnNext.visibility = if (currentPosition >= 3) View.GONE else View.VISIBLE
    }

    /**
     * Returns resource ids in the order header, title, description, as consumed by
     * observeSlideItems.
     */
    private fun getSlideStringResources(position: Int): Triple<Int, Int, Int> {
        return when (position) {
            0 -> Triple(
                R.string.onboarding_slider_fragment_slide_one_header,
                R.string.onboarding_slider_fragment_slide_one_title,
                R.string.onboarding_slider_fragment_slide_one_description
            )

            1 -> Triple(
                R.string.onboarding_slider_fragment_slide_two_header,
                R.string.onboarding_slider_fragment_slide_two_title,
                R.string.onboarding_slider_fragment_slide_two_description
            )

            else -> Triple(
                R.string.onboarding_slider_fragment_slide_three_header,
                R.string.onboarding_slider_fragment_slide_three_title,
                R.string.onboarding_slider_fragment_slide_three_description
            )
        }
    }

    private fun navigateToNextScreen() {
        // Cleared before navigating, so a later Success emission cannot trigger a second
        // navigation.
        waitingForDownloads = false

        OnboardingFragmentNavigator.toScreenLayoutSelectorFragment()
    }

    private fun showLoadingDialog() {
        if (!dranetiaProgressDialog.isShowing) {
            dranetiaProgressDialog.show()
        }
    }

    private fun hideLoadingDialog() {
        if (dranetiaProgressDialog.isShowing) {
            dranetiaProgressDialog.dismiss()
        }
    }

    /**
     * Asks the ViewModel to reload the slide data.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun reloadAdapterData() {
        // A new slideItems emission reruns observeSlideItems, which maps the strings again and
        // restores the current page.
        onboardingSliderViewModel.reloadData()
    }



    override fun onDestroyView() {
        super.onDestroyView()
        backPressCallback.remove()
        // Cancels any pending flag reset so the runnable does not run after the view is gone;
        // clearing _binding then releases the view hierarchy.
        backPressHandler.removeCallbacks(resetBackPressRunnable)
        _binding = null
    }
}
