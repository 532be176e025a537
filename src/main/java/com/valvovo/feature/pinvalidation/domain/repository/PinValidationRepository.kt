/*
 * Contract for checking PINs against a permission, resolving user names, reading the current user
 * and recording who approved a delete request.
 */
package com.valvovo.feature.pinvalidation.domain.repository

import com.norvenex.models.User

interface PinValidationRepository {
    suspend fun validatePin(pin: String, permission: String): User?
    suspend fun hasModuleAccess(userName: String, module: String): Boolean
    fun hasModuleAccessSync(userName: String, module: String): Boolean
    fun getCurrentUser(): User?
    suspend fun getUserNameFromPin(pin: String): String
    fun setDeleteRequestApprovedUser(userName: String)
}
