package com.valvovo.feature.onboarding.data.repository

import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonObject

import com.norvenex.api.model.request.ReplaceDeviceDataMigrationErrorUploadRequest
import com.norvenex.models.Login
import com.norvenex.util.ProfileData
import com.valvovo.core.datasource.local.sharedpreference.AuthDataSource
import com.valvovo.core.networking.authtoken.AuthTokenManager
import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.feature.onboarding.data.model.remote.request.AddPosRequest
import com.valvovo.feature.onboarding.data.model.remote.request.HeaderProvider
import com.valvovo.feature.onboarding.data.model.remote.request.ReplacePosRequest
import com.valvovo.feature.onboarding.data.model.remote.response.AddPosMaxIds
import com.valvovo.feature.onboarding.data.model.remote.response.AddPosResponse
import com.valvovo.feature.onboarding.data.model.remote.response.ReplacePosMaxIds
import com.valvovo.feature.onboarding.data.model.remote.response.ReplacePosResponse
import com.valvovo.feature.onboarding.data.source.local.db.OnboardingLocalDataSource
import com.valvovo.feature.onboarding.data.source.remote.OnBoardingRemoteDataSource
import com.valvovo.feature.onboarding.domain.model.AddPosModel
import com.valvovo.feature.onboarding.domain.model.ReplacePosModel
import com.valvovo.feature.onboarding.domain.model.TokenModel
import com.valvovo.feature.onboarding.domain.repository.PosRepository

import javax.inject.Inject

/**
 * Registers this device as a new POS or as the replacement of an existing one, keeps the tokens
 * the server hands back, seeds the local id counters from the server's last used ids so numbering
 * carries on, and runs the local set-up steps of a fresh POS.
 */
class PosRepositoryImpl @Inject constructor(
    private val profileData: ProfileData,
    private val login: Login,
    private val remoteDataSource: OnBoardingRemoteDataSource,
    private val localDataSource: OnboardingLocalDataSource,
    private val authDataSource: AuthDataSource,
    private val authTokenManager: AuthTokenManager,
    private val headerProvider: HeaderProvider
) : PosRepository {

    val TAG = javaClass.simpleName

    override suspend fun addPos(request: AddPosRequest): ApiResult<AddPosModel> {
        val headers = HeaderProvider.createAuthHeaders(authDataSource.clientId, authDataSource.clientSecret)
        return when (val result = remoteDataSource.addPos(request, headers)) {
            is ApiResult.Success -> {
                val addPosData = result.data.data
                    ?: return ApiResult.UnknownError(Exception("No data in response"))
                // The tokens are saved before the ids, so a failure seeding the ids leaves a
                // signed-in device.
                saveTokens(addPosData.token.accessToken, addPosData.token.refreshToken, addPosData.legacyToken)
                saveAddPosMaxIds(addPosData.addPosMaxIds)
                ApiResult.Success(mapAddPos(addPosData))
            }
            is ApiResult.NetworkError -> ApiResult.NetworkError(result.exception)
            is ApiResult.HttpError -> ApiResult.HttpError(result.code, result.message, result.errorBody)
            is ApiResult.UnknownError -> ApiResult.UnknownError(result.exception)
            is ApiResult.Cancelled -> ApiResult.Cancelled(result.exception)
        }
    }

    override suspend fun replacePos(request: ReplacePosRequest): ApiResult<ReplacePosModel> {
        val headers = HeaderProvider.createAuthHeaders(authDataSource.clientId, authDataSource.clientSecret)
        return when (val result = remoteDataSource.replacePos(request, headers)) {
            is ApiResult.Success -> {
                val replacePosData = result.data.data
                    ?: return ApiResult.UnknownError(Exception("No data in response"))
                saveTokens(replacePosData.token.accessToken, replacePosData.token.refreshToken, replacePosData.legacyToken)
                saveReplacePosIds(replacePosData)
                ApiResult.Success(mapReplacePos(replacePosData))
            }
            is ApiResult.NetworkError -> ApiResult.NetworkError(result.exception)
            is ApiResult.HttpError -> ApiResult.HttpError(result.code, result.message, result.errorBody)
            is ApiResult.UnknownError -> ApiResult.UnknownError(result.exception)
            is ApiResult.Cancelled -> ApiResult.Cancelled(result.exception)
        }
    }

    override suspend fun uploadPosDataMigrationError(errorUploadRequest: ReplaceDeviceDataMigrationErrorUploadRequest) {
        remoteDataSource.uploadPosDataMigrationError(errorUploadRequest)
    }

    override suspend fun setDeviceOrientation(orientation: Int) {
        localDataSource.setDeviceOrientation(orientation, profileData.profileDetails)
    }

    override suspend fun saveDefaultCustomer() {
        localDataSource.saveDefaultCustomer()
    }

    override suspend fun saveDefaultSupplier() {
        localDataSource.saveDefaultSupplier()
    }

    override suspend fun checkUserNameExist(userName: String): Boolean {
        return localDataSource.checkUserNameExist(userName)
    }

    override suspend fun saveAdminSessionData(): Boolean {
        return localDataSource.saveAdminSessionData()
    }

    override suspend fun saveAdminLoginData() {
        localDataSource.saveAdminLoginData()
        ProfileData.getInstance().setLoggedUser()
    }

    override suspend fun downloadSystemUsers() {
        localDataSource.downloadSystemUsers(profileData.appKey)
    }

    override suspend fun setLoginDataToProfileDataObject() {
        localDataSource.setLoginDataToProfileDataObject(login)
    }

    override suspend fun saveDefaultMSG() {
        localDataSource.saveDefaultMSG()
    }

    /**
     * A missing token is not saved, so a reply without one keeps what is stored.
     */
    private fun saveTokens(accessToken: String?, refreshToken: String?, legacyToken: String?) {
        accessToken?.takeIf { it.isNotEmpty() }?.let { authTokenManager.saveAccessToken(it) }
        refreshToken?.takeIf { it.isNotEmpty() }?.let { authTokenManager.saveRefreshToken(it) }
        legacyToken?.takeIf { it.isNotEmpty() }?.let { authTokenManager.saveLegacyToken(it) }
    }

    private suspend fun saveAddPosMaxIds(maxIds: AddPosMaxIds?) {
        maxIds ?: return
        saveCounters(gson.toJsonTree(maxIds).asJsonObject)
    }

    /**
     * The replaced POS's last invoice, centralized invoice, voucher, order number and credit note
     * ids come as records; they are added as rows. The plain counters follow saveCounters.
     */
    private suspend fun saveReplacePosIds(data: ReplacePosResponse) {
        data.invoiceId?.let { id ->
            val tableId = id.tableId.toIntOrNull()
            val invoiceId = id.invoiceId.toIntOrNull()
            if (tableId != null && invoiceId != null) {
                localDataSource.addInvoiceId(tableId, invoiceId, id.date, id.mainInvoiceNumber)
            }
        }
        val maxIds: ReplacePosMaxIds = data.maxIds ?: return
        maxIds.centralizedInvoiceId?.let { id ->
            id.invoiceId.toIntOrNull()?.let {
                localDataSource.addCentralizedInvoiceId(it, id.date, id.mainInvoiceNumber)
            }
        }
        maxIds.voucherInvoiceNumber?.let { id ->
            id.invoiceId.toIntOrNull()?.let {
                localDataSource.addVoucherInvoiceId(it, id.date, id.mainInvoiceNumber)
            }
        }
        maxIds.orderNumberTable?.let { order ->
            order.custOrderNo?.toIntOrNull()?.let {
                localDataSource.insertCusOrderNo(it, order.date.orEmpty())
            }
        }
        maxIds.creditNoteId?.let { creditNote ->
            val tableId = creditNote.tableId?.toIntOrNull()
            val cnId = creditNote.cnId?.toIntOrNull()
            if (tableId != null && cnId != null) {
                localDataSource.addCreditNoteId(tableId, cnId)
            }
        }
        saveCounters(gson.toJsonTree(maxIds).asJsonObject)
    }

    /**
     * Seeds each counter the server sent as a number, read by its reply key (the add and replace
     * replies share the keys). MAX_ID_TABLES hold a single max_id row; ID_TABLES are tables whose
     * next AUTOINCREMENT id must follow the given one. A value that is missing, not a number or 0
     * is skipped, and a failing table does not stop the others.
     */
    private suspend fun saveCounters(maxIds: JsonObject) {
        fun value(key: String): Int? = maxIds.get(key)
            ?.takeIf { it.isJsonPrimitive }?.asString.positiveInt()

        value("InvoiceLineNo")?.let { localDataSource.addInvoiceLineNo(it) }
        value("kot_numbers")?.let { localDataSource.addKotNo(it) }
        value("max_Invoice_id")?.let { localDataSource.addMaxInvoiceId(it) }
        value("GRNId")?.let { localDataSource.addGrnId(it) }
        value("StockTransferId")?.let { localDataSource.addStockTransferId(it) }
        value("max_kottemp_id")?.let { localDataSource.addMaxTempId(KOT_TEMP, it) }
        MAX_ID_TABLES.forEach { (key, table) ->
            value(key)?.let {
                runCatching { localDataSource.addMaxId(table, it) }
                    .onFailure { e -> Log.e(TAG, "saveCounters: $table", e) }
            }
        }
        ID_TABLES.forEach { (key, table) ->
            value(key)?.let {
                runCatching { localDataSource.addId(it, table) }
                    .onFailure { e -> Log.e(TAG, "saveCounters: $table", e) }
            }
        }
    }

    private fun String?.positiveInt(): Int? = this?.trim()?.toIntOrNull()?.takeIf { it > 0 }

    private fun mapAddPos(data: AddPosResponse): AddPosModel {
        return AddPosModel(
            deviceId = data.deviceId,
            appKey = data.appKey,
            shopId = data.locationId,
            token = TokenModel(
                accessToken = data.token.accessToken,
                refreshToken = data.token.refreshToken,
                expiresIn = data.token.expiresIn.toString(),
                tokenType = data.token.tokenType
            ),
            legacyToken = data.legacyToken
        )
    }

    private fun mapReplacePos(data: ReplacePosResponse): ReplacePosModel {
        return ReplacePosModel(
            deviceId = data.deviceId,
            appKey = data.appKey,
            shopId = data.locationId,
            token = TokenModel(
                accessToken = data.token.accessToken,
                refreshToken = data.token.refreshToken,
                expiresIn = data.token.expiresIn.toString(),
                tokenType = data.token.tokenType
            ),
            legacyToken = data.legacyToken
        )
    }

    private companion object {
        const val KOT_TEMP = "KotTemp"
        val gson = Gson()

        /** Reply key to the single-row table that keeps that counter in max_id. */
        val MAX_ID_TABLES = mapOf(
            "max_PaymentMethod_id" to "MaxPaymentMethod",
            "max_CompositeItemSale_id" to "MaxCompositeId",
            "max_InvoiceItemAddons_id" to "MaxInvoiceAddonId",
            "max_SelectedComboItem_id" to "MaxComboItemId",
            "max_invoicediscount_id" to "MaxDiscount"
        )

        /** Reply key to the table whose ids carry on from it. */
        val ID_TABLES = mapOf(
            "max_SplitPayment_id" to "SplitPayment",
            "max_CreditNote_id" to "CreditNote",
            "max_CreditSettlement_id" to "CreditSettlement",
            "max_stock_changes_id" to "StockTransaction",
            "max_cash_transactions_delete_id" to "Cash_draw_delete",
            "max_day_end_logs_id" to "DayEndLogs",
            "max_day_end_cancel_logs_id" to "DayEndCancelLogs",
            "max_shift_report_id" to "ShiftEndReports",
            "max_time_cards_logs_id" to "employee_timecards",
            "max_invoice_tip_transactions_id" to "TipTransaction",
            "max_customerorder_id" to "customerOrder",
            "max_invoice_dual_pricing_id" to "invoice_dual_pricing",
            "max_invoice_discount_dual_pricing_id" to "InvoiceDiscountDualPrice",
            "max_invoice_addons_dual_pricing_id" to "InvoiceItemAddonsDualPrice",
            "max_invoice_alternative_sales_id" to "AlternativeCurrencyWiseSales",
            "max_invoice_voucher_header_id" to "VoucherReceipt",
            "max_invoice_voucher_items_id" to "VoucherReceiptItem",
            "max_invoice_voucher_payments_id" to "VoucherPayment",
            "max_user_login_id" to "UserLogin",
            "max_kottemp_deleted_id" to "Deleted_kot_temp",
            "max_invoice_tax_deleted_id" to "Deleted_tax",
            "max_invoice_addons_deleted_id" to "Deleted_addon",
            "max_invoice_discount_deleted_id" to "Deleted_discount"
        )
    }
}
