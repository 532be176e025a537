/*
 * Declares the suspend contract for a POS device. Adding or replacing a device returns an
 * ApiResult wrapping a domain model, and the other operations return at most a Boolean.
 * Implementations decide storage and transport, and callers see only these signatures.
 */
package com.valvovo.feature.onboarding.domain.repository

import com.norvenex.api.model.request.ReplaceDeviceDataMigrationErrorUploadRequest
import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.feature.onboarding.data.model.remote.request.AddPosRequest
import com.valvovo.feature.onboarding.data.model.remote.request.ReplacePosRequest
import com.valvovo.feature.onboarding.domain.model.AddPosModel
import com.valvovo.feature.onboarding.domain.model.ReplacePosModel

interface PosRepository {

    suspend fun addPos(request: AddPosRequest): ApiResult<AddPosModel>

    suspend fun replacePos(request: ReplacePosRequest): ApiResult<ReplacePosModel>

    /**
     * This takes the shared library's request type instead of a request type from this feature. It
     * returns nothing, so callers get no outcome from the upload.
     */
    suspend fun uploadPosDataMigrationError(errorUploadRequest: ReplaceDeviceDataMigrationErrorUploadRequest)

    suspend fun setDeviceOrientation(orientation: Int)

    suspend fun saveDefaultCustomer()

    suspend fun saveDefaultSupplier()

    suspend fun checkUserNameExist(userName: String): Boolean

    suspend fun saveAdminSessionData(): Boolean

    suspend fun saveAdminLoginData()

    suspend fun downloadSystemUsers()

    suspend fun setLoginDataToProfileDataObject()

    suspend fun saveDefaultMSG()

}
