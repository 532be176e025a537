/*
 * Wraps callback-based voucher jobs as suspend functions and exposes them as the voucher
 * repository. Validation, transfer ID generation and status change each create an anonymous job
 * subclass inside suspendCancellableCoroutine. That subclass's success or error override then
 * resumes the coroutine with a typed result, so failures come back as values rather than
 * exceptions. The voucher feature flag is read through the injected database on the IO dispatcher,
 * while item deletion goes directly to the static DataBase2.
 */
package com.valvovo.feature.home.data.repository

import android.content.Context

import com.norvenex.api.model.response.ValidateVoucher.VoucherDetailsResponse
import com.norvenex.job.ValidateVoucher
import com.norvenex.job.VoucherStatusChange
import com.norvenex.models.Feature
import com.norvenex.models.VoucherStatusChangeDataList
import com.norvenex.util.DataBase
import com.norvenex.util.DataBase2
import com.norvenex.util.ProfileData
import com.valvovo.core.apicontroller.GenerateStockTransferId
import com.valvovo.feature.home.data.repository.model.ChangeVoucherStatusAPIResult
import com.valvovo.feature.home.data.repository.model.GenerateStockTransferIdAPIResult
import com.valvovo.feature.home.domain.model.ValidateVoucherAPIResult
import com.valvovo.feature.home.domain.repository.VoucherRepository

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.ArrayList

import javax.inject.Inject

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import dranetia.shreyans.MainApplication

class VoucherRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dataBase: DataBase
) : VoucherRepository {

    /**
     * The injected application context must be a MainApplication; otherwise the cast below throws
     * ClassCastException before any job is created.
     */
    override suspend fun getVoucherValidation(
        code: String,
        tId: String
    ): ValidateVoucherAPIResult {
        // The coroutine stays suspended until one of the overridden callbacks runs, so a job that
        // never calls back leaves the caller waiting until it is cancelled.
        return suspendCancellableCoroutine { continuation ->

            // The result arrives through the callbacks, which resume the coroutine
            object : ValidateVoucher(
                context as MainApplication,
                "VALIDATE_VOUCHERS",
                tId,
                code,
                "PURCHASE"
            ) {
                override fun voucherValidationSuccess(amount: Double) {
                    // The isActive check ignores callbacks that arrive after cancellation or after
                    // an earlier resume, because resuming a continuation a second time throws
                    // IllegalStateException.
                    if (continuation.isActive) {
                        continuation.resume(
                            ValidateVoucherAPIResult.ValidateSuccess(
                                amount,
                                this.voucherName
                            )
                        )
                    }
                }

                override fun error() {
                    if (continuation.isActive) {
                        continuation.resume(ValidateVoucherAPIResult.ValidateError(this.errorMsg))
                    }
                }
            }
        }
    }

    override suspend fun getFeature(): Boolean {
        // Running the lookup on the IO dispatcher keeps the database access off the caller's
        // thread, for example the main thread.
        return withContext(Dispatchers.IO) {
            dataBase.getFeature(Feature.featureVouchers)
        }
    }

    override suspend fun generateStockTransferId(): GenerateStockTransferIdAPIResult {
        // The app key and location ID are read from the ProfileData singleton each time this is
        // called, so they must already be set.
        return suspendCancellableCoroutine { continuation ->
            object : GenerateStockTransferId(
                context,
                ProfileData.getInstance().appKey,
                ProfileData.getInstance().locationID,
                "VOUCHERS",
                true
            ) {
                override fun getTransactionId(tId: String) {
                    if (continuation.isActive) {
                        continuation.resume(GenerateStockTransferIdAPIResult.GenerateSuccess(tId))
                    }

                }

                override fun error(error: String) {
                    if (continuation.isActive) {
                        continuation.resume(GenerateStockTransferIdAPIResult.GenerateError(error))
                    }
                }
            }
        }
    }

    override suspend fun changeVoucherStatus(
        tId: String,
        voucherList: VoucherStatusChangeDataList
    ): ChangeVoucherStatusAPIResult {
        return suspendCancellableCoroutine { continuation ->
            object : VoucherStatusChange(
                context,
                "VOUCHER_STATUS_CHANGE",
                tId,
                voucherList,
                "PURCHASE"
            ) {
                // The whole response list is passed through unchanged, including when it is empty.
                override fun voucherStatusChangeSuccess(voucherDetailsResponseArray: ArrayList<VoucherDetailsResponse>) {
                    if (continuation.isActive) {
                        continuation.resume(ChangeVoucherStatusAPIResult.Success(voucherDetailsResponseArray))
                    }
                }

                override fun error() {
                    if (continuation.isActive) {
                        // A null errorMsg becomes the literal "Error", so this result always
                        // carries a non-null message.
                        continuation.resume(ChangeVoucherStatusAPIResult.Error(this.errorMsg?: "Error"))
                    }
                }
            }
        }
    }

    /**
     * Unlike the other methods, this is not suspending and does not switch dispatchers, so the
     * deletion runs on the calling thread.
     */
    override fun deleteItem(originalLineNo: String) {
        DataBase2.deleteItem(originalLineNo)
    }
}
