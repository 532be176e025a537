/*
 * Two token handling strategies: InMemoryNonRefreshing and PersistedRefreshing.
 */
package com.belrono.auth.commons

public enum class TokenManagementStrategy {
    InMemoryNonRefreshing, PersistedRefreshing
}
