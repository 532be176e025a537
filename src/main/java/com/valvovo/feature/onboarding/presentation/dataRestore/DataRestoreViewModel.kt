/*
 * Runs a multi-step data restore by queuing SyncManager jobs in WorkManager, one step at a time,
 * and turning their results into progress values and navigation events. SyncUseCase decides every
 * step. When it returns APIConfigured, the config is sent to the worker as JSON. When it returns
 * SyncSuccess, the download state is saved and the screen routes on PIN status. A failure reported
 * by syncUseCase goes to posUseCase and emits an error event. Two observers are started in init
 * before the first request is queued: one watches the tag for finished work, the other watches the
 * unique work name for progress.
 */
package com.valvovo.feature.onboarding.presentation.dataRestore

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.Gson
import com.valvovo.core.networking.SyncConfig
import com.valvovo.core.networking.SyncManager
import com.valvovo.core.usecases.SyncUseCase
import com.valvovo.core.usecases.SyncUseCase.EVENT
import com.valvovo.core.usecases.SyncUseCase.NavigationEvent
import com.valvovo.feature.onboarding.data.constants.Constants
import com.valvovo.feature.onboarding.domain.usecase.PosUseCase
import com.valvovo.feature.onboarding.domain.usecase.UserStatusUseCase
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.ExistingUserPINStatusResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import dranetia.NCPOS.R

class DataRestoreViewModel @Inject constructor(
    private val posUseCase: PosUseCase,
    private val userStatusUseCase: UserStatusUseCase,
    private val syncUseCase: SyncUseCase,
    private val workManager: WorkManager
) : ViewModel() {

    companion object {
        /**
         * The tag lets the first observer see finished requests. The unique name below is used for
         * replacement and for progress.
         */
        private const val WORK_REQUEST_TAG = "uploadWorkRequest"
        private const val DATA_RESTORE_SYNC_PROGRESS_IDENTIFIER =
            "DataRestoreSyncProgressIdentifier"
    }

    /**
     * Starts at 0 and only changes to values that syncUseCase hands back in EVENT.Progress.
     */
    private val _progress = MutableStateFlow(0)
    val progress: StateFlow<Int> = _progress.asStateFlow()

    /**
     * Has no replay and no buffer, so an event emitted while nothing is collecting is dropped.
     */
    private val _navigateTo = MutableSharedFlow<NavigationEvent>()
    val navigateTo: SharedFlow<NavigationEvent> = _navigateTo

    init {
        // Cancels restore work left over from an earlier instance, so its results do not drive
        // this one. The cancelled work reaches the observers as CANCELLED, and that state is only
        // logged.
        workManager.cancelUniqueWork(DATA_RESTORE_SYNC_PROGRESS_IDENTIFIER)
        observeWork()
        initiateDataRestore()
    }

    fun initiateDataRestore(){
        // Any event other than APIConfigured leaves the restore unstarted.
        val event = syncUseCase.initiateDataRestore()

        if(event is EVENT.APIConfigured){
            //start work
            Log.i("DataRestoreViewModel", "initiateDataRestore: ${event.config.list}")
            viewModelScope.launch { enqueueWork(event.config) }
        }
    }

    fun enqueueWork(syncConfig: SyncConfig) {
        // The config travels as one JSON string under the "SyncConfig" key. WorkManager's Data has
        // a size limit, and build() throws if that limit is exceeded.
        val syncConfigJSON = Gson().toJson(syncConfig)
        Log.i("DataRestoreActivity", "apiCall: ${syncConfig.list}")
        Log.i("DataRestoreActivity", "jsonString: $syncConfigJSON")

        val data = Data.Builder()
            .putString("SyncConfig", syncConfigJSON)
            .build()

        val uploadWorkRequest = OneTimeWorkRequest.Builder(SyncManager::class.java)
            .setInputData(data)
            .addTag(WORK_REQUEST_TAG)
            .build()

        // REPLACE cancels any unfinished work under this name before starting the new request, so
        // at most one restore step is active.
        workManager.enqueueUniqueWork(
            DATA_RESTORE_SYNC_PROGRESS_IDENTIFIER,
            ExistingWorkPolicy.REPLACE,
            uploadWorkRequest
        )
    }

    private fun observeWork() {
        // ✅ Observe the final work state using tag
        workManager.getWorkInfosByTagLiveData(WORK_REQUEST_TAG)
            .asFlow()
            .onEach { workInfos ->
                if (workInfos.isNotEmpty()) {
                    // The list holds every request with this tag. pruneWork removes finished
                    // records so that later emissions are less likely to carry the same result
                    // again.
                    workInfos.forEach { workInfo ->
                        when (workInfo.state) {
                            WorkInfo.State.SUCCEEDED -> {
                                workManager.pruneWork()
                                val api = workInfo.outputData.getString("API")
                                // syncCompleted unwraps both values with !!, so output missing
                                // "API" or "SyncConfig" throws.
                                val config = workInfo.outputData.getString("SyncConfig")
                                Log.i("DataRestoreActivity", "Work Succeeded: $api : $config")
                                syncCompleted(api, config)
                            }

                            WorkInfo.State.FAILED -> {
                                workManager.pruneWork()
                                val api = workInfo.outputData.getString("API")
                                // The error text is only logged. A null api makes syncFailed do
                                // nothing.
                                val error = workInfo.outputData.getString("KEY_ERROR_MSG")
                                syncFailed(api)
                                Log.e("DataRestoreActivity", "Work Failed: $error")
                            }

                            WorkInfo.State.RUNNING -> {
                                Log.i("DataRestoreActivity", "Work is Running...")
                            }

                            else -> {
                                Log.i("DataRestoreActivity", "Work state: ${workInfo.state}")
                            }
                        }
                    }
                }
            }
            .launchIn(viewModelScope)

        // ✅ Observe progress updates of the unique restore work
        workManager.getWorkInfosForUniqueWorkLiveData(DATA_RESTORE_SYNC_PROGRESS_IDENTIFIER)
            .asFlow()
            .onEach { workInfos ->
                workInfos.forEach { workInfo ->
                    when (workInfo.state) {
                        WorkInfo.State.RUNNING -> {
                            // -1 marks a progress Data without the "Progress" key, and such
                            // updates are skipped. Non-RUNNING states carry no progress and are
                            // ignored.
                            val progress = workInfo.progress.getInt("Progress", -1)
                            val api = workInfo.progress.getString("API")
                            Log.i(
                                "DataRestoreActivity",
                                "observe Work progress : $progress api : $api"
                            )
                            if (progress != -1) {
                                progressUpdated(progress, api)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun syncCompleted(api: String?, result: String?){
        // Example chain: initiateDataRestore yields config A, its work succeeds, this returns
        // config B, which replaces A under the unique name, and so on until SyncSuccess ends the
        // loop. Other events stop the chain without any signal.
        val event = syncUseCase.syncCompleted(api!!, result!!)
        if(event is EVENT.APIConfigured){
            //start work
            Log.i("DataRestoreViewModel", "initiateDataRestore: ${event.config.list}")
            viewModelScope.launch { enqueueWork(event.config) }
        } else if(event is EVENT.SyncSuccess){
            onPosDataRestoreSuccess()
        }
    }

    fun progressUpdated(progress: Int, api: String?){
        // Throws if the worker's progress has no "API" entry.
        val event = syncUseCase.progressUpdated(progress, api!!)
        if(event is EVENT.Progress){
            viewModelScope.launch {
                _progress.emit(event.progress)
            }
        }
    }

    fun onPosDataRestoreSuccess() {
        viewModelScope.launch {
            // The download state is recorded before the PIN check, so navigation happens only
            // after the state has been saved.
            userStatusUseCase.determineDownloadState(Constants.DOWNLOAD_FINISHED)
            checkPINAndNavigate()
        }
    }

    fun onPosDataRestoreFailure(apiCaller: String) {
        viewModelScope.launch {
            posUseCase.onPosDataRestoreFailure(apiCaller)
            _navigateTo.emit(NavigationEvent.ShowError(R.string.signin_something_went_wrong))
        }
    }

    private suspend fun checkPINAndNavigate() {
        // PINExists routes to PIN entry and PINDoesNotExist to the main screen.
        when (userStatusUseCase.determineExistingUserPINStatusAndSaveAdminLoginData()) {
            is ExistingUserPINStatusResult.PINExists ->
                _navigateTo.emit(NavigationEvent.NavigateToInsertPin)

            is ExistingUserPINStatusResult.PINDoesNotExist ->
                _navigateTo.emit(NavigationEvent.NavigateToMain)
        }
    }

    fun syncFailed(api: String?){
        if(api!=null){
            val event = syncUseCase.syncFailed(api)
            // Only EVENT.SyncFailed leads to the failure path and its error navigation. Other
            // results are ignored.
            if(event is EVENT.SyncFailed){
                onPosDataRestoreFailure(event.api)
            }
        }
    }
}
