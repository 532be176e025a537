/*
 * Turns the result of a sign-out request into UI signals. signOut hands an anonymous callback to
 * SignOutManager, and each callback method posts true to exactly one LiveData field. The screen
 * observes those fields to decide whether to navigate, clear the session or show an error.
 */
package com.valvovo.feature.onboarding.presentation.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valvovo.core.util.userSignOut.SignOutManager
import javax.inject.Inject

class MainViewModel @Inject constructor(
    private val signOutManager: SignOutManager
) : ViewModel() {

    /**
     * Each of these pairs keeps a private mutable field and exposes a read-only LiveData, so only
     * this class can emit values.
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

    /**
     * Each outcome of one sign-out attempt posts true to one field. postValue is used instead of
     * setValue because the callback may run on a background thread.
     */
    fun signOut() {
        signOutManager.signOut(object : SignOutManager.SignOutCallback {
            override fun onSignOutSuccess() {
                _navigateToSignIn.postValue(true)
            }

            // Network failures and other failures go to separate fields, so the screen can show a
            // different message for each.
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

    companion object {
        private const val TAG = "MainViewModel"
    }

}
