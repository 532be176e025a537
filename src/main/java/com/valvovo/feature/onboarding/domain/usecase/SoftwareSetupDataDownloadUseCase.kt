/*
 * Runs the software setup download on the IO dispatcher as a suspend call, passing the injected
 * Retrofit with the caller's context, database and app key to the DownloadSoftwareSetup
 * constructor.
 */
package com.valvovo.feature.onboarding.domain.usecase

import android.content.Context

import com.norvenex.job.DownloadSoftwareSetup
import com.norvenex.util.DataBase

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Retrofit

class SoftwareSetupDataDownloadUseCase @Inject constructor(
    private val retrofit: Retrofit
) {
    suspend fun downloadSoftwareSetupData(context : Context, database: DataBase, appKey : String) {
        withContext(Dispatchers.IO) {
            // Both resume calls run inside this block, so the coroutine resumes as soon as the
            // constructor returns or throws.
            suspendCoroutine<Unit> { continuation ->
                try {
                    DownloadSoftwareSetup(
                        context, database, appKey, retrofit
                    )
                    continuation.resume(Unit)
                } catch (e: Exception) {
                    // Rethrows the failure to the caller of downloadSoftwareSetupData.
                    continuation.resumeWithException(e)
                }
            }
        }
    }
}
