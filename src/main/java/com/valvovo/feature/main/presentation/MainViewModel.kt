/*
 * Connects the injected SignOutManager to the screen. signOut passes it a callback, and each
 * outcome the callback reports sets one LiveData flag to true for observers. Nothing shown here
 * resets a flag back to false.
 */
package com.valvovo.feature.main.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valvovo.core.util.userSignOut.SignOutManager
import javax.inject.Inject

class MainViewModel @Inject constructor(
    private val signOutManager: SignOutManager
) : ViewModel() {

    companion object {
        private const val TAG = "MainViewModel"
    }

    /**
     * Each private mutable flag is exposed read-only through the LiveData property below it, so
     * only this class can set values.
     */
    private val _signOutFailed = MutableLiveData<Boolean>()
    val signOutFailed: LiveData<Boolean> = _signOutFailed

    private val _dataStillUploading = MutableLiveData<Boolean>()
    val dataStillUploading: LiveData<Boolean> = _dataStillUploading

    private val _signOutFailedNetWorkError = MutableLiveData<Boolean>()
    val signOutFailedNetWorkError: LiveData<Boolean> = _signOutFailedNetWorkError

    private val _navigateToSignIn = MutableLiveData<Boolean>()
    val navigateToSignIn: LiveData<Boolean> = _navigateToSignIn

    private val _clearSession = MutableLiveData<Boolean>()
    val clearSession: LiveData<Boolean> = _clearSession

    private val _isValidSalesOperation = MutableLiveData<Boolean>()
    val isValidSalesOperation: LiveData<Boolean> = _isValidSalesOperation

    /**
     * Attempts to sign out the user by invoking the [SignOutManager.signOut] function.
     * The [SignOutManager] handles sign-out logic, and this function reports the outcome
     * through LiveData.
     */
    fun signOut() {
        // postValue is used in every branch, so the manager may invoke the callback on a
        // background thread. Observers receive the value later on the main thread, and quick
        // successive posts to one flag may merge into the last one.
        signOutManager.signOut(object : SignOutManager.SignOutCallback {
            override fun onSignOutSuccess() {
                _navigateToSignIn.postValue(true)
            }

            // Each failure sets exactly one flag: network errors go to signOutFailedNetWorkError
            // and all other failures go to signOutFailed.
            override fun onSignOutFailure(isNetworkError: Boolean) {
                if (isNetworkError) {
                    _signOutFailedNetWorkError.postValue(true)
                } else {
                    _signOutFailed.postValue(true)
                }
            }

            override fun dataStillUploading() {
                _dataStillUploading.postValue(true)
            }

            override fun onClearLoginData() {
                _clearSession.postValue(true)
            }

        })
    }


}
