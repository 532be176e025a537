/*
 * Hosts the onboarding screens. On creation it pins the current orientation, turns on API calls,
 * binds the custom toolbar to ToolbarViewModel state, and points the shared fragment navigator at
 * its container before showing the welcome screen. The navigator must be initialised before any
 * navigation call.
 */
package com.valvovo.feature.onboarding.presentation

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.valvovo.core.networking.APIMainControllerKT
import com.valvovo.feature.onboarding.presentation.onBoardingToolbar.ToolbarViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import dranetia.NCPOS.R
import dranetia.shreyans.databinding.ActivityOnboardingBinding
import dranetia.shreyans.databinding.CustomActionBarBinding

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {


    private lateinit var binding: ActivityOnboardingBinding
    private lateinit var toolbarBinding: CustomActionBarBinding
    private val toolbarViewModel by viewModels<ToolbarViewModel>()


    @Inject lateinit var apiMainControllerKT: APIMainControllerKT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Locks the orientation read at startup, so later device rotation no longer changes it;
        // any non-landscape value takes the portrait branch.
        requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE //  force landscape
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT // force portrait
        }

        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)


        apiMainControllerKT.enableAllApiCalls()



        setToolbar()


        // Runs on every onCreate, including recreation, so the shared navigator is set up before
        // any navigation call.
        OnboardingFragmentNavigator.init(
            supportFragmentManager,
            R.id.fragment_container
        )

        // Only on a fresh start; after recreation the fragment manager restores its own fragments,
        // and adding the welcome fragment again would duplicate it.
        if (savedInstanceState == null) {
            OnboardingFragmentNavigator.toWelcomeFragment()
        }

        apiMainControllerKT.enableAllApiCalls()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    private fun setToolbar() {
        toolbarBinding = binding.includeToolbar
        setSupportActionBar(toolbarBinding.root)
        supportActionBar?.setDisplayShowTitleEnabled(false)


        // collectLatest drops an unfinished update when a newer state arrives; the coroutine ends
        // with the activity lifecycle.
        lifecycleScope.launch {
            toolbarViewModel.toolbarState.collectLatest { state ->

                toolbarBinding.customActionBar.visibility =
                    if (state.actionBarVisible) View.VISIBLE else View.GONE

                toolbarBinding.toolbarTitle.text = state.title

                toolbarBinding.backButton.visibility =
                    if (state.isBackEnabled) View.VISIBLE else View.GONE

                toolbarBinding.actionButton.visibility =
                    if (state.actionVisible) View.VISIBLE else View.GONE
            }
        }


        toolbarBinding.backButton.setOnClickListener {

            // A handler set on the view model replaces the default; without one, the press goes to
            // the system back dispatcher.
            val customAction = toolbarViewModel.backButtonClickListener

            if (customAction != null) customAction.invoke()
            else onBackPressedDispatcher.onBackPressed()

        }

        toolbarBinding.actionButton.setOnClickListener {

        }




    }
}
