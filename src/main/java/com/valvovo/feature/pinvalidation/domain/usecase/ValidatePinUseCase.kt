/*
 * Turns a PIN entry into a PinValidationResult and decides whether the signed-in user may enter a
 * module without a PIN. An accepted PIN is mapped to its user name, which is recorded as the
 * delete-request approver before Success returns. Both access checks follow the same order: no
 * current user denies, the admin name allows, access to "3011" allows, then the given module
 * decides.
 */
package com.valvovo.feature.pinvalidation.domain.usecase

import com.valvovo.feature.pinvalidation.domain.model.PinValidationConstants
import com.valvovo.feature.pinvalidation.domain.model.PinValidationResult
import com.valvovo.feature.pinvalidation.domain.repository.PinValidationRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ValidatePinUseCase @Inject constructor(
    val repository: PinValidationRepository
) {
    suspend fun validatePin(pin: String, permission: String = "3011"): PinValidationResult {
        val validatedUser = repository.validatePin(pin, permission)
        val isValid = validatedUser != null
        return if (isValid) {
            val userName = repository.getUserNameFromPin(pin)
            deleteRequestApprovedUser(userName)
            PinValidationResult.Success(pin, userName)
        } else {
            PinValidationResult.WrongPin
        }
    }

    suspend fun checkImmediateAccess(module: String?): Boolean {
        val currentUser = repository.getCurrentUser() ?: return false
        val userName = currentUser.userName

        if (userName == PinValidationConstants.ADMIN) return true
        // userName!! throws when the current user has no name; only the admin comparison accepts
        // null.
        if (repository.hasModuleAccess(userName!!, "3011")) return true

        // A null module denies once the "3011" check has failed.
        return module?.let { repository.hasModuleAccess(userName, it) } ?: false
    }

    fun checkImmediateAccessSync(module: String?): Boolean {
        val currentUser = repository.getCurrentUser() ?: return false
        val userName = currentUser.userName

        if (userName == PinValidationConstants.ADMIN) return true
        if (repository.hasModuleAccessSync(userName!!, "3011")) return true

        return module?.let { repository.hasModuleAccessSync(userName, it) } ?: false
    }

    fun deleteRequestApprovedUser(userName: String) {
        repository.setDeleteRequestApprovedUser(userName)
    }
}
