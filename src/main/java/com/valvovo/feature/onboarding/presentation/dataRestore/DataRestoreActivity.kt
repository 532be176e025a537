/*
 * Shows data-restore progress and reacts to navigation events from DataRestoreViewModel. onCreate
 * inflates the view binding and starts two coroutines in lifecycleScope. One collects progress
 * only while the activity is at least STARTED. The other handles navigateTo events: it shows an
 * error message, or opens the PIN screen or the main screen. onDestroy clears the binding.
 */
package com.valvovo.feature.onboarding.presentation.dataRestore

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norvenex.util.CommonMethod
import com.norvenex.util.CustomSnackbar
import com.norvenex.util.SnackbarMessageType
import com.valvovo.core.usecases.SyncUseCase
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import dranetia.shreyans.databinding.ActivityDataRestoreBinding

@AndroidEntryPoint
class DataRestoreActivity : Hilt_DataRestoreActivity() {

    private var _binding: ActivityDataRestoreBinding? = null
    /**
     * The getter throws if used before inflation in onCreate or after onDestroy nulls the field.
     */
    private val binding: ActivityDataRestoreBinding get() = _binding!!

    private val dataRestoreViewModel: DataRestoreViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityDataRestoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and restarts on STARTED, so views
            // are not updated in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    dataRestoreViewModel.progress.collect {
                        Log.i(TAG, "Work progress $it")
                        // The same value drives both views; for example, 42 sets the indicator to
                        // 42 and the label to "42".
                        binding.progressCircular.progress = it
                        binding.percentage.text = it.toString()
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Unlike progress, this collector is not lifecycle-gated, so it keeps receiving events
            // while stopped until lifecycleScope is cancelled on destroy.
            dataRestoreViewModel.navigateTo.collect { event ->
                when (event) {
                    is SyncUseCase.NavigationEvent.ShowError -> {
                        // If showing the snackbar throws, the same message string is shown as a
                        // toast instead.
                        try {
                            CustomSnackbar.show(
                                binding.root,
                                getString(event.errorResId),
                                SnackbarMessageType.ERROR,
                                null,
                                true,
                                0
                            )
                        } catch (e: Exception) {
                            Log.e(TAG, "observeSignInViewModel: ${e.message}")
                            CommonMethod.showToast(this@DataRestoreActivity, getString(event.errorResId))
                        }
                    }

                    SyncUseCase.NavigationEvent.NavigateToInsertPin -> {
                        activityNavigator.toActivityInsertPin()
                    }

                    SyncUseCase.NavigationEvent.NavigateToMain -> {
                        activityNavigator.toMainActivity()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing the binding keeps the destroyed activity from holding its view hierarchy.
        _binding = null
    }

    companion object {
        const val TAG = "DataRestoreActivity"
    }
}
