/*
 * Wraps five remote credit calls (hold, send OTP, redeem, top-up and delete hold) and turns each
 * response into a domain model, and also prints a top-up receipt. Every remote call sends a header
 * built from the client id and secret that are read once when the repository is created. Each call
 * unwraps the response's inner data on success and rebuilds the failure variants unchanged.
 * Printing runs as a callback flow: profile data picks the printer, the receipt builder makes one
 * string, and a PrintString subclass prints it and sends back a single PrintResult. Two further
 * methods simply pass through to the local data source.
 */
package com.valvovo.feature.credit_topup.data.repository

import android.content.Context
import android.util.Log

import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods
import com.norvenex.printers.paxgl.PaxGLHelper
import com.norvenex.printers.print_string_utils.ReceiptBuildUtils
import com.norvenex.util.Constant
import com.norvenex.util.PrintString
import com.norvenex.util.ProfileData
import com.valvovo.core.datasource.local.sharedpreference.AuthDataSource
import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.feature.credit_topup.data.model.remote.request.CreditTopUpRequest
import com.valvovo.feature.credit_topup.data.model.remote.request.DeleteHoldCreditRequest
import com.valvovo.feature.credit_topup.data.model.remote.request.HoldCreditRequest
import com.valvovo.feature.credit_topup.data.model.remote.request.RedeemCreditRequest
import com.valvovo.feature.credit_topup.data.model.remote.request.SendOtpRequest
import com.valvovo.feature.credit_topup.data.model.remote.response.CreditTopUpResponse
import com.valvovo.feature.credit_topup.data.model.remote.response.DeleteHoldCreditResponse
import com.valvovo.feature.credit_topup.data.model.remote.response.HoldCreditResponse
import com.valvovo.feature.credit_topup.data.model.remote.response.RedeemCreditResponse
import com.valvovo.feature.credit_topup.data.model.remote.response.SendOtpResponse
import com.valvovo.feature.credit_topup.data.printer.CreditTopUpReceiptBuilder
import com.valvovo.feature.credit_topup.data.source.local.CreditTopUpLocalDataSource
import com.valvovo.feature.credit_topup.data.source.remote.CreditTopUpRemoteDataSource
import com.valvovo.feature.credit_topup.domain.model.CreditTopUpModel
import com.valvovo.feature.credit_topup.domain.model.CreditTopUpSummary
import com.valvovo.feature.credit_topup.domain.model.DeleteHoldCreditModel
import com.valvovo.feature.credit_topup.domain.model.HoldCreditModel
import com.valvovo.feature.credit_topup.domain.model.RedeemCreditModel
import com.valvovo.feature.credit_topup.domain.model.SendOtpModel
import com.valvovo.feature.credit_topup.domain.model.result.PrintResult
import com.valvovo.feature.credit_topup.domain.repository.CreditTopUpRepository
import com.valvovo.feature.onboarding.data.model.remote.request.HeaderProvider

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Gets all its collaborators through injection; the application context is used only for printing.
 */
class CreditTopUpRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val receiptBuilder: CreditTopUpReceiptBuilder,
    private val remoteDataSource: CreditTopUpRemoteDataSource,
    private val localDataSource: CreditTopUpLocalDataSource,
    private val headerProvider: HeaderProvider,
    private val authDataSource: AuthDataSource
) : CreditTopUpRepository {

    /**
     * Both credentials are read from authDataSource once, when the repository is constructed, so
     * later changes to authDataSource are not seen here.
     */
    val clientID = authDataSource.clientId
    val clientSecret = authDataSource.clientSecret

    companion object {
        private const val TAG = "CreditTopUpRepositoryImpl"
    }

    /**
     * Sends the request with a fresh header from createNewHeaderWithDeviceId. A Success is then
     * mapped to the domain model. Every other variant is rebuilt with the same fields so that it
     * carries ApiResult<HoldCreditModel> instead of the remote source's response type.
     */
    override suspend fun holdCredit(request: HoldCreditRequest): ApiResult<HoldCreditModel> {
        return when (val result = remoteDataSource.holdCredit(
            request,
            HeaderProvider.createNewHeaderWithDeviceId(clientID, clientSecret)
        )) {
            is ApiResult.Success -> {
                // result.data is the response envelope, and its data field can be null even when
                // the call itself succeeded.
                val responseData = result.data.data
                if (responseData != null) {
                    ApiResult.Success(responseData.mapHoldCredit())
                } else {
                    // An envelope with a null data field becomes a failure here, so callers never
                    // get Success holding null.
                    ApiResult.UnknownError(Exception("No data in response"))
                }
            }
            is ApiResult.NetworkError -> ApiResult.NetworkError(result.exception)
            is ApiResult.HttpError -> ApiResult.HttpError(result.code, result.message, result.errorBody)
            is ApiResult.Cancelled -> ApiResult.Cancelled(result.exception)
            is ApiResult.UnknownError -> ApiResult.UnknownError(result.exception)
        }
    }

    /**
     * Follows the same pattern as holdCredit: a null data field becomes UnknownError, and failure
     * variants are passed through as they are.
     */
    override suspend fun sendOtp(request: SendOtpRequest): ApiResult<SendOtpModel> {
        return when (val result = remoteDataSource.sendOtp(
            request,
            HeaderProvider.createNewHeaderWithDeviceId(clientID, clientSecret)
        )) {
            is ApiResult.Success -> {
                val responseData = result.data.data
                if (responseData != null) {
                    ApiResult.Success(responseData.mapSendOtp())
                } else {
                    ApiResult.UnknownError(Exception("No data in response"))
                }
            }
            is ApiResult.NetworkError -> ApiResult.NetworkError(result.exception)
            is ApiResult.HttpError -> ApiResult.HttpError(result.code, result.message, result.errorBody)
            is ApiResult.Cancelled -> ApiResult.Cancelled(result.exception)
            is ApiResult.UnknownError -> ApiResult.UnknownError(result.exception)
        }
    }

    /**
     * Follows the same unwrap-and-rebuild pattern as holdCredit, mapping with mapRedeemCredit.
     */
    override suspend fun redeemCredit(request: RedeemCreditRequest): ApiResult<RedeemCreditModel> {
        return when (val result = remoteDataSource.redeemCredit(
            request,
            HeaderProvider.createNewHeaderWithDeviceId(clientID, clientSecret)
        )) {
            is ApiResult.Success -> {
                val responseData = result.data.data
                if (responseData != null) {
                    ApiResult.Success(responseData.mapRedeemCredit())
                } else {
                    ApiResult.UnknownError(Exception("No data in response"))
                }
            }
            is ApiResult.NetworkError -> ApiResult.NetworkError(result.exception)
            is ApiResult.HttpError -> ApiResult.HttpError(result.code, result.message, result.errorBody)
            is ApiResult.Cancelled -> ApiResult.Cancelled(result.exception)
            is ApiResult.UnknownError -> ApiResult.UnknownError(result.exception)
        }
    }

    /**
     * Follows the same unwrap-and-rebuild pattern as holdCredit, mapping with mapCreditTopUp.
     */
    override suspend fun creditTopUp(request: CreditTopUpRequest): ApiResult<CreditTopUpModel> {
        return when (val result = remoteDataSource.creditTopUp(
            request,
            HeaderProvider.createNewHeaderWithDeviceId(clientID, clientSecret)
        )) {
            is ApiResult.Success -> {
                val responseData = result.data.data
                if (responseData != null) {
                    ApiResult.Success(responseData.mapCreditTopUp())
                } else {
                    ApiResult.UnknownError(Exception("No data in response"))
                }
            }
            is ApiResult.NetworkError -> ApiResult.NetworkError(result.exception)
            is ApiResult.HttpError -> ApiResult.HttpError(result.code, result.message, result.errorBody)
            is ApiResult.Cancelled -> ApiResult.Cancelled(result.exception)
            is ApiResult.UnknownError -> ApiResult.UnknownError(result.exception)
        }
    }

    /**
     * Follows the same unwrap-and-rebuild pattern as holdCredit, mapping with mapCreditHoldDelete.
     */
    override suspend fun creditHoldDelete(request: DeleteHoldCreditRequest): ApiResult<DeleteHoldCreditModel> {
        return when (val result = remoteDataSource.creditHoldDelete(
            request,
            HeaderProvider.createNewHeaderWithDeviceId(clientID, clientSecret)
        )) {
            is ApiResult.Success -> {
                val responseData = result.data.data
                if (responseData != null) {
                    ApiResult.Success(responseData.mapCreditHoldDelete())
                } else {
                    ApiResult.UnknownError(Exception("No data in response"))
                }
            }
            is ApiResult.NetworkError -> ApiResult.NetworkError(result.exception)
            is ApiResult.HttpError -> ApiResult.HttpError(result.code, result.message, result.errorBody)
            is ApiResult.Cancelled -> ApiResult.Cancelled(result.exception)
            is ApiResult.UnknownError -> ApiResult.UnknownError(result.exception)
        }
    }

    /**
     * The flow is cold, so nothing prints until it is collected. It emits at most one PrintResult
     * and then closes. If endPrinting is never called, it stays open until the collector cancels
     * it.
     */
    override fun printReceipt(summary: CreditTopUpSummary): Flow<PrintResult> = callbackFlow {
        val profileData = ProfileData.getInstance()
        val deviceType = profileData.deviceType
        val externalPrinter = profileData.externalPrinter

        // When deviceType is "NA" and there is no external printer, the flow reports
        // PrinterNotConnected and builds nothing.
        if (deviceType == "NA" && externalPrinter == null) {
            trySend(PrintResult.PrinterNotConnected)
            close()
            // Returning before awaitClose is allowed here only because close() has already run;
            // callbackFlow fails if its block returns while the channel is still open.
            return@callbackFlow
        }

        // The helper stays null unless a PAX GL printer is available, and that null then flows
        // into ReceiptBuildUtils and into setReceiptBitMap below.
        var paxGLHelper: PaxGLHelper? = null
        if (PrinterCommonMethods.getPaxGLReceiptPrinterAvailable()) {
            paxGLHelper = PaxGLHelper(context, externalPrinter).apply {
                // The new helper is cleared before it is handed to ReceiptBuildUtils.
                this.clear()
            }
        }

        val receiptBuildUtils = ReceiptBuildUtils(
            context,
            paxGLHelper,
            externalPrinter,
            PrinterCommonMethods.getLogo(profileData.receiptLogo),
            Constant.RECEIPT_HARD_COPY
        )

        // The builder gets the same profileData instance that was checked above, and the resulting
        // string is logged in full.
        val receiptString = receiptBuilder.build(context, summary, receiptBuildUtils, profileData)
        Log.d(TAG, "_print_CreditTopUp_ $receiptString")

        // The anonymous subclass prints a list with exactly one receipt string. It is the only
        // place that ends the flow on the normal path.
        val printThread = object : PrintString(
            context,
            arrayListOf(receiptString),
            externalPrinter,
            1
        ) {
            override fun endPrinting() {
                // Only printFinish equal to "finish" counts as success; any other value, null
                // included, is reported as an Error.
                val result = if (printFinish == "finish") {
                    PrintResult.Success("Receipt printed successfully")
                } else {
                    PrintResult.Error("Print failed")
                }
                trySend(result)
                // Closing the channel lets awaitClose return, and the flow then completes for the
                // collector.
                close()
            }
        }

        // The logo path is set only when no Sunmi printer is available.
        if (!PrinterCommonMethods.getSunmiPrinterAvailable()) {
            printThread.sethPath(profileData.receiptLogo)
        }
        // This gets null when no PAX GL helper was created.
        printThread.setReceiptBitMap(paxGLHelper?.bitmap)
        printThread.setOpenCashDrawer(true)
        // All the setters above run before configPrinter, so their values are already set when it
        // is called.
        printThread.configPrinter()

        // Suspends until endPrinting closes the channel or the collector cancels; the block is
        // empty, so no cleanup runs on cancellation.
        awaitClose { }
    }


    // Mapping functions

    private fun HoldCreditResponse.mapHoldCredit() = HoldCreditModel(
        customerId = this.customerId,
        transactionId = this.transactionId,
        availableBalance = this.availableBalance,
        holdBalance = this.holdBalance,
        totalBalance = this.totalBalance
    )

    /**
     * Copies the response field by field, keeping both the validate and the resend times.
     */
    private fun SendOtpResponse.mapSendOtp() = SendOtpModel(
        customerId = this.customerId,
        transactionId = this.transactionId,
        validateTime = this.validateTime,
        resendTime = this.resendTime
    )

    private fun CreditTopUpResponse.mapCreditTopUp() = CreditTopUpModel(
        transactionId = this.transactionId,
        customerId = this.customerId,
        topupAmount = this.topupAmount,
        availableBalance = this.availableBalance,
        totalBalance = this.totalBalance
    )

    /**
     * Unlike the hold and top-up models, the redeem model carries no customerId.
     */
    private fun RedeemCreditResponse.mapRedeemCredit() = RedeemCreditModel(
        transactionId = this.transactionId,
        availableBalance = this.availableBalance,
        holdBalance = this.holdBalance,
        totalBalance = this.totalBalance
    )

    /**
     * Keeps both the released transaction ids and the failed ones, so a partial release can be
     * seen by the caller.
     */
    private fun DeleteHoldCreditResponse.mapCreditHoldDelete() = DeleteHoldCreditModel(
        releasedTransactionIds = this.releasedTransactionIds,
        failed = this.failed
    )

    /**
     * The nullable amount is passed on as is, and the Boolean comes straight from the local data
     * source.
     */
    override suspend fun addCashTransaction(cashAmount: Double?): Boolean {
        return localDataSource.addCashTransaction(cashAmount)
    }

    /**
     * Makes no network call; the answer comes from the local data source.
     */
    override fun isCreditTopUpFeatureEnabled(): Boolean {
        return localDataSource.isCreditTopUpFeatureEnabled()
    }
}
