/*
 * Backs PIN checks and module-access lookups with the injected DataBase. Suspend members run their
 * database calls on Dispatchers.IO, while the non-suspending members call straight through.
 * validatePin looks up the user only after pinChecker accepts the PIN for the given permission.
 * Profile and delete-approval state live in the ProfileData and DeleteReceiptSingleton instances,
 * not in this class.
 */
package com.valvovo.feature.pinvalidation.data.repository

import com.norvenex.models.DeleteReceiptSingleton
import com.norvenex.models.User
import com.norvenex.util.DataBase
import com.norvenex.util.ProfileData
import com.valvovo.feature.pinvalidation.domain.repository.PinValidationRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PinValidationRepositoryImpl @Inject constructor(
    private val dataBase: DataBase
) : PinValidationRepository {

    override suspend fun validatePin(pin: String, permission: String): User? =
        withContext(Dispatchers.IO) {
            // A PIN rejected for the permission yields null without calling checkUserPin.
            if (dataBase.pinChecker(pin, permission)) {
                dataBase.checkUserPin(pin)
            } else {
                null
            }
        }

    override suspend fun hasModuleAccess(userName: String, module: String): Boolean =
        withContext(Dispatchers.IO) {
            dataBase.hasUserAccess(userName, module)
        }

    /**
     * Runs on the caller's thread, for callers that cannot suspend.
     */
    override fun hasModuleAccessSync(userName: String, module: String): Boolean {
        return dataBase.hasUserAccess(userName, module)
    }

    override fun getCurrentUser(): User? = ProfileData.getInstance().user

    override suspend fun getUserNameFromPin(pin: String): String =
        withContext(Dispatchers.IO) {
            dataBase.getUserNameFromPin(pin)
        }

    override fun setDeleteRequestApprovedUser(userName: String) {
        DeleteReceiptSingleton.getInstance().setDeleteRequestApprovedUser(userName)
    }
}
