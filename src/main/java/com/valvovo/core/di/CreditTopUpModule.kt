/*
 * Maps CreditTopUpRepository to CreditTopUpRepositoryImpl, so every injection point of the
 * interface gets one application-wide instance.
 */
package com.valvovo.core.di

import com.valvovo.feature.credit_topup.data.repository.CreditTopUpRepositoryImpl
import com.valvovo.feature.credit_topup.domain.repository.CreditTopUpRepository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class CreditTopUpModule {

    /**
     * Dagger must be able to construct the Impl itself.
     */
    @Binds
    @Singleton
    abstract fun bindOtpRepository(
        creditTopUpRepositoryImpl: CreditTopUpRepositoryImpl
    ): CreditTopUpRepository

}
