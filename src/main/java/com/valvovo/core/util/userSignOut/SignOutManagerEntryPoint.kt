package com.valvovo.core.util.userSignOut

/**
 * Provides access to the SignOutManager instance.
 */
interface SignOutManagerEntryPoint {
    /**
     * Gets the SignOutManager instance.
     * 
     * @return The SignOutManager instance.
     */
    fun getSignOutManager(): SignOutManager
}
