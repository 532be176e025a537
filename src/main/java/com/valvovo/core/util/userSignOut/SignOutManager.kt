/*
 * SignOutManager carries out sign-out by giving a SignOutUseCase a handler that performs each
 * SignOutAction it is sent: backing up data, calling the sign-out API, clearing profile data,
 * cancelling requests and resetting the database. Steps report back through each action's
 * onResult, and final outcomes go to the stored SignOutCallback. SignOutUseCase decides which
 * actions arrive and in what order. Network and database work runs on the injected application
 * scope on the IO dispatcher.
 */
package com.valvovo.core.util.userSignOut

import android.app.Application
import android.content.Context
import android.util.Log

import com.norvenex.api.controller.FunctionCallAPIManager
import com.norvenex.api.model.request.SignOutRequest
import com.norvenex.util.DataBase
import com.norvenex.util.ProfileData
import com.valvovo.core.datasource.local.sharedpreference.AuthDataSource
import com.valvovo.core.di.ApplicationScope
import com.valvovo.core.networking.APIRequestManager
import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.feature.onboarding.data.model.remote.request.HeaderProvider
import com.valvovo.feature.onboarding.data.source.local.sharedpreference.SharedPrefUserDataSource
import com.valvovo.feature.onboarding.domain.usecase.SignOutAction
import com.valvovo.feature.onboarding.domain.usecase.SignOutUseCase
import com.valvovo.feature.onboarding.domain.usecase.SignOutUseCase.API_RESULT

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This class is responsible to sign out the user.
 */

@Singleton
class SignOutManager @Inject constructor(@ApplicationContext private val context: Context,
                                         private val application: Application,
                                         private val dataBase: DataBase,
                                         private val authDataSource: AuthDataSource,
                                         private val headerProvider: HeaderProvider,
                                         private val profileData: ProfileData,
                                         private val sharedPrefUserDataSource: SharedPrefUserDataSource,
    @ApplicationScope private val coroutineScope: CoroutineScope) {
    val TAG = javaClass.simpleName
    /**
     * Only one callback is held, so a second signOut or forceSignOut replaces it and the earlier
     * caller gets no further reports; while it is null, callback reports are dropped.
     */
    var callback: SignOutCallback? = null

    fun signOut(callback: SignOutCallback){
        Log.d(TAG, "On sign out clicked")
        // The callback is stored before the use case starts because the handler may report to it
        // while the use case runs.
        this.callback = callback
        signOutUseCase.signOut()
    }

    fun forceSignOut(callback: SignOutCallback) {
        Log.d(TAG, "Forcing user sign out.")
        this.callback = callback
        // Stores the callback the same way as signOut but starts the use case through its other
        // entry point; which actions follow is up to SignOutUseCase.
        signOutUseCase.signOutWithoutDataBackupAndAPICalls()
    }

    /**
     * Each branch either does the work and passes its result to action.onResult so the use case
     * can go on, or, for final outcomes, only notifies the callback.
     */
    private val signOutUseCase: SignOutUseCase = SignOutUseCase { action ->
        when(action){
            is SignOutAction.UploadData -> {
                // Calls the data backup API.
                SignOutDataBackupAPIManager(application, dataBase, coroutineScope).uploadData{
                        isDataUploadedSuccess, error -> action.onResult(isDataUploadedSuccess, error)
                }
            }
            is SignOutAction.CallSignOut -> {
                // The API call runs on the IO dispatcher, so action.onResult is called from that
                // IO context, not from Main.
                coroutineScope.launch { async(Dispatchers.IO) {
                    // Calls to the sign out API
                    callSignOutAPI(action.onResult)
                }.await() }

            }
            is SignOutAction.ClearLoginData -> {
                // Profile data is cleared before the callback hears of it, and the step always
                // reports true.
                clearUserData()
                callback?.onClearLoginData()
                action.onResult(true)
            }
            is SignOutAction.CancelPendingAPICalls -> {
                cancelAllApiCalls()
                action.onResult(true)
            }
            is SignOutAction.ResetDatabase -> {
                // The reset runs on IO inside resetDatabase, then the result is posted on Main.
                coroutineScope.launch {
                    resetDatabase()
                    withContext(Dispatchers.Main){
                        action.onResult(true)
                    }
                }

            }
            SignOutAction.GoToSignInScreen -> {
                callback?.onSignOutSuccess()
            }
            SignOutAction.SignOutFailed -> {
                callback?.onSignOutFailure(false)
            }
            // A network failure reports true to onSignOutFailure, while SignOutFailed reports
            // false.
            SignOutAction.NetWorkError -> {
                callback?.onSignOutFailure(true)
            }
            SignOutAction.DataStillUploading -> {
                callback?.dataStillUploading()
            }
        }

    }

    /**
     * Only ApiResult.Success reports true. NetworkError maps to NETWORK_ERROR, and HttpError,
     * Cancelled and UnknownError all map to UNKNOWN_ERROR.
     */
    private suspend fun callSignOutAPI(onFinished: (Boolean, API_RESULT) -> Unit) {
        val request = SignOutRequest(profileData.appKey,
            sharedPrefUserDataSource.loggedUserName)
        val headers = HeaderProvider.createAuthHeaders(authDataSource.clientId,
            authDataSource.clientSecret)

        when (val result = FunctionCallAPIManager.signOut(request, headers)) {
            is ApiResult.Success -> {
                onFinished(true, API_RESULT.SUCCESS)
            }
            is ApiResult.NetworkError -> {
                onFinished(false, API_RESULT.NETWORK_ERROR)
            }
            is ApiResult.HttpError -> {
                onFinished(false, API_RESULT.UNKNOWN_ERROR)
            }
            is ApiResult.Cancelled -> {
                onFinished(false, API_RESULT.UNKNOWN_ERROR)
            }
            is ApiResult.UnknownError -> {
                onFinished(false, API_RESULT.UNKNOWN_ERROR)
            }
        }
    }

    private fun clearUserData() {
        // Acts on the ProfileData.getInstance() instance, marking it uninitialized only after its
        // data is cleared.
        ProfileData.getInstance().clearData()
        ProfileData.getInstance().isInitialized = false
    }

    private fun cancelAllApiCalls() {
        APIRequestManager.cancelAllRequests()
    }

    private suspend fun resetDatabase() {
        withContext(Dispatchers.IO){
            dataBase.resetDatabase()
        }
    }

    /**
     * Implemented by the caller of signOut or forceSignOut to hear about each outcome;
     * onSignOutFailure gets true only for a network error.
     */
    interface SignOutCallback {
        fun onClearLoginData()
        fun onSignOutSuccess()
        fun onSignOutFailure(isNetworkError:Boolean)
        fun dataStillUploading()
    }
}
