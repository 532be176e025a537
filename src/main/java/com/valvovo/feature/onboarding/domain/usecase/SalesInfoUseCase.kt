/*
 * Constructs a SalesInfoAPI on the IO dispatcher from a suspend call, so the caller waits until
 * that constructor returns and receives any exception it throws.
 */
package com.valvovo.feature.onboarding.domain.usecase

import android.content.Context

import com.norvenex.job.SalesInfoAPI
import com.norvenex.util.DataBase

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SalesInfoUseCase @Inject constructor(

) {
    suspend fun downloadSalesInfo(context: Context, database: DataBase, appKey: String,deviceId: String){
        withContext(Dispatchers.IO) {
            // The continuation resumes once the constructor returns, or resumes with the thrown
            // exception, so a failure reaches the caller.
            suspendCoroutine<Unit> { continuation ->
                try {
                    SalesInfoAPI(context,database,appKey,deviceId)
                    continuation.resume(Unit)
                } catch (e: Exception) {
                    continuation.resumeWithException(e)
                }
            }
        }
    }
}
