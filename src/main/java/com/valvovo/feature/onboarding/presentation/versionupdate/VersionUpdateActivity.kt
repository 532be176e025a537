/*
 * Shows an app update prompt each time the screen resumes, built from the launching intent's
 * extras, and reacts to the prompt's two buttons. "Update now" asks the view model whether the
 * user must pick a store app. If so, the update dialog is swapped for a store picker whose cancel
 * brings the update dialog back; if not, the default store link opens directly. "Later" asks the
 * view model to check the PIN status. A collector that runs while the screen is started turns the
 * resulting navigation event into a screen change.
 */
package com.valvovo.feature.onboarding.presentation.versionupdate

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valvovo.core.util.CommonMethod
import com.valvovo.feature.onboarding.domain.model.StoreUrl
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.StoreAppSelectionRequirementResult
import com.valvovo.feature.onboarding.presentation.common.AppUpdateDialog
import com.valvovo.feature.onboarding.presentation.common.SelectAppStoreDialog
import com.valvovo.feature.onboarding.presentation.splash.NavigationEvent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import dranetia.shreyans.databinding.ActivitySplashErrorBinding

@AndroidEntryPoint
class VersionUpdateActivity : Hilt_VersionUpdateActivity(), AppUpdateDialog.Callback {

  private lateinit var binding: ActivitySplashErrorBinding

  internal val versionUpdateViewModel: VersionUpdateViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate and inflation so the window is created in the requested
    // orientation. Any extra other than portrait, including landscape variants, becomes plain
    // landscape.
    setOrientation(intent.getIntExtra("app_orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT))
    super.onCreate(savedInstanceState)
    binding = ActivitySplashErrorBinding.inflate(layoutInflater)
    setContentView(binding.root)
    observeNavigation()
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, for example after coming back from the store app, so the prompt
    // reappears. The tag check in showDialog keeps it from stacking.
    showDialog()
  }

  private fun setOrientation(profileOrientation: Int) {
    requestedOrientation =
      if (profileOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
      } else {
        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
      }
  }

  private fun showDialog() {
    // A restored or already visible dialog carries this tag, so a second copy is never added.
    if (supportFragmentManager.findFragmentByTag("AppUpdateDialog") == null) {
      // A missing version extra becomes an empty string, and a missing force flag means the update
      // is optional.
      AppUpdateDialog.newInstance(
              intent.getStringExtra("latest_version") ?: "",
              intent.getStringExtra("version_note"),
              intent.getBooleanExtra("force_update", false),
              intent.getSerializableExtra("app_urls") as StoreUrl,
            )
            .show(supportFragmentManager, "AppUpdateDialog")
    }
  }

  override fun onUpdateNow(appUrls: StoreUrl) {
    // The answer comes back synchronously, so the choice of dialog is made right here.
    when (val requirement = versionUpdateViewModel.getStoreAppSelectionRequirement(appUrls)) {
      is StoreAppSelectionRequirementResult.Required -> {
        (supportFragmentManager.findFragmentByTag("AppUpdateDialog") as? AppUpdateDialog)
          ?.dismiss()
        // The update dialog is dismissed first so only the picker is visible. Cancelling calls
        // showDialog, whose tag check then finds nothing and shows the prompt again.
        SelectAppStoreDialog(
            this@VersionUpdateActivity,
            requirement.storeAppList,
            object : SelectAppStoreDialog.Callback {
              override fun onConfirm(appUrl: String) {
                CommonMethod.openStoreApp(this@VersionUpdateActivity.baseContext, appUrl)
              }

              override fun onCancel() {
                showDialog()
              }
            },
          )
          .show()
      }
      is StoreAppSelectionRequirementResult.NotRequired -> {
        // With a single store there is no picker, and that store's link opens immediately.
        CommonMethod.openStoreApp(this@VersionUpdateActivity, requirement.defaultStoreApp.appUrl)
      }
    }
  }

  override fun onLater() {
    // The result arrives later through navigationEvent rather than from this call.
    versionUpdateViewModel.checkPINAndNavigate()
  }

  private fun observeNavigation() {
    lifecycleScope.launch {
      // Collection stops below STARTED and restarts on return. Because a StateFlow hands its
      // latest value to each new collector, an event already received is acted on again after a
      // restart.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
          // The initial NoNavigation value falls into the else branch and does nothing.
          versionUpdateViewModel.navigationEvent.collect { event ->
            when (event) {
              is NavigationEvent.NavigateToMain -> {
                activityNavigator.toMainActivity()
              }
              is NavigationEvent.NavigateToInsertPin -> {
                activityNavigator.toActivityInsertPin()
              }
              else -> {}
            }
          }
        }
      }
    }
  }
}
