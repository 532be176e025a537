package com.valvovo.core.networking.interceptors

import com.valvovo.core.networking.authtoken.TokenRepositoryImpl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Lets HeaderInterceptor, which is built outside Hilt, reach the singleton token repository
 * through EntryPointAccessors.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface TokenRepositoryEntryPoint {

    fun tokenRepository(): TokenRepositoryImpl
}
