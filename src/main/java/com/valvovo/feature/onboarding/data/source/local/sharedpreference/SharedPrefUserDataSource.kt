/*
 * Reads user and app-state values from two SharedPreferences stores: the FCM token from fcmPrefs
 * and everything else from prefs. Only the data-restore state is written here.
 */
package com.valvovo.feature.onboarding.data.source.local.sharedpreference

import android.content.SharedPreferences

import javax.inject.Inject

class SharedPrefUserDataSource @Inject constructor(
    private val prefs: SharedPreferences,
    private val fcmPrefs: SharedPreferences // Inject separate prefs for FCM
) {

    companion object {
        const val LOGGED_USER = "LOGGED_USER"
        const val IS_FINISH_DOWNLOADING = "DataRestoreState"
        const val IS_VERSION_UPDATE_AVAILABLE = "IS_VERSION_UPDATE_AVAILABLE"
        /**
         * Stored values are found by this exact key string, so changing its spelling loses them.
         */
        const val DATA_ONBOARDING_IMAGES = "onbaording_images"
    }

    /**
     * The default and the elvis both give "admin", so callers never see null.
     */
    val loggedUserName: String
        get() = prefs.getString(LOGGED_USER, "admin") ?: "admin"

    val isVersionUpdateAvailable: Boolean
        get() = prefs.getBoolean(IS_VERSION_UPDATE_AVAILABLE, false)

    val fcmToken: String?
        get() = fcmPrefs.getString("fcm_token", "")

    val onBoardingImages: String?
        get() = prefs.getString(DATA_ONBOARDING_IMAGES, null)

    /**
     * When no state has been saved, this reads as an empty string rather than null.
     */
    val isDownloadingFinished: String?
        get() = prefs.getString(IS_FINISH_DOWNLOADING, "")

    fun setDataDownloadingState(state: String) {
        // apply() saves to disk in the background, but isDownloadingFinished sees the new value at
        // once.
        prefs.edit().putString(IS_FINISH_DOWNLOADING, state).apply()
    }
}
